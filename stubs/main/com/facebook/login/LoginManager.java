package com.facebook.login;

import com.facebook.CallbackManager;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt): only the members
 * the app calls. No callback is ever registered, so unregistering does nothing.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
    }

    /** Nobody is ever signed in to Facebook here, so there is nothing to sign out of. */
    public void logOut() {
    }
}
