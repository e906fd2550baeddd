/*
 * Describes the popup carried under a DineCheckoutBillItemType1Data row's popup key: an image, a
 * title, a list of rows and one button.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Each entry of items becomes a DineCheckoutCartPopupItemData, and a missing items key leaves
 * popupItems null rather than empty.
 */
data class DineCheckoutCartPopupData(
    @Expose @SerializedName("image") val popupImageData: ImageData? = null,
    @Expose @SerializedName("title") val popupTitleData: TextData? = null,
    @Expose @SerializedName("items") val popupItems: List<DineCheckoutCartPopupItemData>? = null,
    @Expose @SerializedName("button") val popupButtonData: ButtonData? = null,
): Serializable
