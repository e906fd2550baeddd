/*
 * Holds one ad banner as read from JSON through Gson, with each field tied to a JSON key by
 * @SerializedName and read back through plain getters. Integer flags such as is_ad are turned into
 * booleans on read. The wishlist state is kept as the text "true" or "false" and converted both
 * ways by its getter and setter. Being Serializable, the whole object can be passed where
 * serialized data is accepted, provided KeyValue and UserRating are serializable too.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;
import java.util.ArrayList;

public class ZAdsObject implements Serializable {
    @SerializedName("banner_id")
    @Expose
    public int bannerId;

    @SerializedName("banner_type")
    @Expose
    public String bannerType;

    @SerializedName("banner_name")
    @Expose
    public String bannerName;

    @SerializedName("heading_text")
    @Expose
    public String heading;

    @SerializedName("description_text")
    @Expose
    public String description;

    @SerializedName("location_text")
    @Expose
    public String location;

    @SerializedName("slot_id")
    @Expose
    public int slotId;

    @SerializedName("campaign_id")
    @Expose
    public int campaignId;

    @SerializedName("creative_id")
    @Expose
    public int creativeId;

    @SerializedName("entity_id")
    @Expose
    public String entityId;

    @SerializedName("entity_type")
    @Expose
    public String entityType;

    @SerializedName("image_path")
    @Expose
    public String imageUrl;

    @SerializedName("ad_zone_id")
    @Expose
    public int adZoneId;

    /**
     * Coordinates stay the strings given in JSON; callers needing numbers must parse them and
     * handle null or malformed text.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("url_path")
    @Expose
    public String urlPath;

    @SerializedName("position")
    @Expose
    public int position;

    @SerializedName("ad_category")
    @Expose
    public int adCategory;

    /**
     * Reachable only through getTrackingData, which returns this same list rather than a copy, so
     * a caller's edits change this object.
     */
    @SerializedName("tracking_data")
    @Expose
    private ArrayList<KeyValue> trackingData;

    @SerializedName("is_ad")
    @Expose
    public int isAd;

    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    @SerializedName("is_see_all")
    @Expose
    private boolean isSeeAll;

    @SerializedName("highlight_text")
    @Expose
    public String highlightText;

    /**
     * Starts as "false", so isWishlisted() has a value when the JSON omits the key; the implicit
     * no-arg constructor lets this initializer run.
     */
    @SerializedName("is_wishlisted")
    @Expose
    public String isWishlisted = "false";

    @SerializedName("search_param")
    @Expose
    public String searchParam;

    @SerializedName("rating")
    @Expose
    public UserRating rating;

    @SerializedName("salt_promo_text")
    @Expose
    private String saltPromoText;

    public static final String TYPE_RESTAURANT = "restaurant";

    public int getBannerId() {
        return bannerId;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDescriptionText() {
        return description;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getHeadingText() {
        return heading;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Only the exact value 1 counts as an ad; 0, 2 or -1 all give false.
     */
    public boolean getIsAd() {
        return isAd == 1;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocality() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public UserRating getRating() {
        return rating;
    }

    public String getSaltPromoText() {
        return saltPromoText;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public int getSlotId() {
        return slotId;
    }

    public ArrayList<KeyValue> getTrackingData() {
        return trackingData;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public boolean isSeeAll() {
        return isSeeAll;
    }

    /**
     * Compares case-sensitively with "true", so "True" or "1" reads as not wishlisted; the field
     * must be non-null because equals is called on it.
     */
    public boolean isWishlisted() {
        if (isWishlisted.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * String.valueOf writes exactly "true" or "false", the form isWishlisted() checks for, so a
     * set followed by a get returns the same value.
     */
    public void setWishlisted(boolean wishlisted) {
        isWishlisted = String.valueOf(wishlisted);
    }
}
