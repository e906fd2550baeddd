/*
 * Client entry point bound to LocationServices.api with no options, built from either an Activity
 * or a Context, with API failures mapped by ApiExceptionMapper; its nested callback completes a
 * Void task.
 */
package app.location3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzad;

import app.location3.internal.StatusCallbackBase;
import app.tasks.TaskSource;

public class FusedLocationClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public FusedLocationClient(Activity activity) {
        super(activity, LocationServices.api, null, new ApiExceptionMapper());
    }

    public FusedLocationClient(Context context) {
        super(context, LocationServices.api, null, new ApiExceptionMapper());
    }

    /**
     * RegisterLocationListenerMethod uses this to complete the registration task.
     */
    public static final class VoidResultCallback extends StatusCallbackBase {
        public final TaskSource<Void> task;

        public VoidResultCallback(TaskSource<Void> taskSource) {
            task = taskSource;
        }

        @Override
        public final void onResult(zzad result) {
            // Hands result.a and the task to TaskUtil, which sets either the result or an
            // ApiException.
            TaskUtil.setResultOrApiException(result.a, task);
        }
    }
}
