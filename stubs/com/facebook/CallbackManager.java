package com.facebook;

/** Stand-in for Facebook's CallbackManager (sign-in is an outside service): nothing calls back. */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
