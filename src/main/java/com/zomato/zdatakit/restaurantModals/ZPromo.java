/*
 * Models a merchant's promotional offer as Gson reads it from JSON, with constants naming the post
 * types it covers. Its int flags are exposed as booleans through isActive and isUserSaved. The
 * offer text passes through an HTML-to-text helper on each read. The restaurant comes from either
 * the single "restaurant" object or the first entry of "restaurant_list". Container wraps one
 * offer under the "offer" key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;
import java.util.ArrayList;

public class ZPromo extends MerchantPost {

    public static final String POST_TYPE = "promo";
    public static final String POST_TYPE_DISCOUNT = "discount";

    /**
     * Holds a plain restaurant list with no Gson annotations. getRestaurants returns null when
     * resList is null; otherwise it returns a new list with the same restaurant objects in order.
     */
    public static class RestaurantContainer implements Serializable {
        public ArrayList<RestaurantCompact> resList;

        public RestaurantContainer() {
            resList = new ArrayList<>();
        }

        public ArrayList<RestaurantCompact> getRestaurants() {
            if (resList == null) {
                return null;
            }
            ArrayList<RestaurantCompact> arrayList = new ArrayList<>();
            for (RestaurantCompact restaurant : resList) {
                arrayList.add(restaurant);
            }
            return arrayList;
        }
    }

    /**
     * Field initializers run before this body, so the values set here match them. Fields not
     * listed, such as isUserSaved and the friendly dates, stay 0 or null.
     */
    public ZPromo() {
        id = 0;
        text = "";
        dateAdded = "";
        startDate = "";
        endDate = "";
        addedById = 0;
        isActive = 0;
        status = 0;
        type = "";
        offerType = "";
        disclaimer = "";
        subText = "";
        restaurant = new RestaurantCompact();
        restaurantContainer = new ArrayList<>();
    }

    @SerializedName("offer_id")
    @Expose
    public int id = 0;
    @SerializedName("offer_text")
    @Expose
    public String text = "";
    @SerializedName("date_added")
    @Expose
    public String dateAdded = "";
    @SerializedName("start_date")
    @Expose
    public String startDate = "";
    @SerializedName("end_date")
    @Expose
    public String endDate = "";
    @SerializedName("added_by")
    @Expose
    public int addedById = 0;
    @SerializedName("is_active")
    @Expose
    public int isActive = 0; // 0 indicates not active where as 1 is active
    @SerializedName("status")
    @Expose
    public int status = 0;
    @SerializedName("is_user_saved")
    @Expose
    public int isUserSaved; // zero - not saved, non zero value means saved
    @SerializedName("friendly_start_date")
    @Expose
    public String friendlyStartDate;
    @SerializedName("friendly_end_date")
    @Expose
    public String friendlyEndDate;
    @SerializedName("type")
    @Expose
    public String type = "";
    @SerializedName("offer_type")
    @Expose
    public String offerType = "";
    @SerializedName("disclaimer")
    @Expose
    public String disclaimer = "";
    @SerializedName("sub_text")
    @Expose
    public String subText = "";
    @SerializedName("restaurant")
    @Expose
    public RestaurantCompact restaurant = new RestaurantCompact();
    @SerializedName("restaurant_list")
    @Expose
    public ArrayList<RestaurantCompact.Container> restaurantContainer = new ArrayList<>();

    public int getAddedById() {
        return addedById;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFriendlyEndDate() {
        return friendlyEndDate;
    }

    public String getFriendlyStartDate() {
        return friendlyStartDate;
    }

    public int getId() {
        return id;
    }

    public String getOfferType() {
        return offerType;
    }

    /**
     * Prefers the direct restaurant when its id is positive. Otherwise it takes the first entry of
     * restaurant_list, if that entry has a restaurant with a positive id. Only index 0 is checked.
     * For example, if the direct restaurant has id 0 and the list's first restaurant has id 0 and
     * its second has id 42, the direct restaurant is returned.
     */
    public RestaurantCompact getRestaurant() {
        if (restaurant != null && restaurant.getId() > 0) {
            return restaurant;
        } else if (restaurantContainer != null && restaurantContainer.size() > 0 && restaurantContainer.get(0).getRestaurant() != null && restaurantContainer.get(0).getRestaurant().getId() > 0) {
            return restaurantContainer.get(0).getRestaurant();
        } else {
            return restaurant; // return even if 0
        }
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }

    public String getSubText() {
        return subText;
    }

    /**
     * Runs the stored text through Strings.htmlToText on every call, so getText can differ from
     * the string given to setText.
     */
    public String getText() {
        return Strings.htmlToText(text);
    }

    public String getType() {
        return type;
    }

    /**
     * Only 1 counts as active; 0 and any other stored value read as inactive.
     */
    public boolean isActive() {
        return isActive == 1;
    }

    /**
     * Any nonzero value counts as saved, unlike isActive, which needs exactly 1.
     */
    public boolean isUserSaved() {
        return isUserSaved != 0;
    }

    /**
     * Writes 1 or 0 so that isActive() reads back the same flag.
     */
    public void setActive(boolean active) {
        isActive = active ? 1 : 0;
    }

    public void setAddedById(int addedById) {
        this.addedById = addedById;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFriendlyEndDate(String friendlyEndDate) {
        this.friendlyEndDate = friendlyEndDate;
    }

    public void setFriendlyStartDate(String friendlyStartDate) {
        this.friendlyStartDate = friendlyStartDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserSaved(boolean userSaved) {
        isUserSaved = userSaved ? 1 : 0;
    }

    /**
     * Wraps one offer under the "offer" key. promo has no default, so it stays null unless the
     * JSON or setPromo provides one.
     */
    public static class Container implements Serializable {

        @SerializedName("offer")
        @Expose
        public ZPromo promo;

        public ZPromo getPromo() {
            return promo;
        }

        public void setPromo(ZPromo promo) {
            this.promo = promo;
        }
    }

}
