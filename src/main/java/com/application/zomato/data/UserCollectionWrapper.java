/*
 * Groups five lists of user collections, keyed as featured, bookmarked, me, network and user, each
 * with a server total, all read from JSON through Gson. Callers choose a list with one of those
 * five type strings. getUserCollections unwraps the matching containers into plain UserCollection
 * objects, getTotalAvailableCollections returns the matching total, and setUserCollections
 * rewrites the matching list through convertCollectionToContainer. Each type string is the suffix
 * of the JSON keys for its list and its count.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;

public class UserCollectionWrapper implements Serializable, Cloneable {

    /**
     * The copy is shallow and shares the five container lists with its source, so
     * setUserCollections on either one clears and refills the list both of them see.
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
     * Clears the given list in place, then adds a new Container for each collection in order. The
     * field passed in keeps its list object and ends up holding exactly the new entries.
     * userCollections must not be null, or the for-each loop throws a NullPointerException.
     */
    private void convertCollectionToContainer(ArrayList<UserCollection.Container> containers, ArrayList<UserCollection> userCollections) {
        if (containers == null) {
            containers = new ArrayList<UserCollection.Container>();
        } else {
            containers.clear();
        }


        for (UserCollection c : userCollections) {
            UserCollection.Container container = new UserCollection.Container();
            container.setRestCollection(c);
            containers.add(container);
        }

    }

    @Expose
    @SerializedName("start")
    public int startOffset = 0;

    @Expose
    @SerializedName("user_collections_me_count")
    public int totalMeCount = 0;

    @Expose
    @SerializedName("user_collections_featured_count")
    public int totalFeaturedCount = 0;

    @Expose
    @SerializedName("user_collections_bookmarked_count")
    public int totalBookmarkedCount = 0;

    @Expose
    @SerializedName("user_collections_network_count")
    public int totalNetworkCount = 0;

    @Expose
    @SerializedName("user_collections_user_count")
    public int totalUserCount = 0;

    /**
     * Numeric flag; isShowAdMob treats any non-zero value as true.
     */
    @Expose
    @SerializedName("show_ad_mob")
    public int showAdMob = 0;

    @Expose
    @SerializedName("user_collections_featured")
    public ArrayList<UserCollection.Container> featuredCollections = new ArrayList<>(0);

    @Expose
    @SerializedName("user_collections_bookmarked")
    public ArrayList<UserCollection.Container> bookmarkedCollections = new ArrayList<>(0);

    @Expose
    @SerializedName("user_collections_me")
    public ArrayList<UserCollection.Container> myCollections = new ArrayList<>(0);

    @Expose
    @SerializedName("user_collections_network")
    public ArrayList<UserCollection.Container> netWorkCollections = new ArrayList<>(0);

    @Expose
    @SerializedName("user_collections_user")
    public ArrayList<UserCollection.Container> userCollections = new ArrayList<>(0);

    /**
     * Wraps the whole wrapper under the "user_collections" key. The field has no initializer, so
     * it stays null when the key is absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("user_collections")
        public UserCollectionWrapper userCollectionWrapper;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public boolean isShowAdMob() {
        return showAdMob != 0;
    }

    /**
     * Returns a new list on each call that holds the same UserCollection objects as the chosen
     * containers. Edits to an item show in the wrapper, but adding or removing items in the
     * returned list does not.
     */
    public ArrayList<UserCollection> getUserCollections(String type) {
        ArrayList<UserCollection.Container> containersList = null;
        switch (type) {
            case "featured":
                containersList = featuredCollections;
                break;
            case "bookmarked":
                containersList = bookmarkedCollections;
                break;
            case "me":
                containersList = myCollections;
                break;
            case "network":
                containersList = netWorkCollections;
                break;
            case "user":
                containersList = userCollections;
                break;
            default:
                break;
        }
        ArrayList<UserCollection> collectionList = new ArrayList<>();
        for (UserCollection.Container container : containersList) {
            collectionList.add(container.userCollection);
        }
        return collectionList;
    }

    /**
     * An unrecognised type leaves total at 0. For example, "featured" returns totalFeaturedCount
     * while "all" returns 0.
     */
    public int getTotalAvailableCollections(String type) {
        int total = 0;
        switch (type) {
            case "featured":
                total = totalFeaturedCount;
                break;
            case "bookmarked":
                total = totalBookmarkedCount;
                break;
            case "me":
                total = totalMeCount;
                break;
            case "network":
                total = totalNetworkCount;
                break;
            case "user":
                total = totalUserCount;
                break;
            default:
                break;
        }
        return total;
    }

    /**
     * An unrecognised type changes nothing. For "user" the field is written as
     * this.userCollections, because the parameter has the same name and would otherwise shadow it.
     */
    public void setUserCollections(ArrayList<UserCollection> userCollections, String type) {
        switch (type) {
            case "featured":
                convertCollectionToContainer(featuredCollections, userCollections);
                break;
            case "bookmarked":
                convertCollectionToContainer(bookmarkedCollections, userCollections);
                break;
            case "me":
                convertCollectionToContainer(myCollections, userCollections);
                break;
            case "network":
                convertCollectionToContainer(netWorkCollections, userCollections);
                break;
            case "user":
                convertCollectionToContainer(this.userCollections, userCollections);
                break;
            default:
                break;
        }
    }
}
