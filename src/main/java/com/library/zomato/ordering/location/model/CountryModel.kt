package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * One section of location search results: a country (or other group) with its title, flag image
 * and the locations found in it. The list is a var so saved addresses can be merged in.
 */
class CountryModel : Serializable {
    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = null

    @Expose
    @SerializedName("location_suggestions")
    var locationSuggestions: ArrayList<ZomatoLocation>? = null
}
