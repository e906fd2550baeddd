/*
 * Holds an optional ColorData read from the JSON key "color", and is Serializable so it can be
 * passed along whole.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class ColorClass(@Expose @SerializedName("color") val color: ColorData? = null): Serializable
