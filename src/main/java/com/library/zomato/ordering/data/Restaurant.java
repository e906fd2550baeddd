/*
 * Holds one restaurant's data as parsed from a server response, adding fields on top of
 * RestaurantCompact, each JSON key bound through @SerializedName. Several lists arrive as wrapper
 * containers (photos, res info, offers, event promos), and their getters unwrap them into plain
 * item lists, while setPhotos and setOffer wrap items back up. Delivery values such as modes,
 * average times, rating, minimum order, acceptance rate and loyalty acceptance all live in one
 * shared ZMenuInfo. Their getters return fixed defaults while it is null, and most of their
 * setters create it on first write. Integer flags from the server are exposed as booleans that are
 * true only for the value 1, and a few string getters turn null into "".
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.homepromo.HomePromo;
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData;
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel;
import com.zomato.commons.helpers.Strings;
import com.zomato.ui.lib.data.text.TextData;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import app.utils.CollectionUtils;
import app.util2.CommonHelpers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes getId, getCurrencyAffix and setCurrencyAffix from RestaurantCompact, and implements
 * Cloneable so clone can hand the copy to the superclass.
 */
public class Restaurant extends RestaurantCompact implements Serializable, Cloneable {

    @Expose
    @SerializedName("num_outlets_str")
    private String                        numOutletsString;

    /**
     * Public as well as having getPriceRange and setPriceRange, so callers may write it directly;
     * it starts at 0.
     */
    @Expose
    @SerializedName("price_range")
    public int                           priceRange                              = 0;

    @Expose
    @SerializedName("photo_count")
    private int                           photosCount;

    /**
     * Starts as "" so getHighlightDishes can call replaceAll on it; this holds only as long as
     * setHighlightDishes is never given null.
     */
    @Expose
    @SerializedName("highlight_dish")
    private String                        highlightDishes                         = "";

    @Expose
    @SerializedName("photos")
    private ArrayList<ZPhotoDetails.Container> photos;

    @Expose
    @SerializedName("res_info")
    private ArrayList<ResInfo.Container>  resInfoContainers;

    @Expose
    @SerializedName("offers")
    private ArrayList<ZOffer.Container>   offers;

    @Expose
    @SerializedName("chain_outlets")
    private ArrayList<Restaurant>         chainOutlets;

    private ArrayList<ResInfo>            resInfoItems;

    private ZOffer                        offer;

    @Expose
    @SerializedName("brand_color")
    private String                        brandColor;

    @Expose
    @SerializedName("brand_logo")
    private String                        brandLogo;

    /**
     * Starts at Double.MAX_VALUE rather than null, so getDistance returns a non-null value until
     * setDistance stores something else.
     */
    private Double                        distance                                = Double.MAX_VALUE;

    @Expose
    @SerializedName("take_away_distance_object")
    private TextViewObject                takeawayDistance;

    @Expose
    @SerializedName("takeaway_pickup_time_object")
    private TextViewObject                takeawayPickupTime;

    @Expose
    @SerializedName("all_active_offers")
    private ArrayList<TextViewObject>     allActiveOffers;

    @Expose
    @SerializedName("open_timings_string")
    private String                        openTimingString;

    @Expose
    @SerializedName("primary_cuisine")
    private String                        primaryCuisine;

    private boolean                       shouldShowShimmer;

    @Expose
    @SerializedName("o2_ddt_and_runnr_obj")
    private TextData                      locationData;

    @Expose
    @SerializedName("o2_ddt_obj")
    private TextData                      o2DdtObject;

    @Expose
    @SerializedName("o2_runnr_obj")
    private TextData                      o2Runnerobject;

    @Expose
    @SerializedName("delivery_estimation_info")
    private String                        deliveryEstimationInfo;

    @Expose
    @SerializedName("delivery_closing_info")
    private String                        deliveryClosingInfo;

    /**
     * Backing object for the delivery accessors below; it stays null until the JSON supplies it or
     * one of those setters creates it.
     */
    @Expose
    @SerializedName("delivery_info")
    private ZMenuInfo                     deliveryInfo;

    private String                        deliveryActionText;

    @Expose
    @SerializedName("cft_display")
    private String                        costPerPerson;

    @Expose
    @SerializedName("cost_display")
    private String                        costDisplay;

    @Expose
    @SerializedName("o2_zloyalty_obj")
    private TextViewObject                o2ZLoyaltyObject;

    @Expose
    @SerializedName("o2_cft_obj")
    private TextViewObject                o2CftObject;

    /**
     * Read as a boolean by getIsPureVeg, which is true only when this is exactly 1.
     */
    @Expose
    @SerializedName("is_pure_veg")
    private int                           isPureVeg;

    /**
     * getAcceptsLoyalty and setAcceptsLoyalty go through deliveryInfo, so this parsed value is not
     * read anywhere in this class.
     */
    @Expose
    @SerializedName("accepts_loyalty")
    private int                           acceptsLoyalty;

    @Expose
    @SerializedName("loyalty_text")
    private String                        loyaltyText;

    @Expose
    @SerializedName("loyalty")
    private Loyalty                       loyalty;

    @Expose
    @SerializedName("should_track_as_ad")
    private boolean                       shouldTrackAsAd;

    @Expose
    @SerializedName("ad_position")
    private int                           adPosition;

    @Expose
    @SerializedName("is_o2_ad")
    private int                           isO2Ad;

    /**
     * Starts as an empty list so getSpecialEvent can loop over it without a null check when no
     * promos were set.
     */
    @Expose
    @SerializedName("event_promos")
    private ArrayList<ZSpecialEventPromo.Container> specialEvent              = new ArrayList<>();

    @Expose
    @SerializedName("o2_featured_video_")
    private NetworkVideoData              orderMenuVideoData;

    @Expose
    @SerializedName("cost_for_one")
    private double                        costForOne;

    private boolean                       shouldSkipRestaurant                    = false;

    @Expose
    @SerializedName("show_info_snippet")
    private int                           showInfoSnippet;

    @Expose
    @SerializedName("total_lifetime_orders")
    private String                        totalLifetimeOrders;

    @Expose
    @SerializedName("o2_featured_image_thumb")
    private String                        O2FeaturedImageThumb;

    @Expose
    @SerializedName("is_joker_enabled")
    private boolean                       isJokerEnabled;

    @Expose
    @SerializedName("joker_thumbnail")
    private String                        jokerThumbnail;

    @Expose
    @SerializedName("o2_info_string")
    private TextObject                    o2InfoString;

    @Expose
    @SerializedName("cost_for_two_multiplier")
    private float                         costForTwoMultiplier;

    @Expose
    @SerializedName("fssai")
    private FssaiInfo                     fssaiInfo;

    @Expose
    @SerializedName("tracking")
    private SearchTrackingData            searchTrackingData;

    @Expose
    @SerializedName("contextual_menu_items")
    private String                        contextualMenuItem;

    @Expose
    @SerializedName("tamper_proof_image")
    private String                        tamperProofDetails;

    @Expose
    @SerializedName("all_reviews_count")
    private int                           reviewsCount;

    @Expose
    @SerializedName("has_bogo_offer")
    private boolean                       hasBogoOffer                            = false;

    @Expose
    @SerializedName("restaurant_timing_info")
    private TextData                      timingInfo;

    @Expose
    @SerializedName("disable_cooking_instruction")
    private String                        disableCookingInstructions;

    @Expose
    @SerializedName("o2_promo_obj")
    private HomePromo                     resPromoObject;

    @Expose
    @SerializedName("footnote")
    private TextData                      footNote;

    @Expose
    @SerializedName("open_timings_string_text_color")
    private String                        openTimingsStringTextColor;

    @Expose
    @SerializedName("open_timings_string_bg_color")
    private String                        openTimingsStringBgColor;

    @Expose
    @SerializedName("fake_reviews_header_banner")
    private FakeReviewsHeaderBanner       fakeReviewsHeaderBanner;

    @Expose
    @SerializedName("ad_type")
    private String                        adType                                  = "";

    /**
     * Public integer flag; setDisableBackButtonOnPaymentsScreen writes only 1 or 0, and
     * isDisableBackButtonOnPaymentsScreen treats every value other than 1 as false.
     */
    @Expose
    @SerializedName("disable_back_button_on_payments_screen")
    public int                            disableBackButtonOnPaymentsScreen;

    /**
     * Starts as an empty list, and findSection also copes with it being null or empty.
     */
    @Expose
    @SerializedName("sections")
    private List<RestaurantSectionModel> sections = new ArrayList<>();

    @Expose
    @SerializedName("hygiene_ratings")
    private HygieneRatings hygieneRatings;

    @Expose
    @SerializedName("sold_out")
    private int soldOut;

    @Expose
    @SerializedName("sold_out_image")
    private String soldOutImageUrl;

    /**
     * Returns whatever the superclass clone gives; if that throws CloneNotSupportedException, the
     * result of CommonHelpers.logCloneError is returned in place of a copy.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return CommonHelpers.logCloneError(e);
        }
    }

    /**
     * Equality uses only the id from getId compared with ==, so two restaurants with the same id
     * but different fields are equal; null or any non-Restaurant gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Restaurant && ((Restaurant) obj).getId() == super.getId());
    }

    public FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return fakeReviewsHeaderBanner;
    }

    /**
     * Returns the first section whose type matches sectionType ignoring case (for example "menu"
     * finds a section typed "MENU"). Null entries are skipped, and null is returned when the list
     * is null or empty, when sectionType is null or empty, or when nothing matches.
     */
    public RestaurantSectionModel findSection(String sectionType) {
        if (CollectionUtils.isNullOrEmpty(sections) || TextUtils.isEmpty(sectionType))
            return null;
        for (RestaurantSectionModel sectionModel : sections) {
            if ((sectionModel != null) && (sectionType.equalsIgnoreCase(sectionModel.getSectionType()))) {
                return sectionModel;
            }
        }
        return null;
    }

    /**
     * Reads the offer held by the first container in offers and also stores it in the offer field.
     * When offers is null or empty, the field is left as it was and a newly constructed ZOffer is
     * returned instead of null.
     */
    public ZOffer getOffer() {
        ZOffer newOffer = new ZOffer();
        if ((offers != null) && (!offers.isEmpty())) {
            ZOffer.Container container = offers.get(0);
            offer = container.getOffer();
            newOffer = container.getOffer();
        }
        return newOffer;
    }

    /**
     * Throws away any existing offers list and puts the given offer in a single new container, so
     * getOffer, which reads offers.get(0), now starts from this one.
     */
    public void setOffer(ZOffer offer) {
        this.offer = offer;
        offers = new ArrayList<>();
        ZOffer.Container c = new ZOffer.Container();
        c.setOffer(offer);
        offers.add(c);
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public int getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(int priceRange) {
        this.priceRange = priceRange;
    }

    public void setTotalLifetimeOrders(String totalLifetimeOrders){
        this.totalLifetimeOrders = totalLifetimeOrders;
    }

    public String getTotalLifetimeOrders(){
        return totalLifetimeOrders;
    }

    /**
     * photoItems must not be null, since the loop iterates it directly; each item gets its own new
     * container. Passing an empty list leaves photos empty, and getPhotos then returns null.
     */
    public void setPhotos(ArrayList<ZPhotoDetails> photoItems) {
        this.photos = new ArrayList<>();
        for (ZPhotoDetails o : photoItems) {
            ZPhotoDetails.Container c = new ZPhotoDetails.Container();
            c.setPhotoDetails(o);
            this.photos.add(c);
        }
    }

    /**
     * Returns null, not an empty list, when photos is null or empty; otherwise it unwraps each
     * container's details in their original order.
     */
    public ArrayList<ZPhotoDetails> getPhotos() {
        ArrayList<ZPhotoDetails> list = new ArrayList<>();
        if (CollectionUtils.isNullOrEmpty(this.photos)) {
            return null;
        }
        for (ZPhotoDetails.Container photo : this.photos) {
            ZPhotoDetails p = new ZPhotoDetails();
            p = photo.getPhotoDetails();
            list.add(p);
        }
        return list;
    }

    public ArrayList<ZPhotoDetails.Container> getPhotoContainers() {
        return photos;
    }

    /**
     * Turns emphasis tags into bold tags, in both HTML-escaped and raw form. For example
     * "<em>Paneer</em>" becomes "<b>Paneer</b>" and "&lt;em&gt;Paneer&lt;/em&gt;" becomes
     * "&lt;b&gt;Paneer&lt;/b&gt;". The stored value itself is not changed.
     */
    public String getHighlightDishes() {
        return highlightDishes.replaceAll("&lt;em&gt;", "&lt;b&gt;").replaceAll("&lt;/em&gt;", "&lt;/b&gt;").replaceAll("<em>", "<b>").replaceAll("</em>", "</b>");
    }

    public void setHighlightDishes(String highlightDishes) {
        this.highlightDishes = highlightDishes;
    }

    /**
     * Unlike getPhotos, this returns an empty list when resInfoContainers is null; otherwise it
     * unwraps each container's ResInfo in order.
     */
    public ArrayList<ResInfo> getResInfoItems() {
        ArrayList<ResInfo> list = new ArrayList<ResInfo>();
        if (resInfoContainers != null) {
            list = new ArrayList<ResInfo>();
            for (ResInfo.Container o : resInfoContainers) {
                list.add(o.getResInfo());
            }
        }
        return list;
    }

    public ArrayList<ResInfo.Container> getResInfoContainers() {
        return resInfoContainers;
    }

    public void setResInfoItems(ArrayList<ResInfo> resInfoItems) {
        this.resInfoItems = resInfoItems;
    }

    public void setResInfoContainers(ArrayList<ResInfo.Container> resInfoContainers) {
        this.resInfoContainers = resInfoContainers;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getDistance() {
        return this.distance;
    }

    public TextViewObject getTakeawayDistance() {
        return takeawayDistance;
    }

    public TextViewObject getTakeawayPickupTime() {
        return takeawayPickupTime;
    }

    public ArrayList<Restaurant> getChainOutlets() {
        return chainOutlets;
    }

    public void setChainOutlets(ArrayList<Restaurant> chainOutlets) {
        this.chainOutlets = chainOutlets;
    }

    public String getOpenTimingString() {
        return this.openTimingString;
    }

    public void setOpenTimingString(String openTimingString) {
        this.openTimingString = openTimingString;
    }

    public String getPrimaryCuisine() {
        return primaryCuisine;
    }

    public String getDeliveryEstimationInfo() {
        return deliveryEstimationInfo;
    }

    public void setDeliveryEstimationInfo(String deliveryEstimationInfo) {
        this.deliveryEstimationInfo = deliveryEstimationInfo;
    }

    public ZMenuInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(ZMenuInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public String getDeliveryActionText() {
        return deliveryActionText;
    }

    public void setDeliveryActionText(String deliveryActionText) {
        this.deliveryActionText = deliveryActionText;
    }

    /**
     * Reports false while deliveryInfo is null; otherwise it returns the ZMenuInfo value. The
     * other boolean delivery getters below work the same way.
     */
    public boolean isHasDeliveryMode() {

        if (deliveryInfo != null) {
            return deliveryInfo.hasDeliveryMode();
        }
        return false;
    }

    /**
     * Creates deliveryInfo on first write so the flag has somewhere to live; most delivery setters
     * below follow this create-if-null pattern.
     */
    public void setHasDeliveryMode(boolean hasDeliveryMode) {
        if (deliveryInfo != null) {
            deliveryInfo.setHasDeliveryMode(hasDeliveryMode);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setHasDeliveryMode(hasDeliveryMode);
        }
    }

    public boolean isHasOnlinePayment() {

        if (deliveryInfo != null) {
            return deliveryInfo.hasOnlinePayment();
        }
        return false;
    }

    public void setHasOnlinePayment(boolean hasOnlinePayment) {

        if (deliveryInfo != null) {
            deliveryInfo.setHasOnlinePayment(hasOnlinePayment);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setHasOnlinePayment(hasOnlinePayment);
        }
    }

    public void setHasPickupMode(boolean hasPickupMode) {
        if (deliveryInfo != null) {
            deliveryInfo.setHasPickupMode(hasPickupMode);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setHasPickupMode(hasPickupMode);
        }
    }

    public boolean isHasPickupMode() {
        if (deliveryInfo != null) {
            return deliveryInfo.hasPickupMode();
        }
        return false;
    }

    public String getCostPerPerson() {
        return costPerPerson;
    }

    public void setCostPerPerson(String costPerPerson) {
        this.costPerPerson = costPerPerson;
    }

    public String getCostDisplay() {
        return costDisplay;
    }

    public void setCostDisplay(String costDisplay) {
        this.costDisplay = costDisplay;
    }

    public TextViewObject getO2ZLoyaltyObject() {
        return o2ZLoyaltyObject;
    }

    public TextViewObject getO2CftObject() {
        return o2CftObject;
    }

    /**
     * True only when the parsed integer is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean getIsPureVeg() {
        return isPureVeg == 1;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * Falls back to 30 while deliveryInfo is null, so callers always get a number even before any
     * delivery data exists.
     */
    public float getAvgDeliveryTime() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAvgDeliveryTime();
        } else {
            return 30;
        }
    }

    public void setAvgDeliveryTime(float avgDeliveryTime) {
        if (deliveryInfo != null) {
            deliveryInfo.setAvgDeliveryTime(avgDeliveryTime);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setAvgDeliveryTime(avgDeliveryTime);
        }
    }

    /**
     * Uses the same fallback of 30 as getAvgDeliveryTime when deliveryInfo is null.
     */
    public float getAvgPickupTime() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAvgPickupTime();
        } else {
            return 30;
        }
    }

    public void setAvgPickupTime(float avgPickupTime) {
        if (deliveryInfo != null) {
            deliveryInfo.setAvgPickupTime(avgPickupTime);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setAvgPickupTime(avgPickupTime);
        }
    }

    /**
     * Returns 0 while deliveryInfo is null.
     */
    public float getDeliveryRating() {
        if (deliveryInfo != null) {
            return deliveryInfo.getDeliveryRating();
        } else {
            return 0f;
        }
    }

    public void setDeliveryRating(float deliveryRating) {
        if (deliveryInfo != null) {
            deliveryInfo.setDeliveryRating(deliveryRating);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setDeliveryRating(deliveryRating);
        }
    }

    /**
     * Returns 0 while deliveryInfo is null, so no minimum order applies until delivery data
     * arrives.
     */
    public double getMinOrder() {
        if (deliveryInfo != null) {
            return deliveryInfo.getMinOrder();
        } else {
            return 0;
        }
    }

    public void setMinOrder(double minOrder) {
        if (deliveryInfo != null) {
            deliveryInfo.setMinOrder(minOrder);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setMinOrder(minOrder);
        }
    }

    /**
     * Returns the string "100" while deliveryInfo is null.
     */
    public String getAcceptanceRate() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAcceptanceRate();
        } else {
            return "100";
        }
    }

    /**
     * Unlike the other delivery setters, this one does not create deliveryInfo, so the value is
     * dropped while deliveryInfo is null and getAcceptanceRate keeps returning "100".
     */
    public void setAcceptanceRate(String acceptanceRate) {
        if (deliveryInfo != null) {
            deliveryInfo.setAcceptanceRate(acceptanceRate);
        }
    }

    public String getDeliveryClosingInfo() {
        return deliveryClosingInfo;
    }

    /**
     * Reads through deliveryInfo rather than the acceptsLoyalty field, and returns 0 while
     * deliveryInfo is null.
     */
    public int getAcceptsLoyalty() {
        if (deliveryInfo != null) {
            return deliveryInfo.getAcceptsLoyalty();
        } else {
            return 0;
        }
    }

    public void setAcceptsLoyalty(int acceptsLoyalty) {
        if (deliveryInfo != null) {
            deliveryInfo.setAcceptsLoyalty(acceptsLoyalty);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setAcceptsLoyalty(acceptsLoyalty);
        }
    }

    public String getLoyaltyText() {
        return loyaltyText;
    }

    public void setLoyaltyText(String loyaltyText) {
        this.loyaltyText = loyaltyText;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public ArrayList<TextViewObject> getAllActiveOffers() {
        return allActiveOffers;
    }

    public TextObject getO2InfoString() {
        return o2InfoString;
    }

    public String getNumOutletsString() {
        return numOutletsString;
    }

    public void setNumOutletsString(String numOutletsString) {
        this.numOutletsString = numOutletsString;
    }

    public void setShouldShowShimmer(boolean shouldShowShimmer) {
        this.shouldShowShimmer = shouldShowShimmer;
    }

    public boolean isShouldShowShimmer() {
        return shouldShowShimmer;
    }

    /**
     * True only when show_info_snippet is exactly 1.
     */
    public boolean isShowInfoSnippet() {
        return showInfoSnippet == 1;
    }

    public boolean isJokerEnabled() {
        return isJokerEnabled;
    }

    public String getJokerThumbnail() {
        return jokerThumbnail;
    }

    public void setJokerEnabled(boolean jokerEnabled) {
        isJokerEnabled = jokerEnabled;
    }

    public void setJokerThumbnail(String jokerThumbnail) {
        this.jokerThumbnail = jokerThumbnail;
    }

    public float getCostForTwoMultiplier() {
        return costForTwoMultiplier;
    }

    public void setCostForTwoMultiplier(float costForTwoMultiplier) {
        this.costForTwoMultiplier = costForTwoMultiplier;
    }

    /**
     * Returns false while deliveryInfo is null; setShowOnlinePaymentText creates deliveryInfo if
     * needed.
     */
    public boolean isShowOnlinePaymentText() {
        if (deliveryInfo != null) {
            return deliveryInfo.isShowOnlinePaymentText();
        }

        return false;
    }

    public void setShowOnlinePaymentText(boolean showOnlinePaymentText) {
        if (deliveryInfo != null) {
            deliveryInfo.setShowOnlinePaymentText(showOnlinePaymentText);
        } else {
            deliveryInfo = new ZMenuInfo();
            deliveryInfo.setShowOnlinePaymentText(showOnlinePaymentText);
        }
    }

    /**
     * Turns null into "" so callers can use the result without a null check.
     */
    public String getContextualMenuItem() {
        return contextualMenuItem == null ? "" : contextualMenuItem;
    }

    public String getTamperProofDetails() {
        return tamperProofDetails;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public TextData getTimingInfo() {
        return timingInfo;
    }

    public String getDisableCookingInstructions() {
        return disableCookingInstructions;
    }

    public void setShouldTrackAsAd(boolean shouldTrackAsAd) {
        this.shouldTrackAsAd = shouldTrackAsAd;
    }

    public boolean isShouldTrackAsAd() {
        return shouldTrackAsAd;
    }

    public int getIsO2Ad() {
        return isO2Ad;
    }

    public void setIsO2Ad(int isO2Ad) {
        this.isO2Ad = isO2Ad;
    }

    /**
     * Builds a new list on each call by unwrapping every promo container in order; changing the
     * returned list does not change specialEvent.
     */
    public ArrayList<ZSpecialEventPromo> getSpecialEvent() {
        ArrayList<ZSpecialEventPromo> list = new ArrayList<>();
        for (ZSpecialEventPromo.Container specialEvent : specialEvent) {
            ZSpecialEventPromo p;
            p = specialEvent.getEventPromo();
            list.add(p);
        }
        return list;
    }

    public NetworkVideoData getOrderMenuVideoData() {
        return orderMenuVideoData;
    }

    /**
     * True only when sold_out is exactly 1, the same rule setSoldOut's integer must meet.
     */
    public boolean getSoldOut() {
        return soldOut == 1;
    }

    /**
     * Turns null into "", matching getTimedOutImageUrl.
     */
    public String getSoldOutImageUrl() {
        return (soldOutImageUrl == null) ? "" : soldOutImageUrl;
    }

    /**
     * Wrapper for the JSON shape where a restaurant sits under a "restaurant" key.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("restaurant")
        private Restaurant     res = new Restaurant();

        public Restaurant getRes() {
            return res;
        }

        public void setRes(Restaurant res) {
            this.res = res;
        }

    }

    /**
     * One styled info line: text plus text color, background color and icon, each with its own
     * default.
     */
    public static class ResInfo implements Serializable {
        @Expose
        @SerializedName("text")
        private String text      = "";

        /**
         * Default colors used when the JSON gives none: dark text on a white background.
         */
        @Expose
        @SerializedName("color")
        private String textColor = "#33373d";

        @Expose
        @SerializedName("bg_color")
        private String bgColor   = "#ffffff";

        @Expose
        @SerializedName("icon")
        private String icon      = "";

        public String getBgColor() {
            return bgColor;
        }

        /**
         * Runs the stored icon through Strings.htmlToText on every read; the raw value set by
         * setIcon is kept as it is.
         */
        public String getIcon() {
            return Strings.htmlToText(icon);
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        /**
         * Wrapper for the JSON shape where a ResInfo sits under an "info" key; getResInfoItems
         * unwraps these.
         */
        public static class Container implements Serializable {
            @Expose
            @SerializedName("info")
            private ResInfo resInfo;

            public ResInfo getResInfo() {
                return resInfo;
            }

            public void setResInfo(ResInfo resInfo) {
                this.resInfo = resInfo;
            }
        }
    }

    public double getCostForOne() {
        return costForOne;
    }

    public void setCostForOne(double costForOne) {
        this.costForOne = costForOne;
    }

    public boolean isShouldSkipRestaurant() {
        return shouldSkipRestaurant;
    }

    public void setShouldSkipRestaurant(boolean shouldSkipRestaurant) {
        this.shouldSkipRestaurant = shouldSkipRestaurant;
    }

    public String getO2FeaturedImageThumb() {
        return O2FeaturedImageThumb;
    }

    public void setO2FeaturedImageThumb(String ImageUrl) {
        this.O2FeaturedImageThumb = ImageUrl;
    }

    public void setShowInfoSnippet(int showInfoSnippet) {
        this.showInfoSnippet = showInfoSnippet;
    }

    public SearchTrackingData getSearchTrackingData() {
        return searchTrackingData;
    }

    public String getOpenTimingsStringTextColor() {
        return openTimingsStringTextColor;
    }

    public void setOpenTimingsStringTextColor(String openTimingsStringTextColor) {
        this.openTimingsStringTextColor = openTimingsStringTextColor;
    }

    public String getOpenTimingsStringBgColor() {
        return openTimingsStringBgColor;
    }

    public void setOpenTimingsStringBgColor(String openTimingsStringBgColor) {
        this.openTimingsStringBgColor = openTimingsStringBgColor;
    }

    public boolean isHasBogoOffer() {
        return hasBogoOffer;
    }

    public void setHasBogoOffer(boolean hasBogoOffer) {
        this.hasBogoOffer = hasBogoOffer;
    }

    public HomePromo getResPromoObject() {
        return resPromoObject;
    }

    public TextData getFootNote() {
        return footNote;
    }

    /**
     * Returns the FSSAI image, or "" when fssaiInfo is null or its image is null or empty.
     */
    public String getFooterImage() {
        return (fssaiInfo != null && !TextUtils.isEmpty(fssaiInfo.getImage())) ? fssaiInfo.getImage() : "";
    }

    /**
     * Returns the FSSAI text, or "" when fssaiInfo is null or its text is null or empty.
     */
    public String getFooterText() {
        return (fssaiInfo != null && !TextUtils.isEmpty(fssaiInfo.getText())) ? fssaiInfo.getText() : "";
    }

    /**
     * Stores the choice as the affix string "suffix" or "prefix" through the inherited
     * setCurrencyAffix, which isCurrencySuffix then reads back.
     */
    public void setIsCurrencySuffix(boolean forceSuffix) {
        if (forceSuffix) {
            setCurrencyAffix("suffix");
        } else {
            setCurrencyAffix("prefix");
        }
    }

    /**
     * Compares the inherited affix with "suffix", so setIsCurrencySuffix(true) makes this true;
     * getCurrencyAffix must not return null here, or the call fails.
     */
    @Override
    public boolean isCurrencySuffix() {
        return getCurrencyAffix().equals("suffix");
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public TextData getLocationData() {
        return locationData;
    }

    public TextData getO2DdtObject() {
        return o2DdtObject;
    }

    public TextData getO2Runnerobject() {
        return o2Runnerobject;
    }

    /**
     * Boxes the primitive timedOut field, so the result is never null and is false until
     * setTimedOut(true) is called.
     */
    public Boolean getTimedOut() {
        return timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    public String getTimedOutImageUrl() {
        return (timedOutImageUrl == null) ? "" : timedOutImageUrl;
    }

    public void setTimedOutImageUrl(String timedOutImageUrl) {
        this.timedOutImageUrl = timedOutImageUrl;
    }

    private boolean timedOut;
    private String timedOutImageUrl;

    /**
     * True only when the stored integer is exactly 1.
     */
    public boolean isDisableBackButtonOnPaymentsScreen() {
        return disableBackButtonOnPaymentsScreen == 1;
    }

    /**
     * Maps the boolean onto the integer form the public field uses: true becomes 1 and false
     * becomes 0.
     */
    public void setDisableBackButtonOnPaymentsScreen(boolean disableBackButtonOnPaymentsScreen) {
        if (disableBackButtonOnPaymentsScreen) {
            this.disableBackButtonOnPaymentsScreen = 1;
        } else {
            this.disableBackButtonOnPaymentsScreen = 0;
        }
    }

    public List<RestaurantSectionModel> getSections() {
        return sections;
    }

    public HygieneRatings getHygieneRatings() {
        return hygieneRatings;
    }

    /**
     * Takes the raw integer, and getSoldOut reports true only when it is 1.
     */
    public void setSoldOut(int soldOut) {
        this.soldOut = soldOut;
    }

    public void setSoldOutImageUrl(String soldOutImageUrl) {
        this.soldOutImageUrl = soldOutImageUrl;
    }
    public void setHygieneRatings(HygieneRatings hygieneRatings) {
        this.hygieneRatings=hygieneRatings;
    }
}
