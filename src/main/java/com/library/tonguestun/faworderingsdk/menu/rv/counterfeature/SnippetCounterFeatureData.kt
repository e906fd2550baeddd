/*
 * Holds an optional image URL, title and subtitle as one item for a universal recycler view list.
 */
package com.library.tonguestun.faworderingsdk.menu.rv.counterfeature

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class SnippetCounterFeatureData(
    val imageUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
) : UniversalRvData
