package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.List;

/**
 * Stand-in for the LINE SDK's login parameters (a sign-in service, not rebuilt): the scopes asked.
 */
public final class LineAuthenticationParams {
    public final List<Scope> scopes;

    private LineAuthenticationParams(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public static final class Builder {
        private List<Scope> scopes;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
