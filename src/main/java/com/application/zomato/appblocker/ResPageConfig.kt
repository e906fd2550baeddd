/*
 * A serializable holder for the optional is_orp_enabled flag, which is null when the JSON omits
 * it.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResPageConfig(
    @SerializedName("is_orp_enabled")
    @Expose
    val isOrpEnabled: Boolean? = null): Serializable
