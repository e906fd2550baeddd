/*
 * Hosts the cart page: it inflates the layout, wires the list, the toolbar back button, the cart
 * button and the pay animation views, and hands all logic to a LorneVioV2CartViewModelImpl reached
 * through the CartPageView interface. Setup happens in onActivityCreated, where each view-model
 * stream is bound to an observer class that receives this fragment. Dialog and activity results
 * travel back through the same view model. The shimmer instance is shared by two adapter
 * delegates. The host learns of cart events through CartInteractionListener.
 */
package com.application.zomato.lorneVioV2.cartPage.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cart.coroutines.CartItemDiffCallback
import app.cart.coroutines.CartPageView
import app.cart.view.ActivityResultObserver
import app.cart.view.CartActionListener
import app.cart.view.CartActionObserver
import app.cart.view.CartAlertObserver
import app.cart.view.CartButtonListener
import app.cart.view.CartButtonObserver
import app.cart.view.CartColorProvider
import app.cart.view.CartFragmentCallback
import app.cart.view.CartItemsObserver
import app.cart.view.CartListObserver
import app.cart.view.CartRefreshObserver
import app.cart.view.CartSpacingProvider
import app.cart.view.CartToolbarClickListener
import app.cart.view.CartViewModelFactory
import app.cart.view.DineActionProgressObserver
import app.cart.view.FirstTimeVisitObserver
import app.cart.view.NitroOverlayObserver
import app.cart.view.PaymentErrorDialogObserver
import app.cart.view.PaymentFailureObserver
import app.cart.view.PaymentSdkObserver
import app.cart.view.PaymentStatusObserver
import app.cart.view.ProcessingStateObserver
import app.cart.view.PromoResultObserver
import app.cart.view.ToastObserver
import app.cart.view.ToolbarScrollListener
import app.cart.view.ToolbarTitleObserver
import app.lornevio.capsule.input.CapsuleViewHolderFactory
import app.cart.header.CartHeaderAdapter
import app.cart.snippet.info.CartInfoDelegate
import app.cart.item.CartItemAdapter
import app.cart.snippet.saving.SavingDelegate
import app.restaurant.renderers.FooterRenderer
import dialog.listeners.ZCustomDialog
import app.ui.animation.ConfigurableSpacingDecoration
import com.facebook.shimmer.Shimmer
import app.ui.recycler.decor.DividerItemDecoration as SeparatorItemDecoration
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.data.LorneVioV2InitModel
import com.application.zomato.lorneVioV2.cartPage.domain.LorneVioV2CartViewModelImpl
import com.library.zomato.ordering.dine.commons.anim.DineActionAnimationHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import java.lang.ref.WeakReference

/**
 * View layer of the Zomato Pay V2 cart page.
 * Logic delegated to LorneVioV2CartViewModelImpl.
 */
class LorneVioV2CartFragment : BaseFragment() {

    @JvmField var cartViewModel: CartPageView? = null
    /**
     * Resolved in onAttach; null when neither the parent fragment nor the host context implements
     * CartInteractionListener.
     */
    var listener: CartInteractionListener? = null
    var shouldRefresh: Boolean = false
    
    // Data State (View-specific hold)
    var initModel: LorneVioV2InitModel? = null

    /**
     * Implemented by whichever of the parent fragment or host context onAttach picks.
     */
    interface CartInteractionListener {
        fun onCartRefreshed()
        fun onCartClosed()
    }

    /**
     * One Shimmer is shared by SavingDelegate and CartItemAdapter, so both animate identically: a
     * 700 ms sweep that repeats without end (repeat count -1) and with no delay, and that must be
     * started explicitly because auto-start is off.
     */
    private val loadingAnimation: Shimmer = Shimmer.ColorHighlightBuilder().let { builder ->
        builder.setClipToChildren(true)
        builder.setDuration(700L)
        builder.setRepeatDelay(0)
        builder.setDirection(0)
        builder.setRepeatCount(-1)
        builder.setAutoStart(false)
        val baseColor = ResourceHelper.getColor(R.color.sushi_grey_200)
        // Only the RGB part is replaced, the alpha of the base colour is kept
        builder.setBaseColor(baseColor)
        // Base and highlight use the same colour, so the sweep is visible only through the alpha
        // difference of 0.9 against 0.6.
        builder.setHighlightColor(ResourceHelper.getColor(R.color.sushi_grey_200))
        builder.setBaseAlpha(0.9f)
        builder.setHighlightAlpha(0.6f)
        builder.setIntensity(0.4f)
        builder.build()
    }

    /**
     * Built on first access, which happens when onActivityCreated assigns it to the list; each
     * delegate handles its own row type, and CartItemDiffCallback decides which rows changed
     * between updates.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            listOf(
                SavingDelegate(loadingAnimation),
                CartInfoDelegate(),
                CartHeaderAdapter(),
                CartItemAdapter(CartActionListener(this), loadingAnimation),
                CapsuleViewHolderFactory(CartFragmentCallback(this@LorneVioV2CartFragment)),
                FooterRenderer()
            )
        ).apply {
            setDiffHelper(CartItemDiffCallback())
        }
    }

    /**
     * Every lookup calls requireView(), so this must first be read while the fragment has a view,
     * or it throws IllegalStateException. Four of the five views are searched inside
     * payBillAnimContainer and the cart button from the root. The weak references hold those views
     * without keeping them alive.
     */
    val animationHelperLazy: Lazy<DineActionAnimationHelper> = lazy {
        DineActionAnimationHelper(
            WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.payBillAnimView)
            ),
            WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.dineActionProgressBar)
            ),
            WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
                    .findViewById(R.id.payBillAnimLogo)
            ),
            WeakReference(requireView().findViewById<View>(R.id.genericCartButton) as GenericCartButton),
            WeakReference(
                requireView().findViewById<View>(R.id.payBillAnimContainer)
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, when present, is the only candidate: if it exists but does not
        // implement the interface, listener is null even when the activity does implement it.
        listener = (parentFragment ?: context) as? CartInteractionListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_zpay_cart, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The order matters: views and the list are set up first, then the view model is fetched
        // and every observer registered, and resetCart runs last.
        super.onActivityCreated(savedInstanceState)
        // Null when the argument is absent or not a LorneVioV2InitModel; nothing later in this
        // method reads it.
        initModel = arguments?.getSerializable("init_data") as? LorneVioV2InitModel

        val backButton = requireView().findViewById<View>(R.id.backButton) as ZIconFontTextView
        // The listener receives the fragment and acts through it.
        backButton.setOnClickListener(CartToolbarClickListener(this))

        (requireView().findViewById<View>(R.id.genericCartButton) as GenericCartButton)
            .findViewById<View>(R.id.button)
            .apply {
                // Enlarges the inner button by 5% and pads it with sushi_spacing_macro at the
                // start and sushi_spacing_femto on the other three sides.
                scaleX = 1.05f
                scaleY = 1.05f
                val padding = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                setPadding(
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro),
                    padding,
                    padding,
                    padding
                )
            }

        val rv = requireView().findViewById<View>(R.id.rv) as ZTouchInterceptRecyclerView
        // Keeps the list from scrolling on its own to a child that asks to be shown
        val layoutManager = object : LinearLayoutManager(context) {
            override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
                return false
            }
            // Both overloads are overridden, so neither variant of the request scrolls the list.
            override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
                return false
            }
        }
        rv.layoutManager = layoutManager
        rv.adapter = adapter
        // The layout animation plays when the list lays out its children.
        rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide_from_bottom)

        // size_100 converted to whole pixels and passed to ToolbarScrollListener.
        val spacing = resources.getDimensionPixelOffset(R.dimen.size_100)
        rv.addOnScrollListener(ToolbarScrollListener(this, spacing))
        // Decorations apply in the order they are added, so spacing offsets are set before the
        // separators draw.
        rv.addItemDecoration(ConfigurableSpacingDecoration(CartSpacingProvider(this)))
        rv.addItemDecoration(SeparatorItemDecoration(CartColorProvider(this)))

        (requireView().findViewById<View>(R.id.genericCartButton) as GenericCartButton)
            .setActionListener(CartButtonListener(this))

        val progressBar = requireView().findViewById<View>(R.id.payBillAnimContainer)
            .findViewById<View>(R.id.dineActionProgressBar)
        // Gives the progress bar a grey background and stroke, sized by the sushi_spacing_alone
        // and sushi_spacing_femto dimensions.
        progressBar.setStrokedBackgroundDefault(
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone),
            resources.getColor(R.color.sushi_grey_200),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        )

        val factory = CartViewModelFactory(this)
        // Scoped to this fragment's ViewModelStore: an existing instance is returned, so the view
        // model outlives a view rebuild, and the factory runs only when none exists yet.
        val lorneVioV2ViewModel = ViewModelProvider(this, factory).get(LorneVioV2CartViewModelImpl::class.java)
        val viewModelInterface: CartPageView = lorneVioV2ViewModel
        // Stored before any observer is bound, because observers and later callbacks reach the
        // view model through this field.
        cartViewModel = viewModelInterface
        // Every stream is bound to viewLifecycleOwner, so observers are removed when the view is
        // destroyed and are not stacked again when it is rebuilt.
        viewModelInterface.toolbarData.observe(viewLifecycleOwner, ToolbarTitleObserver(this))
        viewModelInterface.dismissEvent.observe(viewLifecycleOwner, PaymentSdkObserver(viewModelInterface,this));
        viewModelInterface.itemsData.observe(viewLifecycleOwner, CartListObserver(viewModelInterface, this))
        viewModelInterface.overlayData.observe(viewLifecycleOwner, NitroOverlayObserver(this))
        viewModelInterface.cartButtonData.observe(viewLifecycleOwner, CartButtonObserver(this))
        viewModelInterface.progressEvent.observe(viewLifecycleOwner,DineActionProgressObserver(this))
        viewModelInterface.statusEvent().observe(viewLifecycleOwner, PaymentStatusObserver(this))
        viewModelInterface.failureEvent().observe(viewLifecycleOwner,PaymentFailureObserver(this))
        viewModelInterface.activityResultEvent.observe(viewLifecycleOwner,ActivityResultObserver(this))
        viewModelInterface.subtitleData.observe(viewLifecycleOwner,ProcessingStateObserver(this))
        viewModelInterface.actionEvent.observe(viewLifecycleOwner, CartActionObserver(this))
        viewModelInterface.navigationBundleEvent.observe(viewLifecycleOwner, PromoResultObserver(this))
        viewModelInterface.shimmerUpdates.observe(viewLifecycleOwner, CartItemsObserver(this))
        viewModelInterface.alertEvent.observe(viewLifecycleOwner, CartAlertObserver(this))
        viewModelInterface.firstTimeVisitEvent.observe(viewLifecycleOwner, FirstTimeVisitObserver(this))
        viewModelInterface.toastMessageEvent.observe(viewLifecycleOwner, ToastObserver(this))
        viewModelInterface.selectedOptionEvent.observe(viewLifecycleOwner, PaymentErrorDialogObserver(this))
        viewModelInterface.scrollToPositionEvent.observe(viewLifecycleOwner,CartRefreshObserver(this))
        // Runs after all observers are registered, so what it publishes reaches this fragment's
        // observers.
        cartViewModel?.resetCart()
    }

    // All results are handed to the view model
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Before onActivityCreated has set cartViewModel, the result is dropped.
        cartViewModel?.handleActivityResult(requestCode, resultCode, data)
    }

    // --- PUBLIC UTILITY METHODS ---

    fun onDialogResult(isPositive: Boolean, input: String?, dialog: ZCustomDialog?) {
        // The dismiss listener is cleared first so that closing the dialog from code does not also
        // run that listener.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        // showLoading runs before the result is handed over, so the view model receives it only
        // after that keyboard step.
        showLoading()
        cartViewModel?.handleDialogResult(isPositive, input)
    }

    fun hideLoading() {
        // Skips all work once the fragment is detached, and touches the keyboard only while the
        // activity is neither finishing nor destroyed.
        if (!isAdded) return
        activity?.let { if (!it.isFinishing && !it.isDestroyed) KeyboardHelper.hideKeyboard(it) }
    }

    fun showLoading() {
        // Returns at once when a coupon is applied; otherwise it toggles the keyboard only when it
        // is not already visible, so an open keyboard is never toggled closed.
        if (cartViewModel?.isCouponApplied() == true) return
        if (!isAdded) return
        activity?.let { if (!it.isFinishing && !it.isDestroyed) {
            if (!ViewUtils.isKeyboardVisible(view?.rootView)) KeyboardHelper.toggleKeyboard(it)
        }}
    }

    companion object {
        /** The cart page for [initModel], which the fragment reads back from its arguments. */
        fun newInstance(initModel: LorneVioV2InitModel?): LorneVioV2CartFragment =
            LorneVioV2CartFragment().apply {
                // The "init_data" key must match the one read in onActivityCreated; a null model
                // is stored as null and read back as null.
                arguments = android.os.Bundle().apply { putSerializable("init_data", initModel) }
            }
    }
}
