/*
 * Gson model for an on-time-or-free option. It holds display data (colours, texts, image, tag,
 * button, popup) plus fields declared var (checkbox selection, cost, item name, animation flag)
 * that can change after parsing. BottomContainer is a nested footer model that carries a click
 * action and tracking data.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import app.ui.callbacks.ClickActionProvider
import java.io.Serializable

class OnTimeOrFree {
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null

    /**
     * Nullable, so a missing key stays null and can be told apart from false.
     */
    @Expose
    @SerializedName("is_check_box_selected")
    var checkBoxSelected: Boolean? = null

    @Expose
    @SerializedName("cost")
    var cost: Double? = null

    @Expose
    @SerializedName("right_image")
    val image: ImageData? = null

    @Expose
    @SerializedName("item_name")
    var itemName: String? = null

    @Expose
    @SerializedName("right_label")
    val rightLabel: TextData? = null

    @Expose
    @SerializedName("should_animate_checkbox")
    var shouldAnimateCheckbox: Boolean? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null

    @Expose
    @SerializedName("title")
    val title: TextData? = null

    @Expose
    @SerializedName("top_tag")
    val topTag: TagData? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

    @Expose
    @SerializedName("popup")
    val applyPopupObj: PopupObject? = null

    /**
     * Unlike the outer class, this container implements Serializable. With defaults on every
     * parameter it gets a no-arg constructor, so Gson fills absent keys with nulls.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("right_button")
        val rightButton: ButtonData? = null,

        @Expose
        @SerializedName("left_image")
        val leftImage: ImageData? = null,

        @Expose
        @SerializedName("click_action")
        override var clickAction: ActionItemData? = null) : BaseTrackingData(), Serializable, ClickActionProvider

    /**
     * The initializer runs through the no-arg constructor that Gson uses, so a missing key leaves
     * this false rather than null.
     */
    @Expose
    @SerializedName("should_disable_tour")
    val shouldDisableTour: Boolean = false
}
