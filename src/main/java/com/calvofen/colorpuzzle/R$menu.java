package com.calvofen.colorpuzzle;

/**
 * Empty: the package declares no menu resources in this build.
 */
public final class R$menu {
    }
