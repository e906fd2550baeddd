/*
 * Builds an analytics event as a name plus a map of string keys to values, and a separate fluent
 * map of profile attributes. The constructor seeds every event with location keys. After that,
 * addProperties, putProperty and its aliases, and setPlace add or overwrite entries in the same
 * map, and each returns the event so calls can be chained. ProfilePropertiesMap works the same way
 * on its own map, and several of its keys (Current_Latitude, Current_Longitude, City_ID, Place_ID)
 * match the ones events use.
 */
package com.zomato.commons.common;

import android.text.TextUtils;

import java.util.HashMap;

public class CleverTapEvent {
    public String eventName;
    /**
     * All the adders below share this map, and a key put twice keeps only its last value, so later
     * calls overwrite the constructor's location entries.
     */
    public HashMap<String, Object> properties;

    /**
     * Each setter writes one fixed key and returns this, e.g. new
     * ProfilePropertiesMap().userId(7).cityId(1) holds UserID=7 and City_ID=1.
     */
    public static class ProfilePropertiesMap extends HashMap<String, Object> {
        public ProfilePropertiesMap userId(int userId) {
            put("UserID", userId);
            return this;
        }

        public ProfilePropertiesMap name(String fullName) {
            put("Name", fullName);
            return this;
        }

        public ProfilePropertiesMap email(String email) {
            put("Email", email);
            return this;
        }

        public ProfilePropertiesMap phone(String mobile) {
            put("Phone", mobile);
            return this;
        }

        public ProfilePropertiesMap photo(String profilePic) {
            put("Photo", profilePic);
            return this;
        }

        public ProfilePropertiesMap currentLat(double lat) {
            put("Current_Latitude", lat);
            return this;
        }

        public ProfilePropertiesMap currentLon(double lon) {
            put("Current_Longitude", lon);
            return this;
        }

        public ProfilePropertiesMap cityId(int cityId) {
            put("City_ID", cityId);
            return this;
        }

        public ProfilePropertiesMap placeId(String placeId) {
            put("Place_ID", placeId);
            return this;
        }

        /**
         * Both identity overloads write the same Identity key, so whichever is called last wins,
         * and the stored value is a String or an Integer accordingly.
         */
        public ProfilePropertiesMap identity(String identity) {
            put("Identity", identity);
            return this;
        }

        public ProfilePropertiesMap identity(int identity) {
            put("Identity", identity);
            return this;
        }

        public ProfilePropertiesMap pushPermission(boolean pushPermission) {
            put("MSG_Push", pushPermission);
            return this;
        }

        public ProfilePropertiesMap acquisitionSource(String acquisitionSource) {
            put("Acquisition_Source", acquisitionSource);
            return this;
        }

        public ProfilePropertiesMap acquisition_Date(String acquisitionDate) {
            put("Acquisition_Date", acquisitionDate);
            return this;
        }

        public ProfilePropertiesMap orders(int noOfOrders) {
            put("Orders", noOfOrders);
            return this;
        }

        public ProfilePropertiesMap isGoldMember(boolean isGoldMember) {
            put("Is_Gold_Member", isGoldMember);
            return this;
        }

        public ProfilePropertiesMap isPiggyBankMember(boolean isPiggyBankMember) {
            put("Is_PiggyBank_Member", isPiggyBankMember);
            return this;
        }

        public ProfilePropertiesMap isTreatsMember(boolean isTreatsMember) {
            put("Is_Treats_Member", isTreatsMember);
            return this;
        }

        public ProfilePropertiesMap pbWalletBalance(int pbWalletBalance) {
            put("PB_Wallet_Balance", pbWalletBalance);
            return this;
        }
    }

    /**
     * Boxes lat, lon and cityID as Double, Double and Integer under the three location keys before
     * any other property can be added.
     */
    public CleverTapEvent(String eventName,
                          double lat,
                          double lon,
                          int cityID) {

        this.eventName = eventName;

        if (properties == null) {
            properties = new HashMap<>();
        }

        properties.put("Current_Latitude", lat);
        properties.put("Current_Longitude", lon);
        properties.put("City_ID", cityID);
    }

    /**
     * Copies every entry of props as given, null values included, unlike putProperty; a null props
     * leaves the map unchanged.
     */
    public CleverTapEvent addProperties(HashMap<String, Object> props) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        if (props != null) {
            properties.putAll(props);
        }
        return this;
    }

    public CleverTapEvent putProperty(String key, Object value) {
        if (properties == null) {
            properties = new HashMap<>();
        }
        // Null becomes an empty string, so putProperty("x", null) stores x="" rather than a null
        // value.
        if (value == null) {
            value = "";
        }
        properties.put(key, value);
        return this;
    }

    /** One property, under the names callers use: see putProperty. */
    public CleverTapEvent addProperty(String key, Object value) {
        return putProperty(key, value);
    }

    /**
     * A third name for putProperty, with the same null-to-empty rule.
     */
    public CleverTapEvent put(String key, Object value) {
        return putProperty(key, value);
    }

    public CleverTapEvent setPlace(String placeName,
                                   String placeID) {

        if (properties == null) {
            properties = new HashMap<>();
        }

        // TextUtils.isEmpty is true for null or "", so a blank place name or id is left out rather
        // than stored or cleared, and an earlier Place_ID stays in that case.
        if (!TextUtils.isEmpty(placeName)) {
            properties.put("Place_Name", placeName);
        }

        if (!TextUtils.isEmpty(placeID)) {
            properties.put("Place_ID", placeID);
        }

        return this;
    }
}
