/*
 * Inserts a batch of items into the fragment's adapter right after a given item, then cleans up
 * the list: the first empty snippet with a separator on each side is removed, together with the
 * separator that follows it. The work happens only when the fragment has an adapter.
 */
package com.library.zomato.ordering.crystalrevolution.view

import com.library.zomato.ordering.crystalrevolution.data.AddItemToAdapterData
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CrystalBottomSheetFragmentObserveLiveDataClosure11(private val fragment: CrystalBottomSheetFragment) : Function1<AddItemToAdapterData, Unit> {
    override fun invoke(it: AddItemToAdapterData) {
        // The new items in dataList go in at the position directly after originData, and they keep
        // their order.
        fragment.adapter?.getItems()?.indexOf(it.originData)?.let { index ->
            fragment.adapter?.insertItems(it.dataList, index + 1)
        }
        // previousData starts as null, so the item at index 0 can never match the
        // separator-empty-separator pattern.
        var previousData: UniversalRvData? = null
        fragment.adapter?.getItems()?.forEachIndexed { index, data ->
            val nextDataIndex = index + 1
            val nextData = fragment.adapter?.getItemOrNull(nextDataIndex)
            // An empty snippet between two separators is removed together with the separator after it
            if (previousData is SnippetConfigSeparatorType && data is EmptySnippetData && nextData is SnippetConfigSeparatorType) {
                // For example, in [sepA, empty, sepB, x] the match is at index 1, and removing two
                // items from there leaves [sepA, x].
                fragment.adapter?.removeItemRange(index, 2)
                // This non-local return ends invoke after the first removal, so at most one
                // pattern is cleaned up per event, and the list that was just shortened is not
                // walked any further.
                return
            }
            previousData = data
        }

    }
}
