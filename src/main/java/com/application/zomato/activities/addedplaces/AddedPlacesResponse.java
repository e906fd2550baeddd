/*
 * Inner Gson payload with a status string and, under the JSON key response, the list of added
 * places. The activity shows the list only when the status equals "success".
 */
package com.application.zomato.activities.addedplaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AddedPlacesResponse implements Serializable {
    @Expose
    @SerializedName("response")
    private ArrayList<AddedPlace> addedPlaces;
    @Expose
    @SerializedName("status")
    private String status;

    public ArrayList<AddedPlace> getAddedPlaces() {
        return this.addedPlaces;
    }

    public String getStatus() {
        return this.status;
    }
}
