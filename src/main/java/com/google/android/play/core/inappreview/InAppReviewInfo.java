package com.google.android.play.core.inappreview;

import android.app.PendingIntent;

/**
 * What a review request hands back: the intent that opens the store's review card for this app.
 */
public abstract class InAppReviewInfo {
    /** The intent that opens the review card. */
    public abstract PendingIntent a();
}
