/*
 * Mutable Gson model for a text string and its color string, both null until set or parsed.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TextItemData : Serializable, Cloneable {

    @SerializedName("color")
    @Expose
    var color: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null

    /**
     * Object.clone makes a shallow copy, so both string fields stay shared references.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
