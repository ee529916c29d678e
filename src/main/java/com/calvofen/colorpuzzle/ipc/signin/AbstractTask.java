/*
 * Abstract class implementing SignInCallbackHandler with no members of its own.
 */
package com.calvofen.colorpuzzle.ipc.signin;

public abstract class AbstractTask implements SignInCallbackHandler {
}
