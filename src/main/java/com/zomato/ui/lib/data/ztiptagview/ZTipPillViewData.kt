/*
 * Serializable model for one tip pill. Gson fills its label, amount, image, click action, optional
 * text field and bottom container, while viewindex and currency carry no JSON mapping.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import java.io.Serializable

data class ZTipPillViewData(
    @Expose @SerializedName("is_enlarged") val isEnlarged: Boolean? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZTipTagViewBottomContainerData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("amount") var amount: Double? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("textfield") val textfield: ZTipInputTextData? = null,
    var viewindex: Int = 0,
    var currency: String? = null
) : Serializable
