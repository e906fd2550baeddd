/*
 * Gson model for the rating section, picked by LorneVioSuccessItemDeserializer when type is
 * ZOMATO_PAY_RATING_SECTION. It carries the prompt title, a click action, a minimum rating and the
 * current rating, all nullable because absent keys stay at their defaults.
 */
package com.application.zomato.lorneVio.success.models

import app.lornevio.success.model.LorneVioSuccessItemSerializable as PaySuccessItemSerializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class LorneVioRatingSection(

        @SerializedName("type")
        @Expose
        override val type: String? = null,

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("min_rating")
        @Expose
        val minRating: Int? = null,

        @SerializedName("rating")
        @Expose
        val rating: Int? = null,

        @SerializedName("editable")
        @Expose
        val editable: Int? = null

) : PaySuccessItemSerializable, Serializable
