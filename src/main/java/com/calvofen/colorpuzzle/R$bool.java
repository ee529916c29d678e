package com.calvofen.colorpuzzle;

/**
 * Empty: no boolean resources are declared for this package.
 */
public final class R$bool {
    }
