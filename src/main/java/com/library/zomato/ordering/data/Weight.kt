/*
 * Weight read from JSON as a numeric value plus a separate string for display.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Weight {
    @SerializedName("display_string")
    @Expose
    val displayString: String? = null

    @SerializedName("value")
    @Expose
    val value: Double? = null
}
