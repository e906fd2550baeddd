/*
 * A WorkManager worker that runs AkaCacheHandler.clearCache without external storage. It returns
 * success, or failure if the clear throws.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.akamai.android.sdk.Logger;

public class AkaClearCacheController extends Worker {

    public static final String LOG_TAG = "AkaClearCacheController";
    private Context mContext;

    public AkaClearCacheController(Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.mContext = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try {
            AkaCacheHandler.clearCache(mContext, false);
            return ListenableWorker.Result.success();
        } catch (Exception e) {
            // A failure result is final and is not retried. Work chained after it in a unique-work
            // chain is not run.
            Logger.e("AkaSdkLogger-map", LOG_TAG, e);
        }

        return ListenableWorker.Result.failure();
    }
}
