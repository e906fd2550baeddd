/*
 * Hosts a payment polling screen for an InitModel passed in by start. It builds the repository and
 * VerificationViewModel in onCreate and reacts to the Int values the view model emits. Some values
 * end the screen with a result, and others reveal the progress view.
 */
package com.zomato.library.payments.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.payments.verification.view.PaymentPollingActivity
import app.payments.verification.model.BankVerificationRepository
import app.payments.verification.model.RetrofitPaymentStatusFetcher
import payments.verification.viewmodel.VerificationViewModel
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.ui.android.nitro.textViewNew.NitroTextView

class UPIVerificationActivity : PaymentPollingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_payment)

        // Needs the "init_model" extra that start puts in. If it is missing, the cast fails with
        // an exception.
        var dataSource: InitModel = intent.extras?.get("init_model") as InitModel
        repository = BankVerificationRepository(RetrofitPaymentStatusFetcher(), dataSource)
        // repository and verificationViewModel are inherited fields. They are filled here before
        // the observer can use them.
        verificationViewModel = ViewModelProvider(this, VerificationViewModel.Factory(repository, dataSource)).get(VerificationViewModel::class.java)
        verificationViewModel.getRemainingSeconds().observe(this, statusObserver)
        findViewById<NitroTextView>(R.id.verification_loading_msg).text = verificationViewModel.getMessage()
    }

    /**
     * Returns the view model's comm model to the caller with RESULT_OK, then closes the screen.
     */
    override fun onExitConfirmed() {
        val intent = Intent()
        intent.putExtra("comm_model", verificationViewModel.getCommModel())
        setResult(RESULT_OK, intent)
        finish()
    }

    private val statusObserver = object : Observer<Int> {
        override fun onChanged(it: Int?) {
            // Values 0 and 1 both finish the screen, and 2 only shows the progress view. Any other
            // value, or null, changes nothing.
            when (it) {
                0,
                1
                -> {
                    onExitConfirmed()
                }
                2
                -> {
                    findViewById<View>(R.id.progress_view).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    override fun getAnalyticsName(): String {
        // The safe cast returns an empty name when the extra is absent.
        return (intent.extras?.get("init_model") as? InitModel)?.trackId ?: ""
    }

    companion object {
        fun start(activity: Activity, initModel: InitModel, requestCode: Int) {
            val intent = Intent(activity, UPIVerificationActivity::class.java)
            // Uses the same key that onCreate and getAnalyticsName read back.
            intent.putExtra("init_model", initModel)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
