package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

/**
 * Stand-in for the LINE SDK's login API (a sign-in service, not rebuilt): only the members the app
 * calls. Every login answers "cancelled", unless a test's own call ({@link #setResult}) has set
 * the account it signs in to.
 */
public final class LineLoginApi {
    private static LineProfile result;

    private LineLoginApi() {
    }

    /** Set by a test: the account the next logins sign in to; null answers "cancelled". */
    public static void setResult(LineProfile profile) {
        result = profile;
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent("com.linecorp.linesdk.auth.LOGIN").setPackage(context.getPackageName())
                .putExtra("channel_id", channelId);
    }

    /**
     * The intent is ignored here; the SDK reads the login result out of it.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (result == null) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, new LineApiError("cancelled"));
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, result, null);
    }
}
