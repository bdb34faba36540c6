package com.facebook;

/** Stand-in for the Facebook SDK's exception (a sign-in service, not rebuilt). */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
