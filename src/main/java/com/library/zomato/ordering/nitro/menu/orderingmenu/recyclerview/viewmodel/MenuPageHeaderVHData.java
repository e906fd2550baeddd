/*
 * Holds what the menu page header row shows: plain display fields with matching accessors, plus a
 * restaurant snippet model that several setters fill in. That snippet model is created by
 * initResDataIfNull the first time one of those setters runs, and all later ones share it. Until
 * then, getRestaurantSnippetData returns null. The class also takes part in impression tracking.
 * shouldTrack decides whether trackImpression should fire, and trackImpression sends one analytics
 * event and then turns tracking off for this instance.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.HygieneRatings;
import com.library.zomato.ordering.data.TextViewObject;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData;
import com.zomato.zdatakit.userModals.UserRating;

import app.analytics.AnalyticsTracker;
import app.analytics2.AnalyticsEvent;
import app.ui.rv.data.ImpressionTrackable;
import app.ui.snippets.restaurant.RestaurantSnippetViewModel;
import app.utils.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ImpressionTrackable so a caller can check shouldTrack and then call trackImpression
 * with the row position.
 */
public class MenuPageHeaderVHData extends CustomRecyclerViewData implements ImpressionTrackable {
    private List<ZMenuInfo.LastRatingClass> lastRatingClasses;
    private int brandColor;
    private String imageUrl;
    private String loyaltyImg;
    private String loyaltyText;
    private String subzoneText;
    private String offerImage;
    private String offerText;
    private ArrayList<TextViewObject> allActiveOffers;
    private PickupDetailsRVData pickupDetailsRVData;
    private DeliveryDetailsRvData deliveryDetailsRvData;
    /**
     * Created on demand by initResDataIfNull. The title, subtitle, rating, review and photo
     * counts, exclusive text, cuisines, loyalty image and photo click listener are written into
     * it, not into fields of this class.
     */
    private RestaurantSnippetViewModel restaurantRestaurantSnippetViewModel;
    private String piggyTopRowImage;
    private String piggyTopRowText;
    private String piggyTopRowTextColor;
    private String restOpenTimingColorText;
    private String restOpenTimingText;
    private String restOpenTimingBackgroundColor;
    private boolean isPureVeg;
    private boolean showVegFilters;
    private boolean isVegFilterApplied;
    private boolean showEggFilters;
    private boolean isEggFilterApplied;
    private boolean showMuteButton;
    private boolean isZomatoExclusive;
    private HygieneRatings hygieneRatings;
    private String brandLogoUrl;
    /**
     * Besides passing through its accessors, a non-null value here is what lets the header report
     * an impression (see shouldTrack).
     */
    private String tamperProof;
    /**
     * Starts true and is cleared by trackImpression, so the impression event goes out at most once
     * per instance.
     */
    private boolean shouldTrack = true;

    public String getPiggyTopRowImage() {
        return piggyTopRowImage;
    }

    public String getPiggyTopRowText() {
        return piggyTopRowText;
    }

    public String getPiggyTopRowTextColor() {
        return piggyTopRowTextColor;
    }

    public String getRestOpenTimingText() {
        return restOpenTimingText;
    }

    public String getRestOpenTimingColorText() {
        return restOpenTimingColorText;
    }

    public String getRestOpenTimingBackgroundColor() {
        return restOpenTimingBackgroundColor;
    }

    public List<ZMenuInfo.LastRatingClass> getLastRatingClasses() {
        return lastRatingClasses;
    }

    public void setLastRatingClasses(List<ZMenuInfo.LastRatingClass> lastRatingClasses) {
        this.lastRatingClasses = lastRatingClasses;
    }

    public DeliveryDetailsRvData getDeliveryDetailsRvData() {
        return deliveryDetailsRvData;
    }

    public void setDeliveryDetailsRvData(DeliveryDetailsRvData deliveryDetailsRvData) {
        this.deliveryDetailsRvData = deliveryDetailsRvData;
    }

    public void setZomatoExclusive(boolean zomatoExclusive) {
        isZomatoExclusive = zomatoExclusive;
    }

    public boolean isZomatoExclusive() {
        return isZomatoExclusive;
    }

    public PickupDetailsRVData getPickupDetailsRVData() {
        return pickupDetailsRVData;
    }

    public void setPickupDetailsRVData(PickupDetailsRVData pickupDetailsRVData) {
        this.pickupDetailsRVData = pickupDetailsRVData;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setBrandColor(int brandColor) {
        this.brandColor = brandColor;
    }

    public int getBrandColor() {
        return brandColor;
    }

    public void setPureVeg(boolean pureVeg) {
        isPureVeg = pureVeg;
    }

    public boolean isPureVeg() {
        return isPureVeg;
    }

    /**
     * The show flags and applied flags for veg and egg are independent setters; nothing in this
     * class keeps applied in step with shown.
     */
    public void setVegFilterApplied(boolean vegFilterApplied) {
        isVegFilterApplied = vegFilterApplied;
    }

    public boolean isVegFilterApplied() {
        return isVegFilterApplied;
    }

    public void setShowVegFilters(boolean showVegFilters) {
        this.showVegFilters = showVegFilters;
    }

    public boolean isShowVegFilters() {
        return showVegFilters;
    }

    public void setEggFilterApplied(boolean eggFilterApplied) {
        isEggFilterApplied = eggFilterApplied;
    }

    public boolean isEggFilterApplied() {
        return isEggFilterApplied;
    }

    public void setShowEggFilters(boolean showEggFilters) {
        this.showEggFilters = showEggFilters;
    }

    public boolean isShowEggFilters() {
        return showEggFilters;
    }

    /**
     * Each snippet setter first makes sure the shared snippet model exists, so they can be called
     * in any order among themselves.
     */
    public void setRestaurantTitle(String title) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.restaurantName = title;
    }

    public void setRestaurantSubtitle(String address) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.restaurantAddress = address;
    }

    public void setRating(UserRating userRating) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.restaurantRating = userRating;
    }

    public void setReviewCount(int reviewCount) {
        initResDataIfNull();
        // Chooses the string resource by count. Exactly 1 uses the singular form; every other
        // value, 0 included, uses the plural form. For example, 5 gives many_reviews formatted
        // with 5.
        restaurantRestaurantSnippetViewModel.restaurantReviews = reviewCount == 1 ?
                ResourceHelper.getStringWithArg(R.string.one_review, reviewCount) :
                ResourceHelper.getStringWithArg(R.string.many_reviews, reviewCount);
    }

    public void setPhotosCount(int photoCount) {
        initResDataIfNull();
        // Same singular/plural split as the review count: 1 picks order_singular_photo, while 0 or
        // 3 pick order_multiple_photo, each formatted with the count.
        restaurantRestaurantSnippetViewModel.restaurantPhotos = photoCount == 1 ?
                ResourceHelper.getStringWithArg(R.string.order_singular_photo, photoCount) :
                ResourceHelper.getStringWithArg(R.string.order_multiple_photo, photoCount);
    }

    public void setExclusiveText(String exclusiveText) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.exclusiveText = exclusiveText;
    }

    public void setPhotosListener(View.OnClickListener onClickListener) {
        // Unlike the other snippet setters, this one does not create the snippet model. One of
        // them must run first, or this field access throws NullPointerException.
        restaurantRestaurantSnippetViewModel.clickListener = onClickListener;
    }

    public void setCuisines(String cuisines) {
        initResDataIfNull();
        restaurantRestaurantSnippetViewModel.restaurantCuisines = cuisines;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    public String getSubzoneText() {
        return subzoneText;
    }

    public void setSubzoneText(String subzoneText) {
        this.subzoneText = subzoneText;
    }

    public String getLoyaltyText() {
        return loyaltyText;
    }

    public void setLoyaltyText(String loyaltyText) {
        this.loyaltyText = loyaltyText;
    }

    public void setLoyaltyImg(String loyaltyImg) {
        initResDataIfNull();
        // The image goes into the snippet model rather than a field of this class; read it back
        // through getRestaurantSnippetData.
        restaurantRestaurantSnippetViewModel.loyaltyImageUrl = loyaltyImg;
    }

    public RestaurantSnippetViewModel getRestaurantSnippetData() {
        return restaurantRestaurantSnippetViewModel;
    }

    public void setShowMuteButton(boolean showMuteButton) {
        this.showMuteButton = showMuteButton;
    }

    public boolean showMuteButton() {
        return showMuteButton;
    }

    public ArrayList<TextViewObject> getAllActiveOffers() {
        return allActiveOffers;
    }

    public void setAllActiveOffers(ArrayList<TextViewObject> allActiveOffers) {
        this.allActiveOffers = allActiveOffers;
    }

    public HygieneRatings getHygieneRatings() {
        return hygieneRatings;
    }

    public void setHygieneRatings(HygieneRatings hygieneRatings) {
        this.hygieneRatings = hygieneRatings;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setTamperProof(String tamperProof) {
        this.tamperProof = tamperProof;
    }

    public String getTamperProof() {
        return tamperProof;
    }

    /**
     * Builds the snippet model only once; later calls find it non-null and keep whatever earlier
     * setters wrote. A fresh model gets its fixed snippet type and has the placeholder image
     * turned off before notifyPropertyChanged is called on it.
     */
    private void initResDataIfNull() {
        if (restaurantRestaurantSnippetViewModel == null) {
            restaurantRestaurantSnippetViewModel = new RestaurantSnippetViewModel();
            restaurantRestaurantSnippetViewModel.snippetType = 1;
            restaurantRestaurantSnippetViewModel.showPlaceholderImage = false;
            restaurantRestaurantSnippetViewModel.notifyPropertyChanged(654);
        }
    }

    public void setPiggyTopRowImage(String piggyTopRowImage) {
        this.piggyTopRowImage = piggyTopRowImage;
    }

    public void setPiggyTopRowText(String piggyTopRowText) {
        this.piggyTopRowText = piggyTopRowText;
    }

    public void setPiggyTopRowTextColor(String piggyTopRowTextColor) {
        this.piggyTopRowTextColor = piggyTopRowTextColor;
    }

    public void setRestOpenTimingText(String restOpenTimingText) {
        this.restOpenTimingText = restOpenTimingText;
    }

    public void setRestOpenTimingColorText(String restOpenTimingColorText) {
        this.restOpenTimingColorText = restOpenTimingColorText;
    }

    public void setRestOpenTimingBackgroundColor(String restOpenTimingBackgroundColor) {
        this.restOpenTimingBackgroundColor = restOpenTimingBackgroundColor;
    }

    @Override
    public void trackImpression(int position) {
        // Builds an event with only its name set and hands it to the tracker. Clearing shouldTrack
        // afterwards keeps shouldTrack false from then on, so binding the row again does not
        // resend it.
        AnalyticsEvent.AnalyticsEventBuilder builder = AnalyticsEvent.builder();
        builder.eventName = "O2StatusTamperProofSectionViewed";
        AnalyticsTracker.track(builder.build(), "");
        shouldTrack = false;
    }

    @Override
    public boolean shouldTrack() {
        // Both conditions must hold: a cleared flag means the event was already sent, and with
        // tamperProof null this stays false however often it is asked.
        return shouldTrack && tamperProof != null;
    }
}
