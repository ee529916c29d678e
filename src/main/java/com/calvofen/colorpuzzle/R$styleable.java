package com.calvofen.colorpuzzle;

/**
 * Empty: no styleable attribute arrays or index constants are declared here.
 */
public final class R$styleable {
    }
