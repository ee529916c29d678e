/*
 * Empty marker interface that declares no methods for implementers to supply.
 */
package com.calvofen.colorpuzzle.ipc.signin;

public interface SignInCallbackHandler {
}
