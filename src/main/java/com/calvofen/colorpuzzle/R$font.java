package com.calvofen.colorpuzzle;

/**
 * Empty: no font resources are declared under this package.
 */
public final class R$font {
    }
