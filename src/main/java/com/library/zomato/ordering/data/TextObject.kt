/*
 * Serializable Gson model for a text, a short text and a color. Each getter turns a missing value
 * into an empty string, so readers never get null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextObject : Serializable {
    @SerializedName("text")
    @Expose
    var text: String? = null
        get() = if (field == null) {
            ""
        } else field

    /**
     * Declared val with no setter, so only Gson's reflective field writes can fill it.
     */
    @SerializedName("short_text")
    @Expose
    val shortText: String? = null
        get() = if (field == null) {
            ""
        } else field

    @SerializedName("color")
    @Expose
    var color: String? = null
        get() = if (field == null) {
            ""
        } else field
}
