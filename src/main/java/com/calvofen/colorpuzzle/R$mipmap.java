package com.calvofen.colorpuzzle;

/**
 * Empty: no mipmap resources are declared, so no constants exist.
 */
public final class R$mipmap {
    }
