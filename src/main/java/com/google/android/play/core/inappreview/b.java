/*
 * Result receiver that forwards each result it receives to the stored callback, always as the code
 * -1, on the handler given to the constructor.
 */
package com.google.android.play.core.inappreview;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.store.review.flow.support.internal.ResultCallback;

public final class b extends ResultReceiver {
    public final ResultCallback a;

    public b(Handler handler, ResultCallback callback) {
        super(handler);
        this.a = callback;
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        // The incoming code and bundle are dropped, so the callback cannot tell results apart.
        this.a.onResult(-1);
    }
}
