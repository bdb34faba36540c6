package com.facebook.login;

import com.facebook.AccessToken;

/** Stand-in for the Facebook SDK's login result (a sign-in service, not rebuilt). */
public final class LoginResult {
    /**
     * Holds only the token; the SDK's result also carries the granted and denied permissions.
     */
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
