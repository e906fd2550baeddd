/*
 * On each tick, formats the time left as minutes and seconds and stores it in the shared
 * elementRef. It then substitutes that text for "XXXXX" in trackId to publish expiryText, and
 * increments the shared tick count into timerValue.
 */
package payments.verification.countdown

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ExpiryCountDownTimer(
    val viewModel: VerificationViewModel,
    val elementRef: Ref.ObjectRef<String>,
    val trackId: String,
    val tickCountRef: Ref.IntRef,
    timer: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {}

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are the total seconds minus the whole minutes, so 125000 ms gives 2 and 5, shown
        // as 2:05.
        elementRef.element = String.format(
            "%d:%02d", *arrayOf(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        millisUntilFinished
                    )
                ))
            )
        )
        viewModel.expiryText.value =
            trackId.replace("XXXXX", elementRef.element as String)

        (++tickCountRef.element)
        viewModel.timerValue.value = tickCountRef.element
    }
}
