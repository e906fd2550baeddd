/*
 * Describes a delivery-instruction text entry read from JSON: a header, title, subtitle,
 * placeholder, a postback_params string and an optional max_text_length. It also implements
 * UniversalRvData and ActionHolder, so the same object can be passed wherever either of those
 * types is accepted.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.ActionHolder
import java.io.Serializable

data class AddDeliveryInstructionAction(
    @Expose @SerializedName("header_title") val headerTitle: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
    @Expose @SerializedName("placeholder") val placeholder: TextData?,
    @Expose @SerializedName("postback_params") val postBackParams: String?,
    @Expose @SerializedName("max_text_length") val maxTextLength: Int?
) : UniversalRvData, ActionHolder, Serializable
