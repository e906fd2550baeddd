/*
 * Snackbar content read from JSON by Gson. Each annotated var is filled from its key and stays
 * null when the key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.callbacks.ClickActionProvider
import app.ui.snippet.listener.SubtitledItem

/**
 * The class is open and its properties are mutable vars. Title, subtitle, background colour and
 * click action override properties from the implemented interfaces.
 */
open class BaseSnackbarData : BaseTrackingData(),
    SubtitledItem,
    BackgroundColorItem,
    UniversalRvData,
    ClickActionProvider {

    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null

    @SerializedName("subtitle")
    @Expose
    override var subtitleData: TextData? = null

    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null

    @SerializedName("button")
    @Expose
    var button: ButtonData? = null

    /**
     * Kept as the nullable Int sent in JSON; nothing here reads or interprets it.
     */
    @SerializedName("menu_dependent_visibility")
    @Expose
    var menuDependentVisibility: Int? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    @SerializedName("click_action")
    @Expose
    override var clickAction: ActionItemData? = null
}
