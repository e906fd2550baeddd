/*
 * Volume and weight limits read from JSON. The setters are private, so only reflection-based
 * parsing sets them. The class is open so item-tag limits can extend it.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GlobalLimitData : Serializable {

    @SerializedName("volume")
    @Expose
    var volume: LimitData? = null
        private set

    @SerializedName("weight")
    @Expose
    var weight: LimitData? = null
        private set

}
