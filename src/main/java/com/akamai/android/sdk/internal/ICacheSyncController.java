/*
 * Declares config, manifest-to-database, metadata and web-content sync steps.
 */
package com.akamai.android.sdk.internal;

public interface ICacheSyncController {
    public void getConfig();

    public void parseManifestAndInsertToDb();

    public boolean downloadMetadata();

    void downloadWebContent();
}
