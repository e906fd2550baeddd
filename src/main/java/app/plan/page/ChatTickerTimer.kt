/*
 * Counts down and, on each tick, pushes the remaining time as a formatted payload to the timer row
 * in the plan page's list. The position of that row is cached in the page's selectedIndex, where
 * -1 means it is not yet known. When the countdown ends, the timer cancels the page's timer and
 * shows progress.
 */
package app.plan.page

import android.os.CountDownTimer
import app.membership.model.benefit.GoldPlanListAdapter
import app.membership.model.benefit.GoldPlanTimerItem
import com.zomato.ui.lib.utils.formatDuration

class ChatTickerTimer(private val page: GoldPlanPageViewModel, millis: Long, millisInFuture: Long, countDownInterval: Long)
    : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // the timer item's position is looked up while it is not known
        if (page.selectedIndex == -1) {
            val adapter: GoldPlanListAdapter = page.createAdapter() as GoldPlanListAdapter
            val items = adapter.items
            val index = items.indexOfFirst {
                it is GoldPlanTimerItem
            }
            page.selectedIndex = index
            adapter.notifyItemChanged(page.selectedIndex, formatDuration(millisUntilFinished))
            return
        }
        // If the cached position no longer holds a timer item, the cache is reset to -1 and this
        // tick is skipped, so the next tick searches the list again.
        val data = (page.createAdapter() as GoldPlanListAdapter).getItemOrNull(page.selectedIndex)
        if (data !is GoldPlanTimerItem) {
            page.selectedIndex = -1
            return
        }
        (page.createAdapter() as GoldPlanListAdapter).notifyItemChanged(page.selectedIndex, formatDuration(millisUntilFinished))
    }

    override fun onFinish() {
        page.countDownTimer?.cancel()
        page.communicator?.showProgress()
    }
}
