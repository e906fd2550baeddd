/*
 * Holds the popup of an editorial header, a description and action text, each null when its JSON
 * key is absent.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EvdaVanPopup : Serializable {

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("action_text")
    var actionText: String? = null

}
