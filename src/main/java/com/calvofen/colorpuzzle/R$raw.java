package com.calvofen.colorpuzzle;

/**
 * Empty: no raw resources are declared, so nothing to reference.
 */
public final class R$raw {
    }
