/*
 * Root Gson model of the success response: a status, a message, a page title and an ordered list
 * of sections, with tracking fields from BaseTrackingData. The companion constants give the
 * discriminator key and its four known values, which the deserializer matches to choose each
 * section's class.
 */
package com.application.zomato.lorneVio.success.models

import app.lornevio.success.model.LorneVioSuccessItemSerializable as PaySuccessItemSerializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Top-level success response; sectionItems holds mixed section types that only
 * LorneVioSuccessItemDeserializer can build, one by one.
 */
class LorneVioSuccessData(

        @SerializedName("status")
        @Expose
        val status: String? = null,

        @SerializedName("message")
        @Expose
        val message: String? = null,

        @SerializedName("page_title")
        @Expose
        val pageTitle: TextData? = null,

        @SerializedName("section_items")
        @Expose
        val sectionItems: List<PaySuccessItemSerializable>? = null

):BaseTrackingData() {

    /**
     * TYPE is the key read from every section object. A section whose value matches none of the
     * four constants comes back from the deserializer as null instead of throwing.
     */
    companion object{
        const val TYPE = "type"
        const val TYPE_ZOMATO_PAY_RATING_SECTION = "ZOMATO_PAY_RATING_SECTION"
        const val TYPE_ZOMATO_PAY_USER_SECTION = "ZOMATO_PAY_USER_SECTION"
        const val TYPE_ZOMATO_PAY_RES_SECTION = "ZOMATO_PAY_RES_SECTION"
        const val TYPE_ZOMATO_PAY_ACTION_BUTTONS = "ZOMATO_PAY_ACTION_BUTTONS"
    }
}
