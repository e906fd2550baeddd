/*
 * Closes the TV show detail activity when the view it is attached to is clicked.
 */
package app.tvshowdetail

import android.view.View
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity

class TvShowDetailCloseClickListener(private val activity:TvShowDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
