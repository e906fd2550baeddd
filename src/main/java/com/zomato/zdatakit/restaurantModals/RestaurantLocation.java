/*
 * Value object for a restaurant's place that Gson fills from JSON. Gson builds it through the
 * public no-arg constructor, so a key absent from the JSON leaves its field at the empty-string
 * default, while an explicit JSON null overwrites it with null. The eight-argument constructor
 * fills the string fields directly, and setters change the address, locality, coordinates and the
 * two ids afterwards; nothing in the class parses or checks any value.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a restaurant is: address, locality, city and coordinates (kept as the strings the server
 * sends), and the map image url without a size.
 */
public class RestaurantLocation implements Serializable {
    @SerializedName("locality_verbose")
    @Expose
    private String localityVerbose = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("latitude")
    @Expose
    private String latitude = "";
    @SerializedName("longitude")
    @Expose
    private String longitude = "";
    @SerializedName("address")
    @Expose
    private String address = "";
    @SerializedName("city")
    @Expose
    private String city = "";
    @SerializedName("static_map_url")
    @Expose
    private String mapImageUrlWithoutSize = "";
    @SerializedName("locality")
    @Expose
    private String locality = "";
    /**
     * The ids are ints that default to 0 when the keys are absent; the eight-argument constructor
     * does not set them, so they stay 0 until setCityId or setCountryID runs.
     */
    @SerializedName("city_id")
    @Expose
    private int cityId;
    @SerializedName("country_id")
    @Expose
    private int countryID;

    public RestaurantLocation() {
    }

    /**
     * Copies the eight strings as given, so a null argument replaces that field's empty-string
     * default with null.
     */
    public RestaurantLocation(String localityVerbose, String name, String latitude, String longitude,
                              String address, String city, String mapImageUrlWithoutSize, String locality) {
        this.localityVerbose = localityVerbose;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.mapImageUrlWithoutSize = mapImageUrlWithoutSize;
        this.locality = locality;
    }

    public String getLocalityVerbose() {
        return localityVerbose;
    }

    public void setLocalityVerbose(String localityVerbose) {
        this.localityVerbose = localityVerbose;
    }

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Latitude and longitude are replaced as raw strings, with no parsing or range check, so a
     * caller that needs numbers must parse them and handle an empty or malformed value.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public String getMapImageUrlWithoutSize() {
        return mapImageUrlWithoutSize;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountryID() {
        return countryID;
    }

    public void setCountryID(int countryID) {
        this.countryID = countryID;
    }
}
