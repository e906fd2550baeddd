/*
 * Holds a refund info section, chosen for "RED_MEMBERSHIP_REFUND_INFO_SECTION". It groups a head
 * and a body with the border and background colours read from "border_color" and "bg_color".
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

class CancelMembershipRefundInfoSection(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("border_color")
    val borderColorData: ColorData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("head")
    val head : CancelMembershipRefundInfoHead?,
    @Expose
    @SerializedName("body")
    val body : CancelMembershipRefundInfoBody?) : RefundSection, Serializable
