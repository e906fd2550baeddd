/*
 * Holds the tab items for TabSnippetType3, read by Gson from the items key. The list stays null
 * when that key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

data class TabSnippetType3Data(
    @Expose
    @SerializedName("items")
    override val items: List<TabSnippetType3ItemData>? = null
) : BaseTabSnippet
