/*
 * Gson-mapped pair of a slug and a text, both nullable so a missing key parses as null.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagLabel (
    @SerializedName("slug")
    @Expose
    val slug: String?,

    @SerializedName("text")
    @Expose
    val text: String?
) : Serializable
