/*
 * Extends Restaurant with more sections of a restaurant view, read by Gson: status cards, similar
 * restaurants and their title, chef details, a user recommendation, an editorial review, a
 * recommendation status and a section ordering list. Gson fills the private fields through
 * reflection, and callers read them through getters. Of these fields, only userRecommendation has
 * a setter.
 */
package com.application.zomato.data;

import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewRestaurant extends Restaurant {

    @Expose
    @SerializedName("status_cards")
    private ArrayList<StatusCard> statusCardsList;

    @Expose
    @SerializedName("similar_restaurants")
    public ArrayList<RestaurantCompact> similarRestaurants;

    @Expose
    @SerializedName("similar_restaurants_title")
    public String similarRestaurantTitle;

    @Expose
    @SerializedName("chef_details")
    private List<ChefDetail.Container> chefDetailsList;

    @Expose
    @SerializedName("user_recommendation")
    private UserRecommendation userRecommendation;

    @Expose
    @SerializedName("editorial_review")
    private EvdaVan evdaVan;

    @Expose
    @SerializedName("recommendation_status")
    private RecommendationStatus recommendationStatus;

    @Expose
    @SerializedName("section_ordering")
    private ArrayList<String> sectionOrdering;

    public ViewRestaurant() {
    }

    /**
     * Returns null, not an empty list, when CollectionUtils.isNullOrEmpty reports the chef list as
     * null or empty. Otherwise it returns a new list, presized to match, holding each container's
     * chef detail in order.
     */
    public ArrayList<ChefDetail> getChefDetails() {
        if (CollectionUtils.isNullOrEmpty(chefDetailsList)) {
            return null;
        }

        ArrayList<ChefDetail> list = new ArrayList<>(chefDetailsList.size());
        for (ChefDetail.Container container : chefDetailsList) {
            list.add(container.getChefDetail());
        }
        return list;
    }

    public EvdaVan getEvdaVan() {
        return evdaVan;
    }

    /**
     * Makes the same null-or-empty check as getChefDetails before reading the first container's
     * chefDetail field directly, so an empty list gives null instead of an
     * IndexOutOfBoundsException.
     */
    public ChefDetail getFirstChefDetail() {
        return CollectionUtils.isNullOrEmpty(chefDetailsList) ? null : chefDetailsList.get(0).chefDetail;
    }

    public RecommendationStatus getRecommendationStatus() {
        return recommendationStatus;
    }

    public ArrayList<String> getSectionOrdering() {
        return sectionOrdering;
    }

    public String getSimilarRestaurantTitle() {
        return similarRestaurantTitle;
    }

    public ArrayList<RestaurantCompact> getSimilarRestaurants() {
        return similarRestaurants;
    }

    public ArrayList<StatusCard> getStatusCardsList() {
        return statusCardsList;
    }

    public UserRecommendation getUserRecommendation() {
        return userRecommendation;
    }

    public void setUserRecommendation(UserRecommendation userRecommendation) {
        this.userRecommendation = userRecommendation;
    }
}
