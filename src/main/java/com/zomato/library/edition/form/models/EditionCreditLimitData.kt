/*
 * Serializable credit-limit card row that Gson fills from JSON keys such as image, title, member
 * and info, with the info block nested as EditionCreditLimitInfoData. Every JSON-backed property
 * is nullable, so a missing key leaves it null. The row also carries tracking fields from
 * BaseTrackingData.
 */
package com.zomato.library.edition.form.models

import app.ui.snippet.layout.LayoutConfigProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The "member" key feeds cardSinceData and "elevation" feeds showElevation. layoutConfigData has
 * no SerializedName or Expose, so it takes no JSON key and starts as a default LayoutConfigData
 * that can be reassigned.
 */
data class EditionCreditLimitData(

    @SerializedName("image")
    @Expose
    val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subTitle: TextData?,

    @SerializedName("name")
    @Expose
    val nameData: TextData?,

    @SerializedName("member")
    @Expose
    val cardSinceData: TextData?,

    @SerializedName("info")
    @Expose
    val infoDetails: EditionCreditLimitInfoData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("error")
    @Expose
    val errorModel: EditionDashboardErrorModel?,

    @SerializedName("elevation")
    @Expose
    val showElevation: Boolean?,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseTrackingData(), UniversalRvData, LayoutConfigProvider, Serializable
