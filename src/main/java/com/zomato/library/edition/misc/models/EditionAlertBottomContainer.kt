/*
 * Gson-mapped bottom strip of an alert dialog, pairing a title text with a background colour;
 * either may be null.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

data class EditionAlertBottomContainer(
    @SerializedName("title") @Expose val titleData: TextData?,
    @SerializedName("bg_color") @Expose val bgColor: ColorData?
) : Serializable
