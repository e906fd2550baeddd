/*
 * Wraps the home response Gson maps: the list of wrapped recommendations plus location details,
 * red data, app update details and online ordering promotional text. getRecommendations unwraps
 * the containers into Recommendation objects, and getLocationId and getLocationType feed the
 * location fields of Recommendation.getJumboPayload.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.restaurantkit.newRestaurant.data.RedData;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendationsContainer implements Serializable {

    @Expose
    @SerializedName("recommendations")
    public ArrayList<Recommendation.Container> recommendationsContainer;

    @Expose
    @SerializedName("location_id")
    public String locationId;

    @Expose
    @SerializedName("location_type")
    public String locationType;

    @Expose
    @SerializedName("red_data")
    public RedData redData;

    @Expose
    @SerializedName("app_update_prompt")
    public AppUpdateDetails appUpdateDetails;

    @Expose
    @SerializedName("o2_promotional_text")
    public String onlineOrderPromotionalText;

    @Expose
    @SerializedName("o2_promotional_filter_param")
    public String onlineOrderFilterParam;

    /**
     * Builds a new list on each call, empty when "recommendations" was absent, with entries in
     * JSON order.
     */
    public ArrayList<Recommendation> getRecommendations() {

        ArrayList<Recommendation> recommendations = new ArrayList<>();
        if (recommendationsContainer != null) {
            for (Recommendation.Container container : recommendationsContainer) {
                recommendations.add(container.getRecommendation());
            }
        }

        return recommendations;
    }

    public RedData getRedHomeData() {
        return redData;
    }


    /**
     * Both promotional getters turn a missing value into "" so callers need no null check.
     */
    public String getOnlineOrderPromotionalText() {
        return onlineOrderPromotionalText == null ? "" : onlineOrderPromotionalText;
    }

    public String getOnlineOrderFilterParam() {
        return onlineOrderFilterParam == null ? "" : onlineOrderFilterParam;
    }

    /**
     * Returns the field itself, not a copy, so changes to the returned list change this object,
     * and it is null when the key was absent.
     */
    public ArrayList<Recommendation.Container> getRecommendationsContainer() {
        return recommendationsContainer;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationType() {
        return locationType;
    }

    public AppUpdateDetails getAppUpdateDetails() {
        return appUpdateDetails;
    }
}
