/*
 * Info block of the credit-limit card, read from the title, subtitle and stroke_color keys. Each
 * property stays null when its key is absent.
 */
package com.zomato.library.edition.form.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class EditionCreditLimitInfoData(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData?,

    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData?
) : Serializable
