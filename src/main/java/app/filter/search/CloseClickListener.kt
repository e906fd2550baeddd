/*
 * Logs a filter-closed action for the given fragment and then dismisses it through its
 * error-dismissal path, in that order, on every click.
 */
package app.filter.search

import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker

class CloseClickListener(private val fragment: FilterV14Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        FilterV14Fragment.trackFilterModelAction(this.fragment, FilterV14Tracker.FilterAction.Closed)
        this.fragment.dismissWithError()
    }
}
