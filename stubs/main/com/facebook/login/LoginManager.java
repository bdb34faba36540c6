package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt): only the members
 * the app calls. A login answers the registered callback at once: "cancelled", unless a test's own
 * call has set the account with {@link #setResult}.
 */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static AccessToken result;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Set by a test: the account the next logins sign in to; null answers "cancelled". */
    public static void setResult(AccessToken token) {
        result = token;
    }

    /**
     * The CallbackManager is ignored in this stub, while the SDK registers the callback with it.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callback = null;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        if (callback == null) return;
        if (result == null) callback.onCancel();
        else {
            AccessToken.setCurrentAccessToken(result);
            callback.onSuccess(new LoginResult(result));
        }
    }

    /** Signs out: forgets the signed-in token. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
