package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's value of one key (firebase-config is served by no
 * registry here), read as the type the caller asks for.
 */
public interface FirebaseRemoteConfigValue {
    String asString();

    boolean asBoolean();

    long asLong();

    double asDouble();
}
