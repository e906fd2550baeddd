package unnamed

import androidx.lifecycle.Observer
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity

/**
 * The UPI verification page's countdown: [kind] 0 moves the progress bar (seconds gone, out of
 * the polling time), 1 shows the message with the time left.
 */
class TimerObserver(private val kind: Int, private val activity: VPAVerificationActivity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.progressBar?.apply {
                max = activity.pollingData?.pollingInterval ?: max
                progress = value as? Int ?: 0
            }
            1 -> activity.timerText?.text = value as String?
        }
    }
}
