/*
 * Forwards every click on its view to the timeline activity's back-press handling, ignoring which
 * view was clicked.
 */
package app.dine.timeline.ui

import android.view.View
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity

class BackButtonListener(private val activity: DineTimelineActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
