/*
 * Handles a toggle's checked change by reading its click action. When that action holds deeplink
 * action data, two delayed runnables are posted: the wrapped listener gets the change after 300
 * ms, and the gold_switch is unchecked at 800 ms. Any other action data passes the change on at
 * once. In both cases, the view holder's icon and background are rebound from the toggle data
 * straight away.
 */
package app.gold.toggle

import android.os.Handler
import android.widget.CompoundButton
import android.widget.Switch
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.lib.data.action.DeeplinkActionData

class GoldToggleDelayedListener(
    val viewHolder: GoldToggleViewHolder,
    val toggleData: ToggleData,
    val checkedListener: CompoundButton.OnCheckedChangeListener
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val actionData = toggleData.clickAction?.actionData
        if (actionData is DeeplinkActionData) {
            Handler().apply {
                // The same Handler posts both runnables with the same button and state, so the
                // forward always runs before the reset.
                postDelayed(DelayedToggleRunnable(0, this@GoldToggleDelayedListener, button, isChecked),
                    TOGGLE_ANIMATION_DELAY_MILLIS)
                postDelayed(DelayedToggleRunnable(1, this@GoldToggleDelayedListener, button, isChecked),
                    800L)
            }
        } else {
            checkedListener.onCheckedChanged(button, isChecked)
        }

        viewHolder.bindToggleIcon(toggleData)
        viewHolder.updateBackground(toggleData)
    }

    /**
     * index picks the job: 0 forwards the stored change, 1 unchecks the switch, and any other
     * value does nothing.
     */
    private class DelayedToggleRunnable(val index: Int, val listener: GoldToggleDelayedListener,
                                        val button: CompoundButton, val checked: Boolean) : Runnable {

        override fun run() {
            when (index) {
                0 -> listener.checkedListener.onCheckedChanged(button, checked)
                1 -> listener.viewHolder.itemView.findViewById<Switch>(R.id.gold_switch).isChecked = false
            }
        }
    }

    companion object {
        private val TOGGLE_ANIMATION_DELAY_MILLIS = 300L
    }
}
