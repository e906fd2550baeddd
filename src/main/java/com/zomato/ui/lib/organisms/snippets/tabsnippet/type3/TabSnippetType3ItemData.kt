/*
 * Describes one tab of TabSnippetType3, which Gson parses from identifier, title, is_selected and
 * click_action. isSelected is a var because the tab view rewrites it on each selection change, and
 * the title color follows it. Otherwise id defaults to an empty string and isSelected to false.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import app.snippet.snackbar.type2.action.TabSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class TabSnippetType3ItemData(
    @Expose
    @SerializedName("identifier")
    override val id: String = "",

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("is_selected")
    override var isSelected: Boolean? = false,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null
) : InteractiveBaseSnippetData(), TabSnippetItemData, UniversalRvData
