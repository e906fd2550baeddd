/*
 * Holds one row of a user's points table, parsed by Gson from the "points_row" key through
 * Container. Points are kept as a string from JSON, and getPoints and setPoints convert them to
 * and from int; the other fields are plain values.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserStatsPointsRow implements Serializable {

    /**
     * Starts with an empty row, so getUserStats returns an object until setUserStats or
     * deserialization replaces it.
     */
    public static class Container {
        @Expose
        @SerializedName("points_row")
        public UserStatsPointsRow userStats = new UserStatsPointsRow();

        public UserStatsPointsRow getUserStats() {
            return userStats;
        }

        public void setUserStats(UserStatsPointsRow userStats) {
            this.userStats = userStats;
        }
    }

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("count")
    public int count;

    @Expose
    @SerializedName("subtext")
    public String subtext;

    @Expose
    @SerializedName("points")
    public String points;

    @Expose
    @SerializedName("explain")
    public String explain;

    @Expose
    @SerializedName("total_blog_post_points")
    public int totalBlogPostPoints;

    @Expose
    @SerializedName("total_points")
    public int totalPoints;

    public UserStatsPointsRow() {
    }


    public int getCount() {
        return this.count;
    }


    public String getExplain() {
        return this.explain;
    }


    /**
     * Parses the stored string with Integer.valueOf, so "25" gives 25, while null or text such as
     * "12.5" throws NumberFormatException.
     */
    public int getPoints() {
        return Integer.valueOf(this.points);
    }


    public String getSubtext() {
        return this.subtext;
    }


    public String getText() {
        return this.text;
    }


    public int getTotalBlogPostPoints() {
        return this.totalBlogPostPoints;
    }


    public int getTotalPoints() {
        return this.totalPoints;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public void setExplain(String explain) {
        this.explain = explain;
    }


    /**
     * Stores the decimal text of the int, so 7 becomes "7", which getPoints parses back to 7.
     */
    public void setPoints(int points) {
        this.points = String.valueOf(points);
    }


    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }


    public void setText(String text) {
        this.text = text;
    }


    public void setTotalBlogPostPoints(int totalBlogPostPoints) {
        this.totalBlogPostPoints = totalBlogPostPoints;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

}
