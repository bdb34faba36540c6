package com.facebook.internal;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Utility (a sign-in service, not rebuilt): only the Graph "me"
 * request the app calls. It answers with the id and name of the signed-in account when the token
 * is that account's, and fails otherwise.
 */
public final class Utility {
    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }

    public static void getGraphMeRequestWithCacheAsync(String accessToken, GraphMeRequestWithCacheCallback callback) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current == null || !current.getToken().equals(accessToken)) {
            callback.onFailure(new FacebookException("invalid access token"));
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("id", current.getUserId()).put("name", current.getName()));
        } catch (JSONException e) {
            callback.onFailure(new FacebookException(e.getMessage()));
        }
    }
}
