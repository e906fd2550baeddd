/*
 * Models one restaurant as Gson reads it from JSON, adding delivery info, collections, tips,
 * bookings, Ramadan tabs, kdf entries, moderation and tracking data to the inherited restaurant
 * fields. Most list fields hold one wrapper container per element, matching a JSON shape where
 * each item sits under its own key. The get methods unwrap these into new lists, and the set
 * methods wrap plain objects back into containers. Several getters forward to inherited accessors
 * under other names, and the location-based ones fall back to an empty string. CollectionContainer
 * groups the 'me' and featured collection lists, and Container wraps a whole restaurant.
 */
package com.application.zomato.data;

import com.application.zomato.restaurant.Hyperpure;
import com.application.zomato.restaurant.InfinityData;
import com.application.zomato.restaurant.ModerationData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantBuffetDetails;
import com.zomato.restaurantkit.newRestaurant.data.RestaurantKitRestaurant;
import com.zomato.restaurantkit.newRestaurant.data.StrippedRestaurant;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.RestaurantLocation;
import com.zomato.zdatakit.restaurantModals.ZCollection;
import com.zomato.zdatakit.userModals.UserRating;

import app.list.item.Typed;
import app.utils.CollectionUtils;
import restaurant.ui.SubtitleBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable lets the whole object pass through Java serialization, and every nested type
 * declared here also implements it so that works through the whole graph.
 */
public class Restaurant extends RestaurantKitRestaurant implements Serializable, Typed
{
    @SerializedName("user_collections")
    @Expose
    public CollectionContainer resCollections;

    @SerializedName("delivery_info")
    @Expose
    public ZMenuInfo deliveryInfo;

    @SerializedName("recommendation")
    @Expose
    public Recommendations recommendations;

    @SerializedName("tips")
    @Expose
    public ArrayList<RestaurantTip.Container> tipContainers;

    @SerializedName("upcoming_bookings")
    @Expose
    public ArrayList<BookingDetails.UpcomingBookingContainer> listBookingDetailContainers;

    @SerializedName("ramadan_info")
    @Expose
    public ArrayList<RamadanTab.Container> ramadanTabContainers;

    @SerializedName("kdfs")
    @Expose
    public ArrayList<RestaurantKdf.Container> kdfContainers;

    @SerializedName("tracking")
    @Expose
    private SearchTrackingData searchTrackingData;

    @SerializedName("moderation_data")
    @Expose
    public ModerationData moderationData;

    /**
     * Kept as the int flag sent in the JSON; read it through isInfinityAvailable.
     */
    @SerializedName("is_infinity_dining_available")
    @Expose
    private int isInfinityAvailable;

    @SerializedName("infinity_data")
    @Expose
    private InfinityData infinityData;

    @SerializedName("hyperpure")
    @Expose
    private Hyperpure hyperpure;

    @SerializedName("thumb_cropped")
    @Expose
    private String thumbCropped;

    @SerializedName("show_hygiene_tag_in_collection")
    @Expose
    private boolean showHygieneTag;

    public String getThumbCropped() {
        return thumbCropped;
    }

    public boolean isShowHygieneTag() {
        return showHygieneTag;
    }

    /**
     * Gson calls this no-arg constructor before filling fields, so keys missing from the JSON keep
     * these defaults: empty lists and fresh delivery and moderation objects, which lets getTips,
     * getListBookingDetails and setRamadanInfo loop without a null check. recommendations stays
     * null until the JSON or setRecommendations supplies one.
     */
    public Restaurant()
    {
        deliveryInfo = new ZMenuInfo();
        recommendations = null;
        tipContainers = new ArrayList<>();
        listBookingDetailContainers = new ArrayList<>();
        ramadanTabContainers = new ArrayList<>();
        kdfContainers = new ArrayList<>();
        moderationData = new ModerationData();
        moderationData = new ModerationData();
    }

    /**
     * This and the similar getters below forward to inherited accessors under alternate names, so
     * either name returns the same value.
     */
    public int getResId()
    {
        return getId();
    }

    public List<RestaurantBuffetDetails> getBuffetDetails()
    {
        return getBuffetDetailsExpanded();
    }

    public String getRestaurantName()
    {
        return getName();
    }

    public String getCompleteAddress()
    {
        return getAddress();
    }

    public InfinityData getInfinityData() {
        return infinityData;
    }

    /**
     * Builds a new list of the unwrapped bookings in stored order; adding to or removing from the
     * result leaves the containers unchanged, though the BookingDetails objects themselves are
     * shared.
     */
    public ArrayList<BookingDetails> getListBookingDetails()
    {
        ArrayList<BookingDetails> newList = new ArrayList<>();
        for(BookingDetails.UpcomingBookingContainer container: listBookingDetailContainers)
        {
            newList.add(container.getBookingDetails());
        }
        return newList;
    }

    public void setListBookingDetails(ArrayList<BookingDetails> listBookingDetails)
    {
        // Recreates the list if deserialization left it null, sized to the incoming count;
        // listBookingDetails itself must not be null.
        if(listBookingDetailContainers == null)
        {
            listBookingDetailContainers = new ArrayList<>(listBookingDetails.size());
        }
        // Clearing first makes this a full replacement rather than an append.
        listBookingDetailContainers.clear();
        for(BookingDetails details: listBookingDetails)
        {
            BookingDetails.UpcomingBookingContainer container = new BookingDetails.UpcomingBookingContainer();
            container.setBookingDetails(details);
            listBookingDetailContainers.add(container);
        }
    }

    /**
     * Joins cuisines and establishment types into one subtitle line through SubtitleBuilder.
     */
    public String getCuisinesAndEstablishmentText()
    {
        return SubtitleBuilder.buildSubtitle(getCuisines(), getEstablishmentTypes());
    }

    public String getThumbImage()
    {
        return getThumbimage();
    }

    public String getMapImageUrlWithoutSize()
    {
        // Returns an empty string instead of null when no location is set, so callers can use the
        // value directly; getRestaurantAddress below does the same.
        return getLocation()!=null?getLocation().getMapImageUrlWithoutSize():"";
    }

    public String getRestaurantAddress()
    {
        return (getLocation()!=null)?getLocation().getLocalityVerbose():"";
    }

    public UserRating getRating() {
        return getUserRating();
    }

    public void setRamadanInfo(ArrayList<RamadanTab> ramadanTabs)
    {
        // Replaces the stored tabs; a null or empty argument leaves the list empty, clearing any
        // earlier tabs.
        ramadanTabContainers.clear();
        if(ramadanTabs != null && ramadanTabs.size() > 0)
        {
            for(RamadanTab tab: ramadanTabs)
            {
                RamadanTab.Container container = new RamadanTab.Container();
                container.setTab(tab);
                ramadanTabContainers.add(container);
            }
        }
    }

    public RestaurantLocation getRestaurantLocation() {
        return getLocation();
    }

    public ZMenuInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(ZMenuInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    // item view type used when this restaurant is shown in a list
    @Override
    public int getType() {
        return 1017;
    }

    /**
     * Holds both collection lists under the single 'user_collections' JSON object; the constructor
     * starts both empty, so a container created by the setters below still has a usable list on
     * the side not being set.
     */
    public static class CollectionContainer implements Serializable
    {
        @SerializedName("user_collections_me")
        @Expose
        public ArrayList<UserCollection.Container> resUserCollections;

        @SerializedName("user_collections_featured")
        @Expose
        public ArrayList<ZCollection.Container> collections;

        public CollectionContainer()
        {
            resUserCollections = new ArrayList<>();
            collections = new ArrayList<>();
        }

        public ArrayList<ZCollection.Container> getCollections()
        {
            return collections;
        }

        public ArrayList<UserCollection.Container> getResUserCollections()
        {
            return resUserCollections;
        }

        public void setCollections(ArrayList<ZCollection.Container> collections)
        {
            this.collections = collections;
        }

        public void setResUserCollections(ArrayList<UserCollection.Container> resUserCollections)
        {
            this.resUserCollections = resUserCollections;
        }
    }

    public StrippedRestaurant createStrippedDownRestaurantObject()
    {
        return new StrippedRestaurant(this);
    }

    /**
     * Copies the compact data through the inherited init first, then sets the same defaults as the
     * no-arg constructor.
     */
    public Restaurant(RestaurantCompact restaurantCompact)
    {
        init(restaurantCompact);
        deliveryInfo = new ZMenuInfo();
        recommendations = null;
        tipContainers = new ArrayList<>();
        listBookingDetailContainers = new ArrayList<>();
        ramadanTabContainers = new ArrayList<>();
        kdfContainers = new ArrayList<>();
        moderationData = new ModerationData();
        moderationData = new ModerationData();
    }

    public RestaurantCompact createRestaurantCompact() {
        return new RestaurantCompact(this);
    }

    /**
     * Returns this same object typed as RestaurantCompact, not a copy, so changes made through the
     * result change this restaurant; createRestaurantCompact gives a separate object.
     */
    public RestaurantCompact getRestaurantCompact()
    {
        return this;
    }

    /**
     * Returns null, not an empty list, when there is no container or its featured list is null or
     * empty, so callers must null-check; otherwise each wrapper is unwrapped in order.
     */
    public ArrayList<ZCollection> getCollections()
    {
        if(resCollections == null)
        {
            return null;
        }

        ArrayList<ZCollection.Container> containers = resCollections.getCollections();
        if(CollectionUtils.isNullOrEmpty(containers)) {
            return null;
        } else {
            ArrayList<ZCollection> collections = new ArrayList<>();
            for (ZCollection.Container container: containers) {
                collections.add(container.getCollection());
            }

            return collections;
        }
    }

    /**
     * Wraps each collection and replaces only the featured list; if no container exists yet, one
     * is created and its 'me' list stays at the empty default. A null argument throws when the
     * loop starts.
     */
    public void setCollections(ArrayList<ZCollection> collections)
    {
        if(resCollections != null) {
            ArrayList<ZCollection.Container> newCollections = new ArrayList<>();

            for (ZCollection collection : collections) {
                ZCollection.Container c = new ZCollection.Container();
                c.setCollection(collection);
                newCollections.add(c);
            }
            resCollections.setCollections(newCollections);
        } else {
            resCollections = new CollectionContainer();
            ArrayList<ZCollection.Container> newCollections = new ArrayList<ZCollection.Container>();

            for(ZCollection collection : collections){
                ZCollection.Container c = new ZCollection.Container();
                c.setCollection(collection);
                newCollections.add(c);
            }

            resCollections.setCollections(newCollections);
        }
    }

    /**
     * Unlike getCollections this never returns null: with no container it returns an empty list.
     * The container's 'me' list must itself be non-null.
     */
    public ArrayList<UserCollection> getResUserCollectionList()
    {
        ArrayList<UserCollection> userCollections = new ArrayList<>();
        if(resCollections != null) {
            for (UserCollection.Container container : resCollections.getResUserCollections()) {
                userCollections.add(container.getCollection());
            }
        }

        return userCollections;
    }

    /**
     * Mirrors setCollections for the 'me' list, leaving the featured list as it was.
     */
    public void setResUserCollectionList(ArrayList<UserCollection> collections)
    {
        if(resCollections != null) {
            ArrayList<UserCollection.Container> newCollections = new ArrayList<>();

            for (UserCollection collection : collections) {
                UserCollection.Container c = new UserCollection.Container();
                c.setRestCollection(collection);
                newCollections.add(c);
            }
            resCollections.setResUserCollections(newCollections);
        } else {
            resCollections = new CollectionContainer();
            ArrayList<UserCollection.Container> newCollections = new ArrayList<UserCollection.Container>();

            for(UserCollection collection : collections) {
                UserCollection.Container c = new UserCollection.Container();
                c.setRestCollection(collection);
                newCollections.add(c);
            }

            resCollections.setResUserCollections(newCollections);
        }
    }

    /**
     * Unwraps each stored tip into a new list that is not tied to tipContainers.
     */
    public ArrayList<RestaurantTip> getTips()
    {
        ArrayList<RestaurantTip> tips = new ArrayList<>();
        for(RestaurantTip.Container container: tipContainers)
        {
            tips.add(container.getTip());
        }

        return tips;
    }

    /**
     * Clears and refills tipContainers in place, so the given tips replace all earlier ones;
     * newTips must not be null.
     */
    public void setTips(ArrayList<RestaurantTip> newTips)
    {
        tipContainers.clear();
        for(RestaurantTip tip: newTips)
        {
            RestaurantTip.Container container = new RestaurantTip.Container();
            container.setTip(tip);
            tipContainers.add(container);
        }
    }

    /**
     * Wraps one restaurant under the 'restaurant' key, the shape restaurants take inside JSON
     * lists.
     */
    public static class Container implements Serializable
    {
        @SerializedName("restaurant")
        @Expose
        public Restaurant restaurant;

        public Restaurant getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(Restaurant restaurant) {
            this.restaurant = restaurant;
        }
    }

    /**
     * After the inherited merge, takes r's delivery info by reference, so both restaurants then
     * share one ZMenuInfo instance, and a null there clears this one.
     */
    public void completeRestaurantObject(Restaurant r) {
        super.completeRestaurantObject(r);
        deliveryInfo = r.getDeliveryInfo();
    }

    /**
     * These _2 methods call the parent implementations directly and return raw List values.
     */
    public List getTextMenus_2() {
        return super.getTextMenus();
    }

    public List getDailyMenus_2() {
        return super.getDailyMenus();
    }

    public List getEstablishmentTypes_2() {
        return super.getEstablishmentTypes();
    }

    public SearchTrackingData getTrackingData() {
        return searchTrackingData;
    }

    public ModerationData getModeratedData() {
        return moderationData;
    }

    /**
     * True only when the JSON value is exactly 1; 0, a missing key (int default 0) or any other
     * number gives false. The result is a boxed Boolean.
     */
    public Boolean isInfinityAvailable() {
        return isInfinityAvailable == 1;
    }

    public Hyperpure getHyperpure() {
        return hyperpure;
    }

    public Recommendations getRecommendations () {
        return recommendations;
    }

    public void setRecommendations (Recommendations recommendations) {
        this.recommendations = recommendations;
    }
}
