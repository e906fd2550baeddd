/*
 * Timer tick for the OTP resend countdown. Each run lowers secondsLeft and shows the new time. At
 * zero it cancels the timer, shows 0:00 and enables resend.
 */
package app.otp

import android.os.Handler
import android.os.Looper
import java.util.Timer
import java.util.TimerTask

class OtpCountdownTask(
    private val viewModel: OtpViewModel,
    private var secondsLeft: Int,
    private val timer: Timer
) : TimerTask() {

    override fun run() {
        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            secondsLeft--
            if (secondsLeft <= 0) {
                secondsLeft = 30
                timer.cancel()
                viewModel.timerText.value = viewModel.formatTime(0)
                viewModel.resendEnabled.value = true
            } else {
                viewModel.timerText.value = viewModel.formatTime(secondsLeft)
            }
        }
        // Timer runs on its own thread and LiveData's value setter works only on the main thread,
        // hence the post.
        mainHandler.post(myRunnable)
    }
}
