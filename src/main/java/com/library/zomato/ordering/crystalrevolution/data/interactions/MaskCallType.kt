/*
 * Names the party a masked call is for, and JSON strings map to the constants through
 * SerializedName.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * value is a plain constructor parameter, not a property, so the constants do not keep it.
 */
enum class MaskCallType(value: String) : Serializable {
    @SerializedName("RIDER")
    RIDER("RIDER"),
    @SerializedName("RESTAURANT")
    RESTAURANT("RESTAURANT")
}
