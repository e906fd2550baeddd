/*
 * Retry click handler: each click calls refresh() on the repository reached through the activity's
 * viewModel, whatever view was clicked, including a null one.
 */
package app.galvotro.schedule

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.galvotro.v2.GalvotroScheduleActivity
import com.library.zomato.ordering.home.RequestType

class RetryClickListener(
    private val activity: GalvotroScheduleActivity
) : ClickListener {
    override fun onClick(v: View?) {
        val requestType = RequestType.NORMAL
        activity.viewModel.repository.refresh()
    }

}
