/*
 * Runs the promo payment-method screen: it reads the flow type and page data from the launching
 * intent, builds a PaymentFlowViewModel from them, and turns the view model's two event streams
 * into fragment launches. "none_eligible" opens NoneEligibleFragment, "multiple_eligible" opens
 * MultipleEligibleFragment, and any other flow type opens nothing.
 */
package payments.zomato.paymentkit.promoforward.views

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseActivity
import app.util3.CreatorViewModelFactory
import app.util3.Event
import app.util3.EventObserver
import x9.a.h.u.viewmodel.PaymentFlowViewModel

class PromoPaymentMethodActivity : BaseActivity() {
    lateinit var viewModel: PaymentFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when the extras or "flow_type" are missing, so callers must always
        // supply it.
        val flowType = intent.extras?.getString("flow_type") as String
        val pageData = intent.extras?.get("page_data")
        // The factory runs only when no view model exists yet, so after recreation the existing
        // instance keeps its original flow type.
        viewModel = ViewModelProvider(this, CreatorViewModelFactory {
            PaymentFlowViewModel(flowType, pageData)
        }).get(
            PaymentFlowViewModel::class.java
        )
        viewModel.bundle.observe(this, EventObserver<Bundle> {
            NoneEligibleFragment.launch(it, supportFragmentManager)
        })
        viewModel.navigation.observe(this, EventObserver<Bundle> {
            MultipleEligibleFragment.launch(it, supportFragmentManager)
        })
        // Open the sheet for the flow type only on a fresh start, not after recreation
        if (savedInstanceState == null) {
            when (viewModel.flowType) {
                "none_eligible" -> {
                    viewModel.mutableBundle.value = Event(viewModel.extra as Bundle)
                }
                "multiple_eligible" -> {
                    viewModel.mutableNavigation.value = Event(viewModel.extra as Bundle)
                }
            }
        }
    }
}
