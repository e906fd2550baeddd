/*
 * Holds display text and colour strings for a restaurant timing section, filled from JSON by Gson
 * through the @SerializedName keys. The class has no setters, so field values arrive only through
 * deserialization or reflection. Callers read a subset of the fields through the getters. Text and
 * colour fields come in groups for the open title, the timing description, and the search, map and
 * call blocks.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimingUI implements Serializable {

    @SerializedName("open_title")
    @Expose
    private String openTitle;

    @SerializedName("open_title_color_text")
    @Expose
    private String openTitleColorText;

    @Deprecated
    @SerializedName("open_title_color")
    @Expose
    private String openTitleColor;

    @SerializedName("timing_description_color_text")
    @Expose
    private String timingDescriptionColorText;

    @SerializedName("timing_description")
    @Expose
    private String timingDescription;

    @SerializedName("timing_description_color")
    @Expose
    private String timingDescriptionColor;

    @SerializedName("timing_search_bg_color_text")
    @Expose
    private String timingSearchBgColorText;

    @SerializedName("timing_search_bg_color")
    @Expose
    private String timingSearchBgColor;

    @SerializedName("timing_search_title_color_text")
    @Expose
    private String timingSearchTitleColorText;

    @SerializedName("timing_search_title")
    @Expose
    private String timingSearchTitle;

    @SerializedName("timing_search_title_color")
    @Expose
    private String timingSearchTitleColor;

    @SerializedName("timing_search_subtitle_color_text")
    @Expose
    private String timingSearchSubtitleColorText;

    @SerializedName("timing_search_subtitle")
    @Expose
    private String timingSearchSubtitle;

    @SerializedName("timing_search_subtitle_color")
    @Expose
    private String timingSearchSubtitleColor;

    @SerializedName("timing_map_bg_color_text")
    @Expose
    private String timingMapBgColorText;

    @SerializedName("timing_map_bg_color")
    @Expose
    private String timingMapBgColor;

    @SerializedName("timing_map_title_color_text")
    @Expose
    private String timingMapTitleColorText;

    @SerializedName("timing_map_title")
    @Expose
    private String timingMapTitle;

    @SerializedName("timing_map_title_color")
    @Expose
    private String timingMapTitleColor;

    @SerializedName("timing_map_subtitle_color_text")
    @Expose
    private String timingMapSubtitleColorText;

    @SerializedName("timing_map_subtitle")
    @Expose
    private String timingMapSubtitle;

    @SerializedName("timing_map_subtitle_color")
    @Expose
    private String timingMapSubtitleColor;

    @SerializedName("timing_call_bg_color_text")
    @Expose
    private String timingCallBgColorText;

    @SerializedName("timing_call_bg_color")
    @Expose
    private String timingCallBgColor;

    @SerializedName("timing_call_title_color_text")
    @Expose
    private String timingCallTitleColorText;

    @SerializedName("timing_call_title")
    @Expose
    private String timingCallTitle;

    @SerializedName("timing_call_title_color")
    @Expose
    private String timingCallTitleColor;

    @SerializedName("timing_call_description_color_text")
    @Expose
    private String timingCallDescriptionColorText;

    @SerializedName("timing_call_description")
    @Expose
    private String timingCallDescription;

    @SerializedName("timing_call_description_color")
    @Expose
    private String timingCallDescriptionColor;

    /**
     * Returns the deserialized value as is, which is null when the response omits "open_title".
     */
    public String getOpenTitle() {
        return openTitle;
    }

    /**
     * Like the other colour-text values, this is returned unchanged with no default.
     */
    public String getOpenTitleColorText() {
        return openTitleColorText;
    }

    public String getTimingSearchTitleColorText() {
        return timingSearchTitleColorText;
    }

    /**
     * Substitutes an empty string for a missing "timing_search_title", so callers can use the
     * result without a null check. For example, an absent key returns "", while "Search" returns
     * "Search". This is the only getter here with a null fallback; the others return null when
     * their key is absent.
     */
    public String getTimingSearchTitle() {
        return timingSearchTitle == null ? "" : timingSearchTitle;
    }

    public String getTimingCallTitle() {
        return timingCallTitle;
    }

    public String getTimingCallDescription() {
        return timingCallDescription;
    }

    public String getTimingDescription() {
        return timingDescription;
    }

    /**
     * Returns the colour string exactly as received, with no parsing or validation here; null
     * means the key was absent.
     */
    public String getTimingSearchBgColor() {
        return timingSearchBgColor;
    }
}
