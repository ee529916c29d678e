package com.calvofen.colorpuzzle;

/**
 * Empty: this package declares no integer resources, so no constants.
 */
public final class R$integer {
    }
