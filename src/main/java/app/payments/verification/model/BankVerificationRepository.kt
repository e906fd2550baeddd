/*
 * Runs bank-transfer payment verification: it serves transfer details from the init model and
 * keeps a status LiveData that starts at 2 (pending). pollStatus sends the first request, each
 * pending response schedules one more fetch after the server's interval, and each failure
 * reschedules until the failure limit is passed. When the screen should expire, a main-looper
 * countdown lowers expiryLiveData once a second and sets status 1 at zero. The countdown stops
 * once the status leaves 2; polling stops on a non-pending response, on too many failures, or when
 * the shared pollingActive flag is cleared.
 */
package app.payments.verification.model

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiCall
import app.network.ApiResponse2
import app.network.BaseApiCallback
import app.payments.status.poll.PaymentPollResponse
import com.zomato.library.payments.verification.data.BankVerificationIM
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.library.payments.verification.data.PaymentVerificationCommModel
import java.util.Timer
import java.util.TimerTask

class BankVerificationRepository(
    private val paymentStatusFetcher: PaymentStatusFetcher,
    private val initModel: InitModel
) : PaymentVerificationSource, BankVerificationData {

    /**
     * Replaced on every startPolling call after the previous timer and task are cancelled, so at
     * most one scheduled poll is pending.
     */
    private var pollTimer: Timer? = null

    private var pollTask: TimerTask? = null

    /**
     * Retry count taken from the last valid response and sent with the next request; 0 for the
     * first request.
     */
    private var pollAttempt = 0

    /**
     * Consecutive failures; any valid response resets it to 0.
     */
    private var failureCount = 0

    /**
     * Delay before the next poll, in seconds; 5 until a valid response overwrites it.
     */
    private var pollIntervalSeconds: Long = 5

    private final val maxFailures = 3

    /**
     * Countdown length in seconds: the init model's accountExpiryTime, or 150 when initModel is
     * not a BankVerificationIM.
     */
    private val expiryTime: Int

    /**
     * True when the screen should not expire; it is checked on every tick, so setting it to true
     * stops a running countdown.
     */
    var timerDisabled: Boolean

    // Status codes: 0 verified, 1 failed or expired, 2 still pending
    private val statusLiveData = MutableLiveData<Int>()

    private var statusMessage: String = ""

    /**
     * Seconds left in the countdown; stays unset when the countdown never starts.
     */
    private val expiryLiveData = MutableLiveData<Int>()

    private var handler: Handler? = null

    init {
        val bankInitModel = initModel as? BankVerificationIM

        expiryTime = bankInitModel?.accountExpiryTime ?: 150

        timerDisabled = !initModel.shouldExpireScreen

        // The status must already be 2 here, because startExpiryCountdown returns at once for any
        // other value.
        statusLiveData.value = 2

        if (initModel.shouldExpireScreen) {
            // Ticks are posted to the main looper, so the countdown sets its LiveData values on
            // the main thread.
            val looper = Looper.getMainLooper()
            handler = Handler(looper)
            startExpiryCountdown(expiryTime)
        }
    }

    override fun getCommModel(): PaymentVerificationCommModel {
        val status = statusLiveData.value

        // Success only when the status is exactly 0; pending (2), failed (1) and null all report
        // false.
        return if (status == null || status != 0) {
            PaymentVerificationCommModel(false, statusMessage, initModel.trackId, initModel.landingPageUrl)
        } else {
            PaymentVerificationCommModel(true, statusMessage, initModel.trackId, initModel.landingPageUrl)
        }
    }

    override fun pollStatus() {
        // Sends one request right away; every later request is scheduled from the callback through
        // startPolling.
        paymentStatusFetcher.fetchStatus(initModel.trackId, pollAttempt, PaymentStatusCallback(this))
    }

    override fun getStatusLiveData(): LiveData<Int> = statusLiveData

    override fun getAccountExpiryText2(): String {
        return (initModel as BankVerificationIM).accountExpiryText
    }

    override fun getBankImageUrl2(): String {
        return (initModel as BankVerificationIM).bankImageUrl
    }

    override fun getAccNameTitle(): String {
        return (initModel as? BankVerificationIM)?.accNameTitle ?:""
    }

    /**
     * Returns expiryTime minus the countdown value, i.e. elapsed seconds: 150 with the countdown
     * at 140 gives 10, and with no countdown value it gives the full expiryTime.
     */
    override fun getRemainingSeconds(): Int {
        val expirySeconds = expiryLiveData.value ?: 0
        return expiryTime - expirySeconds
    }

    override fun getExpiryLiveData(): LiveData<Int> {
        return expiryLiveData
    }

    override fun getAccName2(): String {
        return (initModel as BankVerificationIM).accName
    }

    override fun getPlaceholderText(): String {
        return PLACE_HOLDER_TEXT
    }

    override fun getAccNumber2(): String {
        return (initModel as BankVerificationIM).accNumber
    }

    override fun getTransferAmountText2(): String {
        return (initModel as BankVerificationIM).transferAmountText
    }

    override fun getExpiryTime(): Int {
        return expiryTime
    }

    override fun getAccNumberTitle(): String {
        return (initModel as? BankVerificationIM)?.accNumberTitle ?:""
    }

    override fun getTransferInstructionText(): String {
        return (initModel as? BankVerificationIM)?.transferInstructionText ?:""
    }

    /**
     * Each call publishes seconds and posts itself with seconds - 1 one second later; from 150 it
     * reaches 0 after about 150 s and sets status 1.
     */
    private fun startExpiryCountdown(seconds: Int) {
        if (timerDisabled || statusLiveData.value != 2) {
            return
        }

        expiryLiveData.value = seconds

        if (seconds > 0) {
            handler?.postDelayed({
                startExpiryCountdown(seconds - 1)
            }, 1000)
        } else {
            statusLiveData.value = 1
        }
    }

    /**
     * Schedules a single fetch rather than a repeating one; an interval of 5 gives a 5000 ms
     * delay.
     */
    private fun startPolling() {
        pollingActive = true

        pollTask?.cancel()
        pollTimer?.cancel()
        pollTimer?.purge()

        pollTask = object : TimerTask() {
            override fun run() {
                // pollingActive is cleared in the activity's onDestroy; a task firing after that
                // cancels the timer instead of fetching.
                if (pollingActive) {
                    paymentStatusFetcher.fetchStatus(initModel.trackId, pollAttempt, PaymentStatusCallback(this@BankVerificationRepository))
                } else {
                    pollTask?.cancel()
                    pollTimer?.cancel()
                    pollTimer?.purge()
                }
            }
        }

        pollTimer = Timer()

        pollTimer?.schedule(pollTask!!, pollIntervalSeconds * 1000)
    }

    private class PaymentStatusCallback(val repository: BankVerificationRepository): BaseApiCallback<PaymentPollResponse.ResponseWrapper>() {

        override fun onFailureImpl(call: ApiCall<PaymentPollResponse.ResponseWrapper>?, throwable: Throwable?) {
            // The post-increment compares the old count: failures one to three reschedule, and a
            // fourth in a row (count already 3) stops polling with status 1.
            if (repository.failureCount++ == repository.maxFailures) {
                repository.pollTimer?.cancel()
                repository.statusLiveData.value = 1
            } else {
                repository.startPolling()
            }
        }

        override fun onResponseImpl(call: ApiCall<PaymentPollResponse.ResponseWrapper>?,
                                    response: ApiResponse2<PaymentPollResponse.ResponseWrapper>?) {
            val pollResponse = response?.body()?.response

            // A missing body counts as a failure, so it shares the same retry limit.
            if (pollResponse == null) {
                onFailureImpl(call, Throwable("Invalid API response"))

                return
            }

            repository.failureCount = 0
            repository.pollAttempt = pollResponse.getRetryCount()
            repository.pollIntervalSeconds = pollResponse.getPollInterval().toLong()
            repository.statusMessage = pollResponse.getMessage()

            // Status 2 schedules another poll; any other code becomes the final status, which also
            // halts the countdown at its next tick.
            if (pollResponse.getStatusCode() == 2) {
                repository.startPolling()
            } else {
                repository.pollTimer?.cancel()
                repository.statusLiveData.value = pollResponse.getStatusCode()
            }
        }
    }

    companion object {
        private const val PLACE_HOLDER_TEXT = "XXX"

        /**
         * Shared by all instances: startPolling sets it and PaymentPollingActivity.onDestroy
         * clears it.
         */
        var pollingActive = false
    }
}
