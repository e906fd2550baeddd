package com.google.firebase.appindexing;

/**
 * Stand-in for Firebase App Indexing's action factory (firebase-appindexing is served by no
 * registry here).
 */
public final class Actions {

    private Actions() {
    }

    public static Action newView(String name, String url) {
        if (name == null || url == null) throw new NullPointerException("setObject is required before calling build().");
        return new Action("ViewAction", name, url);
    }
}
