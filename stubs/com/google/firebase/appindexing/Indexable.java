package com.google.firebase.appindexing;

import android.os.Bundle;

/**
 * Stand-in for Firebase App Indexing's indexable (firebase-appindexing is served by no registry
 * here): one entry for the on-device index, its url and its properties (name, keywords, sameAs).
 */
public final class Indexable {

    final String url;

    final Bundle properties;

    public Indexable(String url, Bundle properties) {
        this.url = url;
        this.properties = properties;
    }
}
