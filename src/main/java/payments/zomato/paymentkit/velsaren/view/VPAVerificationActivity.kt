/*
 * Shows a verification countdown whose texts and timer come from a PollingData extra, while a
 * PollingViewModel built from an InitModel extra supplies a value that statusObserver watches;
 * when that value is 0 or 1, the screen returns the comm model with RESULT_OK and finishes.
 * onCreate creates the polling view model before observing it, seeds a VerificationViewModel's
 * live data, starts the timer and then attaches observers; onDestroy cancels the timer.
 */
package payments.zomato.paymentkit.velsaren.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.util3.CreatorViewModelFactory
import paymentlib.base.kit.velsaren.view.InstructionsObserver
import payments.verification.countdown.ExpiryCountDownTimer as VerificationCountDownTimer
import payments.verification.countdown.VerificationViewModel
import payments.verification.viewmodel4.PaymentStatusApi
import payments.verification.viewmodel4.BankVerificationViewModel as RvItemData
import payments.verification.polling.PollingFragment
import payments.verification.viewmodel3.PollingViewModel

import kotlin.jvm.internal.Ref

import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import payments.zomato.paymentkit.verification.data.InitModel

import unnamed.ActionObserver
import unnamed.TimerObserver

class VPAVerificationActivity : PollingFragment() {

    // statuses 0 and 1 both end the polling screen
    private val statusObserver = object : Observer<Int>{
        override fun onChanged(t: Int?) {
            // Any other value, including null, leaves the screen open.
            when(t){
                0, 1 -> {
                    onPollingSuccess()
                }
            }
        }

    }
    @JvmField var progressBar:ProgressBar? = null
    var  timerText: PaymentsTextView? = null

    var  headerText: PaymentsTextView? = null
    var instructionsText: PaymentsTextView? = null
    var description1Text: PaymentsTextView? = null
    var description2Text: PaymentsTextView? = null
    var imageView: ImageView? = null

    /**
     * Stays null when the polling_data extra is missing or of another type; in that case no timer
     * starts and no texts are set.
     */
    var pollingData : PollingData ? = null
    private var viewModel : VerificationViewModel? = null
    private var countDownTimer : VerificationCountDownTimer? = null

    /*
    build the trackId using the init model
    */
    override val trackId: String get() {
        // Read from the intent on each access; yields an empty string when init_model is missing
        // or is not an InitModel.
        val model = intent.extras?.get("init_model") as? InitModel
        return model?.trackId ?: ""
    }

    override fun onPollingSuccess() {
        val intent = Intent()
        // Reads from the polling view model assigned in onCreate; statusObserver, which calls
        // this, is attached only after that assignment.
        intent.putExtra("comm_model",verificationViewModel.getPaymentCommModel())
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    /*
    Initialising all the views and assigning them values using pollingData
    Also setting up observers for verification viewModel
    * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_vpa_verification)

        progressBar = findViewById(R.id.VPAProgressBar)
        timerText = findViewById(R.id.VPAVerificationTimer)
        description1Text = findViewById(R.id.VPADescription1)
        headerText = findViewById(R.id.VPAHeader)
        instructionsText = findViewById(R.id.VPAInstructionsMessage)
        imageView = findViewById(R.id.VPAImageView)
        description2Text = findViewById(R.id.VPADescription2)


        // Each extra is type-checked before the cast, so a missing or mismatched extra is skipped
        // instead of throwing.
        if(intent.extras?.get("polling_data") is PollingData){
            pollingData = intent.extras?.get("polling_data") as PollingData
            setToolbarTitle(pollingData?.title?:"")
        }
        if(intent.extras?.get("init_model") is InitModel){
            val model = intent.extras?.get("init_model") as InitModel
            repository = RvItemData(PaymentStatusApi(),model)
            // The factory lambda runs only when no PollingViewModel is stored for this activity
            // yet, so a configuration change reuses the existing one.
            verificationViewModel = ViewModelProvider(this, CreatorViewModelFactory{
                PollingViewModel(
                        repository, model, application.resources)
            }).get(PollingViewModel::class.java)
            verificationViewModel.getRemainingSeconds().observe(this,statusObserver)
        }
        viewModel = ViewModelProvider(this, CreatorViewModelFactory{
            VerificationViewModel()
        }).get(VerificationViewModel::class.java)
        if(pollingData != null) {
            val data = pollingData!!
            // Seeded with the full interval before the timer is created and started.
            viewModel?.timerValue?.value = data.pollingInterval
            // pollingInterval is passed as is and also multiplied by 1000L, so 30 gives 30000L;
            // the Long literal keeps the product from overflowing Int.
            countDownTimer = VerificationCountDownTimer(
                    viewModel!!,
                    Ref.ObjectRef<String>(),
                    data.message ?: "",
                    Ref.IntRef(),
                    data.pollingInterval,
                    data.pollingInterval * 1000L,
                    1000L
            )
            countDownTimer?.start()
            // Empty strings and an empty list replace missing values, so none of these assignments
            // posts null.
            viewModel?.title?.value = data.header ?: ""
            viewModel?.bulletPoints?.value = data.instructions ?: ArrayList()
            viewModel?.accountName?.value = data.description1 ?: ""
            viewModel?.accountNumber?.value = data.description2 ?: ""
            viewModel?.amountText?.value = data.image_url?:""
        }
        // Observers are attached after the values are set; LiveData hands its current value to a
        // new observer once the owner is started, so the seeded values are still delivered.
        viewModel?.stepState?.observe(this, ActionObserver(0, this))
        viewModel?.timerValue?.observe(this, TimerObserver(0, this))
        viewModel?.expiryText?.observe(this, TimerObserver(1, this))
        viewModel?.title?.observe(this, ActionObserver(1, this))
        viewModel?.accountName?.observe(this, ActionObserver(2, this))
        viewModel?.accountNumber?.observe(this, ActionObserver(3, this))
        viewModel?.bulletPoints?.observe(this, InstructionsObserver(this))
        viewModel?.amountText?.observe(this, ActionObserver(4, this))

    }

    override fun onDestroy() {
        // Cancelling and dropping the timer here stops further ticks once the activity is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    companion object


}
