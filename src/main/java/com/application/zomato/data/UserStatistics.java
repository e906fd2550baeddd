/*
 * Holds a user's profile statistics as parsed by Gson: view totals, review impressions, points,
 * current and next level details, a colour string and expertise lists. ResponseContainer takes the
 * object from the "response" key. The points table arrives as UserStatsPointsRow.Container entries
 * that getUserPoints unwraps. The other getters return fields as they are; getUserPoints alone
 * builds a new list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.ExpertSubzone;

import java.io.Serializable;
import java.util.ArrayList;

public class UserStatistics implements Serializable {

    /**
     * Starts with an empty UserStatistics, so getUserStatsResponse returns an object unless
     * something replaces it.
     */
    public static class ResponseContainer {
        @Expose
        @SerializedName("response")
        public UserStatistics userStats = new UserStatistics();

        public UserStatistics getUserStatsResponse() {
            return userStats;
        }
    }

    /**
     * The photo and review view totals are long, while the other counters are int.
     */
    @Expose
    @SerializedName("aggregate_views_photos")
    public long aggregateViewsPhotos;

    @Expose
    @SerializedName("aggregate_views_reviews")
    public long aggregateViewsReviews;

    @Expose
    @SerializedName("review_impressions")
    public int reviewImpressions;

    /**
     * Has no initializer, so it stays null unless the JSON has a "points_table" entry;
     * getUserPoints passes that null on.
     */
    @Expose
    @SerializedName("points_table")
    public ArrayList<UserStatsPointsRow.Container> userPoints;

    @Expose
    @SerializedName("total_points")
    public int totalPoints;

    @Expose
    @SerializedName("current_level_num")
    public int currentLevelNum;

    @Expose
    @SerializedName("current_level_text")
    public String currentLevelText;

    /**
     * Defaults to 13. It keeps that value when the JSON lacks the key and Gson builds the object
     * through the no-argument constructor; setTotalFoodieLevels can change it.
     */
    @Expose
    @SerializedName("total_foodie_levels")
    public int totalFoodieLevels = 13;

    @Expose
    @SerializedName("level_covered_perc")
    public int levelCoveredPerc;

    @Expose
    @SerializedName("next_level_difference")
    public int nextLevelDifference;

    @Expose
    @SerializedName("next_level_num")
    public int nextLevelNum;

    @Expose
    @SerializedName("next_level_text")
    public String nextLevelText;

    @Expose
    @SerializedName("foodie_color")
    public String color;

    @Expose
    @SerializedName("expertise_text")
    public String expertiseText = "";

    /**
     * Starts empty and is returned as is by getExpertises, so changes a caller makes to that list
     * change this object.
     */
    @Expose
    @SerializedName("expertise")
    public ArrayList<ExpertSubzone> Expertises = new ArrayList<>();

    @Expose
    @SerializedName("possible_expertise")
    public ArrayList<ExpertSubzone> PossibleExpertises = new ArrayList<>();

    public UserStatistics() {

    }



    public int getTotalFoodieLevels() {
        return totalFoodieLevels;
    }



    /**
     * Unwraps each container's row, in order, into a new list. A missing table returns null, while
     * an empty table returns an empty list, so callers have to handle both.
     */
    public ArrayList<UserStatsPointsRow> getUserPoints() {
        ArrayList<UserStatsPointsRow> list = new ArrayList<>();
        if (userPoints != null) {
            for (UserStatsPointsRow.Container container : userPoints) {
                list.add(container.getUserStats());
            }
            return list;
        }
        return null;
    }



    public int getTotalPoints() {
        return totalPoints;
    }



    public int getCurrentLevelNum() {
        return currentLevelNum;
    }



    public String getCurrentLevelText() {
        return currentLevelText;
    }




    public int getLevelCoveredPerc() {
        return levelCoveredPerc;
    }


    public int getNextLevelDifference() {
        return nextLevelDifference;
    }


    public int getNextLevelNum() {
        return nextLevelNum;
    }


    public String getNextLevelText() {
        return nextLevelText;
    }

    public long getAggregateViewsPhotos() {
        return aggregateViewsPhotos;
    }

    public long getAggregateViewsReviews() {
        return aggregateViewsReviews;
    }


    public int getReviewImpressions() {
        return reviewImpressions;
    }


    public void setTotalFoodieLevels(int totalFoodieLevels) {
        this.totalFoodieLevels = totalFoodieLevels;
    }


    public void setAggregateViewsPhotos(long aggregateViewsPhotos) {
        this.aggregateViewsPhotos = aggregateViewsPhotos;
    }


    public void setAggregateViewsReviews(long aggregateViewsReviews) {
        this.aggregateViewsReviews = aggregateViewsReviews;
    }


    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }


    public void setCurrentLevelNum(int currentLevelNum) {
        this.currentLevelNum = currentLevelNum;
    }


    public void setCurrentLevelText(String currentLevelText) {
        this.currentLevelText = currentLevelText;
    }

    public void setLevelCoveredPerc(int levelCoveredPerc) {
        this.levelCoveredPerc = levelCoveredPerc;
    }


    public void setNextLevelDifference(int nextLevelDifference) {
        this.nextLevelDifference = nextLevelDifference;
    }


    public void setNextLevelNum(int nextLevelNum) {
        this.nextLevelNum = nextLevelNum;
    }


    public void setNextLevelText(String nextLevelText) {
        this.nextLevelText = nextLevelText;
    }


    public void setReviewImpressions(int reviewImpressions) {
        this.reviewImpressions = reviewImpressions;
    }



    public String getColor() {
        return color;
    }


    public void setColor(String color) {
        this.color = color;
    }

    public ArrayList<ExpertSubzone> getExpertises() {
        return Expertises;
    }

    public String getExpertiseText() {
        return expertiseText;
    }

    public void setExpertiseText(String expertiseText) {
        this.expertiseText = expertiseText;
    }

    /**
     * Returns the live list, like getExpertises, not a copy.
     */
    public ArrayList<ExpertSubzone> getPossibleExpertises() {
        return PossibleExpertises;
    }
}
