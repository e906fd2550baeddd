/*
 * Gson-mapped row for a cooking instruction input: an item id, an opaque postback string, an
 * image, a title, a subtitle and a text field. Every field is nullable, and unlike its sibling
 * models this class is not Serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData

data class CookingInstructionItemData(
    @SerializedName("item_id")
    @Expose
    val itemId: String?,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String?,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData?,

    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData?,

    @SerializedName("textfield")
    @Expose
    val textFieldData: TextFieldData?
)
