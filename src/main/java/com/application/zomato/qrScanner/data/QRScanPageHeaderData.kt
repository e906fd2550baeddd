/*
 * Holds the QR scan page header parsed by Gson: a title under "title" and an optional list of
 * right-side buttons under "right_buttons".
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class QRScanPageHeaderData(

	@SerializedName("title")
	@Expose
	val pageTitle: TextData? = null,

    @SerializedName("right_buttons")
    @Expose
    val rightButtons: List<ButtonData>? = null

) : Serializable
