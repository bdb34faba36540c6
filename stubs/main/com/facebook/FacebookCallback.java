package com.facebook;

/**
 * Stand-in for the Facebook SDK's login callback (a sign-in service, not rebuilt): only the
 * members the app calls.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
