package com.calvofen.colorpuzzle.tmp.signin;

public interface SignInCallbackHandler {
}
