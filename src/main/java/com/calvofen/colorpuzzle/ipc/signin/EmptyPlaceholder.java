/*
 * Declares a final AbstractTask subclass that adds no members of its own.
 */
package com.calvofen.colorpuzzle.ipc.signin;

public final class EmptyPlaceholder extends AbstractTask {
}
