/*
 * Settings client bound to LocationServices.api with no options, built from an Activity or a
 * Context, with API failures converted by ApiExceptionMapper.
 */
package app.location3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class SettingsClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public SettingsClient(Activity activity) {
        super(activity, LocationServices.api, null, new ApiExceptionMapper());
    }

    public SettingsClient(Context context) {
        super(context, LocationServices.api, null, new ApiExceptionMapper());
    }
}
