/*
 * Holds one place record read from JSON through Gson's field annotations. It offers read access to
 * its ids, coordinates, names, type and flags, and write access to some of them. getPlaceParams
 * turns the id, type, name and cell id into a string map and leaves out any of those four that is
 * null or empty. The coordinates, the main and secondary names, the subzone id and the
 * serviceability flag never enter that map.
 */
package com.zomato.zdatakit.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Place implements Serializable {

    /**
     * Plain int, so it stays 0 when the JSON has no delivery_subzone_id; no setter is given, so
     * only Gson fills it.
     */
    @Expose @SerializedName("delivery_subzone_id") private int deliverySubzoneId;
    /**
     * Coordinates are kept as the strings received, not parsed to numbers; callers must parse
     * them.
     */
    @Expose @SerializedName("latitude") private String latitude;
    @Expose @SerializedName("longitude") private String longitude;
    @Expose @SerializedName("cell_id") private String cellId;
    @Expose @SerializedName("place_id") private String placeId;
    @Expose @SerializedName("place_name") private String placeName;
    @Expose @SerializedName("place_name_main") private String placeNameMain;
    @Expose @SerializedName("place_name_secondary") private String placeNameSecondary;
    @Expose @SerializedName("place_type") private String placeType;
    /**
     * Stays false when the key is absent; only a getter exists, so it can change only through
     * deserialization.
     */
    @Expose @SerializedName("o2_serviceablity") private boolean o2Serviceablity;

    public int getDeliverySubzoneId() {
        return deliverySubzoneId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlaceCellId() {
        return cellId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceNameMain() {
        return placeNameMain;
    }

    public String getPlaceNameSecondary() {
        return placeNameSecondary;
    }

    public Map<String, String> getPlaceParams() {
        // Capacity 6 holds the four possible entries without a resize, since the default 0.75 load
        // factor puts the resize threshold at 4.5.
        Map<String, String> params = new HashMap<>(6);

        // TextUtils.isEmpty treats null and "" alike, so with placeId null, placeType "city" and
        // the rest empty, the map holds only place_type.
        if (!TextUtils.isEmpty(placeId)) params.put("place_id", placeId);
        if (!TextUtils.isEmpty(placeType)) params.put("place_type", placeType);
        if (!TextUtils.isEmpty(placeName)) params.put("place_name", placeName);
        if (!TextUtils.isEmpty(cellId)) params.put("cell_id", cellId);

        return params;
    }

    public String getPlaceType() {
        return placeType;
    }

    public boolean isO2Serviceablity() {
        return o2Serviceablity;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlaceNameMain(String placeNameMain) {
        this.placeNameMain = placeNameMain;
    }

    public void setPlaceNameSecondary(String placeNameSecondary) {
        this.placeNameSecondary = placeNameSecondary;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }
}
