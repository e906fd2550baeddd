/*
 * Picks a pair of pixel offsets for image-text type 27 snippets from each item's place in its row.
 * The first and last items get the larger base spacing on their outer side and the smaller
 * radius-based spacing elsewhere. Middle items get the smaller value on both sides, and any other
 * item gives null.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.utils.ResourceHelper
import app.collections.ListUtils

class HomeSpacingConfigurationProviderClosure9(
    private val adapter: UniversalAdapter
): (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>? {
    override fun invoke(
        position: Int,
        indexInRow: Int,
        spanSize: Int,
        totalCount: Int,
        isHorizontalReverseLayout: Boolean
    ): Pair<Int, Int>? {
        val snippetType = ListUtils.getOrNull(adapter.getItems(), position)
        return if (snippetType is ZV2ImageTextSnippetDataType27) {
            val larger = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val shorter = ResourceHelper.getDimensionPixelOffset(R.dimen.pancake_radius)
            when (indexInRow) {
                0 -> Pair(larger, shorter)
                // The last item's index is totalCount - spanSize. For example, totalCount 4 and
                // spanSize 1 give index 3. When totalCount equals spanSize, index 0 matches both
                // branches and the first one wins.
                totalCount - spanSize -> Pair(shorter, larger)
                else -> Pair(shorter, shorter)
            }
        } else {
            null
        }
    }
}
