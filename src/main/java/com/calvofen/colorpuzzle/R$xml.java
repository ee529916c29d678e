package com.calvofen.colorpuzzle;

/**
 * Empty: this package declares no xml resources to reference here.
 */
public final class R$xml {
    }
