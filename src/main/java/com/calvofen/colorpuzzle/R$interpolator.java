package com.calvofen.colorpuzzle;

/**
 * Empty: no interpolator resources are declared for this package here.
 */
public final class R$interpolator {
    }
