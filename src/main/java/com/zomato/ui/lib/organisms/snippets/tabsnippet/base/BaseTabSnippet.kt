/*
 * Contract for tab snippet data: a recycler-view item that carries an optional list of tab items.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import app.snippet.snackbar.type2.action.TabSnippetItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface BaseTabSnippet : UniversalRvData {
    val items: List<TabSnippetItemData>?
}
