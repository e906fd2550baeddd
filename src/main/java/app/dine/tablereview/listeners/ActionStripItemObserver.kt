/*
 * Refreshes a single action strip button in place instead of rebuilding the whole strip.
 */
package app.dine.tablereview.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionStripView
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import app.design.ui.kit.atoms.views.buttons.icontext.ZTextIconButton as ImageTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7

/**
 * Action strip item
 */
class ActionStripItemObserver<T>(private val fragment: DineTableReviewFragment) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val pair = t as Pair<Int, ZV2ImageTextSnippetDataType7>
        with(fragment.requireView().findViewById<ZActionStripView>(R.id.actionStripView)) {
            // An index with no child, or a child of another view type, gives null, so the update
            // is skipped.
            val view = itemContainer.getChildAt(pair.first) as? ImageTextSnippetType7View
            view?.setData(pair.second)
            // The click listener is rebuilt with the new data so that later taps report the
            // updated item, not the stale one.
            view?.setOnClickListener(ZActionStripView.ItemClickListener(this, pair.first, pair.second))
        }
    }
}
