/*
 * Shows the cart in a bottom sheet. A RecyclerView fed by one UniversalAdapter renders counter
 * headers, cart items, special instructions and totals, and a cart button is wired to the view
 * model. All state comes from a CartViewModel built on a CheckoutViewModel, a single-thread
 * executor and Retrofit-backed payment and cart services. onViewCreated subscribes to the view
 * model's LiveData, then starts the payment kit and loads cart items from the database. The host
 * activity must implement FwCartCommunicator or onAttach throws, and every resume after the first
 * refreshes the cart.
 */
package com.library.tonguestun.faworderingsdk.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.library.tonguestun.faworderingsdk.network.FwRetrofitHelper
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import app.menu.delegate.menuitem.MenuItemDelegate
import app.privolia.checkout.ActivityResultObserver
import app.privolia.checkout.BottomSheetPeekRunnable
import app.privolia.checkout.CartItemsObserver
import app.privolia.checkout.CartTotalObserver
import app.privolia.checkout.CartButtonObserver
import app.privolia.checkout.CartCommunicatorObserver
import app.privolia.checkout.CartViewModel
import app.privolia.checkout.CheckoutViewModel
import app.privolia.checkout.DismissObserver
import app.privolia.checkout.PaymentRequestObserver
import app.privolia.checkout.SpecialInstructionUpdateObserver
import app.cart.ui.buttons.CartButtonClickListener
import app.cart.ui.buttons.CartButtonVisibilityClickListener
import app.cart.api.CartApiService
import app.cart.api.CartRemoteSourceImpl
import app.cart.rv.carttotal.CartTotalAdapter
import app.cart.rv.counterinfo.CounterInfoAdapter
import app.cart.rv.specialinstruction.SpecialInstructionAdapter
import app.ui.snippet.textwithicon.SnippetSimpleTextWithIconViewRenderer
import app.snippets.seperator.SeperatorDelegate
import app.snippets.selectedcafe.SelectedCafeDelegate
import app.orderrating.ui.OverlayBindingBase
import app.payment.service.PaymentApi
import app.payment.service.PaymentTokenServiceImpl
import app.analytics5.SingleLiveEvent
import android.widget.Toast
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData

import java.util.concurrent.Executors

import kotlin.Pair

/*
 * FWCartFragment is the fragment that shows cart data to user
 * It talks to its host activity through communicator
 */
class FWCartFragment : BaseBottomSheetProviderFragment() {

    // region properties
    var binding: OverlayBindingBase? = null
    /**
     * Set in onAttach from the host context; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicator: FwCartCommunicator
    /**
     * Skips a refresh on the first resume, since onViewCreated already loads cart items from the
     * database; only later resumes call refreshCart.
     */
    private var isFirstResume = true

    /**
     * Its delegates take the view model, so the first access to the adapter also creates the view
     * model.
     */
    val adapter: UniversalAdapter by lazy {
        getUniversalAdapter()
    }

    /**
     * Obtained through a ViewModelProvider scoped to this fragment, so one CartViewModel survives
     * configuration changes; the factory and its services are used only when no instance exists
     * yet.
     */
    val viewModel by lazy {
        createViewModel()
    }
    // endregion

    // region methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the interface, rather than later when
        // communicator is first read.
        if (context is FwCartCommunicator) {
            communicator = context
        } else
            throw Exception("FwCartCommunicator not attached or inherited.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept nullable, and every later access uses safe calls, so work done without a binding
        // does nothing.
        binding = OverlayBindingBase.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstResume) {
            viewModel.repository.refreshCart()
        }
        isFirstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted to the view's queue so the runnable runs after this creation pass finishes.
        view.post(BottomSheetPeekRunnable(this, view))

        // Lets binding expressions follow LiveData in overlayData only while the view lifecycle is
        // active.
        binding?.lifecycleOwner = viewLifecycleOwner

        binding?.overlayData = viewModel.overlayData

        binding?.let {
            it.cartButton?.let { button ->
                button.views.paymentContainer.setOnClickListener(CartButtonClickListener(viewModel))
                // The checkout background gets its own listener, which also receives the button
                // itself.
                button.views.checkoutButtonBg.setOnClickListener(
                    CartButtonVisibilityClickListener(button, viewModel)
                )
            }
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        // These observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked when the view is recreated.
        viewModel.cartItems.observe(viewLifecycleOwner, CartItemsObserver(this))
        viewModel.removedItemId.observe(viewLifecycleOwner, Observer {
            it?.let { itemId ->
                val position = adapter.items.indexOfFirst { item -> (item as? MenuItemData)?.itemId == itemId }
                if (position >= 0) {
                    // The only item under its counter goes together with the counter's header and
                    // special instruction rows.
                    if (adapter.getItemOrNull(position - 1) is SnippetCounterInfoData &&
                        adapter.getItemOrNull(position + 1) is SpecialInstructionData)
                        // Continuing the example, removes three rows from position 0, leaving only
                        // the total.
                        adapter.removeItemRange(position - 1, 3)
                    else
                        adapter.removeItemAt(position)
                }
            }
        })
        viewModel.cartTotal.observe(viewLifecycleOwner, CartTotalObserver(this))
        viewModel.navigateEvent.observe(viewLifecycleOwner, DismissObserver(this))

        // observe tip
        viewModel.tipAmount.observe(
            viewLifecycleOwner,
            PaymentRequestObserver(this)
        )
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer {
                // Puts the cart button into or out of its loading state as the view model reports
                // work in progress.
                binding?.cartButton?.setLoading(it)
            }
        )
        viewModel.deliveryLabel.observe(viewLifecycleOwner, Observer {
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // A null or empty message shows nothing; any other is shown as a long toast.
            if (!it.isNullOrEmpty())
                context?.let { context -> Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
        })

        viewModel.unavailableItemsLiveData.observe(viewLifecycleOwner, Observer {
        })
        viewModel.specialInstructionEvent.observe(viewLifecycleOwner, SpecialInstructionUpdateObserver(this))
        viewModel.cartEmptyLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Hides the button whatever value is posted.
                binding?.cartButton?.visibility = View.GONE
            })

        viewModel.isCartEmpty.observe(
            viewLifecycleOwner,
            Observer {
                // A null value counts as not empty, so the button stays visible until true
                // arrives.
                binding?.cartButton?.visibility = if (it == true) View.GONE else View.VISIBLE
            }
        )

        viewModel.nextActionButton.observe(viewLifecycleOwner, CartButtonObserver(this))
        viewModel.cartCountChanged.observe(viewLifecycleOwner, CartCommunicatorObserver(this))

        viewModel.searchQuery.observe(this, Observer {
        })
        communicator.getPaymentStatus().observe(viewLifecycleOwner, Observer {
        })

        viewModel.intentEvent.observe(viewLifecycleOwner, ActivityResultObserver(this))

        // Both start only after every observer above is registered, so events they post, including
        // single-shot ones, already have a listener.
        viewModel.initPaymentKit(context)
        viewModel.repository.loadCartItemsFromDb()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result unfiltered; matching on request code is left to
        // handleActivityResult.
        viewModel.handleActivityResult(context, requestCode, resultCode, data)
    }

    /**
     * Contract the host activity must implement, which onAttach enforces; this class reads payment
     * status from it directly.
     */
    interface FwCartCommunicator {
        fun showMessage(message: String, successCode: Int)
        fun getResultStatus(): SingleLiveEvent<Pair<String, Int>>
        fun getPaymentStatus(): MutableLiveData<Pair<String, String>>
    }

    /**
     * Builds the dependency chain by hand: payment-token and cart remote sources, each backed by a
     * Retrofit service from FwRetrofitHelper, plus a single-thread executor, are wrapped in
     * CheckoutViewModel and passed to the factory.
     */
    private fun createViewModel(): CartViewModel {
        return ViewModelProvider(
            this,
            CartViewModel.Factory(CheckoutViewModel(
                Executors.newSingleThreadExecutor(),
                PaymentTokenServiceImpl(
                    paymentService = FwRetrofitHelper.create(PaymentApi::class.java)
                ),
                CartRemoteSourceImpl(
                    createOrderService = FwRetrofitHelper.create(CartApiService::class.java)
                )
            ))
        )
            .get(CartViewModel::class.java)
    }

    private fun getUniversalAdapter(): UniversalAdapter {
        // Delegates that handle user input receive the view model, so row clicks and edits go
        // straight to it, while SeperatorDelegate, SelectedCafeDelegate and CartTotalAdapter get
        // none.
        return UniversalAdapter(
            listOf(
                SnippetSimpleTextWithIconViewRenderer(
                    viewModel
                ),

                SeperatorDelegate(),
                CounterInfoAdapter(viewModel),

                //cart Items
                MenuItemDelegate(viewModel),
                SelectedCafeDelegate(null),

                //special instructions
                SpecialInstructionAdapter(viewModel),

                CartTotalAdapter()
            )
        )
    }

    // endregion

    companion object
}
