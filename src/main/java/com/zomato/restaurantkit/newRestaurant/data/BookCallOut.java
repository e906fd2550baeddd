/*
 * Read-only holder for a booking call-out's heading, description and button label. It has no
 * setters or constructor, so Gson filling it from JSON sets its values.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookCallOut implements Serializable {
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * The JSON key "heading" is stored as title and returned by getTitle.
     */
    @Expose
    @SerializedName("heading")
    private String title;

    public String getButtonText() {
        return this.buttonText;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }
}
