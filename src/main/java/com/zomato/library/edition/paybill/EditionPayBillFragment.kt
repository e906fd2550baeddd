/*
 * Shows a pay-bill screen made of a grid list, an overlay and a cart button, and drives it from a
 * shared view model. The view model is created lazily through a factory that wraps a
 * PayBillViewModel built on a Retrofit EditionApi service. The adapter is also lazy, and building
 * it pulls in the view model. onViewCreated attaches one observer object per LiveData stream, then
 * asks the view model to load the bill. Payment steps come back through onActivityResult: 900
 * stores the chosen instrument, 901 starts the payment when the extras are complete, and 902
 * clears the loading overlay and may start status polling.
 */
package com.zomato.library.edition.paybill

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.router.EditionApi
import app.edition.form.interaction.SnippetInteractionForwarder
import app.edition.overlay.EditionOverlayHelper
import edition.repository.EditionFooterListener
import app.edition.paybill.ui.ActionItemObserver
import app.edition.paybill.ui.ActivityResultObserver
import app.edition.paybill.ui.CartButtonDataObserver
import app.edition.paybill.ui.CartButtonItemObserver
import app.edition.paybill.ui.CartButtonStateObserver
import app.edition.paybill.ui.ListObserver
import app.edition.paybill.ui.PayBillAdapterProvider
import app.edition.paybill.ui.CartButtonActionListener as PayBillCartActionListener
import app.edition.paybill.ui.PayBillItemActionHandler
import app.edition.paybill.ui.PayBillSpacingProvider
import app.edition.paybill.ui.PayBillSpanLookup
import app.edition.paybill.ui.PayBillViewModel
import app.edition.paybill.ui.EditionPayBillViewModelImpl as PayBillViewModel2
import app.edition.paybill.ui.PaymentToggleObserver
import app.edition.paybill.ui.PlaceOrderObserver
import app.edition.paybill.ui.PollerObserver
import app.edition.paybill.ui.TextDataObserver
import app.edition.paybill.ui.ToastObserver
import app.edition.paybill.ui.ViewVisibilityObserver
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import unnamed.EditionPayBillOverlayCallback

class EditionPayBillFragment : BaseFragment() {
    /**
     * This and the next two views are looked up in onCreateView, so they stay null until the view
     * is first inflated.
     */
    var recyclerView: RecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var cartButton: GenericCartButton? = null
    /**
     * Set in onAttach only when the parent fragment or host context implements
     * EditionFooterListener, and cleared again in onDetach.
     */
    var listener: EditionFooterListener? = null

    /**
     * Built on first access. ViewModelProvider is scoped to this fragment, so once an instance is
     * stored it is returned again and the new factory is not used.
     */
    val viewModel by lazy {
        val factory = PayBillViewModel2.Companion.ViewModelFactory(
            PayBillViewModel(
                RetrofitHelper.createService(EditionApi::class.java ),
            ),
        )
        ViewModelProvider(this, factory).get(PayBillViewModel2::class.java)
    }

    /**
     * First read at the adapter assignment in onCreateView, which also creates the view model
     * through the item action handler.
     */
    val adapter by lazy {
        // Captures the host activity at the moment the adapter is first built, so a later access
        // reuses that value.
        val activity = activity
        val adapterProvider = PayBillAdapterProvider(fragment = this)
        val itemActionHandler = PayBillItemActionHandler(activity, adapterProvider, viewModel) 
        // Every model from buildAllModels routes item interactions to the same
        // PayBillItemActionHandler.
        SnippetInteractionForwarder(interaction = itemActionHandler).buildAllModels()
                .let { UniversalAdapter(it) }
    }

    /**
     * Passes this fragment's overlay view to the helper, so nothing is shown before onCreateView
     * has assigned it.
     */
    fun showOverlay(data: NitroOverlayData?) {
        EditionOverlayHelper.utils.animateOverlay(overlay, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A detached fragment ignores every request code, including 902's overlay reset.
        val proxyActivity = activity ?: return
        when (requestCode) {
            // A payment instrument was chosen
            900 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // If paymentKit is null, parsedData is null, so the stored instrument is
                    // cleared and the view model receives null.
                    val parsedData = viewModel.paymentKit?.parseInstrument(data)
                    // The instrument is stored in extras before the update so that a later 901
                    // result can read it back.
                    viewModel.state.extras.paymentInstrument = parsedData
                    viewModel.updatePaymentInstrument(parsedData)
                }
            }
            // Ready to make the payment
            901 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val extras = viewModel.state.extras
                    val preOrderRequest = extras.preOrderRequest
                    val instrument = extras.paymentInstrument
                    val postOrderRequest = extras.postOrderRequest
                    // All three values are required. If any one is null, the user sees the
                    // proceed_for_payment toast and no payment starts.
                    if (instrument != null && preOrderRequest != null && postOrderRequest != null) {
                        viewModel.makePayment(proxyActivity, instrument, preOrderRequest, postOrderRequest)
                    } else {
                        viewModel.toastMessage.postValue(ResourceHelper.getString2(R.string.proceed_for_payment))
                    }
                }
            }
            // The payment has been completed or cancelled
            902 -> {
                // Runs for every 902 result code before branching, so the loading overlay is
                // dismissed even when the payment is cancelled.
                viewModel.overlayEvent.postValue(EditionOverlayHelper.utils.createLoadingOverlayData(false))
                when {
                    resultCode == Activity.RESULT_OK -> {
                        // Polling starts only when a post-order request is stored and paymentKit
                        // parses a non-null result. Otherwise the success result is dropped
                        // without any message.
                        viewModel.state.extras.postOrderRequest?.let { request ->
                            if (data != null && viewModel.paymentKit?.parseResult(data) != null) {
                                viewModel.repository.startPolling(request.orderId)
                            }
                        }
                    }
                    resultCode == Activity.RESULT_CANCELED -> {
                        viewModel.toastMessage.postValue(ResourceHelper.getString2(R.string.payment_transaction_cancelled))
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((parentFragment ?: context) as? EditionFooterListener)?.let { listener = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // also and apply both receive the inflated root, which is why the nested calls use the
        // this@EditionPayBillFragment qualifier instead of the View receiver.
        return inflater.inflate(R.layout.fragment_edition_pay_bill, container, false).also {
            recyclerView = it.findViewById(R.id.rv_edition_pay_bill)
            overlay = it.findViewById(R.id.overlay_edition_pay_bill)
            cartButton = it.findViewById(R.id.cb_edition_pay_bill)
        }.apply {
            recyclerView?.adapter = adapter
            // The span lookup and the spacing provider both get the fragment, so each reads item
            // layout rules through it.
            recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireActivity(), itemLookup = PayBillSpanLookup(fragment = this@EditionPayBillFragment))
            recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(spacingProvider = PayBillSpacingProvider(fragment = this@EditionPayBillFragment)))
            cartButton?.run  { 
                // The button starts in a loading state with empty checkout data, and checkout is
                // disabled.
                val data = GenericCartButton.CartButtonData2().apply { 
                    paymentLoading = true
                    checkoutData = GenericCartButton.GenericCheckoutData() 
                }
                setCartButtonData(data) 
                setCheckoutEnabled(false)
                // The listener gets the same data instance that was handed to the button, not a
                // copy.
                setActionListener(PayBillCartActionListener(fragment = this@EditionPayBillFragment, data))
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference on detach keeps this fragment from holding on to the old host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner. They are removed when the view is
        // destroyed, so re-running onViewCreated does not stack duplicates.
        viewModel.run {
            // overlayData and overlayEvent both go to EditionPayBillOverlayCallback and are told apart by index
            // 1 and 0.
            overlayLD.observe(viewLifecycleOwner, EditionPayBillOverlayCallback<NitroOverlayData?>(1, this@EditionPayBillFragment))
            itemsData.observe(viewLifecycleOwner, ListObserver(fragment = this@EditionPayBillFragment))
            pageTitle.observe(viewLifecycleOwner, TextDataObserver(fragment = this@EditionPayBillFragment))
            cartButtonData.observe(viewLifecycleOwner, CartButtonStateObserver(fragment = this@EditionPayBillFragment))
            actionItemData.observe(viewLifecycleOwner, ActionItemObserver(fragment = this@EditionPayBillFragment))
            cartButtonState.observe(viewLifecycleOwner, CartButtonDataObserver(fragment = this@EditionPayBillFragment))
            paymentMethodDisplay.observe(viewLifecycleOwner, CartButtonItemObserver(fragment = this@EditionPayBillFragment))
            intentEvent.observe(viewLifecycleOwner, ActivityResultObserver(fragment = this@EditionPayBillFragment))
            toastMessage.observe(viewLifecycleOwner, ToastObserver(fragment = this@EditionPayBillFragment))
            placeOrderResponse.observe(viewLifecycleOwner, PlaceOrderObserver(fragment = this@EditionPayBillFragment))
            pollerResponse.observe(viewLifecycleOwner, PollerObserver(fragment = this@EditionPayBillFragment))
            pollingActive.observe(viewLifecycleOwner, PaymentToggleObserver(fragment = this@EditionPayBillFragment))
            overlayEvent.observe(viewLifecycleOwner, EditionPayBillOverlayCallback<NitroOverlayData?>(0, this@EditionPayBillFragment))
            viewEvent.observe(viewLifecycleOwner, ViewVisibilityObserver(fragment = this@EditionPayBillFragment))
        }
        // Runs after all observers are attached, and again on every view re-creation, which
        // triggers a fresh load.
        viewModel.loadPayBill()
    }

    companion object
}
