/*
 * Screen that shows a pending bank transfer and polls its payment status. start passes a
 * BankVerificationIM as the "init_model" extra and waits for a result. onCreate builds the
 * repository from that extra, then the view model, then observes two of its values. On a fresh
 * create it also adds the details and instruction fragments. The pending flag decides whether the
 * instruction container is visible and whether back press leaves the screen.
 */
package com.zomato.library.payments.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.data.BankVerificationIM
import app.payments.verification.model.BankVerificationData
import app.payments.verification.model.BankVerificationRepository
import app.payments.verification.model.RetrofitPaymentStatusFetcher
import app.payments.verification.view.PaymentPollingActivity
import payments.verification.viewmodel.VerificationViewModel as PaymentVerificationViewModel
import app.ui.FragmentHelper
import app.utils.ResourceHelper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

class BankTransferVerificationActivity : PaymentPollingActivity(),
    BankTransferVerificationFrag.ActivityCommunicator {

    companion object {
        @JvmStatic
        fun start(
            activity: Activity,
            initModel: BankVerificationIM,
            requestCode: Int
        ) {
            val intent = Intent(activity, BankTransferVerificationActivity::class.java).apply {
                putExtra("init_model", initModel)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override val dataSource: BankVerificationData
        get() = repository

    /**
     * Setting pending to true makes instructionVisibilityObserver show the instruction container.
     */
    override fun onVerificationComplete() {
        (verificationViewModel as PaymentVerificationViewModel).pending.value = true
    }

    override fun getAnalyticsName(): String {
        // Returns "" when the extra is missing or is not a BankVerificationIM.
        val trackID = ((intent!!.extras?.get("init_model") as? BankVerificationIM)?.trackId)
        return trackID ?: ""
    }

    override fun onExitConfirmed() {
        val intent = Intent()
        intent.putExtra(
            "comm_model",
            verificationViewModel
                .getCommModel()
        )
        // The result code is always RESULT_OK; the caller reads the outcome from the "comm_model"
        // extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * While pending is true, back only resets it to false, which hides the instructions. For
     * example, the first press hides them and a second press runs the default handling.
     */
    override fun onBackPressed() {
        if ((verificationViewModel as PaymentVerificationViewModel)
                .pending.value == true
        ) {
            (verificationViewModel as PaymentVerificationViewModel)
                .pending.value = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Any other value, including null, leaves the screen open.
     */
    private val statusObserver = object : Observer<Int?> {
        override fun onChanged(status: Int?) {
            // Close the screen for statuses 0 and 1
            if (status == 0 || status == 1) {
                onExitConfirmed()
            }
        }
    }

    /**
     * Only true shows the container; false or null sets GONE, so it takes no layout space.
     */
    private val instructionVisibilityObserver = object : Observer<Boolean?> {
        override fun onChanged(visible: Boolean?) {
            findViewById<FrameLayout>(R.id.transfer_instruction_fragment_container)
                ?.apply {
                    visibility = if (visible == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
        }
    }

    /** The title bar over the transfer details; its back icon goes through [onBackPressed]. */
    private fun setupViews() {
        setupToolbar(ResourceHelper.getString(R.string.payments_transfer), true, 0, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_verification)
        setupViews()
        // This cast expects a launch through start; a missing or different extra throws here.
        val initModel = intent!!.extras?.get("init_model") as BankVerificationIM
        // The repository has to be set before the view model, because the factory reads it through
        // repository.
        repository = BankVerificationRepository(
            RetrofitPaymentStatusFetcher(),
            initModel
        )
        // ViewModelProvider keeps the view model across recreation, so the stored instance is
        // returned and the repository built above is not handed to it.
        verificationViewModel = ViewModelProvider(
            this,
            PaymentVerificationViewModel.Factory(
                repository,
                initModel
            )
        ).get(PaymentVerificationViewModel::class.java)
        verificationViewModel.getRemainingSeconds()
            .observe(this, statusObserver)
        (verificationViewModel as PaymentVerificationViewModel)
            .pending
            .observe(this, instructionVisibilityObserver)
        // Both fragments are added only on a fresh create; after recreation the restored ones are kept.
        if (savedInstanceState == null) {
            FragmentHelper.addFragment(
                BankTransferVerificationFrag.getFragment(),
                R.id.transfer_details_fragment_container,
                supportFragmentManager,
                BankTransferVerificationFrag::class.java.simpleName
            )
            // An empty URL is passed when the view model's init model is not a BankVerificationIM.
            val instruction = BankTransferInstructionFragment.InstructionIM(
                ((verificationViewModel as PaymentVerificationViewModel).initModel as? BankVerificationIM)?.transferInstructionUrl
                    ?: ""
            )
            FragmentHelper.addFragment(
                BankTransferInstructionFragment.getFragment(instruction),
                R.id.transfer_instruction_fragment_container,
                supportFragmentManager,
                BankTransferInstructionFragment::class.java.simpleName
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ((verificationViewModel as PaymentVerificationViewModel).repository as? BankVerificationRepository)?.timerDisabled =
            true
    }
}
