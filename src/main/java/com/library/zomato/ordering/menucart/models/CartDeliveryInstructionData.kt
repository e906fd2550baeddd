/*
 * Describes one delivery-instruction snippet for the cart, read from JSON by Gson through each
 * property's serialized name. Alongside its text, tags, images and buttons, it carries a click
 * action, a tour and the delivery instruction postback params as a raw string. It also implements
 * the list-item interfaces, so a recycler can render it, act on taps, paint its background and
 * tell items apart by id.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.action.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Identifiable

data class CartDeliveryInstructionData(
        @Expose @SerializedName("bottom_right_image") val bottomRightImage: ImageData?,
        @Expose @SerializedName("top_right_button") val topRightButton: ButtonData?,
        @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("title_tag") val titleTag: TagData?,
        @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
        @Expose @SerializedName("subtitle1_tag") val subtitle1Tag: TagData?,
        @Expose @SerializedName("subtitle2") val subtitle2: TextData?,
        @Expose @SerializedName("bottom_items") val bottomItems: List<BottomItemData>?,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
        @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
        @Expose @SerializedName("tour_snippet") val tourData: TourData? = null,
        @Expose @SerializedName("delivery_instruction_postback_params") val deliveryInstructionPostBackParams: String?  = null,
        override var id: String? = null
): BaseSnippetData(), UniversalRvData, ActionHolder, BackgroundColorItem, Identifiable
