/*
 * Holds a user's profile; unlike the LINE SDK's class, it has no status message.
 */
package com.linecorp.linesdk;

import android.net.Uri;

/**
 * Stand-in for the LINE SDK's user profile (a sign-in service, not rebuilt).
 */
public final class LineProfile {
    private final String userId;
    private final String displayName;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
