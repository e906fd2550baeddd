/*
 * Runs a bank-transfer verification screen that polls for status and returns the outcome to its
 * caller. onCreate reads the BankVerificationIM from the "init_model" extra and builds the
 * repository and a PollingViewModel from it. On a fresh start it also adds the details fragment
 * and a web view with the transfer instructions. The view model's isPolling flag controls back
 * presses and whether the instructions are shown.
 */
package payments.zomato.paymentkit.verification.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import payments.verification.repository.MessageRepository
import payments.verification.viewmodel4.BankVerificationViewModel as RvItemData
import payments.verification.viewmodel4.PaymentStatusApi as availabilityResultZero
import app.util3.CreatorViewModelFactory

import payments.verification.polling.PollingFragment
import payments.verification.viewmodel3.PollingViewModel

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.verification.data.BankVerificationIM

class BankTransferVerificationActivity : PollingFragment(), BankTransferVerificationFrag.ActivityCommunicator {

    /**
     * Uses a safe cast, so it returns an empty string instead of throwing when the extra is
     * missing or has another type.
     */
    override val trackId: String get() = (intent.extras?.get("init_model") as? BankVerificationIM)?.trackId ?: ""

    companion object {}
    //region: ActivityCommunicator
    override fun getBankDetails() = MessageRepository(repository)
    /**
     * Setting isPolling to true also shows the instruction container through
     * instructionVisibilityObserver.
     */
    override fun onFlowCompleted() {
        (verificationViewModel as PollingViewModel).isPolling.value = true
    }
    override fun onPollingSuccess() {
        val returnIntent = Intent()
        // Sends the view model's comm model back to the caller under the "comm_model" key.
        returnIntent.putExtra("comm_model", verificationViewModel.getPaymentCommModel())
        setResult(RESULT_OK, returnIntent)
        finish()
    }
    //endregion

    //region: lifecycle
    override fun onBackPressed() {
        // While polling, a back press only sets isPolling to false, which hides the instructions;
        // the next press closes the screen.
        if((verificationViewModel as PollingViewModel).isPolling.value == true){
            (verificationViewModel as PollingViewModel).isPolling.value = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_bank_transfer_verification)
        // This is a hard cast: the caller must supply a BankVerificationIM under "init_model", or
        // it throws.
        val im = intent.extras?.get("init_model") as BankVerificationIM
        repository = RvItemData(availabilityResultZero(), im)
        // After recreation, ViewModelProvider returns the stored PollingViewModel, so this factory
        // runs only when none exists, while repository is rebuilt on every onCreate.
        verificationViewModel = ViewModelProvider(this, CreatorViewModelFactory{
            PollingViewModel(repository, im, application.resources)
        }).get(PollingViewModel::class.java)

        verificationViewModel.getRemainingSeconds().observe(this, resultObserver)
        (verificationViewModel as PollingViewModel).isPolling.observe(this,instructionVisibilityObserver)
        // Both fragments are added only on a fresh create; after recreation the restored ones are kept.
        if (savedInstanceState == null) {
        val ft = this.supportFragmentManager.beginTransaction()
        ft.add(R.id.renamedtransfer_details_fragment_container, BankTransferVerificationFrag(), "BankTransferVerificationFrag")
        ft.commit()

        // The instruction URL falls back to an empty string when initModel is not a
        // BankVerificationIM.
        val im2 = GenericWebViewFragment.InstructionIM(((verificationViewModel as PollingViewModel).initModel as? BankVerificationIM)?.transferInstructionUrl ?: "")
        val ft2 = this.supportFragmentManager.beginTransaction()
        ft2.add(R.id.renamedtransfer_instruction_fragment_container, GenericWebViewFragment.newInstance(im2), "GenericWebViewFragment")
        ft2.commit()
        }

    }
    override fun onDestroy() {
        // Runs on every destroy, including configuration changes, whenever the view model's
        // repository is an RvItemData.
        super.onDestroy()
        ((verificationViewModel as PollingViewModel).repository as? RvItemData)?.stopPolling()
    }
    //endregion

     // statuses 0 and 1 both close the screen with the result
     private val resultObserver = Observer<Int> {
         if (it == 0 || it == 1)
              onPollingSuccess()
     }

    private val instructionVisibilityObserver = Observer<Boolean> {
        // A null value counts as false, so the container stays hidden until polling starts.
        val vis = it?: false
        findViewById<FrameLayout>(R.id.renamedtransfer_instruction_fragment_container)?.visibility = if(vis) View.VISIBLE else View.GONE
    }
}
