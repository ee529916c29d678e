package com.calvofen.colorpuzzle.tmp.signin;

public abstract class AbstractTask implements SignInCallbackHandler {
}
