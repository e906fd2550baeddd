/*
 * Discount record parsed from JSON, covering code, description, id, validity dates, provider,
 * restaurant id, summary and terms. Strings default to "" and ints to 0, so missing keys do not
 * leave nulls. Container matches a wrapper whose "discount" key holds the record.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Discount implements Serializable {
    @Expose
    @SerializedName("code")
    public String code = "";
    @Expose
    @SerializedName("description")
    public String description = "";
    @Expose
    @SerializedName("id")
    public int id = 0;
    /**
     * lastDate, summary and terms have no getters or setters and are read as public fields.
     */
    @Expose
    @SerializedName("lastdate")
    public String lastDate = "";
    @Expose
    @SerializedName("provider")
    public String provider = "";
    /**
     * The value comes from the key "restaurant_id" and stays 0 when that key is absent.
     */
    @Expose
    @SerializedName("restaurant_id")
    public int resId = 0;
    @Expose
    @SerializedName("startdate")
    public String startDate = "";
    @Expose
    @SerializedName("summary")
    public String summary = "";
    @Expose
    @SerializedName("terms")
    public String terms = "";

    /**
     * Matches an object of the form {"discount": {...}}. The discount stays null when that key is
     * missing.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("discount")
        public Discount discount;

        public Discount getDiscount() {
            return discount;
        }

        public void setDiscount(Discount discount) {
            this.discount = discount;
        }
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getProvider() {
        return provider;
    }

    public int getResId() {
        return resId;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * The setters assign without checks, so passing null replaces the "" default.
     */
    public void setCode(String str) {
        code = str;
    }

    public void setDescription(String str) {
        description = str;
    }

    public void setId(int i) {
        id = i;
    }

    public void setProvider(String str) {
        provider = str;
    }

    public void setResId(int i) {
        resId = i;
    }

    public void setStartDate(String str) {
        startDate = str;
    }
}
