/*
 * Holds one restaurant-level response for the combo ordering flow. Gson fills each annotated field
 * from the JSON key named in its @SerializedName, and callers then read values through plain
 * getters or overwrite them through setters. The nested Restaurant and ZMenu list carry the menu
 * content, while most other fields are flat int or String values copied straight from the payload.
 * No method reads another field or checks a value, so the class keeps no invariants of its own and
 * only needs parsing to happen before reading. A key missing from the JSON leaves its field at the
 * Java default: 0, false or null.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenu;
import com.zomato.zdatakit.restaurantModals.AgeLimitData;
import com.zomato.zdatakit.restaurantModals.ExtraDeliveryChargeBelowMinObject;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson can build instances through the implicit no-argument constructor, so field initializers run
 * before any JSON value is assigned.
 */
public class RestaurantsCombo {

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    /**
     * The explicit null means a payload without "menus" leaves this list null rather than empty,
     * so callers of getMenus must handle both cases.
     */
    @SerializedName("menus")
    @Expose
    private List<ZMenu> menus = null;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Flags like this arrive as ints rather than booleans, so callers compare the number
     * themselves. A JSON true or false under this key fails parsing, because Gson will not read a
     * boolean into an int field.
     */
    @SerializedName("is_collapsible_menu_available")
    @Expose
    private int isCollapsibleMenuAvailable;

    /**
     * Kept as a String, so the value is passed on exactly as sent, with no numeric parsing or
     * rounding.
     */
    @SerializedName("acceptance_rate")
    @Expose
    private String acceptanceRate;

    @SerializedName("show_delivery_mode_screen")
    @Expose
    private int showDeliveryModeScreen;

    @SerializedName("is_pin_required")
    @Expose
    private int isPinRequired;

    @SerializedName("preferred_delivery_mode")
    @Expose
    private String preferredDeliveryMode;

    /**
     * Receives the "delivery_subzones" array as OrderContainer wrappers. It has no getter or
     * setter, so code reads this public field directly. It is a separate field from
     * deliverySubzones further down, and nothing here copies one into the other.
     */
    @SerializedName("delivery_subzones")
    @Expose
    public ArrayList<ZLocation.OrderContainer> deliverySubzoneContainers;

    @SerializedName("has_logistics")
    @Expose
    private int hasLogistics;

    @SerializedName("has_delivery_mode")
    @Expose
    private int hasDeliveryMode;

    @SerializedName("currency_affix")
    @Expose
    private String currencyAffix;

    /**
     * Stored as a plain int. The text color for displaying it comes separately from
     * "average_delivery_time_text_color".
     */
    @SerializedName("average_delivery_time")
    @Expose
    private int averageDeliveryTime;

    @SerializedName("is_runnr")
    @Expose
    private int isRunnr;

    @SerializedName("has_pickup_mode")
    @Expose
    private int hasPickupMode;

    @SerializedName("should_show_egg_flag")
    @Expose
    private int shouldShowEggFlag;

    @SerializedName("should_hide_rating")
    @Expose
    private int shouldHideRating;

    @SerializedName("should_hide_cuisine")
    @Expose
    private int shouldHideCuisine;

    @SerializedName("should_hide_photo_review")
    @Expose
    private int shouldHidePhotoReview;

    /**
     * Money amounts like this are whole ints. A fractional number in the payload, such as 1.5,
     * makes Gson throw during parsing instead of truncating it.
     */
    @SerializedName("delivery_charge")
    @Expose
    private int deliveryCharge;

    @SerializedName("accept_below_min_order")
    @Expose
    private int acceptBelowMinOrder;

    @SerializedName("city_id")
    @Expose
    private int cityId;

    /**
     * minDeliveryAmount and minOrder come from different keys and are never compared or combined
     * here. Any rule between them lives in the code that reads them.
     */
    @SerializedName("min_delivery_amount")
    @Expose
    private int minDeliveryAmount;

    @SerializedName("tax_display_string")
    @Expose
    private String taxDisplayString;

    @SerializedName("min_order")
    @Expose
    private int minOrder;

    @SerializedName("ivr_verification_flag")
    @Expose
    private int ivrVerificationFlag;

    @SerializedName("accepts_online_payment")
    @Expose
    private int acceptsOnlinePayment;

    @SerializedName("accepts_loyalty")
    @Expose
    private int acceptsLoyalty;

    @SerializedName("logistics_partner_id")
    @Expose
    private int logisticsPartnerId;

    /**
     * The int amount and the extraDeliveryCharge object below are filled independently from their
     * own keys. Either can be present without the other.
     */
    @SerializedName("extra_delivery_charge_amount")
    @Expose
    private int extraDeliveryChargeAmount;

    @SerializedName("extra_delivery_charge")
    @Expose
    private ExtraDeliveryChargeBelowMinObject extraDeliveryCharge;

    @SerializedName("show_online_payment_text")
    @Expose
    private int showOnlinePaymentText;

    @SerializedName("res_delivery_info_string")
    @Expose
    private String resDeliveryInfoString;

    @SerializedName("was_user_treats_subscribed")
    @Expose
    private int wasUserTreatsSubscribed;

    /**
     * The only boolean in the class, unlike the int wasUserTreatsSubscribed beside it. A payload
     * sending 1 or 0 here fails parsing. A JSON string is read with Boolean.parseBoolean, so any
     * text other than "true" (ignoring case) becomes false.
     */
    @SerializedName("is_treats_user_subscribed")
    @Expose
    private boolean isTreatsUserSubscribed;

    @SerializedName("is_restaurant_treats_member")
    @Expose
    private int isRestaurantTreatsMember;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("current_commission")
    @Expose
    private int currentCommission;

    @SerializedName("always_apply_delivery_charges")
    @Expose
    private int alwaysApplyDeliveryCharges;

    /**
     * With Object as the element type, Gson picks generic forms for each element. Nested objects
     * become maps, numbers become Double, and strings stay String. Readers must cast each element
     * by what they expect.
     */
    @SerializedName("last_rating")
    @Expose
    private List<Object> lastRating = null;

    @SerializedName("average_delivery_time_text_color")
    @Expose
    private String averageDeliveryTimeTextColor;

    /**
     * Same generic element handling as lastRating. It also defaults to null when the key is
     * missing.
     */
    @SerializedName("reference_menus")
    @Expose
    private List<Object> referenceMenus = null;

    @SerializedName("age_limit_data")
    @Expose
    private AgeLimitData ageLimitData;

    public ArrayList<ZLocation> deliverySubzones;

    public int getAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    public String getAcceptanceRate() {
        return acceptanceRate;
    }

    public int getAcceptsLoyalty() {
        return acceptsLoyalty;
    }

    public int getAcceptsOnlinePayment() {
        return acceptsOnlinePayment;
    }

    public AgeLimitData getAgeLimitData() {
        return ageLimitData;
    }

    public int getAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges;
    }

    public int getAverageDeliveryTime() {
        return averageDeliveryTime;
    }

    public String getAverageDeliveryTimeTextColor() {
        return averageDeliveryTimeTextColor;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyAffix() {
        return currencyAffix;
    }

    public int getCurrentCommission() {
        return currentCommission;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result also change
     * this object.
     */
    public ArrayList<ZLocation> getDeliverySubzones() {
        return deliverySubzones;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryCharge() {
        return extraDeliveryCharge;
    }

    public int getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public int getHasDeliveryMode() {
        return hasDeliveryMode;
    }

    public int getHasLogistics() {
        return hasLogistics;
    }

    public int getHasPickupMode() {
        return hasPickupMode;
    }

    public int getIsCollapsibleMenuAvailable() {
        return isCollapsibleMenuAvailable;
    }

    public int getIsPinRequired() {
        return isPinRequired;
    }

    public int getIsRestaurantTreatsMember() {
        return isRestaurantTreatsMember;
    }

    public int getIsRunnr() {
        return isRunnr;
    }

    public int getIvrVerificationFlag() {
        return ivrVerificationFlag;
    }

    /**
     * May be null, as explained on the field. Elements are whatever generic types Gson produced.
     */
    public List<Object> getLastRating() {
        return lastRating;
    }

    public int getLogisticsPartnerId() {
        return logisticsPartnerId;
    }

    /**
     * Returns the stored list or null. Changes to the returned list are visible to every other
     * holder of this object.
     */
    public List<ZMenu> getMenus() {
        return menus;
    }

    public int getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public int getMinOrder() {
        return minOrder;
    }

    public String getPreferredDeliveryMode() {
        return preferredDeliveryMode;
    }

    public List<Object> getReferenceMenus() {
        return referenceMenus;
    }

    public String getResDeliveryInfoString() {
        return resDeliveryInfoString;
    }

    /**
     * Null when the payload has no "restaurant" object. Callers that chain into Restaurant need to
     * check first.
     */
    public Restaurant getRestaurant() {
        return restaurant;
    }

    public int getShouldHideCuisine() {
        return shouldHideCuisine;
    }

    public int getShouldHidePhotoReview() {
        return shouldHidePhotoReview;
    }

    public int getShouldHideRating() {
        return shouldHideRating;
    }

    public int getShouldShowEggFlag() {
        return shouldShowEggFlag;
    }

    public int getShowDeliveryModeScreen() {
        return showDeliveryModeScreen;
    }

    public int getShowOnlinePaymentText() {
        return showOnlinePaymentText;
    }

    /**
     * The meaning of the status numbers is not defined in this class. It only stores what the
     * server sent, defaulting to 0.
     */
    public int getStatus() {
        return status;
    }

    public String getTaxDisplayString() {
        return taxDisplayString;
    }

    public int getWasUserTreatsSubscribed() {
        return wasUserTreatsSubscribed;
    }

    /**
     * Reads the single boolean field. The doubled "is" prefix is part of the name callers must
     * use.
     */
    public boolean isIsTreatsUserSubscribed() {
        return isTreatsUserSubscribed;
    }

    /**
     * Each setter assigns its argument with no range check and no effect on any other field. For
     * example, setting a negative minimum order is stored as given.
     */
    public void setAcceptBelowMinOrder(int acceptBelowMinOrder) {
        this.acceptBelowMinOrder = acceptBelowMinOrder;
    }

    public void setAcceptanceRate(String acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }

    public void setAcceptsLoyalty(int acceptsLoyalty) {
        this.acceptsLoyalty = acceptsLoyalty;
    }

    public void setAcceptsOnlinePayment(int acceptsOnlinePayment) {
        this.acceptsOnlinePayment = acceptsOnlinePayment;
    }

    public void setAgeLimitData(AgeLimitData ageLimitData) {
        this.ageLimitData = ageLimitData;
    }

    public void setAlwaysApplyDeliveryCharges(int alwaysApplyDeliveryCharges) {
        this.alwaysApplyDeliveryCharges = alwaysApplyDeliveryCharges;
    }

    public void setAverageDeliveryTime(int averageDeliveryTime) {
        this.averageDeliveryTime = averageDeliveryTime;
    }

    public void setAverageDeliveryTimeTextColor(String averageDeliveryTimeTextColor) {
        this.averageDeliveryTimeTextColor = averageDeliveryTimeTextColor;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyAffix(String currencyAffix) {
        this.currencyAffix = currencyAffix;
    }

    public void setCurrentCommission(int currentCommission) {
        this.currentCommission = currentCommission;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    /**
     * Stores the caller's list itself. Later edits to that list by the caller show up through
     * getDeliverySubzones.
     */
    public void setDeliverySubzones(ArrayList<ZLocation> deliverySubzones) {
        this.deliverySubzones = deliverySubzones;
    }

    public void setExtraDeliveryCharge(ExtraDeliveryChargeBelowMinObject extraDeliveryCharge) {
        this.extraDeliveryCharge = extraDeliveryCharge;
    }

    public void setExtraDeliveryChargeAmount(int extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public void setHasDeliveryMode(int hasDeliveryMode) {
        this.hasDeliveryMode = hasDeliveryMode;
    }

    public void setHasLogistics(int hasLogistics) {
        this.hasLogistics = hasLogistics;
    }

    public void setHasPickupMode(int hasPickupMode) {
        this.hasPickupMode = hasPickupMode;
    }

    public void setIsCollapsibleMenuAvailable(int isCollapsibleMenuAvailable) {
        this.isCollapsibleMenuAvailable = isCollapsibleMenuAvailable;
    }

    public void setIsPinRequired(int isPinRequired) {
        this.isPinRequired = isPinRequired;
    }

    public void setIsRestaurantTreatsMember(int isRestaurantTreatsMember) {
        this.isRestaurantTreatsMember = isRestaurantTreatsMember;
    }

    public void setIsRunnr(int isRunnr) {
        this.isRunnr = isRunnr;
    }

    /**
     * Takes a real boolean, so callers converting from the int flags elsewhere must decide the
     * mapping themselves.
     */
    public void setIsTreatsUserSubscribed(boolean isTreatsUserSubscribed) {
        this.isTreatsUserSubscribed = isTreatsUserSubscribed;
    }

    public void setIvrVerificationFlag(int ivrVerificationFlag) {
        this.ivrVerificationFlag = ivrVerificationFlag;
    }

    public void setLastRating(List<Object> lastRating) {
        this.lastRating = lastRating;
    }

    public void setLogisticsPartnerId(int logisticsPartnerId) {
        this.logisticsPartnerId = logisticsPartnerId;
    }

    /**
     * Stores the caller's list without copying. Passing null makes getMenus return null again.
     */
    public void setMenus(List<ZMenu> menus) {
        this.menus = menus;
    }

    public void setMinDeliveryAmount(int minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public void setMinOrder(int minOrder) {
        this.minOrder = minOrder;
    }

    public void setPreferredDeliveryMode(String preferredDeliveryMode) {
        this.preferredDeliveryMode = preferredDeliveryMode;
    }

    public void setReferenceMenus(List<Object> referenceMenus) {
        this.referenceMenus = referenceMenus;
    }

    public void setResDeliveryInfoString(String resDeliveryInfoString) {
        this.resDeliveryInfoString = resDeliveryInfoString;
    }

    /**
     * Replaces the nested Restaurant reference. The menus list is left unchanged, so the two can
     * refer to different restaurants if only one is set.
     */
    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public void setShouldHideCuisine(int shouldHideCuisine) {
        this.shouldHideCuisine = shouldHideCuisine;
    }

    public void setShouldHidePhotoReview(int shouldHidePhotoReview) {
        this.shouldHidePhotoReview = shouldHidePhotoReview;
    }

    public void setShouldHideRating(int shouldHideRating) {
        this.shouldHideRating = shouldHideRating;
    }

    public void setShouldShowEggFlag(int shouldShowEggFlag) {
        this.shouldShowEggFlag = shouldShowEggFlag;
    }

    public void setShowDeliveryModeScreen(int showDeliveryModeScreen) {
        this.showDeliveryModeScreen = showDeliveryModeScreen;
    }

    public void setShowOnlinePaymentText(int showOnlinePaymentText) {
        this.showOnlinePaymentText = showOnlinePaymentText;
    }

    /**
     * Overwrites the parsed status. Nothing else in the class reacts to the change.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaxDisplayString(String taxDisplayString) {
        this.taxDisplayString = taxDisplayString;
    }

    /**
     * Like the other setters, it only assigns the value. Its int type differs from the boolean
     * setter for isTreatsUserSubscribed above.
     */
    public void setWasUserTreatsSubscribed(int wasUserTreatsSubscribed) {
        this.wasUserTreatsSubscribed = wasUserTreatsSubscribed;
    }
}
