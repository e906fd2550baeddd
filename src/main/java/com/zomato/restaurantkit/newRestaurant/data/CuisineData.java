/*
 * Cuisine entry holding an id, a name and a deeplink. Gson fills it from JSON, or code builds it
 * with the three-argument constructor. equals compares all three fields.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CuisineData implements Serializable {
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Arguments are taken in the order id, name, deeplink. For example, new CuisineData("1", "n",
     * "d") sets id "1", name "n" and deeplink "d".
     */
    public CuisineData(String str, String str2, String str3) {
        this.deeplink = str3;
        this.id = str;
        this.name = str2;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof CuisineData)) {
            return false;
        }
        CuisineData cuisineData = (CuisineData) obj;
        // The result is true only when all three fields of this object are non-null and equal to
        // the other's. A null id, deeplink or name here makes it false whatever obj holds.
        if (this.id != null && this.id.equals(cuisineData.id) && this.deeplink != null && this.deeplink.equals(cuisineData.deeplink) && this.name != null && this.name.equals(cuisineData.name)) {
            z = true;
        }
        return z;
    }

    public String getDeeplink() {
        return this.deeplink;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setDeeplink(String str) {
        this.deeplink = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.name = str;
    }
}
