package com.calvofen.colorpuzzle.tmp.t4;

import com.calvofen.colorpuzzle.tmp.signin.SignInCallbackHandler;

public abstract class AbstractTask implements SignInCallbackHandler {
}
