/*
 * Gson-mapped badge model whose single field, the badge colour, is read from the JSON key "color".
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData

import java.io.Serializable

class BadgeData(
    @SerializedName("color")
    @Expose
    var badgeColor: ColorData? = null
) : Serializable
