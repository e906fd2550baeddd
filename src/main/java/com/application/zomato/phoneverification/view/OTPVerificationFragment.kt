/*
 * Runs the code-entry step of phone verification. The arguments written by createInstance are read
 * back into an OtpVerificationRequestModel, which seeds a fragment-scoped
 * OTPVerificationViewModel. Once the view is inflated, the binding is tied to that view model, and
 * its LiveData fields drive toasts, error shakes, focus, popups and the final result through
 * observers. A local broadcast receiver is registered in onActivityCreated and removed on destroy
 * or on finishing; it copies a code from an incoming message into the input. finishWithResult
 * turns the verified value into activity result extras and closes the host activity.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.faw.analytics.EventTracker as AnalyticsManager
import app.syrorex.confirmation.ConfirmationMarker
import app.location.CurrencyFormatter
import f.c.a.k0.model.OtpVerificationRequestModel
import f.c.a.k0.observers.ErrorTextShakeObserver
import f.c.a.k0.observers.FawPopupObserver
import f.c.a.k0.observers.FocusObserver
import f.c.a.k0.observers.OtpResponseObserver
import f.c.a.k0.observers.OtpVerifiedObserver
import f.b.b.b.a.storage.ResourceWriter
import app.tracking2.TrackingHelper
import app.ui.binding3.OtpVerificationBinding
import app.utils.KeyboardHelper
import com.application.zomato.R
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment

class OTPVerificationFragment : LazyStubFragment(), SyroRexConfirmationBottomSheet.Listener {

    /**
     * Null until onViewInflated sets it, so every use goes through safe calls, and calls made
     * before that point do nothing.
     */
    internal var binding: OtpVerificationBinding? = null

    /**
     * Built on first access from the arguments. A missing verification type counts as 1
     * throughout, and a missing phone number becomes an empty string. ViewModelProvider scopes the
     * instance to this fragment, so the factory and request model only matter when no instance
     * exists yet.
     */
    private val viewModel: OTPVerificationViewModel by lazy {
        val phoneNumber = arguments?.getString("PHONE_NUMBER_BUNDLE_KEY") ?: ""
        val requestId = arguments?.getString("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY")
        // With a bundle present but no key, getInt gives 0; with no bundle at all this stays null.
        val countryId = arguments?.getInt("COUNTRY_ID_BUNDLE_KEY")
        val countryCode = arguments?.getString("COUNTRY_CODE_BUNDLE_KEY")
        val repo =
            PhoneVerificationActivity.createRepository(
                arguments?.getInt(
                    "VERIFICATION_TYPE_KEY",
                    1
                ) ?: 1
            )
        val length =
            PhoneVerificationActivity.getCodeLength(
                arguments?.getInt(
                    "VERIFICATION_TYPE_KEY",
                    1
                ) ?: 1
            )
        // Countdown in seconds, depending on the verification type
        val timer = when (arguments?.getInt("VERIFICATION_TYPE_KEY", 1) ?: 1) {
            // Type 1 gets 180, types 2 through 8 get 30, and any other value, such as 0 or 9, gets
            // 4.
            1 -> 180
            2, 3, 4, 5, 6, 7, 8 -> 30
            else -> 4
        }
        val messageUuid = arguments?.getString("OTP_SMS_MESSAGE_UUID")
        val otpReferenceNumber = arguments?.getString("OTP_REFERENCE_NUMBER_BUNDLE_KEY")
        // A stored value that is not a HashMap yields null instead of a cast failure.
        val payload =
            arguments?.getSerializable("PAYLOAD_OTP_VERIFY_KEY")?.let { it as? HashMap<String, Any> }

        val requestModel = OtpVerificationRequestModel(
            phoneNumber,
            requestId,
            countryId,
            countryCode,
            repo,
            length,
            timer,
            arguments?.getInt("VERIFICATION_TYPE_KEY", 1) ?: 1,
            messageUuid,
            otpReferenceNumber,
            payload
        )
        val viewModelFactory = OTPVerificationViewModel.ViewModelFactory(requestModel)
        ViewModelProvider(this, viewModelFactory).get(OTPVerificationViewModel::class.java)
    }

    /**
     * One instance serves registration, unregistration and finishWithResult, so all three act on
     * the same receiver.
     */
    internal val smsReceiver: BroadcastReceiver = SmsReceiver()

    companion object {
        /** The arguments under the keys that the view model and the views read back. */
        fun createInstance(phoneNumber: String?, requestId: String?, countryId: Int, countryCode: String?,
                           verificationType: Int, otpSmsMessageUuid: String?, otpRefNumber: String?, title: String?,
                           payload: HashMap<String, Any>?, hidePhoneNumberText: Boolean): OTPVerificationFragment {
            // Every key is written even when its value is null. For a null title, onViewInflated's
            // getString with a default then shows the standard title.
            val args = Bundle()
            args.putString("PHONE_NUMBER_BUNDLE_KEY", phoneNumber)
            args.putString("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY", requestId)
            args.putInt("COUNTRY_ID_BUNDLE_KEY", countryId)
            args.putString("COUNTRY_CODE_BUNDLE_KEY", countryCode)
            args.putInt("VERIFICATION_TYPE_KEY", verificationType)
            args.putString("OTP_SMS_MESSAGE_UUID", otpSmsMessageUuid)
            args.putString("OTP_REFERENCE_NUMBER_BUNDLE_KEY", otpRefNumber)
            args.putString("PHONE_VERIFICATION_TITLE_TEXT", title)
            args.putSerializable("PAYLOAD_OTP_VERIFY_KEY", payload)
            args.putBoolean("HIDE_PHONE_NUMBER_TEXT", hidePhoneNumberText)
            return OTPVerificationFragment().apply { arguments = args }
        }
    }

    override fun getLayoutResourceId() = R.layout.otp_verification

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ResourceWriter.write(activity, null)
        // Requires an attached fragment, because the !! throws when activity is null. Only
        // broadcasts sent with this exact action string reach the receiver.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
            .registerReceiver(
                smsReceiver,
                IntentFilter("sms-phone-verification-message")
            )
    }

    override fun onDestroy() {
        // Pairs with the registration in onActivityCreated. finishWithResult may already have
        // removed the receiver by this point.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
            .unregisterReceiver(smsReceiver)
        super.onDestroy()
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = getViewBinding()
        binding?.lifecycleOwner = this
        // If nothing has touched the view model earlier, this access runs the lazy block that
        // reads the arguments.
        binding?.setViewState(viewModel)
        // The input box count follows the same length rule the request model uses.
        binding?.otpEditText?.setNumItems(
            PhoneVerificationActivity.getCodeLength(arguments?.getInt("VERIFICATION_TYPE_KEY", 1) ?: 1))
        binding?.resendText?.setOnClickListener {
            // The input is cleared on every tap. A new code is requested over sms only while
            // resendEnabled holds true; null or false skips the request.
            binding?.otpEditText?.setText("")
            if (viewModel.resendEnabled.value == true) {
                viewModel.resendOtp("sms")
            }
        }
        binding?.helpText?.setOnClickListener {
            val source = PhoneVerificationActivity.getSourceName(
                arguments?.getInt(
                    "VERIFICATION_TYPE_KEY",
                    1
                ) ?: 1
            )
            TrackingHelper.sendFullEvent(
                "otp_by_call_login_using_other_methods",
                source,
                arguments?.getString("PHONE_NUMBER_BUNDLE_KEY") ?: "",
                "",
                "",
                "",
                ""
            )
            // Leaves the screen through the activity's back handling once the event is sent.
            activity?.onBackPressed()
        }
        KeyboardHelper.toggleKeyboard(activity)
        viewModel.toastMessage.observe(this, Observer {
            CurrencyFormatter.showToast(
                activity?.applicationContext, it
            )
        })
        viewModel.phoneKey.observe(this, Observer {
            // Any phoneKey value ends the flow, because finishWithResult sets the result and
            // closes the activity.
            finishWithResult(it)
        })
        // loginResponse is observed only for types 3 and 4.
        if (isAlternateVerificationType()) {
            viewModel.loginResponse.observe(
                this,
                OtpVerifiedObserver(
                    this
                )
            )
        }
        // Unlike the other observers, this one is tied to the view lifecycle, so it stops when the
        // view is destroyed even if the fragment lives on.
        viewModel.jsonResponse.observe(
            viewLifecycleOwner,
            OtpResponseObserver(
                this
            )
        )
        viewModel.errorMessage.observe(
            this,
            ErrorTextShakeObserver(
                this
            )
        )
        viewModel.resendResource.observe(this, FocusObserver(this))

        if (viewModel is ConfirmationMarker) {
            // The popup stream is observed only when the view model also implements
            // ConfirmationMarker.
            viewModel.linkingPopupData.observe(this, FawPopupObserver(this))
        }
        // Without an arguments bundle this comparison is false, since null is not 1, although the
        // lazy block reads a missing type as 1.
        if (arguments?.getInt(
                "VERIFICATION_TYPE_KEY",
                1
            ) == 1
        ) {
            AnalyticsManager.trackEnteredPhoneNumber(
                "LinkingOtpVerificationPage",
                viewModel.requestModel.phoneNumber,
                false
            )
        }
        binding?.otpEditText?.requestFocus()
        TrackingHelper.sendFullEvent(
            "otp_page_loaded_phone_verification",
            PhoneVerificationActivity.getSourceName(
                arguments?.getInt(
                    "VERIFICATION_TYPE_KEY",
                    1
                ) ?: 1
            ),
            "",
            "",
            "",
            "",
            ""
        )
        // Bundle.getString with a default also returns the default when the stored title is null,
        // which createInstance can store.
        binding?.titleText?.text =
            arguments?.getString("PHONE_VERIFICATION_TITLE_TEXT", getString(R.string.verify_mobile_no))
        val hideMobileNumber = arguments?.getBoolean("HIDE_PHONE_NUMBER_TEXT") ?: false
        binding?.subtitleText?.visibility =
            if (hideMobileNumber) View.GONE else View.VISIBLE
    }

    fun finishWithResult(verifiedPhone: String?) {
        // Unregistering first keeps later messages from filling the input while the activity
        // finishes.
        LocalBroadcastManager.getInstance(activity?.applicationContext!!)
            .unregisterReceiver(smsReceiver)
        val intent = Intent()
        // A comma separated value carries phone, country id, country code and optionally an access token
        if (verifiedPhone?.contains(",") == true) {
            // For "123,1,91", the phone, country id and country code extras get "123", "1" and
            // "91", and a fourth part becomes the access token. All of these extras are Strings,
            // country id included. With only two parts, as in "123,1", no extra is set and the
            // result intent is empty.
            val list = verifiedPhone.split(",")
            if (list.size > 2) {
                intent.putExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY", list[0])
                intent.putExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", list[1])
                intent.putExtra("OTP_VERIFIED_COUNTRY_CODE_BUNDLE_KEY", list[2])
                if (list.size > 3) {
                    intent.putExtra("OTP_VERIFIED_ACCESS_TOKEN", list[3])
                }
            }
        } else {
            // A value without a comma, null included, goes into the phone extra unchanged.
            intent.putExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY", verifiedPhone)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * True only for types 3 and 4. A missing arguments bundle gives null, so the result is false.
     */
    fun isAlternateVerificationType(): Boolean {
        val verificationType = arguments?.getInt("VERIFICATION_TYPE_KEY", 1)
        return verificationType == 3 ||
            verificationType == 4
    }

    override fun onActionClicked(message: String) {
        // Finishes with the phone number from the arguments; a value without a comma fills only
        // the phone extra.
        finishWithResult(arguments?.getString("PHONE_NUMBER_BUNDLE_KEY"))
    }

    override fun onDismissed(message: String) {
        activity?.onBackPressed()
    }

    private inner class SmsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // A broadcast with no extras throws here and lands in the catch, which only logs
                // it.
                val bundle = intent.extras!!
                val codes =
                    bundle.getString("verification_message")
                var autofill = "failure"
                if (!TextUtils.isEmpty(codes)) {
                    val otpCodes =
                        CurrencyFormatter.extractOtpCodes(
                            codes,
                            viewModel.requestModel.otpLength
                        )
                    // The first candidate whose trimmed length equals otpLength wins. With
                    // otpLength 4 and candidates "12345" and " 1234", the second fills the input
                    // as "1234". If no candidate matches, autofill stays at failure.
                    if (otpCodes.size > 0) {
                        for (code in otpCodes) {
                            if (code.trim().length == viewModel.requestModel.otpLength) {
                                binding?.otpEditText?.let {
                                    it.setText(code.trim())
                                }
                                autofill = "success"
                                break
                            }
                        }
                    }
                }
                // The autofill outcome is reported only for types 3 and 4, even though the input
                // is filled for every type.
                if (isAlternateVerificationType()) {
                    TrackingHelper.sendSimpleEvent(
                        "OTP_autofill",
                        "app_login",
                        viewModel.requestModel.phoneNumber,
                        autofill
                    )
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
        }
    }

    /**
     * Shows a message from the verification flow in the line under the title.
     */
    fun updateMessage(message: String?) {
        binding?.subtitleText?.text = message
    }
}
