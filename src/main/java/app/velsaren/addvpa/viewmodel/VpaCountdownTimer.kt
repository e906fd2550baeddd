/*
 * CountDownTimer that, on each tick, writes the remaining time into a shared text reference. It
 * puts that time in place of XXXXX in the VPA for maskedVpa and publishes the bumped tick counter.
 */
package app.velsaren.addvpa.viewmodel

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class VpaCountdownTimer(
    private val uiState: AddVPAUiState,
    private val timeText: Ref.ObjectRef<String>,
    private val vpa: String,
    private val tickCounter: Ref.IntRef,
    duration: Int,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
    }

    /**
     * Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 = 5
     * seconds, shown as 2:05.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Remaining time as minutes:seconds
        timeText.element = String.format(
            "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(
                    millisUntilFinished
                )
            )
        )
        uiState.maskedVpa.value = vpa.replace("XXXXX", timeText.element)
        // The counter lives in a caller-owned Ref, so its count outlives this timer; the first
        // tick publishes its starting value plus one.
        uiState.tickCount.value = ++tickCounter.element
    }
}
