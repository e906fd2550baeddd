/*
 * Builds key-value maps of restaurant and device details for analytics events and sends plan and
 * update events to the tracking back ends. The restaurant builders return new HashMaps, and
 * toBundle converts such a map into an Android Bundle by value type. addDeviceInfo writes device
 * keys into the event's own data map, then passes the event to the session API when one exists.
 * trackPlanEvent goes through addDeviceInfo and also sends a second event through
 * AnalyticsTracker, so one call records the plan event in two formats.
 */
package app.analytics4;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.zomato.ui.android.R;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.analytics5.SessionApi;
import app.analytics5.SessionManager;
import app.analytics5.ZAnalyticEvent;
import app.utils.Prefs;
import app.utils.ResourceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsHelper {

    public static HashMap<String, Object> buildRestaurantParams(RestaurantCompact restaurant) {
        HashMap<String, Object> params = buildRestaurantInfo(restaurant);
        HashMap<String, Object> resMap = new HashMap<>();
        resMap.put("ChainID", restaurant.getChainID());
        params.putAll(resMap);
        return params;
    }

    public static Bundle toBundle(HashMap<String, Object> params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry: params.entrySet()) {
            // Values are checked against the boxed types in this order. Anything else, including
            // null, is stored through String.valueOf, so a null value becomes the text "null" and
            // a Short goes in as a string.
            if(entry.getValue() instanceof Integer){
                bundle.putInt(entry.getKey(), (int) entry.getValue());
            } else if(entry.getValue() instanceof Double){
                bundle.putDouble(entry.getKey(), (double) entry.getValue());
            } else if(entry.getValue() instanceof Float){
                bundle.putFloat(entry.getKey(), (float) entry.getValue());
            } else if(entry.getValue() instanceof Boolean){
                bundle.putBoolean(entry.getKey(), (boolean) entry.getValue());
            } else if(entry.getValue() instanceof Long){
                bundle.putLong(entry.getKey(), (long) entry.getValue());
            } else {
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return bundle;
    }

    public static HashMap<String, Object> buildRestaurantInfo(RestaurantCompact restaurant){
        HashMap<String, Object> resMap = new HashMap<>();
        resMap.put("RestaurantName",restaurant.getName());
        resMap.put("RestaurantID",restaurant.getId());
        resMap.put("City",restaurant.getCity());
        // IDs of 0 or below are left out, so the CountryID key is absent in that case. CityID
        // below follows the same rule.
        if (restaurant.getCountryID() > 0) {
            resMap.put("CountryID", restaurant.getCountryID());
        }

        if (restaurant.getCityId() > 0) {
            resMap.put("CityID", restaurant.getCityId());
        }

        if (restaurant.getUserRating() != null && !TextUtils.isEmpty(restaurant.getUserRating().getAggregateRating())) {
            resMap.put("RestaurantRating", restaurant.getUserRating().getAggregateRating());
        }

        HashMap<String, Object> cuisine = new HashMap<>();
        if (!TextUtils.isEmpty(restaurant.getCuisines())) {
            // Pieces are not trimmed, and any after the third are dropped: "Pizza, Italian, Cafe,
            // Bar" gives "Pizza", " Italian" and " Cafe". A string made only of commas splits into
            // an empty array, which the length checks handle.
            String[] cuisineList = restaurant.getCuisines().split(","); // Max 3 Cuisine Type
            if (cuisineList.length > 0) cuisine.put("PrimaryCuisine", cuisineList[0]);
            if (cuisineList.length > 1) cuisine.put("SecondaryCuisine", cuisineList[1]);
            if (cuisineList.length > 2) cuisine.put("TertiaryCuisine", cuisineList[2]);
        }
        resMap.putAll(cuisine);

        String currencyCode = restaurant.getCurrency();
        final Double cuisinePriceTwo = restaurant.getCft();
        final boolean isCurrencySuffix = restaurant.isCurrencySuffix();
        String formattedCuisinePrice;
        try {
            // Uses two decimals in the device locale, so the separator may be a comma. If
            // formatting throws, the fallback rounds to hundredths instead, so 249.999 becomes
            // 250.0.
            formattedCuisinePrice = String.format(Locale.getDefault(), "%.2f", cuisinePriceTwo);
        } catch (Exception ex) {
            formattedCuisinePrice = new StringBuilder("")
                    .append(Math.round(cuisinePriceTwo * 100d) / 100d)
                    .toString();
        }
        // A null or blank currency becomes empty so the price is stored without a symbol, while a
        // non-blank code is used untrimmed. With suffix off, "$" and 250 give "$250.00" in an
        // English locale.
        if (currencyCode == null || currencyCode.trim().length() < 1) currencyCode = "";
        formattedCuisinePrice = isCurrencySuffix ? formattedCuisinePrice + currencyCode
                : currencyCode + formattedCuisinePrice;
        resMap.put("RestaurantCFT", formattedCuisinePrice);

        resMap.put("RestaurantSubzone",restaurant.getLocality());
        return resMap;
    }

    public static void addDeviceInfo(ZAnalyticEvent event){
        // Keys go straight into the event's own map, overwriting any with the same names, so the
        // event sent below carries them. eventData must be non-null.
        HashMap<String, Object> resMap = event.eventData;
        HashMap<String, Object> deviceMap = new HashMap<>();
        String deviceName = "";
        try {
            // Each Build part is URL-encoded separately, so a model such as "Pixel 7" is stored as
            // "Pixel+7". If encoding throws, the name stays empty.
            deviceName = URLEncoder.encode(android.os.Build.MANUFACTURER, StandardCharsets.UTF_8.name())
                    + " " + URLEncoder.encode(android.os.Build.BRAND, StandardCharsets.UTF_8.name())
                    + " " + URLEncoder.encode(android.os.Build.MODEL, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Requires ResourceHelper.context to be set before this is called.
        final boolean isTablet = ResourceHelper.context.getResources().getBoolean(R.bool.isTablet);
        String device = "Mobile";
        if (isTablet) {
            device = "Tablet";
        }

        deviceMap .put("DeviceModel", deviceName);
        deviceMap .put("Platform", device);
        deviceMap .put("Medium", "App");
        deviceMap .put("OS", "Android");
        deviceMap .put("OSVersion", android.os.Build.VERSION.RELEASE);
        SessionApi sessionApi = SessionManager.getInstance().api;
        deviceMap .put("Application", sessionApi != null ? sessionApi.getDeviceId() : "");
        // Full weekday name in the default locale at call time, such as "Monday" in English.
        deviceMap .put("DayofWeek", new SimpleDateFormat("EEEE").format(Calendar.getInstance().getTime()));
        resMap.putAll(deviceMap);
        SessionApi trackingApi = SessionManager.getInstance().api;
        // Without a session API the device keys are still added, but the event is not sent.
        if (trackingApi != null) {
            trackingApi.trackEvent(event);
        }
    }

    public static void trackPlanEvent(String eventName, String planId) {
        HashMap<String, Object> metaData = new HashMap<>(2);
        // This is -1 when no city is saved, and that value is still sent in both events.
        final int cityId = Prefs.getInt("city_id", -1);
        metaData.put("CityID", cityId);
        // A null or empty plan ID is left out of this map but is still passed as variable2 below.
        if (!TextUtils.isEmpty(planId)) {
            metaData.put("plan_id", planId);
        }
        ZAnalyticEvent.Builder eventBuilder = ZAnalyticEvent.builder();
        eventBuilder.eventName = eventName;
        eventBuilder.eventData = metaData;
        eventBuilder.firebaseEnabled = true;
        eventBuilder.appsflyerEnabled = true;
        addDeviceInfo(eventBuilder.build());

        AnalyticsEvent.AnalyticsEventBuilder trackingBuilder = AnalyticsEvent.builder();
        trackingBuilder.eventName = eventName;
        // The same event is sent again in the second format, with city and plan as positional
        // variables; city 4 gives variable1 "4".
        trackingBuilder.variable1 = cityId + "";
        trackingBuilder.variable2 = planId;
        AnalyticsTracker.trackEvent(trackingBuilder.build(), "");
    }

    public static void trackInAppUpdate(final String version){
        AnalyticsEvent.AnalyticsEventBuilder trackingBuilder = AnalyticsEvent.builder();
        trackingBuilder.eventName = "inAppUpdate_zalvorix";
        trackingBuilder.variable1 = version;
        AnalyticsTracker.trackEvent(trackingBuilder.build(), "");
    }
}
