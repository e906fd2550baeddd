/*
 * A Gson model for how one state is shown and acted on; each field is nullable and defaults to
 * null.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import java.io.Serializable

/**
 * Implements Serializable so it can travel inside CallServerData's states map; Java serialization
 * also needs the nested action, image and colour objects to be serializable at runtime.
 */
data class CallServerStateData(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable
