package com.calvofen.colorpuzzle;

/**
 * Empty: this resource set declares no animator resources to reference.
 */
public final class R$animator {
    }
