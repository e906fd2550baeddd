package com.google.firebase.appindexing;

import com.google.firebase.appindexing.builders.IndexableBuilder;

/**
 * Stand-in for Firebase App Indexing's builder factory (firebase-appindexing is served by no
 * registry here).
 */
public final class Indexables {

    private Indexables() {
    }

    public static IndexableBuilder indexableBuilder() {
        return new IndexableBuilder();
    }
}
