package app.base.ads.helpers;

import android.text.TextUtils;

import com.zomato.zdatakit.restaurantModals.KeyValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for the ads that screens show: the tracking payload of an ad.
 */
public class ActivityUtils {

    /**
     * The tracking payload of an ad: its id and placement, followed by the ad's own metadata pairs
     * from the server (a null list adds none; a pair without a key is skipped).
     */
    public static Map<String, String> getAdsPayload(String adId, String location, List<KeyValue> adsMetaData) {
        Map<String, String> payload = new HashMap<>();
        if (!TextUtils.isEmpty(adId)) {
            payload.put("ad_id", adId);
        }
        if (!TextUtils.isEmpty(location)) {
            payload.put("location", location);
        }
        if (adsMetaData != null) {
            for (KeyValue keyValue : adsMetaData) {
                if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
                    payload.put(keyValue.getKey(), keyValue.getValue());
                }
            }
        }
        return payload;
    }

    /**
     * The ads tracking map of a collection: where it shows (location and entity ids), followed by
     * the ad's own metadata pairs from the server, as in {@link #getAdsPayload}.
     */
    public static Map<String, String> getAdsMetaDataMap(String locationId, String entityId, List<KeyValue> adsMetaData) {
        Map<String, String> payload = getAdsPayload(null, null, adsMetaData);
        if (!TextUtils.isEmpty(locationId)) {
            payload.put("location_id", locationId);
        }
        if (!TextUtils.isEmpty(entityId)) {
            payload.put("entity_id", entityId);
        }
        return payload;
    }
}
