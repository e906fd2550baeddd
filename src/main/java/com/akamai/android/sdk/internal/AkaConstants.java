/*
 * Holds the fixed string keys, HTTP header names, broadcast action names and numeric defaults used
 * across the SDK's internal code, all as public static final fields. The class has no state or
 * behaviour, and its private constructor stops it from being instantiated, so every member is read
 * statically. Each field is a compile-time constant (a String literal or a primitive), so Java
 * copies its value into every class that references it. Changing a value here therefore needs
 * those referencing classes recompiled before the new value takes effect.
 */
package com.akamai.android.sdk.internal;

/**
 * The constants that this SDK uses
 */
public class AkaConstants {

    /**
     * Kill switch to turn off the SDK remotely
     */
    public static final String SETTINGS_KILL_SWITCH = "kill_switch";

    /**
     * Key store alias
     */
    public static final String SETTINGS_KS_ALIAS = "aK@mA!";

    /**
     * whether k/s is in use or not...
     */
    public static final String SETTINGS_KS_IN_USE = "ks_in_use";

    /**
     * whether oop analytics must be uploaded?
     */
    public static final String SETTINGS_UPLOAD_ANALYTICS_OOP = "upload_analytics_oop";

    /**
     * Upload threshold
     */
    public static final String SETTINGS_UPLOAD_THRESHOLD = "upload_threshold";

    /**
     * Upload url
     */
    public static final String SETTINGS_UPLOAD_URL = "upload_url";

    /**
     * Media location
     */
    public static final String SETTINGS_MEDIA_PATH = "media_path";

    /**
     * The watcher api key
     */
    public static final String SETTINGS_INIT_API_KEY = "publicKey";

    /**
     * License hash
     */
    public static final String SETTINGS_LICENSE_HASH = "license_hash";

    /**
     * Web acceleration enabled
     */
    public static final String SETTINGS_USE_WEB_ACCELERATION = "enable_web_acceleration";

    /**
     * Whether TCP optimizations are enabled
     */
    public static final String SETTINGS_WEBACC_TCP_OPTIMIZATION = "transport_opt";

    /**
     * Whether QuIC should be used
     */
    public static final String SETTINGS_WEBACC_USE_QUIC = "use_quic";

    /**
     * Whether Brotli should be used
     */
    public static final String SETTINGS_WEBACC_USE_BROTLI = "use_brotli";

    /**
     * Whether multipath should be used
     */
    public static final String SETTINGS_WEBACC_USE_MULTIPATH = "use_multipath";

    /**
     * Whether prepostioning is enabled
     */
    public static final String SETTINGS_WEBACC_PREPOSITION = "preposition";

    /**
     * Akamai Mobile Connectivity identifier header
     */
    public static final String SETTINGS_AMC_ID_HDR = "AMC-ID";

    /**
     * Header for Accurate cell info
     */
    public static final String SETTINGS_CELL_INFO_HDR = "Akamai-Cell-Info";

    /**
     * if amc ID changes
     */
    public static final String SETTINGS_LAST_AMC_ID = "last_amc_id";

    /**
     * Unique source identifier
     */
    public static final String SETTINGS_SRC_ID = "unique_src_id";

    /**
     * The last url connected to
     */
    public static final String SETTINGS_LAST_URL_CONNECTED = "last_url_connected";

    /**
     * The times that the configuration was last fetches
     */
    public static final String SETTINGS_CONFIG_TS = "config_ts";

    /**
     * Server config timestamp - used with ims
     */
    public static final String SETTINGS_CONFIG_IMS_TS = "config_ims_ts";

    /**
     * Last foreground timestamp
     */
    public static final String SETTINGS_LASTFG_TS = "last_fg_ts";

    /**
     * Session key
     */
    public static final String SETTINGS_SKEY = "skey";
    /**
     * Unlike the lowercase settings keys above, this value is a hyphenated HTTP-style header name,
     * like the other constants whose names end in _HDR.
     */
    public static final String SETTINGS_CONNECTIVITY_HDR = "Akamai-Mobile-Connectivity";

    /**
     * Used for UC downloads to differentiate between PCD types of downloads
     */
    public static final String SDK_UC_DOWNLOADS_INITIAL_PROVIDER = "sdk";

    /**
     * Used for UC downloads to differentiate between PCD types of downloads.
     */
    public static final String SDK_DOWNLOAD_IDENTIFIER = "x-user-type";

    /**
     * Mime type for foreground SDK requests.
     */
    public static final String SDK_INITIAL_MIME_TYPE = "sdk/fg";

    /**
     * Setting keys
     */
    public static final String SETTINGS_INDIVIDUAL_FILE_LIMIT = "file_limit";
    /**
     * From here on the field prefix varies between SETTING_ and SETTINGS_ with no difference in
     * type or use, so search for both spellings when looking for a key.
     */
    public static final String SETTING_LAST_CACHE_FILL = "last_cache_fill";
    public static final String SETTING_SERVER_IP_ADDRESS = "server_ip_address";
    public static final String SETTING_PREFETCH_STORAGE_LIMIT = "prefetch_storage_limit";
    public static final String SETTING_NETWORK_PREFERENCE = "network_preference";
    public static final String SETTINGS_PREFETCH_ENABLED = "prefetch_enabled";
    /**
     * The get_* keys name capture switches for carrier, signal strength and location; the field
     * names carry the WEBACC prefix while the stored strings do not.
     */
    public static final String SETTINGS_WEBACC_GET_CARRIER_NAME = "get_carrier";
    public static final String SETTINGS_WEBACC_SIGSTRENGTH_CAPTURE_ALLOWED = "get_sigstrength";
    public static final String SETTINGS_WEBACC_LOCATION_CAPTURE_ALLOWED = "get_location";
    public static final String SETTINGS_WEBACC_USE_AIC = "use_aic";
    public static final String SETTINGS_WEBACC_USE_IM = "use_IM";
    public static final String SETTINGS_WEBACC_IGNORE_QUERY_STRING = "ignore_query";
    public static final String SETTINGS_WEBACC_LOG_ANALYTICS = "log_analytics";
    public static final String SETTINGS_WEBACC_USE_MASTER_AB = "use_master_ab";
    public static final String SETTINGS_WEBACC_USE_MASTER_AB_SERVER_FLAG = "use_master_ab_server_flag";
    /**
     * The network-quality settings come in two groups: key names, ending with the per-radio
     * timeout keys, and the default values that follow them.
     */
    public static final String SETTINGS_NETWORK_QUALITY_URI = "network_quality_uri";
    public static final String SETTINGS_NETWORK_QUALITY_PING_COUNT = "network_quality_ping_count";
    public static final String SETTINGS_NETWORK_QUALITY_PING_FREQUENCY = "network_quality_ping_frequency";
    public static final String SETTINGS_NETWORK_QUALITY_DURATION = "network_quality_duration";
    public static final String SETTINGS_NETWORK_QUALITY_FREQUENCY = "network_quality_frequency";
    public static final String SETTINGS_NETWORK_QUALITY_METHOD = "network_quality_method";
    public static final String SETTINGS_NETWORK_QUALITY_2G_TIMEOUT = "network_quality_2g_timeout";
    public static final String SETTINGS_NETWORK_QUALITY_3G_TIMEOUT = "network_quality_3g_timeout";
    public static final String SETTINGS_NETWORK_QUALITY_3_5G_TIMEOUT = "network_quality_3_5g_timeout";
    public static final String SETTINGS_NETWORK_QUALITY_4G_TIMEOUT = "network_quality_4g_timeout";
    /**
     * The URI default holds only host and path with no scheme; the value "https" is kept apart in
     * the method default below.
     */
    public static final String SETTINGS_NETWORK_QUALITY_DEFAULT_URI = "netquality.example/mobile/v1/network-quality-test";
    public static final String SETTINGS_NETWORK_QUALITY_DEFAULT_METHOD = "https";
    /**
     * These defaults are plain ints, not key names; this class does not state their units.
     */
    public static final int SETTINGS_NETWORK_QUALITY_DEFAULT_DURATION = 30;
    public static final int SETTINGS_NETWORK_QUALITY_DEFAULT_FREQUENCY = 5;
    public static final int SETTINGS_NETWORK_QUALITY_DEFAULT_PING_COUNT = 5;
    public static final int SETTINGS_NETWORK_QUALITY_DEFAULT_PING_FREQUENCY = 2;
    /**
     * The multipath keys mix camelCase ("stickyTime", "maxContentLen") with snake_case
     * ("url_list"), so a key must be matched exactly as spelled here.
     */
    public static final String SETTINGS_MULTIPATH_STICKINESS_INTERVAL = "stickyTime";
    public static final String SETTINGS_MULTIPATH_DNS = "dns";
    public static final String SETTINGS_MULTIPATH_MAX_CONTENT_LEN = "maxContentLen";
    public static final String SETTINGS_MULTIPATH_URL_LIST = "url_list";
    public static final String SETTINGS_WEBACC_DEBUG_LOGS = "debug_logs";
    public static final String SETTINGS_WEBACC_CAPTURE_APPLICATION_SESSION = "store_session";
    public static final String SETTING_NETWORK_PREFERENCE_USER_EDIT = "network_preference_user_edit";
    public static final String SETTING_SDCARD_PATH = "sdcardAvailable";
    /**
     * Per-network quota keys (wifi and cellular) sit beside the single combined quota keys that
     * follow, which cover usage, limit, timestamp, type and manifest count.
     */
    public static final String SETTINGS_USE_NEW_QUOTA_VALUES = "use_new_quota_values";
    public static final String SETTINGS_DAILY_QUOTA_USAGE_WIFI = "daily_quota_usage_wifi";
    public static final String SETTINGS_DAILY_QUOTA_USAGE_CELLULAR = "daily_quota_usage_cellular";
    public static final String SETTINGS_DAILY_DOWNLOAD_WIFI_QUOTA = "daily_wifi_quota";
    public static final String SETTINGS_DAILY_DOWNLOAD_CELLULAR_QUOTA = "daily_cellular_quota";
    public static final String SETTING_DAILY_DOWNLOAD_QUOTA = "daily_download_quota";
    public static final String SETTING_DAILY_QUOTA_USAGE = "daily_quota_usage";
    public static final String SETTING_DAILY_QUOTA_TS = "daily_quota_ts";
    public static final String SETTING_DAILY_QUOTA_TYPE = "daily_quota_type";
    public static final String SETTING_DAILY_MANIFEST_COUNT = "daily_manifest_count";
    /**
     * Another header name, unlike the settings keys around it.
     */
    public static final String SETTINGS_REFERRER_HDR = "Akamai-Referrer";
    public static final String SETTINGS_AIC_DEBUG_HDR = "X-Image-Server-Product";
    public static final String SETTINGS_EVICTION_STRATEGY = "eviction_strategy";
    public static final String SETTINGS_MAX_THREADS_FOR_SYNC = "max_threads_sync";
    /**
     * Unlike its neighbours, this constant holds a short numeric string rather than a key name.
     */
    public static final String SETTINGS_MEDIUM_RESOLUTION = "5";
    public static final String SETTINGS_PENDING_SYNC = "pending_sync";
    /**
     * The two upload timestamps are separate keys, one for analytics and one for SDK events.
     */
    public static final String SETTINGS_LASTANALYTICSUPLOAD_TS = "lastanalyticsupload_ts";
    public static final String SETTINGS_LASTSDKEVENTUPLOAD_TS = "lastsdkeventupload_ts";
    public static final String SETTINGS_FCM_TIMESTAMP = "fcm_recv_ts";
    public static final String SETTINGS_FG_SEGMENTS = "fg_segments";
    public static final String SETTINGS_ABORTED_SERVER_NOTIFICATION = "abortedNotification";

    /**
     * This key has no SETTINGS_ prefix on its field name, though it is declared among the settings
     * keys.
     */
    public static final String SERVER_STATE = "server_state";

    /**
     * Mode and list are two separate keys; the int filter modes declared further down are plain
     * values, not keys.
     */
    public static final String SETTINGS_HOSTNAME_FILTER_MODE = "hostname_filter_mode";
    public static final String SETTINGS_HOSTNAME_FILTER_LIST = "hostname_filter_list";
    public static final String SETTINGS_LAST_SERVER_PROFILE = "last_server_profile";

    /**
     * Diagnostic keys for the last failure of each kind: URL and error code for the path failure,
     * timestamp and error code for ping, and a timestamp for database corruption.
     */
    public static final String SETTINGS_LAST_CONN_HEADER_STRING = "last_conn_header_string";
    public static final String SETTINGS_LAST_CTR_PATH_FAIL_URL = "last_ctr_path_fail_url";
    public static final String SETTINGS_LAST_CTR_PATH_FAIL_EC = "last_ctr_path_fail_ec";
    public static final String SETTINGS_LAST_PING_FAIL_TS = "last_ping_fail_ts";
    public static final String SETTINGS_LAST_PING_FAIL_ERROR_CODE = "last_ping_fail_ec";
    public static final String SETTINGS_LAST_DB_CORRUPTION_TS = "last_db_corruption_ts";

    public static final String SETTINGS_MULTIPATH_HDR = "Akamai-Multi-Path";

    /**
     * Default DNS server, kept as a dotted IPv4 string rather than a parsed address.
     */
    public static final String SETTINGS_MULTIPATH_DEFAULT_DNS = "208.67.222.222";
    /**
     * A default stickiness interval of 0 is an int, unlike the string defaults used for congestion
     * control.
     */
    public static final int SETTINGS_MULTIPATH_DEFAULT_STICKINESS_INTERVAL = 0;
    /**
     * 128 * 1024 = 131072, worked out in int arithmetic, which is far below the int limit.
     */
    public static final int SETTINGS_MULTIPATH_DEFAULT_MAX_CONTENT_LEN = 128*1024;
    public static final String SETTINGS_ENCRYPTION_ENABLED = "encryption_enabled";

    /**
     * Congestion-control keys; their default values appear near the end of this class as Strings,
     * not ints.
     */
    public static final String SETTINGS_CONGESTION_CONTROL = "congestion_control";
    public static final String SETTINGS_CONGESTION_CONTROL_HIGH_THRESHOLD = "congestion_control_high_threshold";
    public static final String SETTINGS_CONGESTION_CONTROL_LOW_THRESHOLD = "congestion_control_low_threshold";
    /**
     * The field name says CONGESTION_CONTROL_PORT, but the stored key reads
     * "congestion_server_port".
     */
    public static final String SETTINGS_CONGESTION_CONTROL_PORT = "congestion_server_port";
    public static final String SETTINGS_CONGESTION_CONTROL_WIFI = "congestion_control_wifi";
    public static final String SETTINGS_CONGESTION_CONTROL_RETRY_INTERVAL = "congestion_control_retry_interval";
    public static final String SETTINGS_WEBACC_UNIVERSAL_CACHE = "universal_cache";
    public static final String SETTINGS_WEBACC_ENABLE_FGSEGMENTS = "enable_fgsegments";

    /**
     * Per-radio congestion thresholds follow as low/high pairs for 3G, EDGE, LTE and HSPA.
     */
    public static final String SETTINGS_TOD_POLICY = "tod_policy";
    public static final String SETTINGS_CONG_3G_LOW_THRESHOLD = "cong_3g_low_threshold";
    public static final String SETTINGS_CONG_3G_HIGH_THRESHOLD = "cong_3g_high_threshold";
    public static final String SETTINGS_CONG_EDGE_LOW_THRESHOLD = "cong_edge_low_threshold";
    public static final String SETTINGS_CONG_EDGE_HIGH_THRESHOLD = "cong_edge_high_threshold";
    public static final String SETTINGS_CONG_LTE_LOW_THRESHOLD = "cong_lte_low_threshold";
    public static final String SETTINGS_CONG_LTE_HIGH_THRESHOLD = "cong_lte_high_threshold";
    /**
     * The field names spell HASPA while the key strings use "hspa"; match on the string value.
     */
    public static final String SETTINGS_CONG_HASPA_LOW_THRESHOLD = "cong_hspa_low_threshold";
    public static final String SETTINGS_CONG_HASPA_HIGH_THRESHOLD = "cong_hspa_high_threshold";

    /**
     * Segment type codes: 0 for user segments and 1 for foreground segments. The two values must
     * stay distinct.
     */
    public static final int SEGMENT_TYPE_USER = 0;
    public static final int SEGMENT_TYPE_FOREGROUND = 1;

    /**
     * Action names for broadcast when VOC feeds download or discarded.
     */
    public static final String ACTION_VOC_STATUS = "com.akamai.android.sdk.ACTION_VOC_STATUS";
    /**
     * The four sub-actions are built by appending a dot and a suffix to the ACTION_VOC_STATUS
     * string.
     */
    public static final String ACTION_VOC_STATUS_SYNC_START = "com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_START";
    public static final String ACTION_VOC_STATUS_NEW_FEEDS = "com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEEDS";
    public static final String ACTION_VOC_STATUS_NEW_FEED_IDS = "com.akamai.android.sdk.ACTION_VOC_STATUS.NEW_FEED_IDS";
    public static final String ACTION_VOC_STATUS_SYNC_DONE = "com.akamai.android.sdk.ACTION_VOC_STATUS.SYNC_DONE";
    /**
     * This congestion action is a separate string, not a suffix of ACTION_VOC_STATUS, so a filter
     * for the status action does not match it.
     */
    public static final String ACTION_VOC_CONG_STATUS = "com.akamai.android.sdk.ACTION_VOC_CONG_STATUS";

    /**
     * Status strings for high time-to-first-byte, one suffixed 1 and one suffixed 5.
     */
    public static final String STATUS_HIGHTTFB1_STRING = "high_ttfb_1";
    public static final String STATUS_HIGHTTFB5_STRING = "high_ttfb_5";

    //Related to downloads queued up in request manager
    public static final String PRIORITY_ORDER = "priorityOrder";
    /**
     * Each of the three ordering names is a distinct camelCase string.
     */
    public static final String DOWNLOAD_ORDER = "downloadOrder";
    public static final String TIMESTAMP_ORDER = "timestampOrder";

    /**
     * The L suffix makes each product a long: 60 * 1000 = 60000, 5 * 60 * 1000 = 300000 and 1024 *
     * 1024 = 1048576.
     */
    public static final long ONE_MIN_IN_MS = 60 * 1000L;
    public static final long FIVE_MINS_IN_MS = 5 * 60 * 1000L;
    public static final long ONE_MB = 1024*1024L;

    /**
     * Filter mode codes: 0 for none, 1 for an allow list and 2 for a block list. All three are
     * ints, not keys.
     */
    public static final int URL_FILTER_MODE_NONE = 0;
    public static final int URL_FILTER_MODE_WHITELIST = 1;
    public static final int URL_FILTER_MODE_BLACKLIST = 2;

    /**
     * SDK private constants
     * SDK_VERSION - version of the SDK
     * USER_EVENTS_COUNT - number of user events
     * LOG_EVENTS_COUNT - number of log events
     * HTTP_STATS_COUNT - number of http stats
     * FIRST_LAUNCH - first launch of app
     * ENABLE_POLICY_FOR_FOREGROUND_CACHING - Flag for policy checks while caching foreground segments.
     * IDLE_DETECTION_TIME - Idle detection time.
     * INTERNAL_PATH_FREE_SPACE - Free space in the SDK internal path
     * PREFS_COPY_FAILED_ON_UPGRADE - Whether copying preferences failed on upgrade
     */
    public static final String SDK_VERSION = "sdk_version";
    /**
     * The first four keys are snake_case, while the later ones in this group are camelCase.
     */
    public static final String USER_EVENTS_COUNT = "user_events_count";
    public static final String LOG_EVENTS_COUNT = "log_events_count";
    public static final String HTTP_STATS_COUNT = "http_stats_count";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String ENABLE_POLICY_FOR_FOREGROUND_CACHING="enablePolicyForegroundCaching";
    public static final String IDLE_DETECTION_TIME="idleDetectionTime";
    public static final String INTERNAL_PATH_FREE_SPACE="internalPathFreeSpace";
    public static final String PREFS_COPY_FAILED_ON_UPGRADE = "prefsCopyFailedOnUpgrade";

    //Purge types
    public static final String PURGE_TYPE_GLOBAL="globalPurge";
    /**
     * Each of the three purge type names is a distinct camelCase string; a purge type compared
     * against them must match exactly.
     */
    public static final String PURGE_TYPE_PROVIDER="providerPurge";
    public static final String PURGE_TYPE_IDS="identifierPurge";

    /**
     * The preference file name is package-qualified, so it does not clash with unqualified
     * preference names in the same app.
     */
    public static final String PCD_PREFERENCES = "com.akamai.android.sdk.PCDPreferences";

    /**
     * This action uses a different package prefix from every other action string here, so a filter
     * built on the common prefix does not match it.
     */
    public static final String ACTION_FULL_SYNC="com.akamai.anaina.FULL_SYNC";
    public static final String ACTION_VOC_MANIFEST_DOWNLOAD="com.akamai.android.sdk.ACTION_VOC_MANIFEST_DOWNLOAD";


    //Default values of network thresholds for congestion control
    /**
     * Default congestion control parameters.
     */
    public static final String DEFAULT_CONGESTION_CONTROL_HIGH_THRESHOLD="80";
    /**
     * The low threshold of 40 is half the high threshold of 80. Like the other congestion
     * defaults, both are Strings and must be parsed before numeric use.
     */
    public static final String DEFAULT_CONGESTION_CONTROL_LOW_THRESHOLD="40";
    public static final String DEFAULT_CONGESTION_CONTROL_RETRY_INTERVAL="2000"; //Default time is 2 sec
    public static final String DEFAULT_CONGESTION_SERVER_PORT="50000"; //port number for congestion control

    /**
     * A private constructor prevents instantiation; the class serves only as a holder for static
     * constants.
     */
    private AkaConstants() {
    }
}
