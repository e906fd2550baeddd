/*
 * Hosts OTP entry. On first creation it reads the phone number and verification type from the
 * launching intent, then adds one OTPVerificationFragment carrying those values in its arguments.
 * If the phone number is missing it returns RESULT_CANCELED at once. The outcome comes back
 * through ResultObserver, which sets RESULT_OK with the submitted string under
 * OTP_VERIFICATION_RESULT_BUNDLE_KEY and finishes this activity, so callers should launch it for a
 * result and read that key.
 */
package com.library.tonguestun.faworderingsdk.otp

import android.app.Activity
import android.os.Bundle
import com.library.tonguestun.faworderingsdk.R
import app.utils.ResourceHelper
import app.ui.base.ToolbarActivity

class OTPVerificationActivity : ToolbarActivity() {

    /**
     * Read from the intent on every access; a missing or non-VerificationType extra falls back to
     * USER_CREATION, so the else branch below also covers an absent type.
     */
    private val verificationType: VerificationType
        get() = intent.getSerializableExtra(VERIFICATION_TYPE_BUNDLE_KEY) as? VerificationType?
            ?: VerificationType.USER_CREATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_holder)

        setToolbarTitle2(ResourceHelper.getString(R.string.title_otp_verification))

        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, so adding again here would stack a second copy.
        if (savedInstanceState == null) {
            var phoneNumber: String? = null
            intent?.apply {
                phoneNumber = getStringExtra(PHONE_NUMBER_BUNDLE_KEY)
            }

            if (phoneNumber == null) {
                // intent.extras must contain the phone number, else returns RESULT_CANCELED
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                // PAYMENT also forwards the provider and transaction ids; each becomes an empty
                // string when the intent lacks it.
                if (verificationType == VerificationType.PAYMENT) {
                    val paymentProvider =
                        intent.getStringExtra(PAYMENT_PROVIDER_ID_BUNDLE_KEY) ?: ""
                    val transactionId = intent.getStringExtra(TRANSACTION_ID_BUNDLE_KEY) ?: ""
                    supportFragmentManager.beginTransaction().apply {
                        add(
                            R.id.root,
                            OTPVerificationFragment().apply {
                                arguments = Bundle().apply {
                                    // phoneNumber is non-null in this branch, but as a var
                                    // assigned inside a lambda it cannot be smart-cast, so orEmpty
                                    // only satisfies the type.
                                    putString(PHONE_NUMBER_BUNDLE_KEY, phoneNumber.orEmpty())
                                    putString(PAYMENT_PROVIDER_ID_BUNDLE_KEY, paymentProvider)
                                }.apply {
                                    putString(TRANSACTION_ID_BUNDLE_KEY, transactionId)
                                    putSerializable(VERIFICATION_TYPE_BUNDLE_KEY, VerificationType.PAYMENT)
                                }
                            },
                            "OTPVerificationFragment"
                        )
                    }.commit()
                } else {
                    supportFragmentManager.beginTransaction().apply {
                        add(
                            R.id.root,
                            OTPVerificationFragment().apply {
                                arguments = Bundle().apply {
                                    putString(PHONE_NUMBER_BUNDLE_KEY, phoneNumber.orEmpty())
                                    putSerializable(VERIFICATION_TYPE_BUNDLE_KEY, verificationType)
                                }
                            },
                            "OTPVerificationFragment"
                        )
                    }.commit()
                }
            }
        }
    }

    companion object {
        /**
         * Same string as the fragment's own key, which reads this value back; the two constants
         * must stay equal, as must the verification-type keys.
         */
        private const val PHONE_NUMBER_BUNDLE_KEY = "PHONE_NUMBER_BUNDLE_KEY"
        const val PAYMENT_PROVIDER_ID_BUNDLE_KEY = "PAYMENT_PROVIDER_ID_BUNDLE_KEY"
        const val TRANSACTION_ID_BUNDLE_KEY = "TRANSACTION_ID_BUNDLE_KEY"
        const val VERIFICATION_TYPE_BUNDLE_KEY = "VERIFICATION_TYPE_BUNDLE_KEY"
        const val OTP_VERIFICATION_RESULT_BUNDLE_KEY = "OTP_VERIFICATION_RESULT_BUNDLE_KEY"
    }
}
