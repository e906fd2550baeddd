/*
 * Holds the display values of one restaurant snippet and builds them from a RestaurantCompact.
 * getFeedRestaurantData copies identity, address, logo, phone, wishlist, rating, review and
 * loyalty values onto a fresh instance and sets the snippet type to 3; get calls it and then adds
 * the rating item list. Fields the factories do not touch keep their declared defaults or the
 * margins from the instance initializer. Every other value goes through plain setters, which
 * neither validate nor notify anyone.
 */
package app.ui.snippets.restaurant;

import android.text.TextUtils;

import com.zomato.ui.android.R;
import com.zomato.ui.lib.snippets.RatingSnippetItemData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserRating;

import app.utils.ResourceHelper;

import java.util.List;

public class RestaurantSnippetData {

    private int resId;
    private String restaurantName;
    private String restaurantAddress;
    private String restaurantLogoUrl;
    private String restaurantCuisines;
    private String restaurantOfferTagText;
    private String restaurantAvgTime;
    private String restaurantPhotos;
    private String restaurantReviews;
    private String restaurantRightIcon;
    private String restaurantPhone;
    /**
     * Starts false and neither factory changes it, so a caller must call setShowWishlistIcon to
     * turn it on.
     */
    private boolean showWishlistIcon = false;
    /**
     * Default 4 remains only for a snippet built with the constructor or from a null restaurant;
     * getFeedRestaurantData replaces it with 3.
     */
    private int restaurantSnippetType = 4;
    private boolean showPaddingTop = true;
    private boolean showPaddingBottom = true;
    private boolean showPlaceholderImage = true;
    private String restaurantStatusText;
    private String copyStringOne;
    private String copyStringTwo;
    private String linkButtonText;
    /**
     * topBottomMargin and sidePadding have no declared value; the instance initializer fills both
     * before any setter can run.
     */
    private int topBottomMargin;
    private int sidePadding;
    private int statusColor;
    private String restaurantObpImageUrl;
    private String exclusiveText;
    private boolean addBackground = true;
    /**
     * Copied from restaurant.getUserRating() by the feed factory, separately from the plain number
     * in browserGivenRestaurantRating.
     */
    private UserRating restaurantRating;
    private boolean hasRestaurantReview;
    /**
     * Copied from isUserWishlist, so the snippet starts with the restaurant's current wishlist
     * state.
     */
    private boolean iconSelected;
    /**
     * Holds an empty string rather than a review id when the restaurant reports no review of the
     * user's own.
     */
    private String browserReviewId;
    /**
     * Copied from getRating_user; stays 0.0 until a factory or setter assigns it.
     */
    private double browserGivenRestaurantRating;
    private int cityId;
    private String loyaltyImgUrl;
    private int ratingTopMargin = 0;

    /**
     * Filled only by get, not by getFeedRestaurantData, so it stays null for feed-built snippets
     * unless set later.
     */
    private List<RatingSnippetItemData> ratingSnippetItemDataList;

    {
        // Runs for every instance, including the empty one returned for a null restaurant, so both
        // sizes start as the same dimension resource converted to a pixel offset. Each is read
        // once here; the setters can later overwrite them independently.
        topBottomMargin =
                ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_12);
        sidePadding = ResourceHelper.getDimensionPixelOffset2(R.dimen.nitro_vertical_padding_12);
    }

    /**
     * Builds the feed data first, then adds the rating item list. With a null restaurant it
     * returns the bare instance from getFeedRestaurantData; the early return keeps a getter from
     * being called on null.
     */
    public static RestaurantSnippetData get(RestaurantCompact restaurant) {
        RestaurantSnippetData data = getFeedRestaurantData(restaurant);
        if (restaurant == null) {
            return data;
        }
        data.setRatingSnippetItemDataList(restaurant.getRatingSnippetItemDataList());
        return data;
    }

    /**
     * Returns a new instance in every case, never null. With a null restaurant only declared
     * defaults and initializer margins are set, so resId and cityId are 0, strings are null and
     * the type stays 4.
     */
    public static RestaurantSnippetData getFeedRestaurantData(RestaurantCompact restaurant) {
        RestaurantSnippetData data = new RestaurantSnippetData();
        if (restaurant == null) {
            return data;
        }
        data.setResId(restaurant.getId());
        data.setRestaurantName(restaurant.getName());
        // Prefers the verbose locality; a null or empty verbose value falls back to the plain
        // locality, e.g. verbose "" with locality "Downtown" gives "Downtown".
        data.setRestaurantAddress(
                TextUtils.isEmpty(restaurant.getLocalityVerbose())
                        ? restaurant.getLocality()
                        : restaurant.getLocalityVerbose());
        data.setRestaurantLogoUrl(restaurant.getThumbimage());
        data.setRestaurantSnippetType(3);
        data.setRestaurantPhone(restaurant.getPhone());
        data.setIconSelected(restaurant.isUserWishlist());
        data.setRestaurantRating(restaurant.getUserRating());
        data.setHasRestaurantReview(restaurant.isHasMyReview());
        data.setCityId(restaurant.getCityId());
        data.setBrowserGivenRestaurantRating(restaurant.getRating_user());
        // The review id is taken only when isHasMyReview is true, matching the hasRestaurantReview
        // flag set just above.
        data.setBrowserReviewId(restaurant.isHasMyReview() ? restaurant.getMyReviewId() : "");
        data.setLoyaltyImgUrl(restaurant.getLoyaltyImage());

        return data;
    }

    public double getBrowserGivenRestaurantRating() {
        return browserGivenRestaurantRating;
    }

    public String getBrowserReviewId() {
        return browserReviewId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCopyStringOne() {
        return copyStringOne;
    }

    public String getCopyStringTwo() {
        return copyStringTwo;
    }

    public String getExclusiveText() {
        return exclusiveText;
    }

    public String getLinkButtonText() {
        return linkButtonText;
    }

    public String getLoyaltyImgUrl() {
        return loyaltyImgUrl;
    }

    public List<RatingSnippetItemData> getRatingSnippetItemDataList() {
        return ratingSnippetItemDataList;
    }

    public int getRatingTopMargin() {
        return ratingTopMargin;
    }

    public int getResId() {
        return resId;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getRestaurantAvgTime() {
        return restaurantAvgTime;
    }

    public String getRestaurantCuisines() {
        return restaurantCuisines;
    }

    public String getRestaurantLogoUrl() {
        return restaurantLogoUrl;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getRestaurantObpImageUrl() {
        return restaurantObpImageUrl;
    }

    public String getRestaurantOfferTagText() {
        return restaurantOfferTagText;
    }

    public String getRestaurantPhone() {
        return restaurantPhone;
    }

    public String getRestaurantPhotos() {
        return restaurantPhotos;
    }

    public UserRating getRestaurantRating() {
        return restaurantRating;
    }

    public String getRestaurantReviews() {
        return restaurantReviews;
    }

    public String getRestaurantRightIcon() {
        return restaurantRightIcon;
    }

    public int getRestaurantSnippetType() {
        return restaurantSnippetType;
    }

    public String getRestaurantStatusText() {
        return restaurantStatusText;
    }

    public int getSidePadding() {
        return sidePadding;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public int getTopBottomMargin() {
        return topBottomMargin;
    }

    public boolean isAddBackground() {
        return addBackground;
    }

    public boolean isHasRestaurantReview() {
        return hasRestaurantReview;
    }

    public boolean isIconSelected() {
        return iconSelected;
    }

    public boolean isShowPaddingBottom() {
        return showPaddingBottom;
    }

    public boolean isShowPaddingTop() {
        return showPaddingTop;
    }

    public boolean isShowPlaceholderImage() {
        return showPlaceholderImage;
    }

    public boolean isShowWishlistIcon() {
        return showWishlistIcon;
    }

    public void setAddBackground(boolean addBackground) {
        this.addBackground = addBackground;
    }

    public void setBrowserGivenRestaurantRating(double browserGivenRestaurantRating) {
        this.browserGivenRestaurantRating = browserGivenRestaurantRating;
    }

    public void setBrowserReviewId(String browserReviewId) {
        this.browserReviewId = browserReviewId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCopyStringOne(String copyStringOne) {
        this.copyStringOne = copyStringOne;
    }

    public void setCopyStringTwo(String copyStringTwo) {
        this.copyStringTwo = copyStringTwo;
    }

    public void setExclusiveText(String exclusiveText) {
        this.exclusiveText = exclusiveText;
    }

    public void setHasRestaurantReview(boolean hasRestaurantReview) {
        this.hasRestaurantReview = hasRestaurantReview;
    }

    public void setIconSelected(boolean iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setLinkButtonText(String linkButtonText) {
        this.linkButtonText = linkButtonText;
    }

    public void setLoyaltyImgUrl(String loyaltyImgUrl) {
        this.loyaltyImgUrl = loyaltyImgUrl;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getRatingSnippetItemDataList.
     */
    public void setRatingSnippetItemDataList(List<RatingSnippetItemData> ratingSnippetItemDataList) {
        this.ratingSnippetItemDataList = ratingSnippetItemDataList;
    }

    public void setRatingTopMargin(int ratingTopMargin) {
        this.ratingTopMargin = ratingTopMargin;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public void setRestaurantAvgTime(String restaurantAvgTime) {
        this.restaurantAvgTime = restaurantAvgTime;
    }

    public void setRestaurantCuisines(String restaurantCuisines) {
        this.restaurantCuisines = restaurantCuisines;
    }

    public void setRestaurantLogoUrl(String restaurantLogoUrl) {
        this.restaurantLogoUrl = restaurantLogoUrl;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setRestaurantObpImageUrl(String restaurantObpImageUrl) {
        this.restaurantObpImageUrl = restaurantObpImageUrl;
    }

    public void setRestaurantOfferTagText(String restaurantOfferTagText) {
        this.restaurantOfferTagText = restaurantOfferTagText;
    }

    public void setRestaurantPhone(String restaurantPhone) {
        this.restaurantPhone = restaurantPhone;
    }

    public void setRestaurantPhotos(String restaurantPhotos) {
        this.restaurantPhotos = restaurantPhotos;
    }

    public void setRestaurantRating(UserRating restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    public void setRestaurantReviews(String restaurantReviews) {
        this.restaurantReviews = restaurantReviews;
    }

    public void setRestaurantRightIcon(String restaurantRightIcon) {
        this.restaurantRightIcon = restaurantRightIcon;
    }

    /**
     * Any int is accepted here; getFeedRestaurantData writes 3, and the declared default is 4.
     */
    public void setRestaurantSnippetType(int restaurantSnippetType) {
        this.restaurantSnippetType = restaurantSnippetType;
    }

    public void setRestaurantStatusText(String restaurantStatusText) {
        this.restaurantStatusText = restaurantStatusText;
    }

    public void setShowPaddingBottom(boolean showPaddingBottom) {
        this.showPaddingBottom = showPaddingBottom;
    }

    public void setShowPaddingTop(boolean showPaddingTop) {
        this.showPaddingTop = showPaddingTop;
    }

    public void setShowPlaceholderImage(boolean showPlaceholderImage) {
        this.showPlaceholderImage = showPlaceholderImage;
    }

    public void setShowWishlistIcon(boolean showWishlistIcon) {
        this.showWishlistIcon = showWishlistIcon;
    }

    public void setSidePadding(int sidePadding) {
        this.sidePadding = sidePadding;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    /**
     * Overrides the value the instance initializer read from resources, as setSidePadding does for
     * the side padding.
     */
    public void setTopBottomMargin(int topBottomMargin) {
        this.topBottomMargin = topBottomMargin;
    }
}
