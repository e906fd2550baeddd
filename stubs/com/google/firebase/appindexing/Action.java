package com.google.firebase.appindexing;

/**
 * Stand-in for Firebase App Indexing's user action (firebase-appindexing is served by no registry
 * here): its type (such as "ViewAction") and the object it acts on, by name and url.
 */
public final class Action {

    final String type;

    final String name;

    final String url;

    Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
