/*
 * Drives an OTP entry screen: it shows the target number, submits verification by itself once the
 * typed code reaches requestModel.otpLength, runs resends behind a countdown, and turns the
 * results into LiveData for the view. Verify and resend results arrive in verifyResource and
 * resendResource, and observers registered in the init blocks turn them into progress, error,
 * toast and navigation events. attemptCount starts at 1 and grows by one per successful resend.
 * Derived LiveData map it to view visibilities, and an expired countdown moves it from 3 to 4.
 * Observers use observeForever and the countdown uses a java.util.Timer, so onCleared must cancel
 * and remove them all.
 */
package com.application.zomato.phoneverification.viewmodel

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.phoneverification.model.BaseResponse2
import app.phoneverification.model.VerifyPhoneRequest
import app.faw.analytics.EventTracker
import app.syrorex.confirmation.ConfirmationMarker
import f.c.a.k0.model.OtpVerificationRequestModel
import f.c.a.k0.network.SyroRexPopupData
import app.blocker.ui.BlockerViewState
import app.tracking2.TrackingHelper
import app.analytics5.SingleLiveEvent
import app.utils.Prefs
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import com.application.zomato.phoneverification.network.EditionOTPResponse
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.google.gson.JsonElement
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * requestModel is a var because updateRequestModel can replace it with a type 3 copy, and every
 * later read sees the replacement.
 */
class OTPVerificationViewModel(internal var requestModel: OtpVerificationRequestModel) :
    ViewModel(), BlockerViewState, ConfirmationMarker {

    /**
     * Starts as the formatted "code-number" prompt; attemptObserver swaps it for the retry heading
     * once the count passes 3.
     */
    override val title: MutableLiveData<String?> = MutableLiveData(
        ResourceHelper.getStringWithArgs(
            R.string.otp_enter,
            "${requestModel.countryCode}-${requestModel.phoneNumber}"
        )
    )
    override val message: LiveData<String?> = MutableLiveData(
        "${requestModel.countryCode}-${requestModel.phoneNumber}"
    )
    /**
     * Written in onTextChanged before afterTextChanged reads it, so the length check there sees
     * the latest input.
     */
    var otpText: String? = null

    // Data
    val linkingPopupData: SingleLiveEvent<SyroRexModelPopupModel> = SingleLiveEvent()
    /**
     * The resend request's state; resendOtp sets LOADING synchronously so repeated taps are
     * ignored until the result is posted.
     */
    val resendResource: MutableLiveData<Resource<out BaseResponse2?>> = MutableLiveData()
    /**
     * The verify request's state; afterTextChanged uses its LOADING status to keep one
     * verification in flight at a time.
     */
    val verifyResource: MutableLiveData<Resource<out Any?>> = MutableLiveData()

    // UI state
    override val resendEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val showError: MutableLiveData<Boolean> = MutableLiveData(false)
    override val errorMessage: MutableLiveData<String> = MutableLiveData("")
    override val attemptCountText: MutableLiveData<String> = MutableLiveData("")
    override val timerText: MutableLiveData<String> = MutableLiveData()
    val phoneKey: SingleLiveEvent<String?> = SingleLiveEvent()
    val loginResponse: SingleLiveEvent<LoginOTPVerificationResponse> = SingleLiveEvent()
    val jsonResponse: SingleLiveEvent<JsonElement> = SingleLiveEvent()
    /**
     * Counts OTP sends, starting at 1 for the initial one; the mapped LiveData below all derive
     * from it.
     */
    val attemptCount: MutableLiveData<Int> = MutableLiveData(1)
    val progressVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * For example, count 2 gives INVISIBLE and count 4 gives VISIBLE, so the resend row appears
     * only after the third attempt.
     */
    override val resendLayoutVisibility: LiveData<Int> = Transformations.map(attemptCount) { count ->
        if (count > 3) View.VISIBLE else View.INVISIBLE
    }
    /**
     * GONE for counts 1 to 3, VISIBLE from 4 on, mirroring resendLayoutVisibility.
     */
    val timerVisibility: LiveData<Int> = Transformations.map(attemptCount) { count ->
        if (count <= 3) View.GONE else View.VISIBLE
    }
    /**
     * Emits View.VISIBLE only when the count passes 3 and the type is 3 or 4, otherwise View.GONE.
     */
    override val maxLength: LiveData<Int> = Transformations.map(attemptCount) { count ->
        if (count > 3 && isCallVerificationFlow()) View.VISIBLE else View.GONE
    }
    override val padding: LiveData<Int> = Transformations.map(attemptCount) { count ->
        if (count > 3) View.GONE else View.VISIBLE
    }
    /**
     * VISIBLE only for counts 2 and 3; count 1 and counts above 3 give GONE.
     */
    override val iconResId: LiveData<Int> = Transformations.map(attemptCount) { count ->
        if (count <= 1 || count > 3) View.GONE else View.VISIBLE
    }

    init {
        // This mapping is built but its result is never kept
        Transformations.map(attemptCount) { count ->
            if (count == null || count != 4) View.VISIBLE else View.INVISIBLE
        }
    }

    // Event
    val toastMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    /**
     * Reads the same LiveData as progressVisible, so it is true exactly while a request is
     * loading.
     */
    override val isEnabled: LiveData<Boolean>
        get() = progressVisible

    /**
     * Requests the OTP again with mode "call", after logging the call-submit tap.
     */
    override fun refresh() {
        TrackingHelper.sendSimpleEvent(
            "otp_by_call_submit_tapped",
            "app_login",
            requestModel.phoneNumber,
            ""
        )
        resendOtp("call")
    }

    /**
     * Kept as a field so onCleared can remove the same instance it registered.
     */
    private lateinit var verifyObserver: Observer<Resource<out Any?>>

    init {
        // A null resource or an unknown status falls through to the empty else branch.
        verifyObserver = Observer { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    progressVisible.value = false
                    // The response type decides the handling; a null payload on SUCCESS only
                    // clears progress.
                    resource.data?.let { data ->
                        when (data) {
                            is SyroRexPopupData -> {
                                if (data.isSuccess) {
                                    // A popup is shown only when showPopup is exactly true; null
                                    // or false counts as a direct success.
                                    if (data.showPopup != null && data.showPopup == true) {
                                        errorMessage.value = ""
                                        val popupModel = data.popupModel
                                        if (popupModel != null) {
                                            linkingPopupData.setValue(popupModel)
                                        } else {
                                            showErrorMessage(null)
                                        }
                                    } else {
                                        onLinkingSuccess(data.message)
                                        // Type 1 requests also log a linking success event.
                                        if (requestModel.type == 1) {
                                            EventTracker.trackEnteredPhoneNumber(
                                                "LinkingSuccess",
                                                requestModel.phoneNumber,
                                                true
                                            )
                                        }
                                    }
                                } else {
                                    showErrorMessage(data.message)
                                }
                            }
                            is LoginOTPVerificationResponse -> {
                                // A successful response outside the call flow (types other than 3
                                // and 4) is still treated as an invalid OTP and goes to the error
                                // path.
                                if (data.isSuccess() && isCallVerificationFlow()) {
                                    loginResponse.setValue(data)
                                } else {
                                    // Logs the current attempt number alongside the failure.
                                    TrackingHelper.sendSimpleEvent(
                                        "Invalid_otp_entered",
                                        "app_login",
                                        requestModel.phoneNumber,
                                        attemptCount.value.toString()
                                    )
                                    showErrorMessage(data.message)
                                }
                            }
                            is BaseResponse2 -> {
                                if (data.isSuccess) {
                                    onLinkingSuccess(data.message)
                                } else {
                                    showErrorMessage(data.message)
                                }
                            }
                            is JsonElement -> {
                                // Gson getters throw when the payload or its fields are not the
                                // expected primitive shape; both catches log the exception and
                                // show the default error.
                                try {
                                    val jsonObject = data.asJsonObject
                                    if (jsonObject == null) {
                                        showErrorMessage(null)
                                        return@let
                                    }
                                    // A missing status or message field shows the default error
                                    // and stops without publishing anything.
                                    val status = jsonObject.get("status")?.asString
                                    if (status == null) {
                                        showErrorMessage(null)
                                        return@let
                                    }
                                    val messageText = jsonObject.get("message")?.asString
                                    if (messageText == null) {
                                        showErrorMessage(null)
                                        return@let
                                    }
                                    // Only the literal status "success" publishes the JSON; any
                                    // other status shows the server's message.
                                    if (status == "success") {
                                        jsonResponse.postValue(data)
                                    } else {
                                        showErrorMessage(messageText)
                                    }
                                } catch (e: IllegalStateException) {
                                    ZCrashLogger.logException(e)
                                    showErrorMessage(null)
                                } catch (e: UnsupportedOperationException) {
                                    ZCrashLogger.logException(e)
                                    showErrorMessage(null)
                                }
                            }
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    // The server message is preferred; the default verification error is used when
                    // it is null.
                    toastMessage.setValue(resource.message ?: ResourceHelper.getString(R.string.error_otp_verification))
                    if (requestModel.type == 1) {
                        EventTracker.trackEnteredPhoneNumber(
                            "LinkingFailure",
                            requestModel.phoneNumber,
                            true
                        )
                    }
                    progressVisible.value = false
                }

                Resource.Status.LOADING -> progressVisible.value = true
                else -> {}
            }
        }
        // observeForever needs no lifecycle owner, so the observer stays active until onCleared
        // removes it.
        verifyResource.observeForever(verifyObserver)
        // Starts the first countdown for the OTP already sent when the screen opens.
        startCountdown()
    }

    /**
     * Kept as a field so onCleared can remove it.
     */
    private lateinit var resendObserver: Observer<Resource<out BaseResponse2?>>

    init {
        resendObserver = Observer { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    progressVisible.value = false
                    // Each successful resend restarts the countdown from
                    // requestModel.otpResendTimer.
                    startCountdown()
                    // Stored before updateRequestModel so the replacement model copies the new
                    // uuid into its otpSmsMessageUuid.
                    requestModel.otpSmsMessageUuid = resource.data?.messageUuid
                    toastMessage.setValue(resource.data?.message ?: title.value)
                    resendEnabled.value = false
                    // postValue applies later, so attemptObserver and timerVisibility still see
                    // the old count within this block.
                    attemptCount.postValue(attemptCount.value!! + 1)
                    TrackingHelper.sendFullEvent(
                        "otp_response_status_phone_verification",
                        "app_login",
                        requestModel.phoneNumber,
                        resource.status.name,
                        "",
                        (isCallVerificationFlow() && timerVisibility.value == View.VISIBLE).toString(),
                        requestModel.type.toString()
                    )
                    // The reference number is written after this call, so it lands on whichever
                    // model is current after any swap.
                    updateRequestModel()
                    // Only EditionOTPResponse payloads carry a reference number; any other payload
                    // type sets it to null.
                    requestModel.otpReferenceNumber = ((resource.data as? EditionOTPResponse)?.model)?.otpReferenceNumber
                }

                Resource.Status.ERROR -> {
                    toastMessage.setValue(resource.message ?: ResourceHelper.getString(R.string.error_otp_resend))
                    progressVisible.value = false
                    // A failed resend re-enables the button so the user can try again at once.
                    resendEnabled.value = true
                    TrackingHelper.sendFullEvent(
                        "otp_response_status_phone_verification",
                        "app_login",
                        requestModel.phoneNumber,
                        resource.status.name,
                        resource.message,
                        (isCallVerificationFlow() && timerVisibility.value == View.VISIBLE).toString(),
                        requestModel.type.toString()
                    )
                }

                Resource.Status.LOADING -> progressVisible.value = true
                else -> {}
            }
        }
        // Registered like verifyObserver and removed in onCleared.
        resendResource.observeForever(resendObserver)
    }

    private lateinit var attemptObserver: Observer<Int>

    init {
        // Count 3 disables resend while the countdown runs; counts above 3 switch the title and,
        // in the call flow, log the call page load. The attempt text is refreshed for every count.
        attemptObserver = Observer { count ->
            if (count > 3) {
                title.value = ResourceHelper.getString(R.string.otp_retry_heading)
                if (isCallVerificationFlow()) {
                    TrackingHelper.sendSimpleEvent(
                        "otp_by_call_page_loaded",
                        "app_login",
                        requestModel.phoneNumber,
                        ""
                    )
                }
            } else if (count == 3) {
                resendEnabled.value = false
            }
            attemptCountText.value = ResourceHelper.getStringWithArg(R.string.otp_attempt_logs, count)
        }
        attemptCount.observeForever(attemptObserver)
    }

    /**
     * Ignores modelClass and always builds this view model from the given request model; the cast
     * is unchecked.
     */
    class ViewModelFactory(private val requestModel: OtpVerificationRequestModel) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return OTPVerificationViewModel(requestModel) as T
        }
    }

    private val otpTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Skips verification until otpText has at least otpLength characters; with otpLength
            // 6, typing the fifth digit returns here and the sixth proceeds.
            if (s == null || s.toString().isEmpty() || TextUtils.isEmpty(otpText) || otpText?.length!! < requestModel.otpLength) return
            if (verifyResource.value?.status != Resource.Status.LOADING) {
                // Setting LOADING before launching makes verifyObserver show progress at once and
                // blocks another launch from a further edit.
                verifyResource.value = Resource.loading()
                // The verification itself runs as the launched coroutine block, scoped to this
                // view model so it is cancelled on clear.
                viewModelScope.launch(block = OTPVerificationViewModelVerifyOtpClosure(this@OTPVerificationViewModel))
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            otpText = s?.toString()
            // Any edit clears the previous error text.
            errorMessage.value = ""
        }
    }
    
    override val inputWatcher: TextWatcher
        get() = otpTextWatcher

    /**
     * mode is passed as the first field of VerifyPhoneRequest; refresh uses "call".
     */
    fun resendOtp(mode: String) {
        // A resend already in flight makes this call do nothing.
        if (resendResource.value?.status != Resource.Status.LOADING) {
            resendResource.value = Resource.loading()
            if (requestModel.type == 1) {
                EventTracker.trackEnteredPhoneNumber(
                    "LinkingOtpVerificationResend",
                    requestModel.phoneNumber,
                    false
                )
            }
            
            if (isCallVerificationFlow()) {
                TrackingHelper.sendSimpleEvent(
                    "otp_resend_click",
                    "app_login",
                    requestModel.phoneNumber,
                    attemptCount.value.toString()
                )
            }
            
            viewModelScope.launch {
                val data = VerifyPhoneRequest(
                    mode,
                    requestModel.phoneNumber,
                    requestModel.countryId.toString(),
                    "",
                    "",
                    requestModel.otpSmsMessageUuid
                )
                // The repository result, success or error, reaches resendObserver through
                // resendResource.
                resendResource.postValue(requestModel.repository.verifyPhone(data))
            }
        }
    }

    /**
     * Types 3 and 4 are the call verification types; updateRequestModel can turn 4 into 3, which
     * keeps the flow true.
     */
    fun isCallVerificationFlow(): Boolean {
        return requestModel.type == 3 ||
               requestModel.type == 4
    }

    private var countdownTimer: Timer? = null

    // Counts the resend timer down once a second on the main thread
    private fun startCountdown() {
        // For example, with otpResendTimer 30 the text starts at "0:30". The first tick runs at
        // once and shows "0:29", and the thirtieth reaches 0.
        var counter = requestModel.otpResendTimer
        timerText.value = formatTimer(counter)

        // Kept in a field so onCleared can cancel the most recently started timer.
        val timer = Timer()
        countdownTimer = timer
        val task = object : TimerTask() {
            override fun run() {
                // Timer tasks run on the timer's background thread, so the update is posted to the
                // main looper, where LiveData.value may be set.
                val handler = Handler(Looper.getMainLooper())
                handler.post(object: Runnable{
                    override fun run() {
                        counter--
                        if (counter <= 0) {
                            counter = 30
                            // Stops further ticks; the final text is "0:00" and resend becomes
                            // available.
                            timer.cancel()
                            timerText.value = formatTimer(0)
                            resendEnabled.value = true
                            // The third attempt moves to 4 here after its countdown, which shows
                            // the retry layout without another resend.
                            if (attemptCount.value == 3) {
                                attemptCount.value = 4
                            }
                        } else {
                            timerText.value = formatTimer(counter)
                        }
                    }
                })
            }
        }
        // Delay 0 and period 1000 ms: one tick per second, the first immediately.
        timer.scheduleAtFixedRate(task, 0, 1000)
    }

    /**
     * Splits seconds into minutes and zero-padded seconds, for example 65 gives "1:05" and 9 gives
     * "0:09".
     */
    private fun formatTimer(seconds: Int): String {
        val min = seconds / 60
        val sec = seconds % 60
        return min.toString() + (if (sec < 10) ":0" else ":") + sec.toString()
    }

    /**
     * A null message falls back to the default verification error. Every error also gives
     * updateRequestModel a chance to switch the flow.
     */
    private fun showErrorMessage(message: String?) {
        showError.value = true
        errorMessage.value = message ?: ResourceHelper.getString(R.string.error_otp_verification)
        updateRequestModel()
    }

    private fun onLinkingSuccess(message: String?) {
        // Publishes "phone,countryId,countryCode", for example phone 5550100, country id 1, code
        // 91 gives "5550100,1,91".
        phoneKey.setValue("${requestModel.phoneNumber},${requestModel.countryId},${requestModel.countryCode}")
        errorMessage.value = ""
        toastMessage.setValue(message)
    }

    private fun updateRequestModel() {
        // Only type 4 models are replaced, and only while the oauth_enabled pref is false. The
        // copy has type 3, so the swap happens at most once.
        if (requestModel.type == 4 && !Prefs.getBoolean("oauth_enabled", false)) {
            val oldModel = requestModel
            // Copies every field but swaps in a repository created for type 3 and sets type 3.
            requestModel = OtpVerificationRequestModel(
                oldModel.phoneNumber,
                oldModel.requestId,
                oldModel.countryId,
                oldModel.countryCode,
                PhoneVerificationActivity.createRepository(3),
                oldModel.otpLength,
                oldModel.otpResendTimer,
                3,
                oldModel.otpSmsMessageUuid
            )
        }
    }

    /**
     * Cancels the countdown timer and removes all three forever observers.
     */
    override fun onCleared() {
        super.onCleared()
        countdownTimer?.cancel()
        verifyResource.removeObserver(verifyObserver)
        resendResource.removeObserver(resendObserver)
        attemptCount.removeObserver(attemptObserver)
    }
}
