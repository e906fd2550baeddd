/*
 * One highlight section with a float score, a score colour and display strings. Every string
 * defaults to "" and the score to 0 when absent. sectionTagTitle and sectionType have no getters
 * and are read through their public fields.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewHighlightsSection implements Serializable {

    @Expose
    @SerializedName("score")
    public float score = 0;

    @Expose
    @SerializedName("title")
    public String sectionTitle = "";

    @Expose
    @SerializedName("tag_title")
    public String sectionTagTitle = "";

    @Expose
    @SerializedName("type")
    public String sectionType = "";

    @Expose
    @SerializedName("size")
    public String size = "";

    @Expose
    @SerializedName("description")
    public String sectionDescription = "";

    /**
     * Read from "score_color"; being private, it is reached only through getColor.
     */
    @Expose
    @SerializedName("score_color")
    private String color = "";

    public String getColor() {
        return color;
    }

    public float getScore() {
        return score;
    }

    public String getSectionDescription() {
        return sectionDescription;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getSize() {
        return size;
    }
}
