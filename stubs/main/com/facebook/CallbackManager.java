package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's CallbackManager (a sign-in service, not rebuilt): only the
 * members the app calls. It holds no callbacks.
 */
public interface CallbackManager {
    /** The login answers its callback at once, so no activity result is ever its own. */
    default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    final class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
