/*
 * Gson model for the restaurant payment section, selected when type is ZOMATO_PAY_RES_SECTION. It
 * nests a header, restaurant details and three LorneVioPaymentDetail blocks for amount, tip and
 * transaction, plus border and background colours and security verify data. Every field is
 * optional, so a renderer must cope with any subset being absent.
 */
package com.application.zomato.lorneVio.success.models

import app.lornevio.success.model.LorneVioSuccessItemSerializable as PaySuccessItemSerializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

class LorneVioSuccessResInfoSection(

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
        val resInfoHeader: LorneVioSuccessInfoHeaderData? = null,

        @SerializedName("res_details")
        @Expose
        val resPayDetails: LorneVioResDetail? = null,

        @SerializedName("amount_details")
        @Expose
        val paymentDetail: LorneVioPaymentDetail? = null,

        @SerializedName("tip_details")
        @Expose
        val tipDetails: LorneVioPaymentDetail? = null,

        @SerializedName("transaction_details")
        @Expose
        val transactionDetails: LorneVioPaymentDetail? = null,

        @SerializedName("verify_data")
        @Expose
        val verifyData: ZomatoPaymentSecurityVerifyData? = null


) : PaySuccessItemSerializable, Serializable
