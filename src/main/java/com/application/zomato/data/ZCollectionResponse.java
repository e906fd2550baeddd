/*
 * Holds a collection page as parsed by Gson, on top of FilterResponseContainer: its name,
 * description, counts, owner, sponsor image, sharing and indexing data, and its list of items.
 * Items are stored wrapped in ZCollectionItem.Container objects to match the JSON.
 * getCollectionItems and setCollectionItems unwrap and rewrap them, so callers deal only in
 * ZCollectionItem. The copy constructor and setCollection(UserCollection) fill the same core
 * fields from another source. Flags such as isBookmarked and showLocationSearch are ints that
 * become booleans on read, each with its own rule.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.zdatakit.common.AppIndexInfo;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class ZCollectionResponse extends FilterResponseContainer
    implements Serializable, Cloneable {

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is passed to
     * CommonHelpers.logCloneError, and that call's result is returned in place of a copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    /**
     * Maps a response nested under the "user_collection" JSON key.
     */
    public static class Container implements Serializable {

        @SerializedName("user_collection")
        @Expose
        public ZCollectionResponse resp;

        public void Container(){
            resp = new ZCollectionResponse();
        }

        public ZCollectionResponse getCollectionResponse() {
            return resp;
        }

        public void setCollectionResponse(ZCollectionResponse resp) {
            this.resp = resp;
        }
    }

    /**
     * Copies another response field by field; the item list gets new Container wrappers, but the
     * ZCollectionItem objects are shared. This constructor does not call the no-arg one, so only
     * the field initializers apply. The fields it skips (shareUrl, gaTitle, showAdMob,
     * appIndexInfoSection, mWishListRunning) keep those initial values, and appIndexInfoSection
     * stays null.
     */
    public ZCollectionResponse(ZCollectionResponse collection) {
        try {

            this.setCollectionItems(collection.getCollectionItems());
            this.mUserCollectionId = collection.getUserCollectionId();
            this.mCollectionName = collection.getCollectionName();
            this.mCollectionDescription = collection.getCollectionDescription();
            this.mCollectionTags = collection.getCollectionTags();
            this.mNumberOfRestaurant = collection.getNumberOfRestaurants();
            this.mNumberOfRestBookmarked = collection.getNumberOfBookMarkedRest();
            this.mCollectionType = collection.getCollectionType();
            this.mUser = collection.getUser();
            this.imageUrl = collection.getImageUrl();
            this.restaurant = collection.getRestaurant();
            // isBookmarked() treats any non-zero value as true, so a source value of 2 is stored
            // here as 1.
            this.isBookmarked = collection.isBookmarked() ? 1 : 0;
            this.mWebViewUrl = collection.getWebViewUrl();
            this.mCollectionTypeForEvents = collection.getCollectionTypeForEvents();
            this.mTileSize = collection.getTileSize();
            this.sponsoredImageUrl = collection.getSponsoredImageUrl();
            this.sponsoredImageHeight = collection.getSponsoredImageHeight();
            this.sponsoredImageWidth = collection.getSponsoredImageWidth();
            // isShowLocationSearch() accepts only 1, so a source value of 2 becomes 0 in the copy.
            this.showLocationSearch = collection.isShowLocationSearch() ? 1 : 0;

        } catch (Throwable e) {
            ZCrashLogger.logException(e);
        }
    }

    /**
     * Holds the wrapped items exactly as the JSON gives them; getCollectionItems is the unwrapped
     * view.
     */
    @SerializedName("collection_items")
    @Expose
    public ArrayList<ZCollectionItem.Container> collectionItems;

    @SerializedName("name")
    @Expose
    public String mCollectionName;

    @SerializedName("description")
    @Expose
    public String mCollectionDescription;

    @SerializedName("tags")
    @Expose
    public String mCollectionTags;

    @SerializedName("num_restaurants")
    @Expose
    public int mNumberOfRestaurant;

    @SerializedName("num_bookmarks")
    @Expose
    public int mNumberOfRestBookmarked;

    @SerializedName("collection_type")
    @Expose
    public String mCollectionType;

    @Expose
    @SerializedName("user")
    public UserCompact mUser;

    @SerializedName("image_url")
    @Expose
    public String imageUrl;

    @SerializedName("restaurant")
    @Expose
    public RestaurantCompact restaurant;

    @SerializedName("is_bookmarked")
    @Expose
    public int isBookmarked;

    @SerializedName("url")
    @Expose
    public String mWebViewUrl;

    @SerializedName("type")
    @Expose
    public String mCollectionTypeForEvents;

    @SerializedName("tile_size")
    @Expose
    public String mTileSize;

    @SerializedName("show_location_search")
    @Expose
    public int showLocationSearch;

    @Expose
    @SerializedName("show_ad_mob")
    public int showAdMob = 0;

    @Expose
    @SerializedName("sponsor_image_url")
    public String sponsoredImageUrl = "";

    @Expose
    @SerializedName("sponsor_image_height")
    public int sponsoredImageHeight = 0;

    @Expose
    @SerializedName("sponsor_image_width")
    public int sponsoredImageWidth = 0;

    @Expose
    @SerializedName("share_url")
    public String shareUrl = "";

    @Expose
    @SerializedName("user_collection_id")
    public int mUserCollectionId;

    @Expose
    @SerializedName("app_indexing_info")
    public AppIndexInfo.AppIndexInfoSection appIndexInfoSection;

    @Expose
    @SerializedName("GAText")
    public String gaTitle = "";

    /**
     * Carries no JSON annotation; it starts false and changes only through setWishListRunning.
     */
    public boolean mWishListRunning;

    /**
     * Sets each string it touches to "", creates an empty user, restaurant and item list, and
     * turns location search on, so a fresh response has no nulls in those fields;
     * mCollectionDescription and appIndexInfoSection stay null.
     */
    public ZCollectionResponse() {
        setCollectionName("");
        mTileSize = "";
        mWebViewUrl = "";
        restaurant = new RestaurantCompact();
        setCollectionTags("");
        // The setter stores true as 1, the only value isShowLocationSearch() accepts.
        setShowLocationSearch(true);
        mUser = new UserCompact();
        mCollectionType = "";
        imageUrl = "";
        shareUrl = "";
        sponsoredImageUrl = "";
        sponsoredImageHeight = 0;
        sponsoredImageWidth = 0;
        mUserCollectionId = 0;
        mNumberOfRestaurant = 0;
        mNumberOfRestBookmarked = 0;
        isBookmarked = 0;
        mCollectionTypeForEvents = "";
        collectionItems = new ArrayList<>();
        mWishListRunning = false;
        showAdMob = 0;
    }

    public AppIndexInfo.AppIndexInfoSection getAppIndexInfoSection() {
        return appIndexInfoSection;
    }

    public String getCollectionDescription() {
        return mCollectionDescription;
    }

    /**
     * Builds a new list on each call by unwrapping each Container in order, so adding to or
     * removing from the result leaves this response unchanged, though the items are the same
     * objects; a null stored list gives an empty result.
     */
    public ArrayList<ZCollectionItem> getCollectionItems() {
        ArrayList<ZCollectionItem> container = new ArrayList<>();
        if (collectionItems != null) {
            for (ZCollectionItem.Container type : collectionItems) {
                container.add(type.getCollection());
            }
        }
        return container;
    }

    public String getCollectionName() {
        return mCollectionName;
    }

    public String getCollectionTags() {
        return mCollectionTags;
    }

    public String getCollectionType() {
        return mCollectionType;
    }

    public String getCollectionTypeForEvents() { return mCollectionTypeForEvents; }

    public String getGaTitle() {
        return gaTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getNumberOfBookMarkedRest() { return mNumberOfRestBookmarked; }

    public int getNumberOfRestaurants() {
        return mNumberOfRestaurant;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public String getShareUrl() { return shareUrl; }

    public int getSponsoredImageHeight() {
        return sponsoredImageHeight;
    }

    public String getSponsoredImageUrl() {
        return sponsoredImageUrl;
    }

    public int getSponsoredImageWidth() {
        return sponsoredImageWidth;
    }

    public String getTileSize() {
        return mTileSize;
    }

    public UserCompact getUser() {
        return mUser;
    }

    public int getUserCollectionId() {
        return mUserCollectionId;
    }

    public String getWebViewUrl() {
        return mWebViewUrl;
    }

    /**
     * Any non-zero value counts as bookmarked, unlike isShowLocationSearch, which needs exactly 1.
     */
    public boolean isBookmarked() {
        return isBookmarked != 0;
    }

    public boolean isShowAdMob() {
        return showAdMob != 0;
    }

    public boolean isShowLocationSearch() {
        return showLocationSearch == 1;
    }

    public boolean isWishListRunning() {
        return mWishListRunning;
    }

    public void setAppIndexInfoSection(AppIndexInfo.AppIndexInfoSection appIndexInfoSection) {
        this.appIndexInfoSection = appIndexInfoSection;
    }

    public void setBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked ? 1 : 0;
    }

    /**
     * Copies the same core fields as the copy constructor but from a UserCollection and without a
     * try/catch, so exceptions reach the caller. The bookmark value is read straight from the
     * source field with no 0-or-1 normalizing. showLocationSearch, shareUrl, gaTitle and showAdMob
     * keep their current values.
     */
    public void setCollection(UserCollection collection) {
        this.setCollectionItems(collection.getCollectionItems());
        this.mUserCollectionId = collection.getUserCollectionId();
        this.mCollectionName = collection.getCollectionName();
        this.mCollectionDescription = collection.getCollectionDescription();
        this.mCollectionTags = collection.getCollectionTags();
        this.mNumberOfRestaurant = collection.getNumberOfRestaurants();
        this.mNumberOfRestBookmarked = collection.getNumberOfBookMarkedRest();
        this.mCollectionType = collection.getCollectionType();
        this.mUser = collection.getUser();
        this.imageUrl = collection.getImageUrl();
        this.restaurant = collection.getRestaurant();
        this.isBookmarked = collection.isBookmarked;
        this.mWebViewUrl = collection.getWebViewUrl();
        this.mCollectionTypeForEvents = collection.getCollectionTypeForEvents();
        this.mTileSize = collection.getTileSize();
        this.sponsoredImageUrl = collection.getSponsoredImageUrl();
        this.sponsoredImageHeight = collection.getSponsoredImageHeight();
        this.sponsoredImageWidth = collection.getSponsoredImageWidth();
    }

    public void setCollectionDescription(String mCollectionDescription) {
        this.mCollectionDescription = mCollectionDescription;
    }

    /**
     * Replaces the stored list with a new one holding a fresh Container per item, in the same
     * order; a null argument throws NullPointerException in the loop after the old list has
     * already been replaced by an empty one.
     */
    public void setCollectionItems(ArrayList<ZCollectionItem> boxedCollectionItems) {
        this.collectionItems = new ArrayList<>();
        for (ZCollectionItem type : boxedCollectionItems) {
            ZCollectionItem.Container boxedCol = new ZCollectionItem.Container();
            boxedCol.setCollection(type);
            collectionItems.add(boxedCol);
        }
    }

    public void setCollectionName(String mCollectionName) {
        this.mCollectionName = mCollectionName;
    }

    public void setCollectionTags(String mCollectionTags) {
        this.mCollectionTags = mCollectionTags;
    }

    public void setGaTitle(String gaTitle) {
        this.gaTitle = gaTitle;
    }

    public void setNumberOfBookMarkedRest(int mNumberOfRestBookmarked) { this.mNumberOfRestBookmarked = mNumberOfRestBookmarked; }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowLocationSearch(boolean isShowing) {

        if (isShowing) {
            this.showLocationSearch = 1;
        } else {
            this.showLocationSearch = 0;
        }
    }

    public void setUser(UserCompact mUser) {
        this.mUser = mUser;
    }

    public void setWishListRunning(boolean mWishListRunning) {
        this.mWishListRunning = mWishListRunning;
    }
}
