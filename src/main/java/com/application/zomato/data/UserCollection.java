/*
 * Holds one restaurant collection as Gson reads it from JSON and writes it back, with each field
 * bound to a server key by @SerializedName. UserCollection.Container wraps a collection under the
 * "user_collection" key, so lists of such wrappers can be parsed and later unwrapped. Collection
 * items arrive the same way, as ZCollectionItem.Container entries that getCollectionItems unwraps
 * into a fresh list. Equality depends only on mUserCollectionId. clone makes a shallow copy, so a
 * clone shares mUser, restaurant and collectionItems with its source.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCollection implements Serializable, Cloneable {

    /**
     * Object.clone copies field values, so the ints and string references are copied but the
     * UserCompact, RestaurantCompact and item list are the same objects in both copies. A
     * CloneNotSupportedException goes to CommonHelpers.logCloneError, and whatever that returns
     * becomes the result.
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
     * Identity of the collection: equals compares nothing else, and 0 is both the initial value
     * and what the no-argument constructor sets.
     */
    @Expose
    @SerializedName("user_collection_id")
    public int mUserCollectionId = 0;


    @Expose
    @SerializedName("name")
    public String mCollectionName = "";


    @Expose
    @SerializedName("description")
    public String mCollectionDescription = "";


    @Expose
    @SerializedName("tags")
    public String mCollectionTags = "";


    @Expose
    @SerializedName("num_restaurants")
    public int mNumberOfRestaurant = 0;


    @Expose
    @SerializedName("num_bookmarks")
    public int mNumberOfRestBookmarked = 0;


    @Expose
    @SerializedName("collection_type")
    public String mCollectionType = "";


    @Expose
    @SerializedName("user")
    public UserCompact mUser = new UserCompact();


    @Expose
    @SerializedName("image_url")
    public String imageUrl = "";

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
    @SerializedName("restaurant")
    public RestaurantCompact restaurant = new RestaurantCompact();


    /**
     * Held as an int to match the number in the JSON. isBookmarked treats any non-zero value as
     * true, so 2 reads as bookmarked, and setBookmarked writes back only 1 or 0.
     */
    @Expose
    @SerializedName("is_bookmarked")
    public int isBookmarked = 0;

    public boolean mWishListRunning = false;

    @Expose
    @SerializedName("type")
    public String mCollectionTypeForEvents = "";

    @Expose
    @SerializedName("url")
    public String mWebViewUrl = "";


    @Expose
    @SerializedName("tile_size")
    public String mTileSize = "";


    /**
     * Starts as an empty list. getCollectionItems still checks for null, because this public field
     * can be reassigned.
     */
    @Expose
    @SerializedName("collection_items")
    public ArrayList<ZCollectionItem.Container> collectionItems = new ArrayList<ZCollectionItem.Container>();

    /**
     * Unlike the other strings it has no initializer and neither constructor sets it, so it stays
     * null until JSON or setShareUrl fills it.
     */
    @Expose
    @SerializedName("share_url")
    public String shareUrl;

    public static final String TYPE_EDITOR = "editor";


    /**
     * Reassigns the same defaults the field initializers already gave. The sponsored image fields,
     * collectionItems and shareUrl are not listed, so they keep their initializer values: empty
     * string, 0, an empty list and null.
     */
    public UserCollection() {
        mUserCollectionId = 0;
        mCollectionName = "";
        mCollectionDescription = "";
        mCollectionTags = "";
        mNumberOfRestaurant = 0;
        mNumberOfRestBookmarked = 0;
        mCollectionType = "";
        mUser = new UserCompact();
        imageUrl = "";
        restaurant = new RestaurantCompact();
        isBookmarked = 0;
        mWishListRunning = false;
        mCollectionTypeForEvents = "";
        mWebViewUrl = "";
        mTileSize = "";
    }

    /**
     * Same defaults as the no-argument constructor except for the id. For example, new
     * UserCollection(42) equals any other UserCollection whose id is 42.
     */
    public UserCollection(int collectionID) {
        mUserCollectionId = collectionID;
        mCollectionName = "";
        mCollectionDescription = "";
        mCollectionTags = "";
        mNumberOfRestaurant = 0;
        mNumberOfRestBookmarked = 0;
        mCollectionType = "";
        mUser = new UserCompact();
        imageUrl = "";
        restaurant = new RestaurantCompact();
        isBookmarked = 0;
        mWishListRunning = false;
        mCollectionTypeForEvents = "";
        mWebViewUrl = "";
        mTileSize = "";
    }

    public boolean isWishListRunning() {
        return mWishListRunning;
    }

    public void setWishListRunning(boolean mWishListRunning) {
        this.mWishListRunning = mWishListRunning;
    }

    /**
     * Matches any UserCollection or subclass instance by id alone, so names, counts and items are
     * ignored. Two fresh instances that both have id 0 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!UserCollection.class.isAssignableFrom(o.getClass())) {
            return false;
        }

        final UserCollection other = (UserCollection) o;
        return this.mUserCollectionId == other.mUserCollectionId;
    }

    /**
     * Starts with a fresh empty UserCollection, so getCollection returns an object unless
     * setRestCollection or deserialization replaces it.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("user_collection")
        public UserCollection userCollection = new UserCollection();

        public UserCollection getCollection() {
            return userCollection;
        }

        public void setRestCollection(UserCollection collection) {
            this.userCollection = collection;
        }
    }


    public int getUserCollectionId() {
        return mUserCollectionId;
    }

    public void setUserCollectionId(int collectionId) {
        mUserCollectionId = collectionId;
    }

    public String getCollectionName() {
        return mCollectionName;
    }

    public void setCollectionName(String collectionName) {
        mCollectionName = collectionName;
    }

    public String getCollectionDescription() {
        return mCollectionDescription;
    }

    public void setCollectionDescription(String collectionDescription) {
        mCollectionDescription = collectionDescription;
    }

    public String getCollectionTags() {
        return mCollectionTags;
    }

    public void setCollectionTag(String collectionTag) {
        mCollectionTags = collectionTag;
    }

    public int getNumberOfRestaurants() {
        return mNumberOfRestaurant;
    }

    public void setNumberOfRestaurants(int mNumberOfRestaurant) {
        this.mNumberOfRestaurant = mNumberOfRestaurant;
    }

    public boolean isBookmarked() {
        return isBookmarked != 0;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked ? 1 : 0;
    }

    public int getNumberOfBookMarkedRest() {
        return mNumberOfRestBookmarked;
    }

    public void setNumberOfBookMarkedRest(int mNumberOfRestBookmarked) {
        this.mNumberOfRestBookmarked = mNumberOfRestBookmarked;
    }

    public String getCollectionType() {
        return mCollectionType;
    }

    public void setCollectionType(String collectionType) {
        mCollectionType = collectionType;
    }

    public UserCompact getUser() {
        return mUser;
    }

    public void setUser(UserCompact collectionUser) {
        mUser = collectionUser;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCollectionTypeForEvents() {
        return mCollectionTypeForEvents;
    }

    public void setCollectionTypeForEvents(String type) {
        mCollectionTypeForEvents = type;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public String getWebViewUrl() {
        return mWebViewUrl;
    }

    public void setWebViewUrl(String mWebViewUrl) {
        this.mWebViewUrl = mWebViewUrl;
    }

    public String getTileSize() {
        return mTileSize;
    }

    public void setTileSize(String mTileSize) {
        this.mTileSize = mTileSize;
    }

    public String getSponsoredImageUrl() {
        return sponsoredImageUrl;
    }

    public void setSponsoredImageUrl(String sponsoredImageUrl) {
        this.sponsoredImageUrl = sponsoredImageUrl;
    }

    public int getSponsoredImageHeight() {
        return sponsoredImageHeight;
    }

    public void setSponsoredImageHeight(int sponsoredImageHeight) {
        this.sponsoredImageHeight = sponsoredImageHeight;
    }

    public int getSponsoredImageWidth() {
        return sponsoredImageWidth;
    }

    public void setSponsoredImageWidth(int sponsoredImageWidth) {
        this.sponsoredImageWidth = sponsoredImageWidth;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Builds a new list on each call from every container's getCollection, in order. A null
     * collectionItems gives an empty list rather than null, and changes to the returned list do
     * not reach collectionItems.
     */
    public ArrayList<ZCollectionItem> getCollectionItems() {
        ArrayList<ZCollectionItem> list = new ArrayList<>();
        if (this.collectionItems != null) {
            for(ZCollectionItem.Container container: this.collectionItems) {
                list.add(container.getCollection());
            }
        }
        return list;
    }


}
