/*
 * Serializable data holder for one restaurant entry. It is filled in one of two ways: Gson maps
 * the annotated fields from JSON, or one of the two constructors copies values from a Restaurant.
 * The first constructor sets a fixed entity type and builds an order deeplink from the restaurant
 * id. The second takes both the deeplink and the entity type from the caller. Several fields have
 * no setter, so after construction they change only through deserialization.
 */
package com.library.zomato.ordering.data.rail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.homepromo.HomePromo;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;
import java.util.List;

public class Rail implements Serializable {
    @SerializedName("entity_type")
    @Expose
    private String entityType;
    @SerializedName("entity_id")
    @Expose
    private int entityId;
    @SerializedName("heading_text")
    @Expose
    private String headingText;
    @SerializedName("description_text")
    @Expose
    private String descriptionText;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    @SerializedName("rating")
    @Expose
    private UserRating rating;
    @SerializedName("delivery_time_text")
    @Expose
    private String deliveryTimeText;
    @SerializedName("set_location_text")
    @Expose
    private String setLocationText;
    @SerializedName("salt_promo_text")
    @Expose
    private String saltPromoText;
    @SerializedName("deeplink")
    @Expose
    private String deeplink;
    @SerializedName("highlight_text")
    @Expose
    private String highlightText;

    private TextData runnerObject;
    private TextData ddtObject;
    private String exclusiveText;
    private SearchTrackingData searchTrackingData;
    private boolean isPiggyBankPartner;
    private String costPerPerson;
    /**
     * Final and without a setter, so the promo is fixed by whichever constructor built the object.
     */
    private final HomePromo resPromo;
    /**
     * The JSON key is tracking_data, but the constructors fill this field from the restaurant's
     * ads metadata list.
     */
    @SerializedName("tracking_data")
    @Expose
    private List<KeyValue> adsMetaData;
    public List<KeyValue> getAdsMetaData() {
        return this.adsMetaData;
    }

    public String getCostPerPerson() {
        return this.costPerPerson;
    }

    public TextData getDdtObject() {
        return this.ddtObject;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public String getDeliveryTimeText() {
        return this.deliveryTimeText;
    }

    public String getDescriptionText() {
        return this.descriptionText;
    }

    public int getEntityId() {
        return this.entityId;
    }

    public String getEntityType() {
        return this.entityType;
    }

    public String getExclusiveText() {
        return this.exclusiveText;
    }

    public String getHeadingText() {
        return this.headingText;
    }

    public String getHighlightText() {
        return this.highlightText;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public UserRating getRating() {
        return this.rating;
    }

    public HomePromo getResPromo() {
        return this.resPromo;
    }

    public TextData getRunnerObject() {
        return this.runnerObject;
    }

    public String getSaltPromoText() {
        return this.saltPromoText;
    }

    public SearchTrackingData getSearchTrackingData() {
        return this.searchTrackingData;
    }

    public String getSetLocationText() {
        return this.setLocationText;
    }

    /**
     * The constructors set this to true exactly when the source Restaurant has a non-null loyalty
     * object, and to false otherwise.
     */
    public boolean isPiggyBankPartner() {
        return this.isPiggyBankPartner;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDeliveryTimeText(String deliveryTimeText) {
        this.deliveryTimeText = deliveryTimeText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setHeadingText(String headingText) {
        this.headingText = headingText;
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setRating(UserRating userRating) {
        this.rating = userRating;
    }

    public void setSaltPromoText(String saltPromoText) {
        this.saltPromoText = saltPromoText;
    }

    public void setSearchTrackingData(SearchTrackingData searchTrackingData) {
        this.searchTrackingData = searchTrackingData;
    }

    public void setSetLocationText(String setLocationText) {
        this.setLocationText = setLocationText;
    }

    public Rail(Restaurant restaurant) {
        this.entityType = "res";
        this.entityId = restaurant.getId();
        this.headingText = restaurant.getName();
        this.descriptionText = restaurant.getCuisines();
        this.imagePath = restaurant.getO2FeaturedImageThumb();
        this.rating = restaurant.getUserRating();
        // The (int) cast truncates before formatting, so an average delivery time of 32.7 becomes
        // the text "32".
        this.deliveryTimeText = String.valueOf((int) restaurant.getAvgDeliveryTime());
        // Falls back to an empty string when the restaurant has no location or that location has
        // no address, so this field is never null here.
        this.setLocationText = (restaurant.getLocation() == null || restaurant.getLocation().getAddress() == null) ? "" : restaurant.getLocation().getAddress();
        this.saltPromoText = restaurant.getOffer().getSubText();
        this.deeplink = new StringBuilder("zomato://order/").append(restaurant.getId()).toString();
        this.runnerObject = restaurant.getO2Runnerobject();
        this.ddtObject = restaurant.getO2DdtObject();
        this.exclusiveText = restaurant.getExclusiveZomatoText();
        this.searchTrackingData = restaurant.getSearchTrackingData();
        // Derives the partner flag only from whether a loyalty object is present; the object's
        // contents are not read.
        boolean hasLoyaltyObject = false;
        if (restaurant.getO2ZLoyaltyObject() != null) {
            hasLoyaltyObject = true;
        }
        this.isPiggyBankPartner = hasLoyaltyObject;
        this.costPerPerson = restaurant.getCostPerPerson();
        this.resPromo = restaurant.getResPromoObject();
        this.adsMetaData = restaurant.getAdsMetaDeta();
    }

    /**
     * Differs from the other constructor in four ways: the caller chooses the deeplink and entity
     * type, the image falls back to the full featured image, and the address is copied as is, so
     * it may be null. restaurant.getOffer() must still be non-null.
     */
    public Rail(Restaurant restaurant, String deeplink, String entityType) {
        this.entityType = entityType;
        this.entityId = restaurant.getId();
        this.headingText = restaurant.getName();
        this.descriptionText = restaurant.getCuisines();
        // Prefers the thumbnail; only when the thumbnail is null does it use the full featured
        // image, which may itself be null.
        this.imagePath = restaurant.getO2FeaturedImageThumb() == null ? restaurant.getO2FeaturedImage() : restaurant.getO2FeaturedImageThumb();
        this.rating = restaurant.getUserRating();
        this.deliveryTimeText = String.valueOf((int) restaurant.getAvgDeliveryTime());
        this.setLocationText = restaurant.getAddress();
        this.saltPromoText = restaurant.getOffer().getSubText();
        this.deeplink = deeplink;
        this.runnerObject = restaurant.getO2Runnerobject();
        this.ddtObject = restaurant.getO2DdtObject();
        this.exclusiveText = restaurant.getExclusiveZomatoText();
        this.searchTrackingData = restaurant.getSearchTrackingData();
        boolean hasLoyaltyObject = false;
        if (restaurant.getO2ZLoyaltyObject() != null) {
            hasLoyaltyObject = true;
        }
        this.isPiggyBankPartner = hasLoyaltyObject;
        this.costPerPerson = restaurant.getCostPerPerson();
        this.resPromo = restaurant.getResPromoObject();
        this.adsMetaData = restaurant.getAdsMetaDeta();
    }
}
