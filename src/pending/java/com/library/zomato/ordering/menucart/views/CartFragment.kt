package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.uikit.TrackingHelper as CartButtonTracker
import app.ordering.library.base.gifting.deps.GiftingCartDeps
import app.home.observers.RendererFactory
import app.dine.ui.snippets.ActionItemListener
import app.ordering.library.base.interactions.state.ViewStateCache
import app.ordering.library.base.menucart.callbacks.PayLaterCallback
import menucart.customisation.ActionClickListener as ScheduleSelectionCallback
import app.cart.menu.CartProvider as CartDependencies
import app.ordering.library.base.menucart.fragment.AddressesInteraction
import app.ordering.library.base.menucart.fragment.BottomInstructionInteraction
import app.ordering.library.base.menucart.fragment.CabDisclaimerInteraction
import app.ordering.library.base.menucart.fragment.CartButtonActions
import app.ordering.library.base.menucart.fragment.CartErrorCodeObserver
import app.ordering.library.base.menucart.fragment.CartFailureObserver
import app.ordering.library.base.menucart.fragment.CartFooterTextButtonInteraction
import app.ordering.library.base.menucart.fragment.CartHeaderDecorationProvider
import app.ordering.library.base.menucart.fragment.CartItemInteraction
import app.ordering.library.base.menucart.fragment.CartItemSpacingProvider
import app.ordering.library.base.menucart.fragment.CartLayoutRunnable
import app.ordering.library.base.menucart.fragment.CartOrderItemInteraction
import app.ordering.library.base.menucart.fragment.CartResultObserver
import app.menucart.listeners.CartSmoothScroller
import app.ordering.library.base.menucart.fragment.CartSnackbarInteraction
import app.ordering.library.base.menucart.fragment.CartSpanLayoutConfigProvider
import app.ordering.library.base.menucart.fragment.CartTextButtonInteraction
import app.ordering.library.base.menucart.fragment.CartTooltipInteraction
import app.ordering.library.base.menucart.fragment.CloseButtonInteraction
import app.ordering.library.base.menucart.fragment.ConstantsObserver
import app.ordering.library.base.menucart.fragment.FetchCartObserver
import app.ordering.library.base.menucart.fragment.GiftingHeaderInteraction
import app.ordering.library.base.menucart.fragment.CyraTixInteraction
import ui.snippet.imagetext.ImageTextSnippetInteraction
import app.ordering.library.base.menucart.fragment.InsertItemsObserver
import app.ordering.library.base.menucart.fragment.LiteModeInteraction
import app.ordering.library.base.menucart.fragment.LocationSectionObserver
import app.ordering.library.base.menucart.fragment.MaxTeamOrderCountObserver
import app.ordering.library.base.menucart.fragment.MinimumValueInteraction
import app.ordering.library.base.menucart.fragment.MultipleBillInteraction
import app.ordering.library.base.menucart.fragment.NoAddressInteraction
import app.ordering.library.base.menucart.fragment.OrderHistoryInteraction
import app.ordering.library.base.menucart.fragment.OrderHistoryLoaderObserver
import app.ordering.library.base.menucart.fragment.PlacingPreferenceInteraction
import app.ordering.library.base.menucart.fragment.PointSelectionObserver
import app.ordering.library.base.menucart.fragment.RefreshAddressObserver
import app.ordering.library.base.menucart.fragment.RegularMenuLoaderObserver
import app.ordering.library.base.menucart.fragment.ScheduleSelectorObserver
import app.ordering.library.base.menucart.fragment.SchedulingInteraction
import app.ordering.library.base.menucart.fragment.TeamOrderFinishedObserver
import app.ordering.library.base.menucart.fragment.TeamOrderInfoObserver
import app.ordering.library.base.menucart.fragment.TextSnippetInteraction
import app.ordering.library.base.menucart.fragment.ThresholdsObserver
import app.ordering.library.base.menucart.fragment.TipCartInteraction
import app.ordering.library.base.menucart.gold.views.GoldPlanRenderer
import app.ordering.library.base.menucart.gold.views.GoldSnackBarHelper
import app.menucart.models.ActivityResult as SnackbarEventData
import app.ordering.library.base.menucart.rv.renderers.CartSpaceRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.AddressesRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.BottomInstructionRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CabDisclaimerRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartDividerRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartEmptyStateRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartFooterRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartItemRenderer
import app.cart.delegates.CartOrderItemRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartPaddingRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartSeparatorLineRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartSeparatorRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartTextButtonRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartTitleRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CartTooltipRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CloseButtonRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.GiftingHeaderRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.CyraTixRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.LiteModeRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.MinimumValueRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.MultipleBillRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.NoAddressRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.OrderHistoryRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.PlacingPreferenceRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.SchedulingRenderer
import app.ordering.library.base.menucart.rv.renderers.cart.TipCartRenderer
import app.menu.herorail.PaymentFailureView
import app.cart.billing.holders.CartHeaderViewHolder
import app.cart.billing.holders.LocationViewHolder
import app.analytics.cart.CartDialogTracker
import common.ordering.lib.core.utils.CartEventKeys
import app.menu.curation.CartUtils
import app.common.ActivityUtils as DeepLinkUtils
import app.shared.android.utils.debounceClickForButtons
import app.events.Event as BusEvent
import app.events.EventBusImpl
import app.analytics5.ConsumableEvent as Event
import app.analytics5.EventObserver
import app.analytics5.SingleLiveEvent
import app.utils.ResourceUtils
import app.payments.kit.PaymentKitClient as PaymentHelper
import app.payments.kit.model.PaymentConfig as PaymentSdkConfig
import dialog.listeners.ZCustomDialog
import app.shared.ui.base.snippets.renderers.divider.DividerSnippetRenderer
import app.shared.ui.organisms.snippets.common.decorations.SpacingConfigItemDecoration
import app.shared.ui.organisms.snippets.common.renderers.ImageTextSnippetRenderer
import app.shared.ui.organisms.snippets.common.renderers.TextSnippetRenderer
import app.shared.ui.organisms.widgets.core.actions.renderers.ActionSnippetRenderer
import app.shared.ui.organisms.widgets.core.decorations.SectionItemDecoration
import app.shared.ui.organisms.widgets.core.snackbar.type2.SnackbarType2Renderer
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.CartSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.utils.setCornerRadius
import com.zomato.ui.lib.utils.setIconFontColor
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import kotlin.Pair
import unnamed.CartStateObserver

class CartFragment : BaseBottomSheetProviderFragment(), ActionItemListener {

    private val refreshObserver = object : Observer<BusEvent> {
        override fun onChanged(event: BusEvent?) {
            cartViewModel?.refresh()
        }
    }

    var cartViewModel: CartFragmentViewModel? = null
    var goldSnackBarHelper: GoldSnackBarHelper? = null
        private set
    internal var genericDialogFragment: GenericSnippetDialogFragment? = null
    var closeActions: CloseCartFragmentActions? = null
        private set
    internal var audioPlayerViewModel: AudioPlayerViewModel? = null
        private set
    var paymentHelper: PaymentHelper? = null
    internal var smoothScroller: androidx.recyclerview.widget.LinearSmoothScroller? = null

    lateinit var adapter: UniversalAdapter
        private set
    lateinit var recyclerView: RecyclerView
        private set
    lateinit var cartButton: NewCartButton
        private set
    internal var confettiView: LottieAnimationView? = null
    private lateinit var schedulingHeader: View
    lateinit var locationView: View
    private lateinit var locationHeaderView: View
    private lateinit var cartConstraintLayout: ConstraintLayout
    private lateinit var closeButtonContainer: FrameLayout
    private lateinit var closeZButton: ZIconFontTextView
    lateinit var communicator: Communicator
        private set
    internal var locationViewHolder: LocationViewHolder? = null
    internal var locationHeaderHolder: CartHeaderViewHolder? = null
    internal var schedulingHeaderHolder: CartHeaderViewHolder? = null
    internal lateinit var overlayView: NitroOverlay<NitroOverlayData>
        private set
    lateinit var paymentFailureView: PaymentFailureView
        private set

    private val heightRatio: Double
        get() = 0.9

    interface Communicator {
        val results: androidx.lifecycle.MutableLiveData<Event<String>>
        val snackbarSignal: androidx.lifecycle.MutableLiveData<Event<SnackbarEventData>>?
        val cartResetSignal: LiveData<Event<Any>>?
        val paymentStatusSignal: LiveData<Event<Resource.Status>>?
        val dialogSignal: LiveData<Event<Any>>?
        val paymentSignal: LiveData<Event<Any>>?
        val instructionsSignal: LiveData<Event<List<InstructionData>>>?
        val actionSignal: LiveData<Event<ActionItemData?>>?
        val cartEventSignal: SingleLiveEvent<Void>?

        fun handleNextAction(cartNextActionData: CartNextActionData)
        fun onCartDismissed()
        fun onPlaceOrderClicked()
        fun onRefreshRequested()
        fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
        fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)
        fun openOrderScheduler(initModel: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.ButtonClickListener?)
        fun openUri(uri: Uri)
    }

    interface CloseCartFragmentActions {
        fun onCloseCart()
    }

    fun showCartDialog(cartDialogData: CartDialogData) {
        val cartDialog = ZCustomDialog.Builder(activity)
        val bundle = Bundle()
        cartDialog.message = cartDialogData.message
        // An empty or null positive label falls back to the default OK text, so the dialog always
        // has a positive button.
        cartDialog.positiveButtonText = cartDialogData.positiveButtonText.takeUnless { it.isNullOrEmpty() } ?: ResourceUtils.getString(R.string.ok)
        val interactor = object : ZCustomDialog.DialogInteraction() {
            override fun onNegativeClicked(dialog: ZCustomDialog) {
                val actionData = cartDialogData.negetiveActionData
                // A negative action that carries its own action data is handled as a
                // delivery-instruction action and ends the handler early; the next action and deep
                // link are then skipped.
                if (actionData != null
                        && actionData.actionData != null
                        && cartViewModel != null) {
                    cartViewModel!!.handleDeliveryInstructionAction(actionData)
                    dialog.dismiss()
                    return
                }
                // performNextAction runs before the deep link so the view model reacts before the
                // cart is closed and the link opens.
                cartViewModel?.performNextAction(cartDialogData.negativeNextActionData)
                if (!TextUtils.isEmpty(cartDialogData.negativeActionDeepLink)) {
                    val ctx = context
                    // With no context the fragment is detached, so the cart is neither closed nor
                    // the deep link opened, but the dialog still dismisses.
                    if (ctx != null) {
                        closeActions?.onCloseCart()
                        DeepLinkUtils.openDeepLink(ctx, cartDialogData.negativeActionDeepLink, null)
                    }
                }
                dialog.dismiss()
            }

            override fun onPositiveClicked(dialog: ZCustomDialog) {
                val positiveActionData = cartDialogData.positiveActionData
                // Positive action data takes precedence over nextActionData; only one of the two
                // paths runs per click.
                if (positiveActionData != null && positiveActionData.actionData != null && cartViewModel != null) {
                    cartViewModel!!.handleDeliveryInstructionAction(positiveActionData)
                } else {
                    cartViewModel?.performNextAction(cartDialogData.nextActionData)
                }
                // Tracking fires only when tracking data is present and runs for both positive
                // paths.
                cartDialogData.cartDialogTrackingData?.let {
                    CartDialogTracker.trackDialog(it)
                }
                dialog.dismiss()
            }
        }
        cartDialog.dialogInteraction = interactor
        if (!TextUtils.isEmpty(cartDialogData.title)) cartDialog.title = cartDialogData.title

        // The image flag and the grey negative colour apply only when an image is shown; the plain
        // negative text is set again below for both layouts.
        if (!TextUtils.isEmpty(cartDialogData.imageUrl)) {
            cartDialog.imageUrl = cartDialogData.imageUrl
            bundle.putBoolean(LAYOUT_IMAGE, true)
            if (!TextUtils.isEmpty(cartDialogData.negativeButtonText)) {
                val action = cartDialogData.negativeButtonText
                val textColor = ResourceUtils.getColor(R.color.sushi_grey_600)
                cartDialog.negativeButtonText = action
                cartDialog.negativeButtonTextColor = textColor
            }
        }
        if (!TextUtils.isEmpty(cartDialogData.negativeButtonText)) cartDialog.negativeButtonText = cartDialogData.negativeButtonText

        cartDialog.extras = bundle
        // The builder's show() returns the dialog, so cancelability is set after it is visible.
        cartDialog.show().setCancelable(cartDialogData.dimissable)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) {
        // The two local action types are consumed here; any other action goes to the view model.
        when (actionItemData.actionType) {
            ACTION_REMOVE_GOLD -> {
                genericDialogFragment?.dismiss()
                // Passing null clears the selected gold plan.
                cartViewModel?.updateGoldPlan(null)
                return
            }
            ACTION_CLOSE_DIALOG -> {
                genericDialogFragment?.dismiss()
                return
            }
        }
        cartViewModel?.handleAction(actionItemData)
    }

    /**
     * Observers are bound to viewLifecycleOwner so they stop when the view is destroyed and are
     * not duplicated when the view is recreated.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The helper exists only when the layout includes the gold snackbar container.
        view?.findViewById<View>(R.id.goldSnackBarContainer)?.let {
            val vm = this.cartViewModel
            goldSnackBarHelper = GoldSnackBarHelper(it, vm, 9)
        }

        communicator.snackbarSignal?.observe(
                this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure(this)))
        communicator.results.observe(
                this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure2(this)))
        communicator.instructionsSignal?.observe(
                this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure3(this)))
        communicator.actionSignal?.observe(
                this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure4(this)))
        communicator.paymentStatusSignal?.observe(
                this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure5(this)))
        communicator.paymentSignal?.observe(
                this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure6(this)))
        communicator.cartEventSignal?.observe(
                this@CartFragment.viewLifecycleOwner, CartSingleEventObserver(5, this@CartFragment))

        cartViewModel?.paymentContainerEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure8(this)))
        cartViewModel?.cartFailureLiveData?.observe(this@CartFragment.viewLifecycleOwner, CartFailureObserver(this))
        cartViewModel?.cartResultLiveData?.observe(this@CartFragment.viewLifecycleOwner, CartResultObserver(this))
        cartViewModel?.goldPlanLiveData?.observe(this@CartFragment.viewLifecycleOwner, CartStateObserver(0, this))
        cartViewModel?.placeOrderLiveData?.observe(this@CartFragment.viewLifecycleOwner, CartStateObserver(1, this))
        cartViewModel?.cartErrorCodeLiveData?.observe(this@CartFragment.viewLifecycleOwner, CartErrorCodeObserver(this))
        cartViewModel?.scheduleSelectorLiveData?.observe(this@CartFragment.viewLifecycleOwner, ScheduleSelectorObserver(this))
        cartViewModel?.toastEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure15(this)))
        cartViewModel?.teamSplitActionEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure16(this)))
        cartViewModel?.cartButtonEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure17(this)))
        cartViewModel?.cartModeEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure18(this)))
        cartViewModel?.teamOrderMemberDetailsEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure19(this)))
        cartViewModel?.teamSplitInitEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure20(this)))
        cartViewModel?.infoMessageEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure21(this)))
        cartViewModel?.teamSplitExceptionLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamSplitExceptionObserver(0, this))
        cartViewModel?.teamSplitErrorLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamSplitExceptionObserver(1, this))
        cartViewModel?.dismissCartEvent?.observe(this@CartFragment.viewLifecycleOwner, CartSingleEventObserver(0, this))
        cartViewModel?.giftingHeaderEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure25(this)))
        cartViewModel?.insertItemsLiveData?.observe(this@CartFragment.viewLifecycleOwner, InsertItemsObserver(this))
        cartViewModel?.joinTeamOrderLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderObserver(0, this))
        cartViewModel?.joinTeamOrderStatusLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderObserver(1, this))
        cartViewModel?.teamOrderInfoLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderInfoObserver(this))
        cartViewModel?.teamOrderJoinedLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderObserver(2, this))
        cartViewModel?.teamOrderLeftLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderObserver(3, this))
        cartViewModel?.teamOrderUpdatedLiveData?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderObserver(4, this))
        cartViewModel?.maxTeamOrderCountLiveData?.observe(this@CartFragment.viewLifecycleOwner, MaxTeamOrderCountObserver(this))
        cartViewModel?.finishTeamOrderEvent?.observe(this@CartFragment.viewLifecycleOwner, CartSingleEventObserver(1, this))
        cartViewModel?.independentOrderEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure35(this)))
        cartViewModel?.teamOrderFinishedEvent?.observe(this@CartFragment.viewLifecycleOwner, TeamOrderFinishedObserver(this))
        cartViewModel?.teamOrderActionEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure37(this)))
        cartViewModel?.teamOrderCancelledEvent?.observe(this@CartFragment.viewLifecycleOwner, CartSingleEventObserver(2, this))
        cartViewModel?.teamOrderClosedEvent?.observe(this@CartFragment.viewLifecycleOwner, CartSingleEventObserver(3, this))
        cartViewModel?.addressModeChangedEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure40(this)))
        cartViewModel?.scheduleModeChangedEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure41(this)))
        cartViewModel?.tipAmountUpdatedEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure42(this)))
        cartViewModel?.tipLinkEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure43(this)))
        cartViewModel?.customTipEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure44(this)))
        cartViewModel?.tipPayActionEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure45(this)))
        cartViewModel?.tipRemovedEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure46(this)))
        cartViewModel?.tipItemClickedEvent?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure47(this)))
        communicator.dialogSignal?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure48(this)))
        communicator.cartResetSignal?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure49(this)))
        cartViewModel?.refreshAddressEvent?.observe(this@CartFragment.viewLifecycleOwner, RefreshAddressObserver(this))
        cartViewModel?.locationSectionEvent?.observe(this@CartFragment.viewLifecycleOwner, LocationSectionObserver(this))
        cartViewModel?.regularMenuLoaderLiveData?.observe(this@CartFragment.viewLifecycleOwner, RegularMenuLoaderObserver(this))
        cartViewModel?.orderHistoryLoaderLiveData?.observe(this@CartFragment.viewLifecycleOwner, OrderHistoryLoaderObserver(this))
        cartViewModel?.thresholdsEvent?.observe(this@CartFragment.viewLifecycleOwner, ThresholdsObserver(this))
        cartViewModel?.constantsLiveData?.observe(this@CartFragment.viewLifecycleOwner, ConstantsObserver(this))
        cartViewModel?.closeCartEvent?.observe(this@CartFragment.viewLifecycleOwner, CartSingleEventObserver(4, this))
        cartViewModel?.pointSelectionLiveData?.observe(this@CartFragment.viewLifecycleOwner, PointSelectionObserver(this))
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration.
        EventBusImpl.subscribe(CartEventKeys.REFRESH_CART, refreshObserver)
        cartViewModel?.locationHeaderLiveData?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupLocationHeaderClosure(this)))

        // The scroller needs the fragment, so it is created after attach when the context is
        // available.
        smoothScroller = CartSmoothScroller(this, context)

        // activity!! throws if the fragment is detached; this runs after attach, so an activity is
        // expected.
        val rendererListClosure = CartFragmentGetRvRendererListClosure(this, activity!!, "key_interaction_source_cart")
        // The second list holds renderers built with a different interaction, kept apart from the
        // main renderer list.
        adapter = UniversalAdapter(RendererFactory.createRenderers(
                rendererListClosure,
                listOf(CartTitleRenderer(),
                        CartDividerRenderer(),
                        CartItemRenderer(CartItemInteraction(this)),
                        ImageTextSnippetRenderer(ImageTextSnippetInteraction(this)),
                        TextSnippetRenderer(TextSnippetInteraction(this)),
                        CartSeparatorRenderer(),
                        AddressesRenderer(AddressesInteraction(this)),
                        GoldPlanRenderer(cartViewModel, false, 2),
                        ActionSnippetRenderer(cartViewModel),
                        CartOrderItemRenderer(CartOrderItemInteraction(this), isCartPage = true),
                        CartTextButtonRenderer(CartTextButtonInteraction(this)),
                        CartTooltipRenderer(CartTooltipInteraction(this)),
                        OrderHistoryRenderer(
                                OrderHistoryInteraction(this),
                                audioPlayerViewModel,
                                viewLifecycleOwner
                        ),
                        CartSpaceRenderer(),
                        SchedulingRenderer(SchedulingInteraction(this)),
                        MinimumValueRenderer(MinimumValueInteraction(this)),
                        PlacingPreferenceRenderer(PlacingPreferenceInteraction),
                        CabDisclaimerRenderer(CabDisclaimerInteraction(this)),
                        CloseButtonRenderer(CloseButtonInteraction(this)),
                        CyraTixRenderer(CyraTixInteraction(this)),
                        MultipleBillRenderer(MultipleBillInteraction(this)),
                        CartPaddingRenderer(),
                        CartSeparatorLineRenderer(),
                        DividerSnippetRenderer(),
                        LiteModeRenderer(LiteModeInteraction(this)),
                        CartFooterRenderer(),
                        NoAddressRenderer(NoAddressInteraction(this)),
                        TipCartRenderer(TipCartInteraction(this)),
                        CartEmptyStateRenderer(),
                        GiftingHeaderRenderer(GiftingHeaderInteraction(this)),
                        BottomInstructionRenderer(BottomInstructionInteraction(this)),
                        SnackbarType2Renderer(
                                CartSnackbarInteraction(this),
                                pageSource = SnackbarPageSource.SOURCE_CART
                        )),
                listOf(CartTextButtonRenderer(CartFooterTextButtonInteraction(this), 2))))

        // Decorations are added before the adapter and layout manager are set; order matters
        // because decorations draw in the order added.
        recyclerView.also { rv ->
            rv.addItemDecoration(SectionItemDecoration(CartHeaderDecorationProvider(rv, this)))
            rv.addItemDecoration(SpacingConfigItemDecoration(CartItemSpacingProvider(this)))
            rv.addItemDecoration(
                    SpacingConfigItemDecoration(
                            CartSpacingConfigurationProvider(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                    adapter
                            )
                    )
            )
            // The spacing provider above reads this same adapter instance, so it must not be
            // replaced without re-adding the decoration.
            rv.adapter = adapter
            val layoutManager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                    requireContext(), itemLookup = CartSpanLayoutConfigProvider(this))
            layoutManager.recycleChildrenOnDetach = true
            rv.layoutManager = layoutManager
        }
        // This observer is registered after the adapter and recycler view are set up, because
        // fetched cart data is rendered through them.
        cartViewModel?.fetchCartLiveData?.observe(this@CartFragment.viewLifecycleOwner, FetchCartObserver(this))

        cartButton.setActionInterface(CartButtonActions(this))
        // The view model is told the fragment is ready only after all observers are in place, so
        // no early result is missed.
        cartViewModel?.onFragmentReady()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Communicator; otherwise attach fails with an exception.
        if (context is Communicator) {
            communicator = context
            if (activity is CloseCartFragmentActions) {
                closeActions = activity as CloseCartFragmentActions
            }
            // Without cart dependencies the view models stay null, and later calls through
            // cartViewModel become no-ops.
            val deps = get(CartDependencies::class.java)
            if (deps != null) {
                val appCartMode: CartMode =
                        arguments?.getSerializable("cart_mode") as? CartMode
                                ?: CartMode.FOREGROUND
                val countryId = deps.countryId.toString()
                val serviceType = deps.serviceType
                val paymentConfig = PaymentSdkConfig(serviceType, countryId)
                val paymentHelper = PaymentHelper(context, paymentConfig)
                this.paymentHelper = paymentHelper
                val factory =
                        CartFragmentViewModel.Factory(appCartMode, paymentHelper, deps)
                // Scoping to the fragment keeps the view model across configuration changes, while
                // the factory supplies the mode, payment helper and dependencies.
                cartViewModel = ViewModelProvider(this, factory).get(CartFragmentViewModel::class.java)
                audioPlayerViewModel =
                        ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
                // The expanded flag defaults to true when the argument or bundle is missing.
                cartViewModel?.isExpanded = arguments?.getBoolean("expanded", true) ?: true
                // The shared gifting dependencies receive this fragment's payment helper, and
                // stale pending payment data is cleared on every attach.
                GiftingCartDeps.getInstance()?.apply {
                    this.paymentHelper = this@CartFragment.paymentHelper
                    this.serviceType = deps.serviceType
                    paymentInstrument = deps.paymentDataProvider.paymentInstrument
                    pendingPaymentData = null
                }
            }
            return
        }
        throw Exception("CoreFeaturesInteractionListener not attached")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The transparent style lets the rounded cart layout and the window background set below
        // show through.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating with attachToRoot false is required, because the fragment attaches the
        // returned view itself.
        val root = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_cart, container, false)

        recyclerView = root.findViewById<View>(R.id.recycler_view) as RecyclerView
        cartButton = root.findViewById<View>(R.id.cart_button) as NewCartButton
        confettiView = root.findViewById<View>(R.id.success_confetti) as LottieAnimationView
        schedulingHeader = root.findViewById(R.id.scheduling_selector)
        locationView = root.findViewById(R.id.location)
        locationHeaderView = root.findViewById(R.id.header_location)
        cartConstraintLayout = root.findViewById(R.id.cart_constraint_layout)

        closeButtonContainer = root.findViewById<View>(R.id.closeButtonContainer) as FrameLayout
        closeZButton = root.findViewById<View>(R.id.closeButton) as ZIconFontTextView
        locationViewHolder = LocationViewHolder(
                locationView,
                object : LocationViewHolder.Interaction() {
                    // A null action is treated as a request to close.
                    override fun onActionClicked(data: ActionItemData?) {
                        if (data != null) {
                            cartViewModel?.handleAction(data)
                        } else {
                            cartViewModel?.onCloseClicked()
                        }
                    }
                }
        )

        locationHeaderHolder = CartHeaderViewHolder(
                locationHeaderView,
                object : CartHeaderViewHolder.Interaction {
                    override fun onCancelCleared() {}

                    override fun onActionClicked(actionData: ActionItemData) {
                        cartViewModel?.handleAction(actionData)
                    }

                    override fun onClicked(data: ActionItemData?) {
                        cartViewModel?.onCloseClicked()
                    }

                    override fun isCancelled(): Boolean {
                        return false
                    }
                }
        )

        schedulingHeaderHolder = CartHeaderViewHolder(
                schedulingHeader,
                object : CartHeaderViewHolder.Interaction {

                    override fun onCancelCleared() {
                        cartViewModel?.isCalendarCancel = false
                    }

                    override fun onActionClicked(actionData: ActionItemData) {
                        cartViewModel?.handleAction(actionData)
                    }

                    override fun onClicked(data: ActionItemData?) {
                        // The time-slot action opens the schedule selector through the live data,
                        // passing any API call data; every other action goes to the generic
                        // handler.
                        if (data?.actionType == "open_time_slot_selector") {
                            cartViewModel?.let { vm ->
                                vm.scheduleSelectorLiveData.postValue(
                                        Pair(
                                                OrderScheduleSelectorFragment.InitModel(
                                                        OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART,
                                                        data?.actionData as? ApiCallActionData
                                                ),
                                                ScheduleSelectionCallback(vm)
                                        )
                                )
                            }
                        } else {
                            cartViewModel?.handleAction(data)
                        }
                    }

                    override fun isCancelled(): Boolean {
                        // With no view model the header is reported as not cancelled.
                        return cartViewModel?.isCalendarCancel ?: false
                    }
                }
        )

        overlayView = root.findViewById<View>(R.id.overlay_view) as NitroOverlay<NitroOverlayData>

        val overlayData = NitroOverlayData()
        // The overlay shows the cart shimmer layout while loading; tapping it triggers a refresh.
        overlayData.overlayType = 3
        overlayData.sizeType = 1
        overlayData.shimmerLayoutID = R.layout.cart_shimmer_layout

        overlayView.setItem(overlayData)
        overlayView.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData) {
                cartViewModel?.refresh()
            }
        })

        paymentFailureView = PaymentFailureView(
                root.findViewById(R.id.gateway_failure),
                object : PaymentFailureView.Interaction {
                    override fun onPayLaterClicked(paymentsData: PaymentsDataWrapper, buttonData: ButtonData?) {
                        cartViewModel?.let { vm ->
                            val repo = vm.cartRepo
                            val payLaterCallback = PayLaterCallback(vm, paymentsData)
                            val paymentData = paymentsData.paymentData
                            // Pay-later is requested only when payment data exists, but the
                            // failure state is cleared in both cases.
                            if (paymentData != null) {
                                um.L(repo, false, paymentData, payLaterCallback)
                            }
                        }
                        clearPaymentState(buttonData)
                    }

                    override fun onRetryClicked(buttonData: ButtonData?) {
                        cartViewModel?.performNextAction(NextActionType.RETRY_PLACE_ORDER)
                        clearPaymentState(buttonData)
                    }

                    override fun onChangePaymentClicked(buttonData: ButtonData?) {
                        // The next action runs before the payment data update; unlike retry and
                        // pay-later, the failure view is not hidden here.
                        cartViewModel?.performNextAction(NextActionType.CHANGE_PAYMENT)
                        cartViewModel?.updatePaymentData(buttonData)
                    }

                    override fun onButtonImpression(trackData: ButtonData?) {
                        // Impressions are tracked only when both a view model and button data are
                        // present.
                        if (cartViewModel != null && trackData != null) {
                            um.Z3(CartButtonTracker, trackData)
                        }
                    }

                    private fun clearPaymentState(buttonData: ButtonData?) {
                        cartViewModel?.updatePaymentData(buttonData)
                        cartViewModel?.clearPaymentFailureState()

                        // Hiding is delayed 100 ms after the state is cleared. The Handler is
                        // bound to the current thread's looper, which is the main thread for click
                        // callbacks.
                        Handler().postDelayed(
                                { updatePaymentFailure(show = false, data = null) }, 100)
                    }
                }
        )

        // Posting defers layout work until the root has been measured and attached.
        root.post(CartLayoutRunnable(this, root))

        closeButtonContainer.visibility = View.VISIBLE
        closeButtonContainer.setOnClickListener(BackPressClickListener(0, this))

        closeZButton.setIconFontColor(ResourceUtils.getColor(R.color.sushi_black), null, null)
        closeZButton.setOnClickListener(BackPressClickListener(1, this))
        closeZButton.debounceClickForButtons()

        // The outline provider and clipToOutline together clip children to the rounded shape.
        cartConstraintLayout.outlineProvider = RoundedOutlineProvider()
        cartConstraintLayout.clipToOutline = true

        val dialog = dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.cart_bottom_sheet_background)))

        root.setCornerRadius(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base))
        return root
    }

    override fun onDestroy() {
        // The cart cache is cleared only when the fragment itself is destroyed, not on view
        // recreation.
        CartUtils.clearCurrentCartCache()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering matches the registration in onActivityCreated so refresh events stop
        // reaching a fragment without a view.
        EventBusImpl.unsubscribe(CartEventKeys.REFRESH_CART, refreshObserver)
        ViewStateCache.clear()
        // The shared gifting dependencies are reset with the view, so they are rebuilt on the next
        // attach.
        GiftingCartDeps.instance = null
    }

    /**
     * A null header hides the view instead of binding empty data.
     */
    internal fun setHeaderData(holder: CartHeaderViewHolder, data: CartHeaderData?, view: View) {
        if (data != null) {
            view.visibility = View.VISIBLE
            holder.bind(data)
        } else {
            view.visibility = View.GONE
        }
    }

    internal fun updatePaymentFailure(show: Boolean, data: CartPaymentFailureData?) {
        // Visibility is always applied; existing content is rebound only when new data is given,
        // so hiding keeps the last bound data.
        paymentFailureView.setVisible(show)
        if (data != null) {
            paymentFailureView.bind(data)
        }
    }

    internal fun showToast(message: String) {
        // Blank messages are skipped so no empty toast appears.
        if (!message.isBlank()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Inserts the given items after the last cart item or the first text button snippet, whichever comes later.
    internal fun insertItemsAfterCartItems(list: List<UniversalRvData>?) {
        if (list == null) return
        val items = adapter.items
        var index = items.indexOfFirst { it is TextButtonSnippetDataType2 }
        val lastOrderItemIndex = items.indexOfLast { it is CartOrderItemData }
        // The text-button index is -1 when none is present, and the last order item index is -1
        // when there are no order items; the later of the two wins, so with neither the list is
        // inserted at position 0. Example: text button at 3, last order item at 7, so insertion
        // starts at 8.
        if (index <= lastOrderItemIndex) {
            index = lastOrderItemIndex
        }
        // Inserting at index + 1 places the new items directly after the chosen anchor rather than
        // replacing it.
        adapter.insertItems(list, index + 1)
    }

    fun findPaymentContainer(viewTag: String): View? {
        val container: View?
        if (viewTag.equals("cart_checkout_button_payment_view", true)) {
            container = cartButton.findViewById(R.id.payment_container)
        } else {
            container = null
        }
        return container
    }

    fun removeCartItems(adapter: UniversalAdapter, shouldNotify: Boolean): Int {
        var firstDeletedIndex = -1
        val items = adapter.items
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            // indexOf is taken before removal, so it is the position in the list as it stands
            // after earlier removals, which matches what notifyItemRemoved expects for sequential
            // removals. It returns the first equal element, so two equal order items would both
            // report the earlier position.
            val index = items.indexOf(data)
            if (data is CartOrderItemData) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the adapter's list.
                iterator.remove()
                if (shouldNotify) adapter.notifyItemRemoved(index)
                // The returned value is the position of the first removed order item, or -1 when
                // the list held none.
                if (firstDeletedIndex == -1) firstDeletedIndex = index
            }
        }
        return firstDeletedIndex
    }

    fun setCartMode(mode: CartMode) {
        // Without a view model the call does nothing.
        val vm = cartViewModel ?: return
        val repo = vm.cartRepo
        // The mode is written only on change, so observers of cartModeLiveData are not re-notified
        // with the same mode. Setting value directly requires the main thread.
        if (repo.cartMode != mode) {
            repo.cartMode = mode
            repo.cartModeLiveData.value = mode
        }
    }

    companion object {
        private const val ACTION_CLOSE_DIALOG = "dismiss"
        private const val ACTION_REMOVE_GOLD = "remove_pro"
        private const val LAYOUT_IMAGE = "layout_image"
    }
}
