package com.facebook;

/**
 * Stand-in for the Facebook SDK's CallbackManager (a sign-in service, not rebuilt): only the
 * members the app calls. It holds no callbacks.
 */
public interface CallbackManager {
    final class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
