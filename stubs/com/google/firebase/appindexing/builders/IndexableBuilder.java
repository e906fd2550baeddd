package com.google.firebase.appindexing.builders;

import android.os.Bundle;

import com.google.firebase.appindexing.Indexable;

/**
 * Stand-in for Firebase App Indexing's indexable builder (firebase-appindexing is served by no
 * registry here): collects the properties of one entry and builds it.
 */
public class IndexableBuilder {

    private final Bundle properties = new Bundle();

    private String url;

    public IndexableBuilder put(String key, String... values) {
        properties.putStringArray(key, values);
        return this;
    }

    public IndexableBuilder setName(String name) {
        return put("name", name);
    }

    public IndexableBuilder setKeywords(String... keywords) {
        return put("keywords", keywords);
    }

    public IndexableBuilder setSameAs(String sameAs) {
        return put("sameAs", sameAs);
    }

    public IndexableBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public Indexable build() {
        if (url == null) throw new NullPointerException("setUrl is required before calling build().");
        return new Indexable(url, new Bundle(properties));
    }
}
