/*
 * Describes a link's type, colour and width as Gson-mapped JSON fields, each nullable and null
 * when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class ConnectingLink(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("color") val color: ColorData? = null,
    @Expose @SerializedName("width") val width: Int? = null,
) : Serializable
