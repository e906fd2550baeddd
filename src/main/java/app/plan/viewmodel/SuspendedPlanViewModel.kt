/*
 * Holds the suspended plan item and builds the countdown timer configuration from its section. The
 * actions interface extends CountDownTimerView.CountDownCallback, so one object takes both the
 * plan click and the timer callback.
 */
package app.plan.viewmodel

import app.membership.model.benefit.SuspendedPlanData
import com.application.zomato.nitro.home.timer.CountDownTimerView
import com.application.zomato.red.data.SuspendedPlanSection
import ui.rv.snap.BaseViewModel

class SuspendedPlanViewModel(val actions: SuspendedPlanViewModel.SuspendedPlanActions?): BaseViewModel<Any?>() {

    var data: SuspendedPlanData = SuspendedPlanData(SuspendedPlanSection())

    interface SuspendedPlanActions: CountDownTimerView.CountDownCallback {
        fun onSuspendedPlanClick(itemData: SuspendedPlanData)
    }

    /**
     * Returns null when the section has no timerConfig; otherwise it wraps the config in a new
     * TimerData on every call.
     */
    fun getCountDownConfig(): CountDownTimerView.TimerData? {
        return data.section.timerConfig?.let { CountDownTimerView.TimerData(it) }
    }

    override fun setItem(item: Any?) {
        (item as SuspendedPlanData?)?.let {
            data = it
            notifyChange()
        }
    }
}
