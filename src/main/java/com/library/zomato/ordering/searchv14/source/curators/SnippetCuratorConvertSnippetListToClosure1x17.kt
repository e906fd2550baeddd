/*
 * Returns true when the ticker item, its image or the image URL is null, meaning no image URL is
 * available.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data

object SnippetCuratorConvertSnippetListToClosure1x17 : (TickerSnippetType2Data.TickerItemData?) -> Boolean {
    override fun invoke(data: TickerSnippetType2Data.TickerItemData?): Boolean {
        val image = data?.image
        return image?.url == null
    }
}
