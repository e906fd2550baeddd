/*
 * A serializable holder for the optional is_v2_flow flag, which is null when the JSON omits it.
 */
package com.application.zomato.appblocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalPageConfigItem(
    @SerializedName("is_v2_flow")
    @Expose
    val isCrystalV2: Boolean? = null): Serializable
