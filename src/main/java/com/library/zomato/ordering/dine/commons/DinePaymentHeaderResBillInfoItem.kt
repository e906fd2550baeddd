/*
 * Title, subtitle and a bottom separator value for the restaurant bill row of the payment header.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Gson reads bottomSeparator as a JSON number into Int?, and it stays null when the key is missing
 * or null.
 */
data class DinePaymentHeaderResBillInfoItem(@Expose @SerializedName("title") val title: TextData? = null,
                                            @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
                                            @Expose @SerializedName("bottom_separator") val bottomSeparator: Int? = null) :
        Serializable {
    override fun toString(): String {
        return "DinePaymentHeaderResBillInfoItem(" +
                "title=" + title + ", " +
                "subtitle=" + subtitle + ", " +
                "bottomSeparator=" + bottomSeparator + ")"
    }
}
