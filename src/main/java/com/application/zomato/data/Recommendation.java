/*
 * Describes one home-page recommendation banner as Gson maps it: text, images, a deep link, corner
 * label styling, ad identifiers, a rating and a tracking flag. Plain getters expose these fields.
 * getJumboPayload turns the banner plus its RecommendationsContainer into a string map of
 * analytics properties, and Container wraps each banner under a "recommendation" key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Recommendation implements Serializable {

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("subzone_name")
    public String subzoneName;

    @Expose
    @SerializedName("subtitle")
    public String subTitle;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("image_logo_url")
    public String imageLogoUrl;

    @Expose
    @SerializedName("deeplink")
    public String deepLink;

    /**
     * 0 is the default, and getJumboPayload sends it as an empty id rather than "0".
     */
    @Expose
    @SerializedName("banner_id")
    public int bannerId = 0;

    @Expose
    @SerializedName("ads_bzone")
    public int adsBZone = 0;

    @Expose
    @SerializedName("featured")
    public int featured = 0;

    @Expose
    @SerializedName("corner_label_text")
    public String cornerLabelText;

    @Expose
    @SerializedName("corner_label_background_color")
    public String cornerLabelBackgroundColor;

    @Expose
    @SerializedName("recommendation_id")
    public String recommendationId;

    /**
     * Read through shouldTrackBanner; false unless the "track_flag" JSON value sets it.
     */
    @Expose
    @SerializedName("track_flag")
    public boolean track_banner = false;

    @Expose
    @SerializedName("rating")
    public UserRating rating;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubzoneName() {
        return subzoneName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageLogoUrl() {
        return imageLogoUrl;
    }

    /**
     * Featured is an int flag; only 1 counts, so 0 or 2 both give false.
     */
    public boolean isFeatured() {
        return (featured == 1);
    }

    public int getAdsBZone() {
        return adsBZone;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getCornerLabelText() {
        return cornerLabelText;
    }

    public String getCornerLabelBackgroundColor() {
        return cornerLabelBackgroundColor;
    }

    public String getRecommendationId() { return recommendationId; }

    public boolean shouldTrackBanner() { return track_banner;}

    /**
     * Returns twelve entries in insertion order, which LinkedHashMap keeps. A zero bannerId or
     * adsBZone is sent as an empty string, so bannerId 0 with adsBZone 42 gives banner_id "" and
     * bzone "42". A null container empties location_id and location_type, and a null rating
     * empties rating.
     */
    public Map<String, String> getJumboPayload(int sliderPosition, String actionName, boolean isNewAd, RecommendationsContainer container) {
        Map<String, String> properties = new LinkedHashMap<>(12);

        properties.put("banner_id", (bannerId == 0 ? "" : String.valueOf(bannerId)));
        properties.put("bzone", (adsBZone == 0 ? "" : String.valueOf(adsBZone)));
        // Only ad_position carries the caller's sliderPosition, e.g. 3 becomes "3".
        properties.put("ad_position", String.valueOf(sliderPosition));
        properties.put("action", actionName);
        properties.put("display_page", "home");
        properties.put("version", "2");
        properties.put("location_id", container != null ? container.getLocationId() : "");
        properties.put("location_type", container != null ? container.getLocationType() : "");
        properties.put("rating", rating != null ? rating.getAggregateRating() : "");
        // isNewAd is sent as "1" or "0"; the slider values are constants, sent the same way
        // whatever sliderPosition is passed in.
        properties.put("isNewAd", isNewAd ? "1" : "0");
        properties.put("slider_position", "1");
        properties.put("slider_sequence", "1");

        return properties;
    }

    /**
     * Wraps one banner under the "recommendation" key; RecommendationsContainer unwraps a list of
     * these.
     */
    public static class Container implements Serializable {

        @Expose
        @SerializedName("recommendation")
        public Recommendation recommendation;

        public Recommendation getRecommendation() {
            return recommendation;
        }
    }

}
