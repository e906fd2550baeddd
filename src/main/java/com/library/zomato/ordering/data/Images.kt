/*
 * Gson fills this with active and inactive Image objects, and puts the string from the JSON key
 * "url" into the field named image.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Images {
    @SerializedName("active")
    @Expose
    var active: Image? = null
    @SerializedName("url")
    @Expose
    var image: String? = null
    @SerializedName("inactive")
    @Expose
    var inactive: Image? = null


}
