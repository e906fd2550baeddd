/*
 * Gson model of a bottom container with an optional title and icon and a click action.
 * BaseTrackingData supplies the tracking fields, and ClickActionProvider exposes clickAction
 * through that interface.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import app.ui.callbacks.ClickActionProvider
import java.io.Serializable

/**
 * clickAction has no default, so Kotlin callers must pass it, even as null, while title and icon
 * may be left out.
 */
data class ZStoryBottomContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?
) : BaseTrackingData(), Serializable, ClickActionProvider
