/*
 * Gson wrapper for the added-places API body; its response object holds the status and place list
 * that AddedPlacesActivity checks.
 */
package com.application.zomato.activities.addedplaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddPlacesResponseContainer implements Serializable {
    @Expose
    @SerializedName("response")
    private AddedPlacesResponse response;

    public AddedPlacesResponse getResponse() {
        return this.response;
    }
}
