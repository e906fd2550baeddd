/*
 * Holds the data for a restaurant card's bottom strip: left image, left icon, icon, title,
 * background color and click action. It is read from JSON, and each field's key comes from its
 * @SerializedName. For example, "left_image" fills imageData and "bg_color" fills bgColor. Every
 * field is nullable, so a missing key leaves that field null. The holder interfaces let shared
 * title, image and action binding code use it.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import app.ui.callbacks.ClickActionProvider
import app.ui.recycler.decor.ActionHolder
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ResBottomContainer(
    @Expose
    @SerializedName("left_image")
    override val imageData: ImageData?,
    @Expose
    @SerializedName("left_icon")
    val iconData: IconData?,
    @Expose
    @SerializedName("icon")
    val icon: IconData?,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData?
) : TitleHolder, ImageHolder, ActionHolder, UniversalRvData, ClickActionProvider {
    /**
     * Prints all six properties in constructor order.
     */
    override fun toString(): String {
        return "ResBottomContainer(imageData=$imageData, iconData=$iconData, icon=$icon, titleData=$titleData, bgColor=$bgColor, clickAction=$clickAction)"
    }
}
