/*
 * Wraps a required PendingIntent as in-app review info and gives it value semantics. Equality and
 * hashing both come from the wrapped intent, and the string form shows that intent.
 */
package com.google.android.play.core.inappreview;

import android.app.PendingIntent;

import app.util2.CommonHelpers;

import java.util.Objects;

public final class a extends InAppReviewInfo {
    public final PendingIntent pendingIntent;

    public a(PendingIntent pendingIntent) {
        // Null is rejected here, so equals, hashCode and toString can use the field without
        // checks.
        Objects.requireNonNull(pendingIntent, "Null pendingIntent");
        this.pendingIntent = pendingIntent;
    }

    @Override // com.google.android.play.core.inappreview.InAppReviewInfo
    public final PendingIntent a() {
        return this.pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through a() rather than the field, so any InAppReviewInfo holding an equal
        // intent counts as equal, not only this class.
        if (obj instanceof InAppReviewInfo) {
            return this.pendingIntent.equals(((InAppReviewInfo) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.pendingIntent.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String intentText = String.valueOf(this.pendingIntent);
        // The builder is sized as the intent text plus 31, the length of the fixed prefix plus the
        // closing brace.
        return CommonHelpers.appendThreeStrings(new StringBuilder(intentText.length() + 31), "InAppReviewInfo{pendingIntent=", intentText, "}");
    }
}
