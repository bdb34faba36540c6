package com.facebook;

/**
 * Stand-in for the Facebook SDK's access token (a sign-in service, not rebuilt): the token string
 * and the account it was issued for, which the Graph "me" stand-in answers with.
 */
public final class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String userId;
    private final String name;

    public AccessToken(String token, String userId, String name) {
        this.token = token;
        this.userId = userId;
        this.name = name;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
