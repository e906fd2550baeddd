/*
 * Posts a PillScrollRunnable to the review fragment's sticky pill view, reaching the fragment
 * through the observer that scheduled this runnable.
 */
package app.review.observers

import com.application.zomato.R
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import app.filter.search.PillScrollRunnable

class StickyPillLayoutRunnable(private val observer: StickyPillObserver<*>): Runnable {
    override fun run() {
        observer.fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)?.let{stickyPillView ->
            if (stickyPillView.isAttachedToWindow){
                observer.fragment.view?.findViewById<HorizontalPillView>(R.id.stickyPillView)!!.let{
                    it.post(PillScrollRunnable(it))
                }
            }
        }
    }
}
