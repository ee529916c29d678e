package com.calvofen.colorpuzzle;

/**
 * Empty: no plurals resources are declared under this package name.
 */
public final class R$plurals {
    }
