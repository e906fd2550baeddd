/*
 * Gson model for one action-button section of the success page, built by
 * LorneVioSuccessItemDeserializer when a section's type is ZOMATO_PAY_ACTION_BUTTONS. It pairs an
 * optional image and title with the click action to run and inherits tracking fields from
 * BaseTrackingData.
 */
package com.application.zomato.lorneVio.success.models

import app.lornevio.success.model.LorneVioSuccessItemSerializable as PaySuccessItemSerializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

class LorneVioActionButton(

        @SerializedName("type")
        @Expose
        override val type: String? = null,

        @SerializedName("image")
        @Expose
        var image: ImageData? = null,

        @SerializedName("title")
        @Expose
        var title: TextData? = null,

        @SerializedName("click_action")
        @Expose
        var clickAction: ActionItemData? = null

): BaseTrackingData(), PaySuccessItemSerializable
