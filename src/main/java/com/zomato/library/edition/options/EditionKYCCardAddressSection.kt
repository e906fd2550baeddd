/*
 * Models an address block of a KYC card, which Gson fills from the JSON keys named in each
 * @SerializedName.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.TitleHolder
import java.io.Serializable

/**
 * titleData overrides TitleHolder's property, so code written against TitleHolder can read this
 * title; all four fields are nullable.
 */
data class EditionKYCCardAddressSection(
    @Expose
    @SerializedName("line_color")
    val lineColor: ColorData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData?
) : TitleHolder, Serializable
