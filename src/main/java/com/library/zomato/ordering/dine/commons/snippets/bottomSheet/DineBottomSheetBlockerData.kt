/*
 * A Gson-mapped, Serializable model for a blocker bottom sheet: image, title, subtitle, user
 * items, disclaimer and button. Each field is nullable and defaults to null, so a key missing from
 * the JSON leaves that field null.
 */
package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DineUserItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class DineBottomSheetBlockerData(
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("items") @Expose val userItems: List<DineUserItem>? = null,
        @SerializedName("disclaimer_data") @Expose val disclaimerData: DineBottomSheetBlockerDisclaimerData? = null,
        @SerializedName("button") @Expose val button: ButtonData? = null):Serializable
