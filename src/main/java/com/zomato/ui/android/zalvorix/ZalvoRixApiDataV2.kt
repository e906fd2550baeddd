/*
 * Gson-mapped, Serializable models for a response payload made of a type string, an optional
 * display cap and a list of items. The nested classes hold two optional Long counters and three
 * optional Boolean flags, and every nullable field stays null when its value is not supplied.
 */
package com.zomato.ui.android.zalvorix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * zalvorixType has no default, so Kotlin callers must always pass it, while the other two fields
 * can be left out.
 */
data class ZalvoRixApiDataV2(
        @SerializedName("zalvorix_type")
        @Expose
        val zalvorixType: String?,
        @SerializedName("max_to_show")
        @Expose
        val maxToShow: Int? = null,
        @SerializedName("items")
        @Expose
        val zalvorixItems: ArrayList<ZalvorixItem>? = null
) : Serializable {
    data class Parameters(
            @SerializedName("impression")
            @Expose
            val impression: Long? = null,
            @SerializedName("tap")
            @Expose
            val tap: Long? = null
    ) : Serializable

    data class CTAFlagData(
            @SerializedName("persist_on_tap")
            @Expose
            val persistOnTap: Boolean? = null,
            @SerializedName("ignore_cooldown")
            @Expose
            val ignoreOnCoolDown: Boolean? = null,
            @SerializedName("ignore_max_count")
            @Expose
            val ignoreMaxCount: Boolean? = null
    ) : Serializable
}
