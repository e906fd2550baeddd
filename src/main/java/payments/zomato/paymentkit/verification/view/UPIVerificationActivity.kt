/*
 * Runs a payment status polling screen for a UPI payment and returns the result to the caller.
 * onCreate reads the InitModel extra and builds a repository and a PollingViewModel from it. It
 * then observes the view model's remaining-seconds LiveData. The observed value decides whether
 * the screen finishes with the payment model or shows the progress view.
 */
package payments.zomato.paymentkit.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util3.CreatorViewModelFactory
import payments.verification.viewmodel4.PaymentStatusApi as PaymentDataSource
import payments.verification.viewmodel4.BankVerificationViewModel as RvItemData
import payments.verification.polling.PollingFragment
import payments.verification.viewmodel3.PollingViewModel
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.data.InitModel

class UPIVerificationActivity : PollingFragment() {
    /**
     * Values 0 and 1 both end polling as a success, 2 reveals the progress view, and any other
     * value is ignored.
     */
    val pollingObserver = Observer<Int> {
        when (it) {
            0, 1 -> onPollingSuccess()
            2 -> findViewById<View>(R.id.renamedprogress_view).visibility = View.VISIBLE
        }
    }

    /**
     * Safe cast with an empty-string fallback, so a missing or mistyped extra yields "" instead of
     * throwing.
     */
    override val trackId: String
        get() = (intent.extras?.get("init_model") as? InitModel)?.trackId
                ?: ""

    override fun onPollingSuccess() {
        // The caller receives RESULT_OK with the payment model under the "comm_model" key.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("comm_model", verificationViewModel.getPaymentCommModel())
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_verification_payment)
        // Unlike trackId, this is a hard cast, and it throws when the extra is missing or of
        // another type.
        val initModel = intent.extras?.get("init_model") as InitModel
        // Assigned before the factory is built because its lambda reads repository when
        // ViewModelProvider first creates the view model.
        repository = RvItemData(PaymentDataSource(), initModel)
        val factory = CreatorViewModelFactory {
            PollingViewModel(repository, initModel, application.resources)
        }
        verificationViewModel = ViewModelProvider(this, factory).get(PollingViewModel::class.java)
        verificationViewModel.getRemainingSeconds().observe(this, pollingObserver)
        findViewById<PaymentsTextView>(R.id.renamedverification_loading_msg).text = verificationViewModel.getMessage()
    }

    companion object

}
