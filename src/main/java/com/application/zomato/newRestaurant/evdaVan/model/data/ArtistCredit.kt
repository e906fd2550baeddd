package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Modal for a single artist credit
 * - link: link for the artist credited
 * - text: description about the credit
 */
class ArtistCredit : Serializable {

    /**
     * Gson fills these from JSON; a missing key keeps the empty-string default, while an explicit
     * JSON null sets null.
     */
    @SerializedName("text")
    @Expose
    var text: String? = ""

    @SerializedName("link")
    @Expose
    var link: String? = ""
}
