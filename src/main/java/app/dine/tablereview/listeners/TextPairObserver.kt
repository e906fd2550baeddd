/*
 * Forwards the title and subtitle pair emitted by the view model to the fragment's listener, which
 * sets the header.
 */
package app.dine.tablereview.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.zomato.ui.lib.data.text.ZTextData

/**
 * Title and subtitle
 */
class TextPairObserver<T>(private val fragment: DineTableReviewFragment) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val pair = t as Pair<ZTextData, ZTextData>
        // When the fragment has no listener, the header is left unchanged.
        fragment.listener?.setHeader(pair.first, pair.second)
    }
}
