/*
 * Describes a cooking-instruction prompt read from JSON: a header title, a list of instruction
 * items and bottom text. Writing it with Java serialization also needs CookingInstructionItemData
 * and TextData to be serializable.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.CookingInstructionItemData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class AddCookingInstructionAction(
    @Expose @SerializedName("header_title") val headerTitle : String?,
    @Expose @SerializedName("items") val cookingInstructionItemList : List<CookingInstructionItemData>?,
    @Expose @SerializedName("bottom_text") val bottomText : TextData?
) : Serializable
