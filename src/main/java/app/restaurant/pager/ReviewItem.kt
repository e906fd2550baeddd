/*
 * Binding item holding a ReviewData; setItem casts it, stores it and notifies bound views.
 */
package app.restaurant.pager

import app.membership.model.benefit.ReviewData
import ui.rv.snap.BaseViewModel

/**
 * Item that holds a [ReviewData].
 *
 */
class ReviewItem : BaseViewModel<Any?>() {

    var data: ReviewData? = null

    override fun setItem(o: Any?) {
        data = o as ReviewData?
        notifyChange()
    }
}
