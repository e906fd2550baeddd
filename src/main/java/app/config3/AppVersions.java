package app.config3;

public final class AppVersions {
    /**
     * These are boxed Integers, so compare them by value; == on 584 may see distinct objects.
     */
    public static final Integer MAX_OFFSET = 584;
    public static final Integer DEFAULT_OFFSET = 0;
    // the API version that requests name (api_version)
    public static final int API_VERSION = 115;
    // the app's version code
    public static final int APP_VERSION = app.library.common.config.AppConstants.VERSION_CODE;


}
