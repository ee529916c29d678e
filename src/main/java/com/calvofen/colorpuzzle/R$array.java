package com.calvofen.colorpuzzle;

/**
 * Empty: no array resources are declared, so there are no constants.
 */
public final class R$array {
    }
