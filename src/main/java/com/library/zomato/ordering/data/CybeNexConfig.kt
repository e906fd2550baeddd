/*
 * Holds three optional Gson-mapped display settings, each null when its key is absent, and is
 * Serializable so Java serialization can carry it.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonAlignment

import java.io.Serializable

data class CybeNexConfig(
    @Expose @SerializedName("show_title") val showTitle: Int? = null,
    @Expose @SerializedName("bottom_button_text") val bottomButtonText: String? = null,
    @Expose @SerializedName("button_alignment") val buttonAlignment: ButtonAlignment? = null
) : Serializable
