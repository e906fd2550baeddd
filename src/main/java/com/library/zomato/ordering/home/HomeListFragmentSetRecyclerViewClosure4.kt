/*
 * This predicate over adapter positions returns true only when the item is an
 * ImageTextSnippetDataType2 whose image2Data is null. For example, such an item with image2Data
 * set gives false.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HomeListFragmentSetRecyclerViewClosure4(private val homeFragment: HomeListFragment) : Function1<Int, Boolean> {
    public override fun invoke(it: Int): Boolean {
        // A null result here fails the type check below, so the position yields false.
        val imageTextSnippetDataType2: UniversalRvData? = homeFragment.adapter.getItemOrNull(it)
        if (imageTextSnippetDataType2 is ImageTextSnippetDataType2 && imageTextSnippetDataType2.image2Data == null) {
            return true
        }
        return false
    }
}
