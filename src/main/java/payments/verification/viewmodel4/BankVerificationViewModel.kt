/*
 * Tracks a bank verification's status as an Int in statusLiveData, which starts at 2. markVerified
 * moves it to 3, an expired countdown or exhausted retries move it to 1, and a poll can set any
 * code other than 2. When initModel.shouldExpireScreen is set, a main-thread Handler counts
 * accountExpiryTime seconds down into countdownLiveData. Polling runs as a loop: startPolling
 * calls checkStatus, PaymentStatusCallback handles the reply, and schedulePoll arms a Timer that
 * calls checkStatus again after pollInterval seconds. The companion flag sPollingStopped, shared
 * by all instances, decides whether an armed poll still runs.
 */
package payments.verification.viewmodel4

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import java.util.Timer
import java.util.TimerTask
import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

class BankVerificationViewModel(
    val paymentStatusFetcher: PaymentStatusFetcher,
    val initModel: InitModel
) : VerificationController, BankVerificationData {

    /**
     * Seconds between polls; each successful poll response replaces this, so 5 applies only until
     * the first reply.
     */
    var pollInterval: Long = 5
    val maxRetry = 3
    /**
     * Falls back to 150 seconds when initModel is not a BankVerificationIM.
     */
    override val accountExpiryTime: Int = (initModel as? BankVerificationIM)?.accountExpiryTime ?: 150

    // When true, startCountdown does nothing
    var isCountdownEnabled = !initModel.shouldExpireScreen

    override val statusLiveData: MutableLiveData<Int> = MutableLiveData()

    var pollCode = 0
    var retryCount = 0
    var pollApiTextMessage: String = ""
    val countdownLiveData: MutableLiveData<Int> = MutableLiveData()

    var pollCountDownTimer: Timer? = null
    var pollerRunnable: TimerTask? = null
    var handler: Handler? = null

    /**
     * The status must be 2 before startCountdown runs, and the handler must be created first,
     * because the countdown checks the status and posts each next step through that handler.
     */
    init {
        statusLiveData.value = 2
        if (initModel.shouldExpireScreen) {
            handler = Handler(Looper.getMainLooper())
            startCountdown(accountExpiryTime)
        }
    }

    override fun markVerified() {
        statusLiveData.value = 3
    }

    /**
     * Emits timeRemaining down to 0 about once per second, then sets status 1. With 150 that is
     * 151 values. It stops once the status is no longer pending (2).
     */
    fun startCountdown(timeRemaining: Int) {
        if (isCountdownEnabled || statusLiveData.value != 2) return
        countdownLiveData.value = timeRemaining
        if (timeRemaining > 0) {
            handler?.postDelayed({
                startCountdown(timeRemaining - 1)
            }, 1_000)
        } else {
            statusLiveData.value = 1
        }
    }

    override fun checkStatus() {
        paymentStatusFetcher.fetchPaymentStatus(
            initModel.trackId, pollCode, PaymentStatusCallback(this)
        )
    }

    /** Starts polling: the first status check, whose callback schedules the next. */
    fun startPolling() {
        sPollingStopped = true
        checkStatus()
    }

    /** Stops the scheduled polls; the flag is shared, so no screen's poll runs on after this. */
    fun stopPolling() {
        sPollingStopped = false
    }

    fun schedulePoll() {
        // The flag lives in the companion, so every instance shares it; startPolling sets it and
        // stopPolling clears it, so a poll answered after stopPolling schedules nothing more.
        // Cancels any pending poll first, so at most one is waiting per instance.
        pollerRunnable?.cancel()
        pollCountDownTimer?.cancel()
        pollCountDownTimer?.purge()

        // The task runs on the Timer's own thread and reads the flag only when it fires, so
        // clearing the flag in the meantime makes it cancel instead of checking.
        pollerRunnable = object : TimerTask() {
            override fun run() {
                if (sPollingStopped) {
                    checkStatus()
                } else {
                    pollerRunnable?.cancel()
                    pollCountDownTimer?.cancel()
                    pollCountDownTimer?.purge()
                }
            }
        }
        pollCountDownTimer = Timer()
        // The delay is pollInterval seconds converted to milliseconds, so 5 gives 5000.
        pollCountDownTimer?.schedule(pollerRunnable, pollInterval * 1_000)
    }

    /**
     * Status 0 sets the first argument to true, status 3 adds a final true argument, and any other
     * status, including null, uses the plain form.
     */
    override val commModel: PaymentVerificationCommModel
        get() = when {
            statusLiveData.value == 0 ->
                PaymentVerificationCommModel(
                    true, pollApiTextMessage,
                    initModel.trackId, initModel.landingPageUrl
                )
            statusLiveData.value == 3 ->
                PaymentVerificationCommModel(
                    false, pollApiTextMessage,
                    initModel.trackId, initModel.landingPageUrl, true
                )
            else ->
                PaymentVerificationCommModel(
                    false, pollApiTextMessage,
                    initModel.trackId, initModel.landingPageUrl
                )
        }

    /**
     * These hard casts throw ClassCastException unless initModel is a BankVerificationIM, while
     * the as? getters below return an empty string instead.
     */
    override val accountExpiryText: String?
        get() = (initModel as BankVerificationIM).accountExpiryText
    override val bankImageUrl: String?
        get() = (initModel as BankVerificationIM).bankImageUrl
    override val accNameTitle: String?
        get() = (initModel as? BankVerificationIM)?.accNameTitle.orEmpty()
    /**
     * Subtracts the current countdown value from accountExpiryTime, so 150 − 140 = 10; before any
     * value is emitted it returns the full accountExpiryTime.
     */
    override val remainingSeconds: Int
        get() = accountExpiryTime - (countdownLiveData.value ?: 0)
    override val timerLiveData: LiveData<Int>?
        get() = countdownLiveData
    override val accName: String?
        get() = (initModel as BankVerificationIM).accName
    override val mask: String?
        get() = "XXX"
    override val accNumber: String?
        get() = (initModel as BankVerificationIM).accNumber
    override val transferAmountText: String?
        get() = (initModel as BankVerificationIM).transferAmountText
    override val accNumberTitle: String?
        get() = (initModel as? BankVerificationIM)?.accNumberTitle.orEmpty()
    override val transferInstructionText: String?
        get() = (initModel as? BankVerificationIM)?.transferInstructionText.orEmpty()

    companion object {
        var sPollingStopped = false
    }
}
