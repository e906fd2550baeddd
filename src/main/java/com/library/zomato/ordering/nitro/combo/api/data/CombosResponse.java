/*
 * Gson model for a combos listing response. Each field is bound by @SerializedName to a snake_case
 * JSON key and marked @Expose, so it is still read when Gson is built to skip unexposed fields.
 * Gson uses the implicit no-argument constructor, so field initializers run first and any key
 * missing from the JSON leaves that initial value in place. Several yes/no flags are ints while
 * others are booleans, so the JSON has to send numbers for the former and true or false for the
 * latter. Four fields have getters but no setters and are filled only by Gson's reflective writes.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.FilterResponseObject;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZGeo;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.zdatakit.response.Place;
import com.zomato.zdatakit.restaurantModals.ZLocation;

import java.util.List;

public class CombosResponse {

    /**
     * Getter only: Gson sets this field by reflection, and no code here can replace it afterwards.
     */
    @SerializedName("address")
    @Expose
    private UserAddress address;
    /**
     * Stays null, not empty, when the key is absent, so callers must null-check before iterating.
     */
    @SerializedName("restaurants_combos")
    @Expose
    private List<ZMenuInfo> restaurantsCombos = null;
    @SerializedName("cuisine_ids")
    @Expose
    private String cuisineIds;
    /**
     * Getter only, like address, favourite and postBackParams.
     */
    @SerializedName("delivery_location")
    @Expose
    private ZomatoLocation deliveryLocation;
    @SerializedName("empty_message")
    @Expose
    private String emptyMessage;
    /**
     * Nested Favourite object, which is null when the response carries no favourite block.
     */
    @SerializedName("favourite")
    @Expose
    private Favourite favourite;
    @SerializedName("filter_object")
    @Expose
    private FilterResponseObject filterObject;
    @SerializedName("geo")
    @Expose
    private ZGeo geo;
    /**
     * Int flag that defaults to 0 when the key is missing; a JSON true or false here would fail to
     * parse as an int.
     */
    @SerializedName("has_more")
    @Expose
    private int hasMore=0;
    /**
     * Same int convention as hasMore, with 0 as the default.
     */
    @SerializedName("has_total")
    @Expose
    private int hasTotal=0;
    /**
     * No initializer, but as a primitive it still starts at 0 when the key is absent.
     */
    @SerializedName("immediate_callback")
    @Expose
    private int immediateCallback;
    @SerializedName("location")
    @Expose
    private ZLocation location;
    @SerializedName("params")
    @Expose
    private Params params;
    @SerializedName("place")
    @Expose
    private Place place;
    /**
     * Kept as a raw string and never parsed here; there is no setter.
     */
    @SerializedName("postback_params")
    @Expose
    private String postBackParams;
    /**
     * Null when absent, like restaurantsCombos. The elements are boxed Integers, so a JSON null
     * inside the array becomes a null element.
     */
    @SerializedName("processed_res_ids")
    @Expose
    private List<Integer> processedResIds = null;
    @SerializedName("restaurants_header_text")
    @Expose
    private String restaurantsHeaderText;
    /**
     * Int where the other should_show_* flags are booleans, so the backend must send a number for
     * this key.
     */
    @SerializedName("should_show_banners")
    @Expose
    private int shouldShowBanners;
    /**
     * Primitive boolean, so it defaults to false when the key is absent.
     */
    @SerializedName("should_show_favorites")
    @Expose
    private boolean shouldShowFavorites;
    @SerializedName("should_show_filters")
    @Expose
    private boolean shouldShowFilters;
    @SerializedName("should_show_search")
    @Expose
    private boolean shouldShowSearch;
    @SerializedName("should_show_zomato_rating")
    @Expose
    private boolean shouldShowZomatoRating;
    /**
     * Int flag defaulting to 0, parsed the same way as hasMore.
     */
    @SerializedName("show_shimmer")
    @Expose
    private int showShimmer=0;
    /**
     * Defaults to 0 when absent, which callers cannot tell apart from a real count of zero.
     */
    @SerializedName("total_results")
    @Expose
    private int totalResults;
    @SerializedName("user")
    @Expose
    private User user;

    public UserAddress getAddress() {
        return address;
    }

    public String getCuisineIds() {
        return cuisineIds;
    }

    public ZomatoLocation getDeliveryLocation() {
        return deliveryLocation;
    }

    public String getEmptyMessage() {
        return emptyMessage;
    }

    public Favourite getFavourite() {
        return favourite;
    }

    public FilterResponseObject getFilterObject() {
        return filterObject;
    }

    public ZGeo getGeo() {
        return geo;
    }

    public int getHasMore() {
        return hasMore;
    }

    public int getHasTotal() {
        return hasTotal;
    }

    public int getImmediateCallback() {
        return immediateCallback;
    }

    public ZLocation getLocation() {
        return location;
    }

    public Params getParams() {
        return params;
    }

    public Place getPlace() {
        return place;
    }

    public String getPostBackParams() {
        return postBackParams;
    }

    /**
     * Returns the live list, so changes made through the returned reference change this response.
     */
    public List<Integer> getProcessedResIds() {
        return processedResIds;
    }

    public List<ZMenuInfo> getRestaurantsCombos() {
        return restaurantsCombos;
    }

    public String getRestaurantsHeaderText() {
        return restaurantsHeaderText;
    }

    public int getShouldShowBanners() {
        return shouldShowBanners;
    }

    public int getShowShimmer() {
        return showShimmer;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public User getUser() {
        return user;
    }

    public boolean isShouldShowFavorites() {
        return shouldShowFavorites;
    }

    public boolean isShouldShowFilters() {
        return shouldShowFilters;
    }

    public boolean isShouldShowSearch() {
        return shouldShowSearch;
    }

    public boolean isShouldShowZomatoRating() {
        return shouldShowZomatoRating;
    }

    /**
     * The setters below let code adjust a parsed response, for example pagination flags or
     * results, after Gson has built it.
     */
    public void setCuisineIds(String cuisineIds) {
        this.cuisineIds = cuisineIds;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public void setFilterObject(FilterResponseObject filterObject) {
        this.filterObject = filterObject;
    }

    public void setGeo(ZGeo geo) {
        this.geo = geo;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setHasTotal(int hasTotal) {
        this.hasTotal = hasTotal;
    }

    public void setImmediateCallback(int immediateCallback) {
        this.immediateCallback = immediateCallback;
    }

    public void setLocation(ZLocation location) {
        this.location = location;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setPlace(Place place) {
        this.place = place;
    }

    public void setProcessedResIds(List<Integer> processedResIds) {
        this.processedResIds = processedResIds;
    }

    public void setRestaurantsCombos(List<ZMenuInfo> restaurantsCombos) {
        this.restaurantsCombos = restaurantsCombos;
    }

    public void setRestaurantsHeaderText(String restaurantsHeaderText) {
        this.restaurantsHeaderText = restaurantsHeaderText;
    }

    public void setShouldShowBanners(int shouldShowBanners) {
        this.shouldShowBanners = shouldShowBanners;
    }

    public void setShouldShowFavorites(boolean shouldShowFavorites) {
        this.shouldShowFavorites = shouldShowFavorites;
    }

    public void setShouldShowFilters(boolean shouldShowFilters) {
        this.shouldShowFilters = shouldShowFilters;
    }

    public void setShouldShowSearch(boolean shouldShowSearch) {
        this.shouldShowSearch = shouldShowSearch;
    }

    public void setShouldShowZomatoRating(boolean shouldShowZomatoRating) {
        this.shouldShowZomatoRating = shouldShowZomatoRating;
    }

    public void setShowShimmer(int showShimmer) {
        this.showShimmer = showShimmer;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
