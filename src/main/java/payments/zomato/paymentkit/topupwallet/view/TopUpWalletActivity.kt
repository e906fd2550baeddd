/*
 * Runs a wallet top-up screen by turning a TopUpWalletViewModel's LiveData flags into payment
 * steps. onCreate builds a PaymentsManager and ClientConfig for "RECHARGE" and binds the ViewModel
 * to the layout. The usual path is: showAmountInput fetches the default method, and
 * isProceedEnabled opens payment options (request 1), whose result selects an instrument.
 * isRechargeEnabled then checks eligibility and either starts the recharge or opens request 2
 * first. A new order id starts the payment, a request 3 result completes it, and completeSuccess
 * finishes with RESULT_OK. orderId and paymentInstrument are shared between observers and
 * onActivityResult, and both survive recreation through saved state.
 */
package payments.zomato.paymentkit.topupwallet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.base.PaymentBaseActivity
import app.util3.PaymentsSdkState
import app.util3.CreatorViewModelFactory
import app.network.client.ClientConfig
import app.adc.databinding.PaymentFormBinding
import app.paymentflow.PaymentsManager
import x9.a.h.x.listeners.TopUpWalletCompletionListener
import x9.a.h.x.listeners.TopUpWalletPaymentListener
import x9.a.h.x.repository.RechargeRepository
import x9.a.h.x.viewmodel.TopUpWalletViewModel
import commons.base.utils.helpers.CoroutineUtils

class TopUpWalletActivity : PaymentBaseActivity() {

    lateinit var viewModel : TopUpWalletViewModel
    lateinit var paymentsFunctions : PaymentsManager
    /**
     * Reading either lateinit field before it is assigned throws, so later steps depend on the
     * observers or saved state having set it first.
     */
    lateinit var paymentInstrument: PaymentInstrument
    lateinit var orderId : String

    /**
     * on Back pressed initialise payment sdk instance
     */
    override fun onBackPressed() {
        initPaymentsSdk();
        super.onBackPressed()
    }

    /**
     * this method basically initialise the payment sdk for the global context we store info within a global instance of the app
     */
    fun initPaymentsSdk()  {
        // Rebuilds the client configuration from the global service type, replacing the "RECHARGE"
        // configuration installed in onCreate, so code that runs after this screen uses the global
        // setup again.
        ClientConfig.create(
            PaymentsSdkState.globalServiceType,
            PaymentsSdkState.globalCountryId,
            PaymentsSdkState.globalAccessToken,
            PaymentsSdkState.globalAccessTokenFetcher,
            CoroutineUtils.contextFor(PaymentsSdkState.globalEnvironment)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_activity_top_up_wallet)

        setToolbarTitle(
            application.resources.getString(
                R.string.renamedrecharge_wallet
            )
        )

        // Restores the order id and instrument after recreation; without this, an OK result for
        // request 3 arriving after process death would throw on the unset orderId.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("order_id")) {
                orderId = savedInstanceState.getString("order_id") as String
            }

            if (savedInstanceState.containsKey("payment_instrument")) {
                paymentInstrument = savedInstanceState.getSerializable("payment_instrument") as PaymentInstrument
            }
        }

        // The manager and ClientConfig both use the "RECHARGE" service type instead of the global
        // one, and initPaymentsSdk undoes only the ClientConfig part.
        paymentsFunctions = PaymentsManager(
            applicationContext,
            "RECHARGE",
            PaymentsSdkState.globalCountryId,
            PaymentsSdkState.globalAccessToken,
            PaymentsSdkState.globalAccessTokenFetcher,
            PaymentsSdkState.globalPaymentsTracker,
            PaymentsSdkState.globalEnvironment,
            PaymentsSdkState.globalMerchantId
        )

        ClientConfig.create(
            "RECHARGE",
            PaymentsSdkState.globalCountryId,
            PaymentsSdkState.globalAccessToken,
            PaymentsSdkState.globalAccessTokenFetcher,
            CoroutineUtils.contextFor(PaymentsSdkState.globalEnvironment)
        )

        val binding = PaymentFormBinding.bind(findViewById(R.id.container))
        binding.lifecycleOwner = this

        val paymentsApi = PaymentsSdkState.globalService
        val repo = RechargeRepository(paymentsApi)

        val intent = intent
        val extras = intent.extras

        // The wallet extra is required: if it or the extras bundle is missing, casting null to
        // ZWallet throws.
        val wallet = extras?.getSerializable("wallet") as ZWallet

        // The minimum is rounded up to a whole unit, e.g. 149.2 becomes 150; with no
        // recharge_amount extra it is 0.
        val minRecharge = if (extras != null && extras.containsKey("recharge_amount")) {
            Math.ceil(extras.getDouble("recharge_amount")).toInt()
        } else {
            0
        }

        val factory = CreatorViewModelFactory {
            TopUpWalletViewModel(
                repo, wallet, this.application.resources, minRecharge
            )
        }
        // ViewModelProvider keeps one ViewModel per activity across configuration changes and
        // calls the factory lambda only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)
            .get(TopUpWalletViewModel::class.java)

        binding.viewModel = viewModel

        // Each flag observer acts once and then clears its value, because LiveData re-delivers the
        // latest value to a new observer, for example after rotation, which would repeat the toast
        // or launch.
        viewModel.errorMessageLive.observe(this, Observer {
            if(it != null) {
                Toast.makeText(applicationContext, it, Toast.LENGTH_SHORT).show()
                viewModel.errorMessage.value = null
            }
        })

        viewModel.showAmountInputLive.observe(this, Observer {
            if(it == true) {
                // Requests the default payment method marked as a recharge, and reports the
                // outcome to a TopUpWalletPaymentListener bound to this activity.
                val default = DefaultPaymentMethodRequest(isRecharge = "1")
                paymentsFunctions.setDefaultPaymentMethod(TopUpWalletPaymentListener(
                        this@TopUpWalletActivity), default)
                viewModel.showAmountInput.value = false
            }
        })

        viewModel.selectedPaymentInstrumentLive.observe(this, Observer {
            // The !! treats a null instrument from the ViewModel as impossible; a null value would
            // crash here.
            paymentInstrument = it!!
        })

        viewModel.isProceedEnabledLive.observe(this, Observer {
            if(it == true) {
                val paymentMethodRequest = PaymentMethodRequest(isRecharge = "1")
                // Uses request code 1, so the chosen instrument comes back through
                // onActivityResult.
                val i = paymentsFunctions.getPaymentOptionsIntent(this@TopUpWalletActivity,
                    paymentMethodRequest)
                startActivityForResult(i, 1)
                viewModel.isProceedEnabled.value = false
            }
        })

        viewModel.isRechargeEnabledLive.observe(this, Observer {
            if(it == true) {
                // The amount is passed on as the raw text in the input field, without parsing.
                val rechargeAmount = binding.inputField.editText?.text.toString()
                val customData = PreOrderPaymentRequest(rechargeAmount)

                val updatePaymentInstrumentSessionIntent = paymentsFunctions.checkPaymentEligibility(this,
                    paymentInstrument, customData)

                // An eligible instrument starts the recharge at once; otherwise the returned
                // launch intent must be non-null, and its screen (request 2) must return OK before
                // startRecharge runs.
                if(updatePaymentInstrumentSessionIntent.enabled) {
                    viewModel.startRecharge()
                } else {
                    startActivityForResult(updatePaymentInstrumentSessionIntent.launchIntent!!.intent, 2)
                }
                viewModel.isRechargeEnabled.value = false
            }
        })

        // The map publishes the recharge's order id or error only while it is observed.
        viewModel.rechargeSuccess.observe(this, Observer {})

        // After the order is created, its id is kept for saved state and for completeRecharge, and
        // payment starts with the selected instrument and the same amount text.
        viewModel.rechargeOrderIdLive.observe(this, Observer {
            if(it != null) {
                orderId = it

                val rechargeAmount = binding.inputField.editText?.text.toString()
                val preOrderPaymentRequest = PreOrderPaymentRequest(rechargeAmount)

                val valdeLixRequest = ValdeLixRequest(
                    orderId, "")

                paymentsFunctions.startPayment(this, paymentInstrument, preOrderPaymentRequest,
                    valdeLixRequest, TopUpWalletCompletionListener(this))
            }
        })

        // On success, RESULT_OK is set for the caller and the global client configuration is
        // restored before closing, as on the back path.
        viewModel.completeSuccess.observe(this, Observer {
            if(it == true) {
                setResult(Activity.RESULT_OK)
                initPaymentsSdk()
                finish()
            }
        })
    }

    companion object {}

    override fun onSaveInstanceState(outState: Bundle) {
        // Both fields may still be unset at this point, so each is saved only if it has been
        // initialized.
        if (this::orderId.isInitialized) {
            outState.putString("order_id", orderId)
        }
        if (this::paymentInstrument.isInitialized) {
            outState.putSerializable("payment_instrument", paymentInstrument)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if(resultCode == Activity.RESULT_OK) {
                    // The !! assumes an OK result from the options screen always carries data.
                    val selectedPaymentInstrument = paymentsFunctions.parseInstrument(data!!)
                    viewModel.selectPaymentInstrument(selectedPaymentInstrument)
                }
            }
            2 -> {
                if(resultCode == Activity.RESULT_OK) {
                    viewModel.startRecharge()
                }
            }
            // For request 3, a non-OK result shows a processing state rather than an error; the OK
            // path needs orderId to have been set or restored. Other request codes, and non-OK
            // results for requests 1 and 2, are ignored.
            3 -> {
                if(resultCode == Activity.RESULT_OK) {
                    viewModel.completeRecharge(orderId)
                } else {
                    viewModel.showPaymentProcessing()
                }
            }
        }
    }
}
