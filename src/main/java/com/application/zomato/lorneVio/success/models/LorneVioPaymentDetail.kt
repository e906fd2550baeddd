/*
 * Serializable text block with one title and up to two subtitle lines, each optional. It is reused
 * for the amount, tip, transaction, promo and credit rows of the success sections.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class LorneVioPaymentDetail(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2: TextData? = null

) : Serializable
