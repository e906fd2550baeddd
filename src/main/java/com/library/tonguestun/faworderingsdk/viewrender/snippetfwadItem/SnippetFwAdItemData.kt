/*
 * Holds the content of one ad item row: image URL, description text, padding, an action label and
 * an untyped key, all defaulting to null.
 */
package com.library.tonguestun.faworderingsdk.viewrender.snippetfwadItem

import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.snippet.twotext.PaddingData

class SnippetFwAdItemData(val imageUrl: String? = null,
                        val description: ZTextData? = null,
                        val padding: PaddingData? = null,
                        val actionText: String? = null,
                        val key: Any? = null):UniversalRvData
