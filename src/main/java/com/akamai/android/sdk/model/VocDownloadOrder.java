package com.akamai.android.sdk.model;

/**
 * Order in which queued content is downloaded: by the priority the feed gives, or oldest first.
 */
public enum VocDownloadOrder {
    PRIORITY,
    TIMESTAMP
}
