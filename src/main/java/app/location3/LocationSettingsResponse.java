/*
 * Response wrapper typed to LocationSettingsResult that adds nothing to the library Response
 * class.
 */
package app.location3;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsResponse extends Response<LocationSettingsResult> {
}
