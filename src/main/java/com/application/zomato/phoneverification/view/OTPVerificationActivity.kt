/*
 * Hosts the OTP verification screen. The companion helpers pack caller-supplied verification
 * parameters into Intent extras, and onCreate reads them back under the same string keys to build
 * an OTPVerificationFragment inside the container view. Because both sides use literal keys, a key
 * changed on one side only makes the fragment silently receive that key's default. A back press
 * for verification type 3 or 4 sends a tracking event before the normal back behaviour runs.
 */
package com.application.zomato.phoneverification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.fragment.transaction.FragmentTransactionBuilder
import app.tracking2.TrackingHelper
import app.ui.base.ToolbarActivity
import app.utils.ResourceHelper
import com.application.zomato.R
import java.util.HashMap

class OTPVerificationActivity : ToolbarActivity() {

    companion object {
        /**
         * Stores each argument under its own key. The nullable strings and the payload are stored
         * as given, so onCreate may read them back as null.
         */
        fun createIntent(callingActivity: Activity, phoneNumber: String, requestId: Int, countryId: Int,
                         countryCode: String, verificationType: Int, otpSmsMessageUuid: String?,
                         otpRefNumber: String?, title: String?, toolbarText: String?,
                         payload: HashMap<String, Any>?, hidePhoneNumberText: Boolean): Intent {
            val i = Intent(callingActivity, OTPVerificationActivity::class.java)
            i.putExtra("PHONE_NUMBER_BUNDLE_KEY", phoneNumber)
            i.putExtra("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY", requestId)
            i.putExtra("COUNTRY_ID_BUNDLE_KEY", countryId)
            i.putExtra("COUNTRY_CODE_BUNDLE_KEY", countryCode)
            i.putExtra("VERIFICATION_TYPE_KEY", verificationType)
            i.putExtra("OTP_SMS_MESSAGE_UUID", otpSmsMessageUuid)
            i.putExtra("OTP_REFERENCE_NUMBER_BUNDLE_KEY", otpRefNumber)
            i.putExtra("PHONE_VERIFICATION_TITLE_TEXT", title)
            i.putExtra("PHONE_VERIFICATION_TOOLBAR_TEXT", toolbarText)
            i.putExtra("PAYLOAD_OTP_VERIFY_KEY", payload)
            i.putExtra("HIDE_PHONE_NUMBER_TEXT", hidePhoneNumberText)
            return i
        }

        /**
         * Always passes false for hidePhoneNumberText and uses request code 9779, so the caller's
         * onActivityResult must match on 9779 to see this screen's result.
         */
        fun startForResult(callingActivity: Activity, phoneNumber: String, requestId: Int, countryId: Int,
                           countryCode: String, verificationType: Int, otpSmsMessageUuid: String?,
                           otpRefNumber: String?, title: String?, toolbarText: String?,
                           payload: HashMap<String, Any>?) {
            callingActivity.startActivityForResult(createIntent(callingActivity, phoneNumber, requestId, countryId,
                    countryCode, verificationType, otpSmsMessageUuid, otpRefNumber, title, toolbarText, payload,
                    false), 9779)
        }
    }

    /**
     * When the extra is missing it reads as 1, so no event is sent. The event is sent only when
     * the type is 3 or 4.
     */
    override fun onBackPressed() {
        if (intent.getIntExtra("VERIFICATION_TYPE_KEY", 1) == 3
                || intent.getIntExtra("VERIFICATION_TYPE_KEY", 1) == 4) {
            TrackingHelper.sendSimpleEvent("BackButtonTapped",
                    "PhoneNoOTPScreen",
                    "",
                    "")
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.atom_otp_verification_activity)
        // A null toolbar extra falls back to the string resource.
        setupToolbar(intent.getStringExtra("PHONE_VERIFICATION_TOOLBAR_TEXT")
                ?: ResourceHelper.getString(R.string.phone_number_verification), true, 0, null)
        // Runs only on first creation. On recreation the fragment manager restores the fragment it
        // already holds, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // Without a phone number there is nothing to verify, so close with a cancelled result
            if (intent == null || intent.getStringExtra("PHONE_NUMBER_BUNDLE_KEY") == null) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                // Defaults fill in missing extras: request id 0, country id 1 and code "+91". The
                // id is passed to the fragment as text, so an extra of 42 arrives as "42".
                val verifyRequestId = intent?.getIntExtra("OTP_VERIFY_REQUEST_ID_BUNDLE_KEY", 0)
                val countryId = intent?.getIntExtra("COUNTRY_ID_BUNDLE_KEY", 1) ?: 1
                val countryCode = intent?.getStringExtra("COUNTRY_CODE_BUNDLE_KEY") ?: "+91"
                val fragment = OTPVerificationFragment.createInstance(
                        intent.getStringExtra("PHONE_NUMBER_BUNDLE_KEY"),
                        verifyRequestId.toString(),
                        countryId,
                        countryCode,
                        intent.getIntExtra("VERIFICATION_TYPE_KEY", 1),
                        intent.getStringExtra("OTP_SMS_MESSAGE_UUID"),
                        intent.getStringExtra("OTP_REFERENCE_NUMBER_BUNDLE_KEY"),
                        intent.getStringExtra("PHONE_VERIFICATION_TITLE_TEXT"),
                        intent.getSerializableExtra("PAYLOAD_OTP_VERIFY_KEY") as? HashMap<String, Any>,
                        intent.getBooleanExtra("HIDE_PHONE_NUMBER_TEXT", false))

                val transaction = FragmentTransactionBuilder(supportFragmentManager)
                // The tag lets later code find this fragment through the fragment manager.
                transaction.addOperation(R.id.container, fragment, "OTPVerificationFragment", 1)
                transaction.commit()
            }
        }
    }
}
