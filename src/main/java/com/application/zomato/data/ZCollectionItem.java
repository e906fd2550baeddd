/*
 * Models one entry of a collection as parsed by Gson: a restaurant plus collection metadata, ad
 * metadata and integer flags that the accessors turn into booleans. Container wraps a single item
 * under the "collection_item" key, which is how ZCollectionResponse stores its item list.
 * getJumboPayload builds an ordered map of ad-tracking values from this item's banner id and its
 * restaurant's rating. isTrackedForBoostedAd carries no JSON annotation and is changed only
 * through its setter.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.KeyValue;

import app.base.ads.helpers.ActivityUtils;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZCollectionItem implements Serializable, Cloneable {
    @SerializedName("restaurant")
    @Expose
    public Restaurant restaurant = new Restaurant();

    @SerializedName("entity_type")
    @Expose
    public String collectionEntityType = "";

    @SerializedName("review_str")
    @Expose
    public String collectionReviewString = "";

    @SerializedName("search_param")
    @Expose
    public String collectionSearchParam = "";

    @SerializedName("entity_ids")
    @Expose
    public String collectionIds = "";

    @SerializedName("count")
    @Expose
    public int collectionCount = 0;

    /**
     * featured and bigTile are ints; isFeatured and isBigTile treat only 1 as true, and their
     * setters write only 0 or 1.
     */
    @SerializedName("featured")
    @Expose
    public int featured = 0;

    @SerializedName("big_tile")
    @Expose
    public int bigTile = 0;

    @SerializedName("featured_text")
    @Expose
    public String featuredText = "";

    @SerializedName("ads_meta_data")
    @Expose
    private ArrayList<KeyValue> adsMetaData;

    @SerializedName("is_boosted_ad")
    @Expose
    private boolean isBoostedAd;

    @SerializedName("banner_id")
    @Expose
    public int bannerId;

    private boolean isTrackedForBoostedAd;

    /**
     * Delegates to Object.clone, which makes a shallow copy, so the copy shares restaurant and
     * adsMetaData with the original; on failure the exception goes to CommonHelpers.logCloneError
     * and that call's result is returned in place of a copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    public ZCollectionItem() {
    }

    public ArrayList<KeyValue> getAdsMetaData() {
        return adsMetaData;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public String getCollectionEntityType() {
        return collectionEntityType;
    }

    public String getCollectionFeaturedText() {
        return featuredText;
    }

    public String getCollectionIds() {
        return collectionIds;
    }

    public String getCollectionReviewString() {
        return collectionReviewString;
    }

    public String getCollectionSearchParam() {
        return collectionSearchParam;
    }

    public String getFeaturedText() {
        return featuredText;
    }

    /**
     * Passes this item's ad metadata to ActivityUtils; the list is null when the JSON had no
     * ads_meta_data.
     */
    public Map<String, String> getJumboAdsMetaDataMap(String locationId, String entityId) {
        return ActivityUtils.getAdsMetaDataMap(locationId, entityId, adsMetaData);
    }

    /**
     * A LinkedHashMap keeps the eight entries in insertion order; for example bannerId 42,
     * position 3, collectionId 7 and action "click" give banner_id "42", ad_position "3",
     * display_page "collection", action "click", collection_id "7", then rating, isNewAd "0" and
     * version "2".
     */
    public Map<String, String> getJumboPayload(int collectionId, int position, String action, boolean isTracked) {
        Map<String, String> payload = new LinkedHashMap<>(8);
        // A banner id of 0 is sent as an empty string, not "0".
        payload.put("banner_id", bannerId == 0 ? "" : String.valueOf(bannerId));
        payload.put("ad_position", String.valueOf(position));
        payload.put("display_page", "collection");
        payload.put("action", action);
        payload.put("collection_id", String.valueOf(collectionId));
        // Falls back to an empty string when either the restaurant or its user rating is null, so
        // a partly filled item still yields every key.
        payload.put("rating", (restaurant != null && restaurant.getUserRating() != null)
                ? restaurant.getUserRating().getAggregateRating()
                : "");
        payload.put("isNewAd", "0");
        payload.put("version", "2");
        return payload;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public boolean isBigTile() {
        return (bigTile == 1);
    }

    public boolean isBoostedAd() {
        return isBoostedAd;
    }

    public boolean isFeatured() {
        return (featured == 1);
    }

    public boolean isTrackedForBoostedAd() {
        return isTrackedForBoostedAd;
    }

    public void setBigTile(boolean setBigTile) {
        if (setBigTile)
            this.bigTile = 1;
        else
            this.bigTile = 0;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public void setCollectionEntityType(String collectionEntityType) {
        this.collectionEntityType = collectionEntityType;
    }

    public void setCollectionFeaturedText(String collectionFeaturedText) {
        this.featuredText = collectionFeaturedText;
    }

    public void setCollectionIds(String collectionIds) {
        this.collectionIds = collectionIds;
    }

    public void setCollectionReviewString(String collectionReviewString) {
        this.collectionReviewString = collectionReviewString;
    }

    public void setCollectionSearchParam(String collectionSearchParam) {
        this.collectionSearchParam = collectionSearchParam;
    }

    public void setFeatured(boolean setFeatured) {
        if (setFeatured)
            this.featured = 1;
        else
            this.featured = 0;
    }

    public void setFeaturedText(String collectionFeatured) {
        this.featuredText = collectionFeatured;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setTrackedForBoostedAd(boolean trackedForBoostedAd) {
        isTrackedForBoostedAd = trackedForBoostedAd;
    }

    /**
     * Maps the JSON shape {"collection_item": {...}} onto one item, which starts as an empty
     * ZCollectionItem.
     */
    public static class Container implements Serializable {

        @SerializedName("collection_item")
        @Expose
        public ZCollectionItem collectionItem = new ZCollectionItem();

        public ZCollectionItem getCollection() {
            return collectionItem;
        }

        public void setCollection(ZCollectionItem collectionItem) {
            this.collectionItem = collectionItem;
        }
    }
}
