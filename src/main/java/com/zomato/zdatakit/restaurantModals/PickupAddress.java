/*
 * Carries a takeaway pickup card from JSON: address, locality, distance and time texts, display
 * colours, and directions with a latitude/longitude point. Every field is public, so code can read
 * or write them directly as well as through the accessors. PickupDirection nests inside and in
 * turn nests Location, mirroring the "directions" then "location" JSON shape.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickupAddress implements Serializable {

    @SerializedName("address_text")
    @Expose
    public String address;
    /**
     * The colour strings have getters but no setters here; they are filled from JSON or by writing
     * the public fields.
     */
    @SerializedName("card_background_color")
    @Expose
    public String backgroundColor;
    @SerializedName("separator_color")
    @Expose
    public String separatorColor;
    @SerializedName("title_text_color")
    @Expose
    public String titleColor;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("locality_text")
    @Expose
    public String locality;
    /**
     * Holds a ready-made display string from "takeaway_distance_text"; no distance is computed
     * here, and the same goes for the pickup time text below.
     */
    @SerializedName("takeaway_distance_text")
    @Expose
    public String distanceText;
    @SerializedName("takeaway_time_text")
    @Expose
    public String pickupTime;
    @SerializedName("directions")
    @Expose
    public PickupDirection pickupDirection;

    /**
     * Sets the title, locality, distance, time and directions; address and the colour fields stay
     * null until assigned. The localityText argument is stored in the locality field.
     */
    public PickupAddress(String title, String localityText, String distanceText, String pickupTime, PickupDirection pickupDirection) {
        this.title = title;
        locality = localityText;
        this.distanceText = distanceText;
        this.pickupTime = pickupTime;
        this.pickupDirection = pickupDirection;
    }

    public String getAddress() {
        return address;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getLocality() {
        return locality;
    }

    public PickupDirection getPickupDirection() {
        return pickupDirection;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistanceText(String distanceText) {
        this.distanceText = distanceText;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPickupDirection(PickupDirection pickupDirection) {
        this.pickupDirection = pickupDirection;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Directions block with a display text and a target location; each is null when absent from
     * JSON.
     */
    public static class PickupDirection implements Serializable {

        @SerializedName("location")
        @Expose
        public Location location;
        @SerializedName("text")
        @Expose
        public String text;

        public Location getLocation() {
            return location;
        }

        public String getText() {
            return text;
        }

        public void setLocation(Location location) {
            this.location = location;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Coordinates are primitive doubles, so a missing latitude or longitude reads as 0.0
         * rather than null.
         */
        public static class Location implements Serializable {

            @SerializedName("latitude")
            @Expose
            public double latitude;
            @SerializedName("longitude")
            @Expose
            public double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
}
