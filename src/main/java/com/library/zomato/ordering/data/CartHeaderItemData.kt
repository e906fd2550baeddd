/*
 * Holds one cart header row parsed from JSON: icon, title, two subtitles, images, buttons, a click
 * action, and a subtitle checkbox with its icon. Every field is nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable
import java.util.ArrayList

/**
 * Constructor parameters have no defaults, so Kotlin callers must pass all eleven. Only action,
 * rightImage and bottomButton can be reassigned after construction.
 */
data class CartHeaderItemData(

    @Expose
    @SerializedName("left_icon")
    val leftIcon: IconData?,

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData?,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData?,

    @Expose
    @SerializedName("button")
    val rightActionButton: ButtonData?,

    @Expose
    @SerializedName("click_action")
    var action: ActionItemData?,

    @Expose
    @SerializedName("left_image")
    val leftImage: ImageData?,

    @Expose
    @SerializedName("right_image")
    var rightImage: ImageData?,

    @Expose
    @SerializedName("bottom_button")
    var bottomButton: ButtonData?,

    @Expose
    @SerializedName("subtitle1_checkbox")
    val checkboxData: CartHeaderCheckboxData?,


    @Expose
    @SerializedName("subtitle1_icon")
    val subtitle1Icon: IconData?
) : Serializable {

    /**
     * Wraps a list of header rows read from the items key. The list is null when the key is
     * absent.
     */
    data class Container(
        @Expose
        @SerializedName("items")
        val items: ArrayList<CartHeaderItemData>?
    ) : Serializable
}
