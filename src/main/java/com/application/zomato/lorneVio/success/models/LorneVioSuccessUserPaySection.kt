/*
 * Gson model for the user payment section, selected when type is ZOMATO_PAY_USER_SECTION.
 * Alongside border and background colours and a header, it holds promo, credit and amount rows as
 * LorneVioPaymentDetail. It also holds a discount title and a disclaimer, which use the aliased
 * PayAnimatedTitleData and PayTitleData types.
 */
package com.application.zomato.lorneVio.success.models

import app.lornevio.success.model.LorneVioAnimatedTitleData as PayAnimatedTitleData
import app.lornevio.success.model.LorneVioSuccessItemSerializable as PaySuccessItemSerializable
import app.lornevio.success.model.LorneVioTitleData as PayTitleData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

class LorneVioSuccessUserPaySection(

        @SerializedName("type")
        @Expose
        override val type: String? = null,

        @SerializedName("border_color")
        @Expose
        val borderColorData: ColorData? = null,

        @SerializedName("bg_color")
        @Expose
        val sectionBgColor: ColorData? = null,

        @SerializedName("info_header")
        @Expose
        val userInfoHeader: LorneVioSuccessInfoHeaderData? = null,

        @SerializedName("promo_details")
        @Expose
        val promoDetails: LorneVioPaymentDetail? = null,

        @SerializedName("zcredit_details")
        @Expose
        val zCreditDetails: LorneVioPaymentDetail? = null,

        @SerializedName("amount_details")
        @Expose
        val userPaymentDetail: LorneVioPaymentDetail? = null,

        @SerializedName("discount_details")
        @Expose
        val discountDetail: PayAnimatedTitleData? = null,

        @SerializedName("disclaimer")
        @Expose
        val disclaimer: PayTitleData? = null

) : PaySuccessItemSerializable, Serializable
