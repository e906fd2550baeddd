/*
 * Turns a numeric quantity into display text: it scales the quantity by factor, rounds it to
 * roundOff decimals and puts the result into the display template in place of TO_BE_REPLACED.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.logging.ZCrashLogger
import java.io.Serializable

data class Formatter(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("round_off") @Expose val roundOff: Int? = null,
    @SerializedName("display") @Expose val display: String? = null,
    @SerializedName("factor") @Expose val factor: Double? = null): Serializable {

    /**
     * Example: quantity 2.5, factor 1000, roundOff 1 and display "@@ g" give 2500.0, then
     * "2500.0", then "2500.0 g". A null factor means no scaling.
     */
    fun getFormattedDisplayString(quantity: Double): String {
        val formattedQuantity = quantity.times(factor ?: 1.0)
        try {
            val quantityString = roundOff?.run { String.format("%." + this + "f", formattedQuantity) }
            val displayString = display?.takeIf {
                !quantityString.isNullOrBlank()
            }
            // The !! cannot fail because display is kept only when quantityString is non-blank. A
            // null roundOff or display returns "", and so does any format exception, which is also
            // logged.
            return displayString?.replace(TO_BE_REPLACED, quantityString!!, false) ?: ""
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            return ""
        }
    }

    companion object {
        const val TO_BE_REPLACED = "@@"
    }
}
