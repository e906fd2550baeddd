/*
 * Observer that runs one of four actions on a HomeActivity depending on its branch value. Branch 0
 * opens the login screen with source HomePage, 1 refreshes home data, 2 refreshes and then tries
 * to load home from a cached location, and 3 requests location with false. Branch 2 reads the
 * current location manager from LocationController. It also uses the thresholds in
 * LocationCacheConfig and the stored accuracy and cached location in Prefs.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.tabbed.home.HomeViewModel;
import com.google.gson.JsonParseException;
import com.library.zomato.ordering.location.BaseLocationManager;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchSource;

import app.network.ResponseParser;
import app.utils.Prefs;
import app.location.core.LocationCacheConfig;
import app.location.core.LocationController;
import app.bridge.AppUtils;
import app.home.controls.EventTracker;

import java.util.Objects;

public final class HomeActionConsumer<T> implements Observer<Void> {
    public final int branch;
    public final Object target;

    public HomeActionConsumer(int branch, Object target) {
        this.branch = branch;
        this.target = target;
    }

    @Override
    public final void onChanged(Void t) {
        int i = this.branch;
        // Stays false unless every cache check in branch 2 passes.
        boolean useCachedLocation = false;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ZomatoLocation cachedLocation = null;
                    HomeActivity activity = (HomeActivity) this.target;
                    activity.refreshHomeData();
                    LocationController.LocationHelper locationHelper = LocationController.Companion;
                    BaseLocationManager currentLocationManager = locationHelper.getInstance().getCurrentLocationManager();
                    // A missing location manager throws here instead of falling through to the
                    // cache checks.
                    Objects.requireNonNull(currentLocationManager);
                    boolean useLocationCache = LocationCacheConfig.useLocationCache;
                    // the cached location is used only when it is recent and accurate enough
                    if (currentLocationManager.getTimestamp() != 0L & useLocationCache) {
                        // Example: with a time threshold of 60000 ms, a fix stamped 10000 ms ago
                        // passes; the stored accuracy defaults to 0, which passes any non-negative
                        // accuracy threshold.
                        boolean withinTimeThreshold = System.currentTimeMillis() - currentLocationManager.getTimestamp() < LocationCacheConfig.timeThreshold;
                        String accuracy = Prefs.getString("accuracy", "0");
                        if (withinTimeThreshold & Float.parseFloat(accuracy) <= LocationCacheConfig.accuracyThreshold) {
                            useCachedLocation = true;
                        }
                    }
                    if (useCachedLocation) {
                        BaseLocationManager baseLocationManager = locationHelper.getInstance().getCurrentLocationManager();
                        // A pending location already set is kept; the cached JSON is read only
                        // when none is set, and a missing pref gives a null string, which Gson
                        // turns into null.
                        if (baseLocationManager.getPendingZomatoLocation() == null) {
                            try {
                                cachedLocation = ResponseParser.gson.fromJson(Prefs.getString("appstart_cached_zomato_location", null), ZomatoLocation.class);
                            } catch (JsonParseException ignored) {
                                // an unreadable cache leaves the location unset
                            }
                            // The pending location is set even when parsing failed or nothing was
                            // cached, so it may be set to null.
                            baseLocationManager.setPendingZomatoLocation(cachedLocation);
                        }
                        ZomatoLocation zomatoLocation = baseLocationManager.getPendingZomatoLocation();
                        // When no location is found here, neither the used nor the not-used event
                        // is tracked.
                        if (zomatoLocation != null) {
                            EventTracker homeAnalytics = EventTracker.INSTANCE;
                            homeAnalytics.setWasLocationCacheHit(true);
                            homeAnalytics.trackEvent("cached_lat_lng_used", String.valueOf(LocationCacheConfig.useLocationCache), "", "", "", "");
                            HomeViewModel viewModel = activity.getViewModel();
                            // A live location already fetched takes priority, so the cached one
                            // loads home only while the live result is still missing; the cache
                            // hit is recorded either way.
                            if (!viewModel.isLiveLocationFetched()) {
                                viewModel.setCachedLocationUsed(true);
                                viewModel.getHomeRepo().loadHomeForLocation(zomatoLocation, LocationSearchSource.APP_LAUNCH_CACHE.getSource());
                            }
                        }
                    } else {
                        // This event carries the cache flag as its value, so a disabled cache and
                        // a stale or inaccurate fix both land here.
                        EventTracker.INSTANCE.trackEvent("cached_lat_lng_not_used", String.valueOf(useLocationCache), "", "", "", "");
                    }
                } else if (i == 3) {
                    ((HomeActivity) this.target).requestLocation(false);
                } else {
                    throw null;
                }
            } else {
                HomeActivity activity = (HomeActivity) this.target;
                activity.refreshHomeData();
            }
        } else {
            AppUtils.openLoginScreen(false, (HomeActivity) this.target, "HomePage");
        }
    }
}
