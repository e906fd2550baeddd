/*
 * Carries a snippet made of a left icon, a button and a click action, read by Gson and listed as a
 * universal recycler item.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
/**
 * With no defaults, Kotlin callers must pass all three values; clickAction overrides the base
 * type's member, so that type exposes the value read from click_action.
 */
data class CrystalSnippetDataType4(
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,
    @SerializedName("button")
    @Expose
    val button: ButtonData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?
) : InteractiveBaseSnippetData(), UniversalRvData, ActionHolder
