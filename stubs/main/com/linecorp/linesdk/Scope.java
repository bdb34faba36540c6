package com.linecorp.linesdk;

/**
 * Stand-in for the LINE SDK's permission scope (a sign-in service, not rebuilt): the one scope the
 * app asks for.
 */
public final class Scope {
    /**
     * Only PROFILE exists here; the SDK defines further scopes.
     */
    public static final Scope PROFILE = new Scope("profile");

    public final String code;

    private Scope(String code) {
        this.code = code;
    }
}
