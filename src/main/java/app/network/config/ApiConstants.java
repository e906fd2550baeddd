package app.network.config;

import app.config.token.NetworkUtils;
import app.config3.AppVersions;
import app.utils.Prefs;

import java.util.Objects;

/**
 * General configuration elements for the API calls.
 */
public class ApiConstants {
    public static final String BASE_URL;
    public static final String BASE_URL_V2;

    public static final int apiVersion = AppVersions.API_VERSION;
    public static final int appVersion = AppVersions.APP_VERSION;

    public static final String COMMON_QUERY_PARAMS;

    static {
        // The settings store must be set up before the URLs below are built; the static block
        // throws if it is not.
        Objects.requireNonNull(Prefs.prefs);
        BASE_URL = "https://api.foodapp.example/";
        BASE_URL_V2 = "https://api.foodapp.example/" + "v2/";
        // The common query params come first, and the version params are added to them with "&".
        COMMON_QUERY_PARAMS = NetworkUtils.getCommonParams() + "&api_version=" + apiVersion + "&app_version=v15.8.4";
    }
}
