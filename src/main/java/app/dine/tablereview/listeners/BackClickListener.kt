/*
 * Wires the back button to the activity's normal back handling.
 */
package app.dine.tablereview.listeners

import android.view.View
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity

/**
 * Close activity
 */
class BackClickListener(private val activity: DineTableReviewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Goes through back handling rather than finish(), so any back handling is kept.
        activity.onBackPressed()
    }
}
