/*
 * Runs a card payment through a single-click flow. It reads the init data from the launching
 * intent and builds a SensoryViewModel whose one-shot events drive the screen. The payment starts
 * through the collect repository only on a fresh launch. View-model events swap in a web-view
 * fragment, open a card-selection screen, play a check-mark animation, show an enabled fragment,
 * or finish with result code 100, 101 or 102. Pending payment results come back as delayed
 * retries, and the web-view fragment reports tokens, PaRes, success and failure through the
 * Listener overrides; the pending transaction is kept in a field that survives recreation.
 */
package payments.zomato.paymentkit.visasingleclick.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import common.core.payments.helpers.trackEvent as trackPaymentEvent
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.visasingleclick.models.SingleClickParams
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.vsckit.models.SubmitValidationData
import payments.zomato.vsckit.models.VSCInitData
import app.payment.callback.PaymentCompleteListener
import app.payment.callback.PaymentCompleteResult
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.paymentkit.base.PaymentBaseActivity
import app.paymentflow.PaymentsConfig
import app.adc.databinding.SensoryLoaderBinding
import app.util3.CreatorViewModelFactory
import app.util3.Event
import app.util3.EventObserver
import app.vsc.VscEnrollmentClient
import app.adc.sensory.viewmodel.SensoryViewModel
import app.network.client.GsonProvider
import com.visa.SensoryBrandingView

class VSCPaymentProcessingActivity : PaymentBaseActivity(), VSCWebViewFragment.Listener {

    /**
     * Set from the intent at the start of onCreate; every later step reads the payment request,
     * instrument and extra payment info from it.
     */
    private lateinit var initData: VSCPaymentInitModel

    /**
     * The instrument's default object cast to ZCard, so a launch with any other instrument type
     * fails at this cast.
     */
    private lateinit var card: ZCard

    private lateinit var viewModel: SensoryViewModel

    private lateinit var binding: SensoryLoaderBinding

    /**
     * Null until a pending result arrives or saved state is restored; it feeds
     * handlePaymentSuccess, the enabled-screen message and the retry after card selection.
     */
    private var transaction: MakePaymentTransaction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_vsc_payment_processing)

        // The cast is to a non-null type, so a missing "vsc_init_data" extra throws here instead
        // of yielding null.
        initData = intent.extras?.getSerializable("vsc_init_data") as VSCPaymentInitModel
        card = (initData.paymentInstrument.defaultObject as ZCard)

        binding = SensoryLoaderBinding.bind(
            findViewById(R.id.single_click_container)
        )

        // A card without VSC info or title gets an empty toolbar title.
        setUpToolbar(card.vscInfo?.vscTransactionData?.title ?: "")

        // ViewModelProvider calls this factory only when no SensoryViewModel is stored for this
        // activity, so after a configuration change the existing model, with its client and
        // params, is reused.
        viewModel = ViewModelProvider(this,
            CreatorViewModelFactory {
                // Malformed or missing params fall back to null
                val singleClickParams = try {
                    GsonProvider.gson.fromJson(
                        initData.getExtraPaymentInfo()?.get("single_click_params"),
                        SingleClickParams::class.java
                    )
                } catch (e: Exception) {
                    null
                }
                // The enrollment client is looked up per card id and payments user id.
                SensoryViewModel(
                    card,
                    singleClickParams,
                    VscEnrollmentClient.getInstance(applicationContext,
                        VSCInitData(card.cardId.toString(), card.paymentsUserId)))

            }
            ).get(SensoryViewModel::class.java)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // Observers are registered on every creation; the payment flow starts only on a fresh
        // launch, and after recreation the saved transaction is restored, so a restart never runs
        // a second payment.
            viewModel.webViewLiveData.observe(this, EventObserver { params ->
                binding.fragmentContainer.visibility =  View.VISIBLE

                // The fragment gets the track id, checkout and response URLs and VSC data from the
                // event, and reports back through the Listener overrides further down.
                val fragment = VSCWebViewFragment.newInstance(
                    params.trackId,
                    params.checkoutUrl,
                    params.responseUrl,
                    params.vscData
                )

                // The fragment is added, not replaced, so it stacks on whatever the container
                // already holds.
                supportFragmentManager.commit {
                    setCustomAnimations(R.anim.payments_slide_in_right, R.anim.payments_slide_out_left)
                    add(binding.fragmentContainer.id, fragment, "VSCWebViewFragment")
                }
            })

            viewModel.cardSelectLiveData.observe(this, EventObserver { selectedCard ->
                selectedCard.setIsVSCEligible(0)
                val bundle = PaymentsConfig.paymentMethods.cardBundle(
                    selectedCard,
                    initData.paymentRequest.transactionAmount
                )

                val paymentsIntent = Intent(
                    this@VSCPaymentProcessingActivity,
                    PaymentsFragmentContainerActivity::class.java
                )
                paymentsIntent.putExtras(bundle)
                // Request code 1 is matched in onActivityResult, where OK retries the stored
                // transaction and cancel backs out.
                startActivityForResult(paymentsIntent, 1)
            })

            viewModel.successLiveData.observe(this, EventObserver {
                binding.fragmentContainer.visibility = View.GONE
                binding.successAnimation.visibility = View.VISIBLE

                // The themed getColor overload exists only from API 23, so older versions use the
                // two-argument-free form.
                binding.successAnimation.backdropColor =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        resources.getColor(R.color.payments_white, theme)
                    } else {
                        resources.getColor(R.color.payments_white)
                    }

                binding.successAnimation.constrainedFlags = true
                binding.successAnimation.soundEnabled = true
                binding.successAnimation.isHapticFeedbackEnabled = true

                binding.successAnimation.checkMarkShown = true

                // The animation starts 100 ms after the view is made visible.
                Handler(Looper.getMainLooper()).postDelayed({
                    val brandingView = binding.successAnimation
                    val completionHandler = object : SensoryBrandingView.CompletionHandler {
                        override fun onComplete(error: Error?) {
                            viewModel.completeFlow()
                        }
                    }
                    // Start the check-mark animation unless one is already running
                    if (!brandingView.isAnimating) {
                        brandingView.animate(completionHandler)
                    } else {
                        // The completion handler ignores its error, so completeFlow runs whether
                        // or not a new animation could start.
                        completionHandler.onComplete(Error("Previous animation still in progress, cannot start a new animation."))
                    }
                }, 100)
            })

            viewModel.enabledLiveData.observe(this, EventObserver {
                findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                binding.fragmentContainer.visibility = View.VISIBLE

                // With no stored pending transaction the enabled fragment shows an empty message.
                val message = transaction?.vscData?.postPaymentMessage ?: ""
                val fragment = VSCSingleClickEnabledFragment.newInstance(message)

                supportFragmentManager.commit {
                    add(binding.fragmentContainer.id, fragment, "VSCSingleClickEnabledFragment")
                }

                // The enabled screen stays for 2000 ms before the flow completes.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.completeFlow()
                }, 2000)
            })

            viewModel.finishLiveData.observe(this, EventObserver {
                // The caller tells outcomes apart by code: 100 for a plain finish, 101 with a
                // "message" extra, and 102 for cancel.
                this@VSCPaymentProcessingActivity.setResult(100)
                finish()
            })

            viewModel.finishWithMessageLiveData.observe(this, EventObserver {
                val resultIntent = Intent().apply {
                    putExtra("message", it)
                }

                this@VSCPaymentProcessingActivity.setResult(
                    101,
                    resultIntent
                )
                finish()
            })

            viewModel.cancelLiveData.observe(this, EventObserver {
                this@VSCPaymentProcessingActivity.setResult(102)
                finish()
            })


        // The payment starts only here, so recreation restores state instead of charging again.
        if (savedInstanceState == null) {
            PaymentsConfig.collectRepository.startFlow( this,
                initData.paymentRequest,
                initData.paymentInstrument,
                object: PaymentCompleteListener {
                    override fun onStart() {
                        // The view model's own flows begin only once the repository reports that
                        // the payment has started.
                        viewModel.startViewModelFlows()
                    }

                    override fun onPaymentComplete(paymentCompletedInfo: PaymentCompleteResult) {
                        when (paymentCompletedInfo.status) {
                            PaymentCompleteStatus.success -> {
                                // A success reported here carries no transaction, unlike the
                                // web-view success in onPaymentSuccess, which passes the stored
                                // one.
                                viewModel.handlePaymentSuccess(null)
                            }
                            PaymentCompleteStatus.pending -> {
                                // The non-null cast means a pending result without
                                // "transaction_data" throws instead of being skipped.
                                val vscTransaction = paymentCompletedInfo.intent?.extras?.getSerializable(
                                    "transaction_data"
                                ) as MakePaymentTransaction

                                // Stored before any retry is scheduled, so onSaveInstanceState and
                                // onActivityResult can reach the same transaction.
                                transaction = vscTransaction

                                viewModel.run {
                                    vscTransaction.vscData?.let { vscData ->
                                        vscData.message1?.let {
                                            message1Data.value = it
                                        }

                                        vscData.message2?.let {
                                            message2Data.value = it
                                        }

                                        // Both branches retry the same transaction; a recache
                                        // value of 1 is tracked and waits 3000 ms, and any other
                                        // value waits 1000 ms.
                                        if (vscData.shouldReCache == 1) {
                                            trackPaymentEvent(
                                                "SDKVSCRepeatStepUp",
                                                this.card.cardId.toString(),
                                                vscTransaction.trackId
                                            )
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                this.retryPayment(vscTransaction)
                                            }, 3000)
                                        } else {
                                            Handler(Looper.getMainLooper()).postDelayed({
                                                this.retryPayment(vscTransaction)
                                            }, 1000)

                                        }

                                        // The token clear runs right away while the retry is still
                                        // queued on the handler, so the retry always runs after
                                        // enrollment is cleared.
                                        if (vscData.clearToken == 1) {
                                            trackPaymentEvent(
                                                "SDKVSCTokenRemovedDuringRepeat",
                                                this.card.cardId.toString(),
                                                vscTransaction.trackId
                                            )
                                            enrollmentClient.clearEnrollment()
                                        }
                                    }
                                }
                            }
                            // A failure with no message is reported as "failed".
                            PaymentCompleteStatus.failed -> viewModel.errorLiveData
                                .setValue(Event(paymentCompletedInfo.message ?: "failed"))
                            PaymentCompleteStatus.unknown -> {
                                // An unknown status gives no data, only a retry event.
                                viewModel.retryLiveData.setValue(Event(Unit))
                            }
                        }
                    }
                },
                initData.getExtraPaymentInfo())
        } else {
            // onSaveInstanceState always writes this key, but its value may be null.
            if (savedInstanceState.containsKey("transaction_data")) {
                transaction =
                    savedInstanceState.get("transaction_data") as MakePaymentTransaction?
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written even when null, so the restore path sees the key on every recreation.
        outState.putSerializable("transaction_data", transaction)
        super.onSaveInstanceState(outState)
    }

    override fun onVscTokenReceived(token: String) {
        // Tokens that arrive while no enrollment is in progress are dropped; the flag is set
        // before the token goes to the client.
        if (viewModel.isEnrollmentInProgress()) {
            viewModel.tokenReceived = true
            viewModel.enrollmentClient.setEnrollmentData(token, true)
        }
    }

    override fun onPaResReceived(paRes: String) {
        if (viewModel.isEnrollmentInProgress()) {
            // Authentication data and the partner's original transaction id are force-unwrapped,
            // so both must be present whenever enrollment is in progress; the device id may be
            // null.
            viewModel.enrollmentClient.submitValidationData(
                SubmitValidationData(
                    viewModel.singleClickParams?.authenticationData!!,
                    viewModel.singleClickParams?.deviceId,
                    paRes,
                    viewModel.singleClickParams?.partnerOriginalTxnId!!
                )
            )
        }
    }

    override fun onPaymentSuccess() {
        // Passes the stored pending transaction, which is null if no pending result came first.
        viewModel.handlePaymentSuccess(transaction)
    }

    override fun onPaymentFailed(message: String) {
        // Web-view failures go through the same error event as repository failures.
        viewModel.errorLiveData.value = Event(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Retrying after card selection requires a stored pending transaction; the
                // force-unwrap throws if there is none.
                viewModel.retryPayment(transaction!!)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Cancel from the card screen backs out through onBackPressed; any other result
                // code is ignored.
                onBackPressed()
            }
        }
    }

    companion object
}
