/*
 * Runs as a WorkManager background job that resets SDK state. It clears cookies, then removes
 * stored config and manifest data, then hands the segment string from its input data back to the
 * session handler. It reports success when every step completes and failure if any step throws.
 */
package com.akamai.android.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;

public class AkaResetSdkController extends Worker
{
    public static final String LOG_TAG= "AkaResetSdkController";
    private Context mContext;
    public static final String SUBSCRIBED_SEGMENTS = "subscribed_segments";


    //Constructer
    public AkaResetSdkController(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        try
        {
            // Step1: remove all cookies
            AkaInterceptorHandler.removeCookies();
            // Step2: remove all cache (config and manifests)
            AkaConfigHandler.removeData(mContext);
            AkaSegmentManifestDownloader.removeData(mContext);
            // The string comes from the input Data under SUBSCRIBED_SEGMENTS and is null when the
            // enqueuer did not set that key, in which case no segments are stored.
            String segments = getInputData().getString(SUBSCRIBED_SEGMENTS);
            if(!TextUtils.isEmpty(segments))
            {
                AkaSessionHandler.setUserSegments(mContext, segments, false);
            }
            AkaLogger.in("AkaSdkLogger-map", "AkaResetSdkController MAP segments are:" + segments);
            return ListenableWorker.Result.success();
        }
        catch (Exception ex)
        {
            Logger.e("AkaSdkLogger-map", LOG_TAG ,ex);
            return ListenableWorker.Result.failure();
        }
    }
}
