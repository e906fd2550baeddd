/*
 * Shows a credit line wallet sign-up screen, fills it from a CreditLineViewModel and, once sign-up
 * succeeds, returns the new wallet to the caller. onCreate binds the views and builds the view
 * model over the global payments service. It then wires both buttons to ClickHandler and observes
 * two LiveData streams. ClickHandler action 0 asks for the credit line again, while action 1 posts
 * an add-wallet form request through the view model's repository. The creditLineState observer
 * fills the screen or shows loading and error states, and the addWalletState observer drives the
 * button and ends the activity on success.
 */
package payments.zomato.paymentkit.creditlinewallet.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import okhttp3.FormBody

import app.creditline.repository.AddWalletCallback
import app.creditline.repository.CreditLineRepository
import app.creditline.viewmodel.AddWalletState
import app.creditline.viewmodel.CreditLineState
import app.creditline.viewmodel.CreditLineViewModel
import app.network.request.addFormFieldIfPresent
import app.util3.CreatorViewModelFactory
import app.util3.PaymentsSdkState

import common.base.ui.utils.CoroutineUtils

import payments.zomato.atoms.PaymentsButtonWithLoader
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R

import payments.zomato.paymentkit.base.PaymentBaseActivity

class CreditLineWalletSignUpActivity : PaymentBaseActivity() {
    /**
     * All four views are bound in onCreate; reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var creditLimitAmountText: PaymentsTextView
    lateinit var gracePeriodMessageText: PaymentsTextView
    internal lateinit var noContentView: PaymentsNoContentView
    internal lateinit var signUpButton: PaymentsButtonWithLoader

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_credit_line_wallet_sign_up_activity)
        creditLimitAmountText = findViewById(R.id.credit_limit_amount)
        gracePeriodMessageText = findViewById(R.id.first_icon_text)
        noContentView = findViewById(R.id.no_content_view)
        signUpButton = findViewById(R.id.sign_up_button)

        // The repository is built on the shared PaymentsSdkState.globalService instead of on a
        // service passed in through the intent.
        val paymentsService = PaymentsSdkState
            .globalService
        val repository = CreditLineRepository(paymentsService)
        // ViewModelProvider runs this lambda only when it has no stored CreditLineViewModel for
        // this activity, so a recreated activity keeps the same instance and its state.
        val viewModelFactory = CreatorViewModelFactory {
            CreditLineViewModel(repository, resources)
        }
        val viewModel = ViewModelProvider(this, viewModelFactory)
                .get(CreditLineViewModel::class.java)
        // Retry uses action 0 (defaultStateIndex), which asks the view model for the credit line
        // again.
        noContentView.setOnRetryClickListener(
            ClickHandler(
                defaultStateIndex,
                viewModel
            )
        )
        // Sign-up uses action 1, which posts the add-wallet request.
        signUpButton.setOnClickListener(
            ClickHandler(
                1,
                viewModel
            )
        )
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed; a
        // null state matches no branch and changes nothing.
        viewModel.creditLineState.observe(this, object : Observer<CreditLineState?> {
            override fun onChanged(creditLineState: CreditLineState?) {
                // On success the header and status bar turn red, the placeholder view is hidden
                // and both texts are filled from the sign-up data.
                if (creditLineState is CreditLineState.Success) {
                    val redColor = R.color.payments_red_100
                    findViewById<View>(R.id.header_container)?.apply {
                        background = ColorDrawable(this@CreditLineWalletSignUpActivity.resources.getColor(redColor))
                    }
                    // Lets the window draw the status bar background itself.
                    window.addFlags(Int.MIN_VALUE)
                    val window = window
                    @Suppress("DEPRECATION")
                    window.statusBarColor = resources.getColor(redColor)
                    noContentView.setVisibility(View.GONE)
                    val creditLineData = creditLineState.creditLineSignUpData
                    creditLimitAmountText.apply {
                        text = creditLineData.creditLimit
                        CoroutineUtils.updateTextVisibility(this)
                    }
                    gracePeriodMessageText.apply {
                        text = creditLineData.gracePeriodMessage
                        CoroutineUtils.updateTextVisibility(this)
                    }
                } else if (creditLineState === CreditLineState.Error) {
                    noContentView.setErrorState(
                        this@CreditLineWalletSignUpActivity
                    )

                } else if (creditLineState === CreditLineState.Loading) {
                    noContentView.showLoading()
                }
            }
        })
        viewModel.addWalletState.observe(this, object : Observer<AddWalletState?> {
            override fun onChanged(addWalletState: AddWalletState?) {
                // Success and Error both hide the loader and re-enable the button, so a failed
                // attempt can be tried again.
                if (addWalletState is AddWalletState.Success) {
                    signUpButton.showLoader(false)
                    signUpButton.setEnabled(true)
                    val successMessage = addWalletState.message
                    // The toast is skipped when the message is null or blank, for example "  ".
                    if (!successMessage.isNullOrBlank()) {
                        Toast.makeText(
                            this@CreditLineWalletSignUpActivity,
                            addWalletState.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    // The caller receives the new wallet under "linked_wallet" with RESULT_OK, and
                    // then this screen closes.
                    val intent = Intent()
                    intent.putExtra(
                        "linked_wallet",
                        addWalletState.wallet
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (addWalletState is AddWalletState.Error) {
                    signUpButton.showLoader(false)
                    signUpButton.setEnabled(true)
                    Toast.makeText(
                        this@CreditLineWalletSignUpActivity,
                        addWalletState.message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (addWalletState === AddWalletState.Loading) {
                    // Disabling the button while the request is pending stops a second tap from
                    // sending a duplicate request.
                    signUpButton.setEnabled(false)
                    signUpButton.showLoader(true)
                }
            }
        })
    }

    // Action 0 reloads the credit line, action 1 sends the wallet sign-up request.
    private class ClickHandler internal constructor(
        private val action: Int,
        private val target: Any
    ) : View.OnClickListener {
        /**
         * target is cast to CreditLineViewModel in both branches, so a listener built with any
         * other object throws ClassCastException on click.
         */
        override fun onClick(v: View?) {
            if (action != defaultStateIndex) {
                if (action != 1) {
                    throw NullPointerException()
                }
                val viewModel = target as CreditLineViewModel
                // The form is built with the type field set to zomato_credit_line.
                val builder = FormBody.Builder()
                builder.addFormFieldIfPresent("type", "zomato_credit_line")
                val repository = viewModel.repo
                val body = builder.build()
                // Loading is posted before the call is enqueued, so observers see the pending
                // state before AddWalletCallback can report a result.
                repository.walletResult.value = Resource.loading()
                repository.service.addWallet(body).enqueue(AddWalletCallback(repository))
            } else {
                (target as CreditLineViewModel).fetchCreditLine()
            }
        }
    }

    companion object {
        /**
         * Action code for retry, which ClickHandler compares against; 1 is the code for sign-up.
         */
        const val defaultStateIndex = 0
    }
}
