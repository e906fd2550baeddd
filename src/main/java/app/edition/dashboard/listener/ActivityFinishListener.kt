/*
 * Click listener that finishes the given dashboard activity whenever its view is clicked.
 */
package app.edition.dashboard.listener

import android.view.View
import com.zomato.library.edition.dashboard.views.EditionDashboardActivity

class ActivityFinishListener(private val activity: EditionDashboardActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
