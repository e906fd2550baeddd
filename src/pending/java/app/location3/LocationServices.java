/*
 * Holds the static Api descriptor for location services: a client key and a builder for
 * LocationClientImpl feed the Api object, which the clients and LocationApiMethod bind to, plus
 * deprecated legacy entry points.
 */
package app.location3;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import app.location3.internal.LegacyApiImpl;
import app.location3.internal.LegacyLocationApiImpl;
import app.location3.internal.LegacyLocationProviderImpl;
import app.location3.internal.LocationClientImpl;

public class LocationServices {
    @Deprecated
    public static final LegacyLocationApi legacyApi;
    @Deprecated
    public static final LegacyLocationProvider legacyProvider;
    /**
     * Static initializers run in textual order, so clientKey and clientBuilder are set before api
     * reads them; moving api above them would pass nulls.
     */
    public static final Api.ClientKey<LocationClientImpl> clientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<LocationClientImpl, Api.ApiOptions.NoOptions> clientBuilder = new LocationClientBuilder();
    public static final Api<Api.ApiOptions.NoOptions> api = new Api<>("LocationServices.API", clientBuilder, clientKey);

    static {
        legacyApi = new LegacyLocationApiImpl();
        new LegacyApiImpl();
        legacyProvider = new LegacyLocationProviderImpl();
    }

    public abstract static class LocationApiMethod<R extends Result> extends BaseImplementation.ApiMethodImpl<R, LocationClientImpl> {
        public LocationApiMethod(GoogleApiClient googleApiClient) {
            super(LocationServices.api, googleApiClient);
        }
    }
}
