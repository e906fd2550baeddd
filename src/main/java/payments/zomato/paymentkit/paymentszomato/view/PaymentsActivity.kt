/*
 * An activity that runs one payment verification step and turns the results of the screens it
 * opens into a single result for its caller. onCreate reads "handle" and "page_data" from its
 * intent, builds a PaymentVerificationViewModel with them, attaches listeners to the view model's
 * live data, and on first creation pushes the page data into the live data chosen by the handle.
 * onActivityResult then matches each request code and result code to one of four finish methods.
 * Apart from cancel, which sets RESULT_CANCELED with no data, they all set RESULT_OK and put a
 * "status" of "success", "failed", "unknown" or "retry" into the returned intent. Without a
 * handle, onCreate throws.
 */
package payments.zomato.paymentkit.paymentszomato.view

import commons.base.utils.helpers.CoroutineUtils
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.utility.datakitutils.response.PackageIntentData
import app.ui.base.BaseActivity
import app.util3.CreatorViewModelFactory
import app.util3.PaymentsSdkState
import payments.verification.listeners.AppRedirectListener
import payments.verification.listeners.BankTransferVerificationListener
import payments.verification.listeners.VerificationResultCallback
import payments.verification.listeners.VoidResultListener
import payments.verification.listeners.VscProcessingListener
import payments.verification.viewmodel2.PaymentVerificationViewModel
import app.network.client.GsonProvider
import unnamed.PaymentActivityResultListener

class PaymentsActivity : BaseActivity() {

    /**
     * Set only in onCreate once a handle is found; onCreate throws in every other case, so the
     * field is always set after a normal creation.
     */
    private lateinit var paymentsActivityViewModel: PaymentVerificationViewModel

    /** The request codes under which the verification listeners start their screens for a result. */
    val requestCodeIntentApp: Int get() = REQUEST_CODE_INTENT_APP
    val requestCodePaymentStatus: Int get() = REQUEST_CODE_PAYMENT_STATUS
    val requestCodeOtp: Int get() = REQUEST_CODE_OTP
    val requestCodeVerification: Int get() = REQUEST_CODE_VERIFICATION
    val requestCodeUpiVerification: Int get() = REQUEST_CODE_PAYMENT_VERIFICATION
    val requestCodeCardVerification: Int get() = REQUEST_CODE_CARD_VERIFICATION
    val requestCodePaymentResult: Int get() = REQUEST_CODE_PAYMENT_RESULT

    /**
     * Routes each request code to its own branch. Some branches read structured extras, others
     * only the result code, and the retry and payment-result branches can return without
     * finishing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies every extra of the returned data into a JSON string map and sends it to
        // completePayment along with the "flow_type" and "track_id" of the launching intent. The
        // call is enqueued, so the finish happens later through VerificationResultCallback.
        if (requestCode == REQUEST_CODE_REDIRECTION_APP_FLOW) {
            var resultMapString = ""
            if (data != null && data.extras != null) {
                val resultData = HashMap<String, String>()
                for (key in data.extras!!.keySet()) {
                    // Bundle.getString with a default gives "" for missing, null or non-string
                    // values, so every key shows up in the map.
                    val value = data.extras!!.getString(key, "")
                    resultData[key] = value
                }
                // For example, extras {Status=SUCCESS} become {"Status":"SUCCESS"}; with no extras
                // the string stays empty.
                resultMapString = GsonProvider.gson.toJson(resultData)
            }
            // flowTypeText holds the "track_id" extra; either !! throws NullPointerException if
            // the launching intent lacks that extra.
            val flowTypeText = intent.extras?.getString("track_id")!!
            val flowType = intent.extras?.getString("flow_type")!!
            CoroutineUtils.trackEvent("SDKRedirectionFromUPIAppSuccess", flowTypeText, resultMapString)
            PaymentsSdkState.globalService
                .completePayment(flowType, flowTypeText, resultMapString)
                .enqueue(VerificationResultCallback(this, flowTypeText))
        } else if (requestCode == REQUEST_CODE_VERIFICATION || requestCode == REQUEST_CODE_PAYMENT_VERIFICATION
            || requestCode == REQUEST_CODE_CARD_VERIFICATION
        ) {
            // The comm model decides the result: status true means success even if the cancel flag
            // is also set. If data or the model is missing, the result is unknown.
            val intent = Intent()
            if (data != null && data.extras != null) {
                val serializable = data.extras!!.getSerializable("comm_model")
                if (serializable != null) {
                    // Throws ClassCastException if "comm_model" holds a different Serializable
                    // type.
                    val commModel = serializable as PaymentVerificationCommModel
                    intent.putExtra("message", commModel.message)
                    if (commModel.status) {
                        finishWithSuccess(intent)
                    } else if (commModel.userManuallyCancelled) {
                        finishWithCancel()
                    } else {
                        finishWithFailure(intent)
                    }
                    return
                }
            }
            finishWithUnknown(intent)
        } else if (requestCode == REQUEST_CODE_PAYMENT_STATUS) {
            val intent = Intent()
            if (data != null && data.extras != null) {
                // getBoolean gives false when the key is missing, so extras without
                // "payment_status" end as a failure.
                val paymentStatus = data.extras!!.getBoolean("payment_status")
                intent.putExtra(
                    "message",
                    if (data.extras != null) data.extras!!.getString("message") else null
                )
                if (paymentStatus) {
                    finishWithSuccess(intent)
                } else {
                    finishWithFailure(intent)
                }
                return
            }

            // Reached only when there are no extras, so the result code alone decides; a failed
            // result then carries a null message.
            when (resultCode) {
                RESULT_PAYMENTS_SUCCESS -> finishWithSuccess(intent)
                RESULT_PAYMENTS_FAILED -> {
                    intent.putExtra("message", data?.extras?.getString("message"))
                    finishWithFailure(intent)
                }
                RESULT_PAYMENTS_CANCEL -> finishWithCancel()
                // A result code of 100 cancels here, although the same value means success in the
                // REQUEST_CODE_PAYMENT_RESULT branch.
                100 -> finishWithCancel()
                else -> finishWithUnknown(intent)
            }
        } else if (requestCode == REQUEST_CODE_OTP) {
            val intent = Intent()
            // Same mapping as the status branch without extras, except that 100 falls through to
            // unknown.
            when (resultCode) {
                RESULT_PAYMENTS_SUCCESS -> finishWithSuccess(intent)
                RESULT_PAYMENTS_FAILED -> {
                    intent.putExtra("message", data?.extras?.getString("message"))
                    finishWithFailure(intent)
                }
                RESULT_PAYMENTS_CANCEL -> finishWithCancel()
                else -> finishWithUnknown(intent)
            }
        } else if (requestCode == REQUEST_CODE_INTENT_APP) {
            val intent = Intent()
            // There is no cancel case here, so RESULT_PAYMENTS_CANCEL (998) ends as unknown.
            when (resultCode) {
                RESULT_PAYMENTS_SUCCESS -> {
                    finishWithSuccess(intent)
                }
                RESULT_PAYMENTS_FAILED -> {
                    finishWithFailure(intent)
                }
                else -> {
                    finishWithUnknown(intent)
                }
            }
        } else if (requestCode == REQUEST_CODE_RETRY_INTENT_APP) {
            // Forwards the returned data with status "retry". If RESULT_OK arrives with null data,
            // or any other result code arrives, the activity stays open.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    data.putExtra("status", "retry")
                    setResult(RESULT_OK, data)
                    finish()
                }
            } else if (resultCode == RESULT_CANCELED) {
                finishWithCancel()
            }
        } else if (requestCode == REQUEST_CODE_PAYMENT_RESULT) {
            val intent = Intent()
            // The message is copied only when present, so the finish methods below get either a
            // message or no "message" extra at all.
            if (data != null && data.extras != null) {
                val errorMessage = data.extras!!.getString("message")
                if (errorMessage != null) {
                    intent.putExtra("message", errorMessage)
                }
            }
            // Only 100–102 and RESULT_CANCELED finish; any other code leaves the activity open.
            when (resultCode) {
                RESULT_STATUS_SUCCESS -> {
                    finishWithSuccess(intent)
                }
                RESULT_STATUS_FAILED -> {
                    finishWithFailure(intent)
                }
                RESULT_STATUS_UNKNOWN -> {
                    finishWithUnknown(intent)
                }
                RESULT_CANCELED -> {
                    finishWithCancel()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Back press reports "unknown" instead of cancel, so the caller still treats the payment as
     * undecided.
     */
    override fun onBackPressed() {
        finishWithUnknown(Intent())
    }

    /**
     * Builds the view model from the intent extras and throws when no handle is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_payments)
        val intentExtras = intent.extras
        if (intentExtras != null) {
            val handleType = intentExtras.getString("handle")
            if (handleType != null) {
                val pageData = intentExtras["page_data"]
                // The factory hands the handle and the raw page data to the view model's
                // constructor.
                val factory = CreatorViewModelFactory<PaymentVerificationViewModel> {
                    PaymentVerificationViewModel(handleType, pageData)
                }
                paymentsActivityViewModel = ViewModelProvider(this, factory).get(PaymentVerificationViewModel::class.java)
                paymentsActivityViewModel.apply {
                    // Each live data gets its own listener; the four bundle streams share
                    // PaymentActivityResultListener, each built with a different first argument
                    // from 0 to 3.
                    bankVerificationData.observe(this@PaymentsActivity, BankTransferVerificationListener(this@PaymentsActivity))
                    packageIntentData.observe(this@PaymentsActivity, AppRedirectListener(this@PaymentsActivity))
                    paymentBundle.observe(this@PaymentsActivity, PaymentActivityResultListener(0, this@PaymentsActivity))
                    verificationBundle.observe(this@PaymentsActivity, PaymentActivityResultListener(1, this@PaymentsActivity))
                    resultBundle.observe(this@PaymentsActivity, PaymentActivityResultListener(2, this@PaymentsActivity))
                    redirectBundle.observe(this@PaymentsActivity, PaymentActivityResultListener(3, this@PaymentsActivity))
                    voidResultData.observe(this@PaymentsActivity, VoidResultListener(this@PaymentsActivity))
                    vscInitResult.observe(this@PaymentsActivity, VscProcessingListener(this@PaymentsActivity))
                }
                // Only the first creation pushes the page data; after recreation the view model keeps its state
                if (savedInstanceState == null) {
                    // Each handle casts savedArgs to the type its live data holds and throws
                    // ClassCastException on a mismatch. An unmatched handle pushes nothing.
                    when (paymentsActivityViewModel.savedHandle) {
                        "page_visa_single_click" -> paymentsActivityViewModel.vscInitData.value = paymentsActivityViewModel.savedArgs as VSCPaymentInitModel
                        "page_direct_polling" -> paymentsActivityViewModel.redirectBundle.value = paymentsActivityViewModel.savedArgs as Bundle
                        "page_intent_app" -> paymentsActivityViewModel.packageIntentData.value = paymentsActivityViewModel.savedArgs as PackageIntentData
                        "page_native_otp" -> paymentsActivityViewModel.verificationBundle.value = paymentsActivityViewModel.savedArgs as Bundle
                        "page_intent_app_not_present" -> paymentsActivityViewModel.voidResult.value = null
                        "page_otp_verification" -> paymentsActivityViewModel.paymentBundle.value = paymentsActivityViewModel.savedArgs as Bundle
                        "page_redirection" -> paymentsActivityViewModel.resultBundle.value = paymentsActivityViewModel.savedArgs as Bundle
                        "page_bank_transfer_polling" -> paymentsActivityViewModel.bankVerificationData.value = paymentsActivityViewModel.savedArgs as BankVerificationIM
                        else -> {
                        }
                    }
                }
                return
            }
        }
        // Reached when the intent has no extras or no "handle" string.
        throw RuntimeException("[CRASH] SDK does not understand what to handle")
    }

    // Finish Methods
    fun finishWithCancel() {
        // No data intent is set, so the caller sees only the result code.
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Marks the caller's intent with status "success"; any message already put on it is kept.
     */
    fun finishWithSuccess(intent: Intent) {
        intent.putExtra("status", "success")
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Same as success but with status "unknown", used whenever the outcome can't be read.
     */
    fun finishWithUnknown(intent: Intent) {
        intent.putExtra("status", "unknown")
        setResult(RESULT_OK, intent)
        finish()
    }

    fun finishWithFailure(intent: Intent) {
        // Retry data passed in by the caller turns a failure into a retry result
        val bundle = this@PaymentsActivity.intent.extras?.get("make_payment_retry_data") as? Bundle

        if (bundle != null) {
            // Builds a new intent in place of the given one, so only its message carries over,
            // next to the launching intent's track_id and the retry data.
            val returnedIntent = Intent().apply {
                putExtra("track_id", this@PaymentsActivity.intent.extras?.getString("track_id"))
                putExtra("message", intent.getStringExtra("message"))
                // The instrument cast throws if it is absent; the method request may be null.
                putExtra("payment_instrument", bundle["payment_instrument"] as PaymentInstrument)
                putExtra("payment_method_request", bundle["payment_method_request"] as PaymentMethodRequest?)
                putExtra("status", "retry")
            }
            setResult(RESULT_OK, returnedIntent)
            finish()
        } else {
            // Plain failure: the caller's intent, with any message, gets status "failed".
            intent.putExtra("status", "failed")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        private const val RESULT_CODE_NONE = 0

        /**
         * Result codes returned by the payment, OTP and intent-app screens.
         */
        private const val RESULT_PAYMENTS_FAILED = 997
        private const val RESULT_PAYMENTS_CANCEL = 998
        private const val RESULT_PAYMENTS_SUCCESS = 999

        /**
         * Result codes read only in the REQUEST_CODE_PAYMENT_RESULT branch.
         */
        private const val RESULT_STATUS_SUCCESS = 100
        private const val RESULT_STATUS_FAILED = 101
        private const val RESULT_STATUS_UNKNOWN = 102

        /**
         * Request codes; the first seven are exposed through the getters above.
         */
        private const val REQUEST_CODE_INTENT_APP = 1
        private const val REQUEST_CODE_PAYMENT_STATUS = 2
        private const val REQUEST_CODE_OTP = 3
        private const val REQUEST_CODE_VERIFICATION = 4
        private const val REQUEST_CODE_PAYMENT_VERIFICATION = 5
        private const val REQUEST_CODE_CARD_VERIFICATION = 6
        private const val REQUEST_CODE_PAYMENT_RESULT = 7
        /**
         * The redirection and retry codes have no getter, so the shown code names them only in
         * onActivityResult.
         */
        private const val REQUEST_CODE_REDIRECTION_APP_FLOW = 7997
        private const val REQUEST_CODE_RETRY_INTENT_APP = 8
    }
}
