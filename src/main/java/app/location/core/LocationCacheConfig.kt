package app.location.core

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Thresholds are read once, when this object is first touched; values fetched from Remote Config
 * later are not picked up.
 */
object LocationCacheConfig {

    /** Acceptable distance between cached and current location */
    @JvmField
    val distanceThreshold: Long = FirebaseRemoteConfig.getInstance().getLong("location_cache_distance_threshold")

    /** Acceptable duration between cached and current location */
    @JvmField
    val timeThreshold: Long = FirebaseRemoteConfig.getInstance().getLong("location_cache_time_threshold")

    /** Acceptable accuracy between cached and current location */
    @JvmField
    val accuracyThreshold: Long = FirebaseRemoteConfig.getInstance().getLong("location_cache_accuracy_threshold")

    /** Decides whether to use cache or not */
    @JvmField
    val useLocationCache: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("location_cache_use_location_cache")

}
