/*
 * Runs the touch points screen for one card: it reads the payment request and card from the
 * intent, builds the view model through a factory and binds the layout to it, then only reacts to
 * the view model's LiveData. Those streams hide or show the terms line, open the payment container
 * for a result, build the terms text with its link, and open a web page fragment. Once a slider
 * value arrives, it is returned to the caller and the screen closes. onActivityResult feeds the
 * container's outcome back into the view model.
 */
package payments.zomato.paymentkit.adcbtouchpoints.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import payments.zomato.paymentkit.R
import app.touchpoint.viewmodel.TouchPointViewModel
import app.touchpoints.ui.TouchPointTermsSpan as TermsClickableSpan
import app.touchpoints.viewmodel.AdcViewModel as ADCBTouchPointsViewModel
import app.touchpoints.viewmodel.TouchPointViewModelFactory as ADCBTouchPointsViewModelFactory
import payments.zomato.paymentkit.base.PaymentBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import app.paymentflow.PaymentsConfig
import app.adc.databinding.TopUpPaymentMethodBinding as PaymentsAdcbTouchpointsActivityBinding
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import app.util3.EventObserver
import app.util3.PaymentsSdkState
import payments.zomato.paymentkit.verification.view.GenericWebViewFragment

import common.core.payments.helpers.trackEvent

class ADCBTouchPointsActivity : PaymentBaseActivity() {
    lateinit var viewModel: ADCBTouchPointsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payments_adcb_touchpoints_activity)
        trackEvent("SDKADCBPageOpened")
        // Both extras must be present: casting a missing one (null) to a non-null type throws, so
        // the screen cannot open without them.
        val paymentRequest =
            intent.extras?.getSerializable("payment_request") as PaymentRequest
        val card = intent.extras?.getSerializable("card") as ZCard
        // ViewModelProvider hands back the existing view model for this activity when there is
        // one, so the factory's arguments count only on first creation.
        viewModel = ViewModelProvider(
            this,
            ADCBTouchPointsViewModelFactory(this, paymentRequest, card, TouchPointViewModel(PaymentsSdkState.globalService))
        ).get(ADCBTouchPointsViewModel::class.java)
        // findViewById finds the container only after setContentView has run, which is why binding
        // comes after it.
        val binding = PaymentsAdcbTouchpointsActivityBinding.bind(
            findViewById(R.id.adcb_container)
        ).apply {
            viewModel = this@ADCBTouchPointsActivity.viewModel
            // A lifecycle owner lets the layout's binding expressions follow the view model's
            // LiveData.
            lifecycleOwner = this@ADCBTouchPointsActivity
        }
        with(viewModel) {
            touchPointObserver.observe(this@ADCBTouchPointsActivity, Observer(::handleNotOkResponse))
            navigate.observe(this@ADCBTouchPointsActivity, EventObserver {
                val bundle = PaymentsConfig.paymentMethods.cardBundle(card, paymentRequest.transactionAmount)
                val intent = Intent(this@ADCBTouchPointsActivity, PaymentsFragmentContainerActivity::class.java)
                intent.putExtras(bundle)
                // The container's outcome comes back in onActivityResult under this request code.
                startActivityForResult(intent, REQUEST_CODE_PAYMENT_CONTAINER)
            })
            termsMessage.observe(this@ADCBTouchPointsActivity, Observer {
                // The leading space keeps the link apart from the message, and the span covers the
                // whole string, so clicks anywhere on it go to TermsClickableSpan.
                val tncSpannable = SpannableString(" ${getString(R.string.payments_TnC)}")
                tncSpannable.setSpan(TermsClickableSpan(TermsLinkHandler(this@ADCBTouchPointsActivity)), 0, tncSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.apply {
                    terms.text = it
                    terms.append(tncSpannable)
                    // Without LinkMovementMethod the span gets no clicks; the transparent
                    // highlight stops a pressed link from drawing a coloured background.
                    terms.movementMethod = LinkMovementMethod.getInstance()
                    terms.highlightColor = Color.TRANSPARENT
                }
            })
            error.observe(this@ADCBTouchPointsActivity, EventObserver {
                trackEvent("SDKADCBTermsClicked")
                supportFragmentManager.beginTransaction().apply {
                    add(
                        R.id.terms_fragment,
                        GenericWebViewFragment.newInstance(GenericWebViewFragment.InstructionIM(it)),
                        "GenericWebViewFragment"
                    )
                    // Because the fragment is on the back stack, Back removes the web page and
                    // shows this page again instead of leaving the screen.
                    addToBackStack(null)
                    commit()
                }
            })
            sliderValue.observe(this@ADCBTouchPointsActivity, Observer {
                val eligibilityDataToPass = HashMap<String, String>()
                // Sends the value as text under the touchpoint key; the HashMap goes in as a
                // Serializable extra.
                eligibilityDataToPass["touchpoint"] = it.toString()
                val resultIntent = Intent()
                resultIntent.putExtra("extra_eligibility_info", eligibilityDataToPass)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAYMENT_CONTAINER) {
            // Only this request code is handled: success refreshes the slider value, and any other
            // result closes this screen too.
            if (resultCode == Activity.RESULT_OK) viewModel.refreshSliderValue()
            else finish()
        }
    }

    /**
     * While the touch points page is loading or failed, its terms line stays hidden: the terms
     * link reads the page data, which only a successful load sets.
     */
    private fun handleNotOkResponse(setupRequired: Boolean) {
        // The safe call skips the change when the layout has no terms view.
        findViewById<View>(R.id.terms)?.visibility = if (setupRequired) View.GONE else View.VISIBLE
    }

    /** Hands the terms link's span this screen, whose view model takes the link's clicks. */
    class TermsLinkHandler(val activity: ADCBTouchPointsActivity)

    companion object {
        private const val REQUEST_CODE_PAYMENT_CONTAINER = 100
    }
}
