/*
 * Gson-mapped item for a delivery menu header. Each field maps to the snake_case JSON key in its
 * annotation and stays null when that key is absent. It also carries tracking data from its base
 * class and is Serializable.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class DeliveryMenuHeaderItemData(
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("display_subtitle") @Expose var displaySubtitle: TextData? = null,
    @SerializedName("start_image") @Expose var startImage: ImageData? = null,
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
