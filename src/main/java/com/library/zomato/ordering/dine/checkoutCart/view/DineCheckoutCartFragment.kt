/*
 * Hosts the dine checkout cart screen. It reads a DineCheckoutCartInitModel from its arguments,
 * gets a view model through CheckoutCartViewModelFactory, styles the cart button and progress bar,
 * and sets up the list before asking the view model to load the page. One UniversalAdapter renders
 * the rows through its delegates, and a spacing decoration asks the fragment for gaps via
 * CheckoutCartSpacingProvider, which can call calculateSpan. Each live data stream of the view
 * model goes to an observer object that gets this fragment, so screen updates happen in those
 * observers rather than here.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cart.delegates.CartTipDelegate
import app.dine.checkout.cart.adapter.ActionDataObserver
import app.dine.checkout.cart.adapter.ActionProgressObserver
import app.dine.checkout.cart.adapter.ActivityResultObserver
import app.dine.checkout.cart.adapter.AlertObserver
import app.dine.checkout.cart.adapter.BackPressObserver
import app.dine.checkout.cart.adapter.BillItemListener
import app.dine.checkout.cart.adapter.BottomSheetObserver
import app.dine.checkout.cart.adapter.CartButtonListener
import app.dine.checkout.cart.adapter.CartButtonObserver
import app.dine.checkout.cart.adapter.CheckoutCartSpacingProvider
import app.dine.checkout.cart.adapter.CheckoutCartViewModelFactory
import app.dine.checkout.cart.adapter.PageModelObserver
import app.dine.checkout.cart.adapter.PayOptHeaderListener
import app.dine.checkout.cart.adapter.PaymentFailureObserver
import app.dine.checkout.cart.adapter.PopupObserver
import app.dine.checkout.cart.adapter.SuborderDishListener
import app.dine.checkout.cart.adapter.SuborderHeaderListener
import app.dine.checkout.cart.adapter.TextPairObserver
import app.dine.state.CheckoutCartInteractor
import app.dine.checkout.cart.billitem.CheckoutBillItemFactory
import app.dine.checkout.payopt.PayOptHeaderAdapter
import app.dine.loader.LoaderAdapter as CheckoutSpacerDelegate
import dine.suborderdish.ui.SuborderDishSnippetAdapter
import app.dine.suborder.header.SubOrderHeaderDelegate
import app.dine.checkout.cart.span.SpanCalculator
import app.location.MessageCallback
import app.ui.animation.ConfigurableSpacingDecoration
import app.items.SeparatorDelegate
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartViewModelImpl
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import app.dine.checkout.cart.adapter.CheckoutCartEventObserver as IndexedObserver
import java.lang.ref.WeakReference

class DineCheckoutCartFragment :
    BaseFragment(),
    SpanCalculator {

    var isInitialised = false
    /**
     * Stays null when the init model is missing or the activity is finishing; every use below goes
     * through a safe call, so in that case no observers are attached and no page loads.
     */
    internal var viewModel: CheckoutCartInteractor? = null

    var isFirstLoad = true

    /**
     * Built on first read and it captures viewModel as it is at that moment; onViewCreated first
     * reads it only after the view model has been assigned.
     */
    val adapter by lazy {
        val rendererList = listOf(
            SuborderDishSnippetAdapter(SuborderDishListener()),
            SubOrderHeaderDelegate(SuborderHeaderListener(this)),
            SeparatorDelegate(),
            CheckoutBillItemFactory(BillItemListener(this)),
            PayOptHeaderAdapter(PayOptHeaderListener(this)),
            CheckoutSpacerDelegate(),
            CartTipDelegate(viewModel))
        UniversalAdapter(rendererList)
    }

    /**
     * Built lazily because requireView throws before the view exists, so it must first be read
     * between onViewCreated and onDestroyView; the views are held weakly.
     */
    val actionAnimationHelper by lazy {
        DineActionAnimationHelper(
            WeakReference<ZTextView>(requireView().findViewById(R.id.dineActionProgressTitle)),
            WeakReference<ZProgressBar>(requireView().findViewById(R.id.dineActionProgressBar)),
            WeakReference<ZButton>(requireView().findViewById(R.id.dineActionProgressCancel)),
            WeakReference<View>(requireView().findViewById<GenericCartButton>(R.id.genericCartButton)),
            WeakReference<View>(requireView().findViewById(R.id.payBillAnimContainer)))
    }

    // Distance between the visible bounds of both items; falls back to the screen bottom,
    // the next item's bottom, or a default size when a holder is not laid out.
    override fun calculateSpan(previousPosition: Int, nextPosition: Int): Int {
        // Used unchanged only when neither holder is currently attached to the list.
        var spacing = resources.getDimensionPixelOffset(R.dimen.size_100)
        val previous =
            requireView().findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(previousPosition)
        val next = requireView().findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(nextPosition)
        // Zeroed rects stay zero for a missing holder, so only the found holder's bounds are read
        // below.
        val previousRect = Rect(0, 0, 0, 0)
        val nextRect = Rect(0, 0, 0, 0)
        previous?.itemView?.getGlobalVisibleRect(previousRect)
        next?.itemView?.getGlobalVisibleRect(nextRect)
        if (previous != null && next != null) {
            // For example, a previous top of 400 and a next bottom of 900 give a span of 500
            // pixels.
            spacing = nextRect.bottom - previousRect.top
        } else if (previous != null) {
            // With a screen height of 2000 and a previous top of 1200, the span reaches to the
            // screen bottom: 800.
            spacing = ViewUtils.getScreenHeight() - previousRect.top
        } else if (next != null) {
            // The next item's bottom is a global coordinate, so this measures from the top of the
            // screen.
            spacing = nextRect.bottom
        }
        return spacing
    }

    /**
     * Result codes and data are handled by the view model; the fragment keeps no state for them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.handleActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_checkout_cart, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel =
            arguments?.getSerializable(ARG_INIT_MODEL)
        // The type check also rejects null, so missing arguments take the else branch.
        if (initModel is DineCheckoutCartInitModel) {
            // Skips creating the view model while the host activity is finishing or destroyed.
            if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                // The provider is scoped to this fragment, so an existing view model is reused and
                // the factory is used only when none exists yet.
                val vm = ViewModelProvider(
                    this,
                    CheckoutCartViewModelFactory(this, initModel, requireActivity()))
                    .get(DineCheckoutCartViewModelImpl::class.java)
                viewModel = vm as CheckoutCartInteractor
            }
        } else {
            // Reports the missing init model through the host's MessageCallback, if one is found.
            if (isAdded && activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                get(MessageCallback::class.java)
                    ?.onMessage("Init model is missing")
            }
        }

        requireView().findViewById<GenericCartButton>(R.id.genericCartButton).setActionListener(CartButtonListener(this))
        requireView().findViewById<GenericCartButton>(R.id.genericCartButton).setCheckoutElevation(false)
        // Enlarges the payment area of the cart button by five percent in each direction.
        val cartContainer = requireView().findViewById<GenericCartButton>(R.id.genericCartButton).findViewById<View>(R.id.cl_cart_payment)
        cartContainer.scaleX = 1.05f
        cartContainer.scaleY = 1.05f
        // A macro spacing on the left and femto spacing on the other three sides.
        cartContainer.setPadding(
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

        requireView().findViewById<ZProgressBar>(R.id.dineActionProgressBar).setStrokedBackgroundDefault(
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

        // Sets the layout manager, adapter, fall-down entry animation and spacing decoration in a
        // single block.
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            val layoutManager = LinearLayoutManager(this@DineCheckoutCartFragment.context)
            this.layoutManager = layoutManager
            adapter = this@DineCheckoutCartFragment.adapter
            val animation = AnimationUtils.loadLayoutAnimation(
                this@DineCheckoutCartFragment.context,
                R.anim.layout_animation_fall_down)
            layoutAnimation = animation
            addItemDecoration(ConfigurableSpacingDecoration(CheckoutCartSpacingProvider(this@DineCheckoutCartFragment)))
        }

        // Observers are tied to the view lifecycle, so they detach in onDestroyView and are
        // attached again when the view is recreated.
        viewModel?.let { vm ->
            vm.pageModel.observe(viewLifecycleOwner, PageModelObserver(this))
            vm.pageHeaderLiveData.observe(viewLifecycleOwner, TextPairObserver(this))

            vm.clickActionLiveData.observe(viewLifecycleOwner, ActionDataObserver(this))
            vm.popupLiveData.observe(viewLifecycleOwner, PopupObserver(this))
            vm.alertLiveData.observe(viewLifecycleOwner, AlertObserver(this))

            vm.bottomSheetLiveData.observe(viewLifecycleOwner, BottomSheetObserver(this))
            vm.closeCartLiveData.observe(viewLifecycleOwner, BackPressObserver(this))
            vm.activityResultLiveData.observe(viewLifecycleOwner, ActivityResultObserver(this))

            vm.cartButtonLiveData.observe(viewLifecycleOwner, CartButtonObserver(this))
            vm.progressLiveData.observe(viewLifecycleOwner, ActionProgressObserver(this))
            // One observer class serves two streams; index 0 here and 1 below tell them apart.
            vm.processingTextLiveData.observe(viewLifecycleOwner, IndexedObserver(0, this))
            vm.paymentFailureLiveData.observe(viewLifecycleOwner, PaymentFailureObserver(this))
            vm.messageLiveData.observe(viewLifecycleOwner, IndexedObserver(1, this))
        }

        // Called after every observer is attached, so all the results that loading publishes reach
        // the screen.
        viewModel?.loadPage()
    }

    companion object {
        /**
         * Key under which newInstance stores the init model and onViewCreated reads it back.
         */
        private const val ARG_INIT_MODEL = "init_model"

        /** The cart page for the init model, which it reads back from its arguments. */
        fun newInstance(initModel: DineCheckoutCartInitModel): DineCheckoutCartFragment =
            DineCheckoutCartFragment().apply {
                // The model is stored as Serializable, so it survives fragment recreation along
                // with the arguments.
                arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
            }
    }

    /**
     * Receives the previous and new text data; either value may be null.
     */
    interface TextDataListener {
        fun onTextDataChanged(oldData: ZTextData?, newData: ZTextData?)
    }
}
