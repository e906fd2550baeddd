/*
 * Holds one recommendation section: a title and a list of menu items read from JSON, plus a
 * restaurant id.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class CartRecommendation : Serializable {
    /**
     * Not read from JSON, so it stays 0 unless code sets it.
     */
    var resId: Int = 0

    @Expose
    @SerializedName("section_title")
    var title: String? = null

    @Expose
    @SerializedName("items")
    val recommendations: ArrayList<ZMenuItem>? = null
}
