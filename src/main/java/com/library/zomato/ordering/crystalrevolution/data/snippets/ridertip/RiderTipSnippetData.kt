/*
 * Carries the server data for a rider tip snippet: texts, a bottom button and a list of tip pill
 * views, read by Gson and shown as a recycler item.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip

import app.ui.recycler.decor.ActionHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.ArrayList

/**
 * All four properties are val and nullable, and subtitle comes from the "subtitle1" key.
 */
data class RiderTipSnippetData(
    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle: TextData?,

    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData?,

    @Expose
    @SerializedName("tip_buttons")
    val tipButtons: ArrayList<ZTipPillViewData>?
): BaseSnippetData(), UniversalRvData, ActionHolder
