/*
 * Hosts the cart as a bottom sheet: it builds the cart list, its headers, its checkout button and
 * a payment-failure panel, and it sends user actions to a CartFragmentViewModel. onAttach needs a
 * host context that implements Communicator, and it creates the view model and payment helper from
 * a dependency lookup. onCreateView inflates and binds the views. onActivityCreated then
 * subscribes to the Communicator and view-model streams and builds the adapter, so those streams
 * can reach the views. The view model, the host Communicator and the event bus refresh key are the
 * shared channels; the fragment's own methods only map events onto views, dialogs and toasts.
 */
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
import app.home.observers.RendererFactory
import app.cart.delegates.CartBillItemDelegate
import app.cart.delegates.CartBillProgressDelegate
import app.cart.delegates.CartBottomSectionRenderer
import app.cart.delegates.CartBroadSeparatorDelegate
import app.cart.delegates.CartClickableBillItemDelegate
import app.cart.delegates.CartCreditsDelegate
import app.cart.delegates.CartDeliveryInstructionDelegate
import app.cart.delegates.CartExtraDelegate
import app.cart.delegates.CartInfoTextRenderer
import app.cart.delegates.CartOnTimeOrFreeRenderer
import app.cart.delegates.CartOrderItemRenderer
import app.cart.delegates.CartOrderItemsRenderer
import app.cart.delegates.CartPaddingItem
import app.cart.delegates.CartPersonalDetailsItem
import app.cart.delegates.CartPromoAppliedItem
import app.cart.delegates.CartPromoApplyDelegate
import app.cart.delegates.CartPromoErrorItem
import app.cart.delegates.CartPromoNotApplicableItem
import app.cart.delegates.CartRecommendedOrderItem
import app.cart.delegates.CartRemovableBillItem
import app.cart.delegates.CartRemovableBillItemDelegate
import app.cart.delegates.CartRestaurantDelegate
import app.cart.delegates.CartSeparatorSidePaddingDelegate
import app.cart.delegates.CartSpecialInstructionsDelegate
import app.cart.delegates.CartTipDelegate
import app.gold.listener.GoldCardDelegate
import app.gold.listener.SnackBarHolder as GoldSnackBarHelper
import app.menucart.listeners.ActivityResultObserver
import app.menucart.listeners.AlertPopupObserver
import app.menucart.listeners.CartActionListener
import app.menucart.listeners.CartActionObserver
import app.menucart.listeners.CartActionsAdapter
import app.menucart.listeners.CartBottomSectionListener
import app.menucart.listeners.CartButtonListener
import app.menucart.listeners.CartButtonObserver
import app.menucart.listeners.CartDataObserver
import app.menucart.listeners.CartDeliveryInstructionListener
import app.menucart.listeners.CartFragmentCallback
import app.menucart.listeners.CartInstructionsListener
import app.menucart.listeners.CartItemActionAdapter
import app.menucart.listeners.CartItemActionListener2
import app.menucart.listeners.CartItemActionListener3
import app.menucart.listeners.CartItemBgColorProvider
import app.menucart.listeners.CartLocationObserver
import app.menucart.listeners.CartNextActionObserver
import app.menucart.listeners.CartPopupActionListener
import app.menucart.listeners.CartPopupListener
import app.menucart.listeners.CartPopupListener2
import app.menucart.listeners.CartPopupListener3
import app.menucart.listeners.CartPromoListener
import app.menucart.listeners.CartRefreshObserver
import app.menucart.listeners.CartSelectionListener
import app.menucart.listeners.CartSheetRunnable
import app.menucart.listeners.CartSnackbarActionListener
import app.menucart.listeners.CartSpacingProvider
import app.menucart.listeners.CartStateListener
import app.menucart.listeners.CartTipListener
import app.menucart.listeners.CartTooltipObserver
import app.menucart.listeners.CookingInstructionsListener
import app.menucart.listeners.CustomCartPopupObserver
import app.menucart.listeners.CybeNexObserver
import app.menucart.listeners.DessertAddOnClickListener
import app.menucart.listeners.DessertAddOnClickListener2
import app.menucart.listeners.GoldCardObserver
import app.menucart.listeners.GoldElementObserver2
import app.menucart.listeners.OrderScheduleObserver
import app.menucart.listeners.PaymentNotApplicableObserver
import app.menucart.listeners.SpanSizeLookupProvider
import app.ordering.library.base.menucart.fragment.InsertItemsObserver
import app.menucart.rv.delegates.FooterDelegate
import app.menucart.rv.delegates.PromoHeaderDelegate
import app.snippet.snackbar.type2.view.SnackbarSnippetAdapter
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.ChildBackgroundColorDecoration as BackgroundColorDecoration
import app.ui.rv.snippets.V2ImageTextType28Delegate
import app.ui.rv.snippets.V2ImageTextType29Delegate
import snippet.textbutton.type2.delegate.TextButtonType2Delegate
import unnamed.CartFragmentActionCallback
import unnamed.CartHeaderObserver
import unnamed.CartStateObserver
import app.ordering.library.base.gifting.deps.GiftingCartDeps
import app.dine.ui.snippets.ActionItemListener
import app.ordering.library.base.interactions.state.ViewStateCache
import app.ordering.library.base.menucart.callbacks.PayLaterCallback
import menucart.customisation.ActionClickListener as ScheduleSelectionCallback
import app.cart.menu.CartProvider as CartDependencies
import app.menucart.listeners.CartSmoothScroller
import app.menucart.models.ActivityResult as SnackbarEventData
import app.menu.herorail.PaymentFailureView
import app.cart.billing.holders.CartHeaderViewHolder
import app.cart.billing.holders.LocationViewHolder
import app.analytics.cart.CartDialogTracker
import common.ordering.lib.core.utils.CartEventKeys
import app.menu.curation.CartUtils
import app.common.ActivityUtils as DeepLinkUtils
import app.ui.image.DebouncedClickListener
import app.events.Event as BusEvent
import app.events.EventBusImpl
import app.analytics5.ConsumableEvent as Event
import app.analytics5.EventObserver
import app.analytics5.SingleLiveEvent
import app.utils.ResourceUtils
import app.payments.kit.PaymentKitClient as PaymentHelper
import app.payments.kit.model.PaymentConfig as PaymentSdkConfig
import dialog.listeners.ZCustomDialog
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.CybeNexData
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
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import f.j.b.f.h.a.um
import kotlin.Pair

/**
 * Acts as the ActionItemListener for generic snippet dialogs: onItemAction handles two dialog
 * actions itself and passes every other action to the view model.
 */
class CartFragment : BaseBottomSheetProviderFragment(), ActionItemListener {

    /**
     * Subscribed under CartEventKeys.REFRESH_CART in onActivityCreated and unsubscribed in
     * onDestroyView, so a bus refresh reaches the view model only while the view exists.
     */
    private val refreshObserver = object : Observer<BusEvent> {
        override fun onChanged(event: BusEvent?) {
            // The event payload is ignored; any REFRESH_CART post triggers a full refresh, and
            // nothing happens if the view model was never created in onAttach.
            cartViewModel?.refresh()
        }
    }

    /**
     * Stays null when the dependency lookup in onAttach returns null; every use goes through a
     * null check, so the cart then shows no data and ignores clicks.
     */
    @JvmField
    var cartViewModel: CartFragmentViewModel? = null
    /**
     * Created in onActivityCreated only when the layout has a goldSnackBarContainer view, so it
     * can stay null.
     */
    var goldSnackBarHelper: GoldSnackBarHelper? = null
        private set
    /**
     * Dismissed by onItemAction for the close and remove-gold actions; it is assigned outside the
     * code shown here.
     */
    internal var genericDialogFragment: GenericSnippetDialogFragment? = null
    /**
     * Set in onAttach only when the activity implements CloseCartFragmentActions; the negative
     * dialog button closes the cart through it before it opens a deep link.
     */
    var closeActions: CloseCartFragmentActions? = null
        private set
    /**
     * Scoped to this fragment in onAttach and handed to the delivery-instruction row renderer
     * together with viewLifecycleOwner.
     */
    internal var audioPlayerViewModel: AudioPlayerViewModel? = null
        private set
    /**
     * Built in onAttach from the service type and country id, then shared with the view-model
     * factory and the gifting dependencies.
     */
    @JvmField
    var paymentHelper: PaymentHelper? = null
    /**
     * Assigned in onActivityCreated, after the view exists, because CartSmoothScroller takes the
     * fragment and its context.
     */
    internal var smoothScroller: androidx.recyclerview.widget.LinearSmoothScroller? = null

    /**
     * Assigned in onActivityCreated; reading it earlier, including through requireAdapter or the
     * companion accessors, throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: UniversalAdapter
    /**
     * Bound in onCreateView; it gets its decorations, adapter and layout manager only in
     * onActivityCreated.
     */
    lateinit var recyclerView: RecyclerView
        private set
    /**
     * Bound in onCreateView and given its click listener at the end of onActivityCreated.
     */
    lateinit var cartButton: NewCartButton
        private set
    @JvmField
    var lottieSuccessConfettiView: LottieAnimationView? = null
    /**
     * Root of the scheduling header; setHeaderData shows or hides it depending on whether header
     * data is present.
     */
    lateinit var schedulingHeader: View
    lateinit var locationView: View
    lateinit var locationHeaderView: View
    private lateinit var cartConstraintLayout: ConstraintLayout
    private lateinit var closeButtonContainer: FrameLayout
    private lateinit var closeZButton: ZIconFontTextView
    lateinit var communicator: Communicator
        private set
    /**
     * Drives the location row; location clicks go straight to the view model as action items.
     */
    lateinit var cartLocation: LocationViewHolder
    /**
     * Created in onCreateView for the header-location view; its checkbox animation is always
     * allowed.
     */
    @JvmField
    var cartHeaderLocation: CartHeaderViewHolder? = null
    /**
     * Created in onCreateView for the scheduling header; it opens the time-slot selector and uses
     * isCalendarCancel on the view model to gate its checkbox animation.
     */
    @JvmField
    var cartScheduling: CartHeaderViewHolder? = null
    /**
     * Shows the loading shimmer set up in onCreateView; a tap on the overlay asks the view model
     * to refresh.
     */
    internal lateinit var overlayView: NitroOverlay<NitroOverlayData>
        private set
    /**
     * Wraps the gateway_failure view; it is hidden through updatePaymentFailure.
     */
    lateinit var paymentFailureView: PaymentFailureView
        private set

    /**
     * Fixed at 0.9 on every read.
     */
    val heightRatio: Double
        get() = 0.9

    /**
     * Same as the companion accessor, for callers holding an instance; it throws if the adapter is
     * not built yet.
     */
    fun requireAdapter(): UniversalAdapter = adapter

    fun requireCommunicator(): Communicator = communicator

    fun requireOverlayView(): NitroOverlay<NitroOverlayData> = overlayView

    /**
     * Contract the host activity must implement: onAttach throws unless the attached context is a
     * Communicator. Its signals are observed on the view lifecycle and its methods carry
     * navigation and order actions back to the host.
     */
    interface Communicator {
        /**
         * The only signal that must exist; onActivityCreated observes it unconditionally, while
         * every nullable signal below is skipped when null.
         */
        val results: androidx.lifecycle.MutableLiveData<Event<String>>
        /**
         * Mutable, so the cart can post snackbar events back through the same channel it observes.
         */
        val snackbarSignal: androidx.lifecycle.MutableLiveData<Event<SnackbarEventData>>?
        val cartResetSignal: LiveData<Event<Any>>?
        val paymentStatusSignal: LiveData<Event<Resource.Status>>?
        val dialogSignal: LiveData<Event<Any>>?
        val paymentSignal: LiveData<Event<Any>>?
        val instructionsSignal: LiveData<Event<List<InstructionData>>>?
        val actionSignal: LiveData<Event<ActionItemData?>>?
        val cartEventSignal: SingleLiveEvent<Void>?

        fun handleNextAction(cartNextActionData: CartNextActionData)
        /**
         * Host-side navigation and order callbacks; the fragment itself only calls into the view
         * model, so these are reached from the helper observers and listeners given this fragment.
         */
        fun onCartDismissed()
        fun onPlaceOrderClicked()
        fun onRefreshRequested()
        fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel)
        fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)
        fun openOrderScheduler(initModel: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.ButtonClickListener?)
        fun openUri(uri: Uri)
    }

    /**
     * Optional host hook; the negative dialog path calls it before it opens a deep link, so the
     * cart closes first.
     */
    interface CloseCartFragmentActions {
        fun onCloseCart()
    }

    /**
     * Builds and shows a custom dialog from server data. Each button first tries the
     * delivery-instruction action, then falls back to the next-action or deep-link path, and it
     * always dismisses the dialog. The dialog's cancelability comes from
     * cartDialogData.dimissable.
     */
    fun showCartDialog(cartDialogData: CartDialogData) {
        val cartDialog = ZCustomDialog.Builder(activity)
        val bundle = Bundle()
        cartDialog.messageText = cartDialogData.message
        // Keeps the server label only when it is non-null and non-empty; for example, both null
        // and an empty string fall back to the localized OK string.
        cartDialog.positiveText = cartDialogData.positiveButtonText.takeUnless { it.isNullOrEmpty() } ?: ResourceUtils.getString(R.string.ok)
        val interactor = object : ZCustomDialog.ButtonListener {
            override fun onNegativeClicked(dialog: ZCustomDialog) {
                val actionData = cartDialogData.negetiveActionData
                // The delivery-instruction action wins only when the wrapper, its inner actionData
                // and the view model are all present; in that case no next action and no deep link
                // run, and tracking is not sent.
                if (actionData != null
                        && actionData.actionData != null
                        && cartViewModel != null) {
                    cartViewModel!!.handleDeliveryInstructionAction(actionData)
                    dialog.dismiss()
                    return
                }
                // handleNextAction runs before the deep link so the view model reacts before the
                // cart is closed and the link opens.
                cartViewModel?.handleNextAction(cartDialogData.negativeNextActionData)
                // The deep link opens only when a context is still available, so a detached
                // fragment skips both closing the cart and navigating.
                if (!TextUtils.isEmpty(cartDialogData.negativeActionDeepLink)) {
                    val ctx = context
                    if (ctx != null) {
                        // The cart is closed before the deep link starts, so the link's screen is
                        // not opened under the bottom sheet.
                        closeActions?.onCloseCart()
                        DeepLinkUtils.openDeepLink(ctx, cartDialogData.negativeActionDeepLink, null)
                    }
                }
                dialog.dismiss()
            }

            // Mirrors the negative path without the early return: it picks either the
            // delivery-instruction action or the next action, then tracks the dialog if tracking
            // data exists.
            override fun onPositiveClicked(dialog: ZCustomDialog) {
                val positiveActionData = cartDialogData.positiveActionData
                // Same three-part check as the negative button; a missing view model also skips
                // the fallback, because of the safe call.
                if (positiveActionData != null && positiveActionData.actionData != null && cartViewModel != null) {
                    cartViewModel!!.handleDeliveryInstructionAction(positiveActionData)
                } else {
                    cartViewModel?.handleNextAction(cartDialogData.nextActionData)
                }
                // Only the positive button is tracked; dismissing through the negative button
                // sends no dialog tracking.
                cartDialogData.cartDialogTrackingData?.let {
                    CartDialogTracker.trackCartDialog(it)
                }
                dialog.dismiss()
            }
        }
        cartDialog.listener = interactor
        // The title, image and negative label are set only when non-empty, so the dialog builder's
        // defaults remain for missing fields.
        if (!TextUtils.isEmpty(cartDialogData.title)) cartDialog.titleText = cartDialogData.title

        // An image switches the dialog to its image layout through the LAYOUT_IMAGE flag in args,
        // and it greys the negative button text.
        if (!TextUtils.isEmpty(cartDialogData.imageUrl)) {
            cartDialog.imageUrl = cartDialogData.imageUrl
            bundle.putBoolean(LAYOUT_IMAGE, true)
            if (!TextUtils.isEmpty(cartDialogData.negativeButtonText)) {
                val action = cartDialogData.negativeButtonText
                val textColor = ResourceUtils.getColor(R.color.sushi_grey_600)
                cartDialog.negativeText = action
                cartDialog.negativeTextColor = textColor
            }
        }
        // The negative label is set whether or not an image is shown; only the grey text colour
        // depends on the image.
        if (!TextUtils.isEmpty(cartDialogData.negativeButtonText)) cartDialog.negativeText = cartDialogData.negativeButtonText

        cartDialog.args = bundle
        // Cancelability is set on the dialog that show() returns, so it applies after the dialog
        // is built.
        cartDialog.show().setCancelable(cartDialogData.dimissable)
    }

    /**
     * Null actions are dropped. The two constant action types are handled here and return early,
     * and any other type goes to the view model's generic action handling.
     */
    override fun onItemAction(actionItem: ActionItemData?) {
        val actionItemData = actionItem ?: return
        when (actionItemData.actionType) {
            // "remove_pro" dismisses the snippet dialog before it asks the view model to remove
            // the gold membership.
            ACTION_REMOVE_GOLD -> {
                genericDialogFragment?.dismiss()
                cartViewModel?.removeGoldMembership()
                return
            }
            // "dismiss" only closes the snippet dialog and never reaches the view model.
            ACTION_CLOSE_DIALOG -> {
                genericDialogFragment?.dismiss()
                return
            }
        }
        cartViewModel?.handleActionItem(actionItemData)
    }

    /**
     * Wires every stream to the view and then builds the list. It must run after onAttach, which
     * sets communicator and may set cartViewModel, and after onCreateView, which binds
     * recyclerView and cartButton; otherwise lateinit access throws.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // The gold snackbar helper gets the view model as it is now, which may be null when
        // onAttach had no dependencies.
        view?.findViewById<View>(R.id.goldSnackBarContainer)?.let {
            val vm = this.cartViewModel
            goldSnackBarHelper = GoldSnackBarHelper(it, vm, 9)
        }

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for a new view. EventObserver wraps each one around a ConsumableEvent,
        // so each payload is handled once.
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
        // This signal is a SingleLiveEvent of Void, so it has no ConsumableEvent to unwrap and
        // takes the callback observer directly.
        communicator.cartEventSignal?.observe(
                this@CartFragment.viewLifecycleOwner, CartFragmentActionCallback<Void>(5, this@CartFragment))
        communicator.dialogSignal?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure48(this)))
        communicator.cartResetSignal?.observe(this@CartFragment.viewLifecycleOwner, EventObserver(CartFragmentSetupObserversClosure49(this)))

        // None of these subscriptions exist when the view model is null; the communicator signals
        // above still work without it.
        cartViewModel?.let { vm ->
            val owner = this@CartFragment.viewLifecycleOwner
            vm.deeplinkEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure8(this)))
            vm.billItemPopupEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure15(this)))
            vm.cartDialogEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure16(this)))
            vm.cartItemsLiveData.observe(owner, EventObserver(CartFragmentSetupObserversClosure17(this)))
            vm.orderItemLiveData.observe(owner, EventObserver(CartFragmentSetupObserversClosure18(this)))
            vm.messageEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure19(this)))
            vm.rvItemsEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure20(this)))
            // Observing the gold state mediator keeps its source active; it refreshes the gold card.
            vm.goldStateRvEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure20(this)))
            vm.nonAvailableDialogEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure21(this)))
            vm.checkoutSnapshot.observe(owner, EventObserver(CartFragmentSetupObserversClosure25(this)))
            vm.textMessageEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure35(this)))
            vm.onlineOrderEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure37(this)))
            // A placed order (its status polled to success) opens its tracking page the same way.
            vm.orderPlacedEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure37(this)))
            vm.linkEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure40(this)))
            vm.deliveryModeEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure41(this)))
            vm.pairLiveData.observe(owner, EventObserver(CartFragmentSetupObserversClosure42(this)))
            vm.cancelDialogLiveData.observe(owner, EventObserver(CartFragmentSetupObserversClosure43(this)))
            vm.goldActionEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure44(this)))
            vm.dialogEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure45(this)))
            vm.dialogData.observe(owner, EventObserver(CartFragmentSetupObserversClosure45(this)))
            vm.toastMessage.observe(owner, EventObserver(CartFragmentSetupObserversClosure19(this)))
            vm.goldPlanEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure46(this)))
            vm.paymentFailureEvent.observe(owner, EventObserver(CartFragmentSetupObserversClosure47(this)))
            vm.locationSearchEvent.observe(owner, EventObserver(CartFragmentSetupLocationHeaderClosure(this)))
            vm.activityResult.observe(owner, ActivityResultObserver(this))
            vm.alertDialogEvent.observe(owner, AlertPopupObserver(this))
            vm.actionItem.observe(owner, CartActionObserver(this))
            vm.cartButton.observe(owner, CartButtonObserver<NewCartButton.CartButtonData>(this))
            vm.updateCartLiveData.observe(owner, CartDataObserver<UpdateCartData>(this))
            vm.cartLocation.observe(owner, CartLocationObserver<CartLocationData>(this))
            vm.nextAction.observe(owner, CartNextActionObserver<CartNextActionData>(this))
            vm.refreshSignal.observe(owner, CartRefreshObserver(this))
            vm.tooltipAction.observe(owner, CartTooltipObserver(this))
            vm.customPopup.observe(owner, CustomCartPopupObserver<CustomCartPopupData>(this))
            vm.cybeNex.observe(owner, CybeNexObserver<CybeNexData>(this))
            vm.goldCard.observe(owner, GoldCardObserver<GoldCardRVData>(this))
            vm.goldElement.observe(owner, GoldElementObserver2(this))
            vm.scheduleSelectorEvent.observe(owner, OrderScheduleObserver<Any>(this))
            vm.paymentMethodNotApplicableEvent.observe(owner, PaymentNotApplicableObserver<Any>(this))
            // Several observer classes are reused for more than one source, told apart only by the
            // leading number passed to them.
            vm.cartHeader.observe(owner, CartHeaderObserver<CartHeaderData>(0, this))
            vm.summaryHeader.observe(owner, CartHeaderObserver<CartHeaderData>(1, this))
            vm.isLoading.observe(owner, CartStateObserver<Boolean>(0, this))
            vm.pageLoadedState.observe(owner, CartStateObserver<Boolean>(2, this))
            vm.pageContentState.observe(owner, CartStateObserver<Boolean>(4, this))
            vm.retrySignal.observe(owner, CartFragmentActionCallback<Void>(2, this))
            // New recommendations first drop the emptied rail rows, then go in after the cart items.
            vm.dismissSignal.observe(owner, CartFragmentActionCallback<Void>(0, this))
            vm.recommendationsLiveData.observe(owner, InsertItemsObserver(this))
            vm.itemsLiveData.observe(owner, InsertItemsObserver(this))
            vm.clearEvent.observe(owner, CartFragmentActionCallback<Void>(3, this))
        }
        // Subscribed after the observers so a bus refresh lands on streams that already have
        // observers; onDestroyView removes it.
        EventBusImpl.subscribe(CartEventKeys.REFRESH_CART, refreshObserver)

        // Requires a context, so it needs the fragment to be attached here.
        smoothScroller = CartSmoothScroller(this, requireContext())

        // activity!! throws if the fragment has been detached by the time this runs.
        val rendererListClosure = CartFragmentGetRvRendererListClosure(this, activity!!, "key_interaction_source_cart")
        // The cart's own rows come first; the second list holds the text buttons inside rails.
        adapter = UniversalAdapter(RendererFactory.createRenderers(
                rendererListClosure,
                listOf(CartRestaurantDelegate(),
                        CartBroadSeparatorDelegate(),
                        CartRecommendedOrderItem(CartItemActionListener2(this)),
                        V2ImageTextType29Delegate(DessertAddOnClickListener(this)),
                        V2ImageTextType28Delegate(DessertAddOnClickListener2(this)),
                        CartSeparatorSidePaddingDelegate(),
                        CartPersonalDetailsItem(CartFragmentCallback(this)),
                        GoldCardDelegate(cartViewModel, false, 2),
                        CartBottomSectionRenderer(CartBottomSectionListener(this)),
                        CartOrderItemRenderer(CartItemActionListener3(this)),
                        TextButtonType2Delegate(cartViewModel),
                        CartPromoApplyDelegate(CartPopupActionListener(this)),
                        CartDeliveryInstructionDelegate(
                                CartDeliveryInstructionListener(this),
                                audioPlayerViewModel,
                                viewLifecycleOwner
                        ),
                        CartBillProgressDelegate(),
                        PromoHeaderDelegate(),
                        CartRemovableBillItemDelegate(CartPopupListener2(this)),
                        CartPromoErrorItem(CartStateListener(this)),
                        CartPromoNotApplicableItem(null),
                        CartPromoAppliedItem(CartPromoListener(this)),
                        CartRemovableBillItem(CartActionListener(this)),
                        CartOnTimeOrFreeRenderer(CartActionsAdapter(this)),
                        CartClickableBillItemDelegate(CartPopupListener3(this)),
                        CartPaddingItem(),
                        CartBillItemDelegate(),
                        CartExtraDelegate(CartInstructionsListener(this)),
                        FooterDelegate(),
                        CartCreditsDelegate(CartPopupListener(this)),
                        CartTipDelegate(CartTipListener(this)),
                        CartInfoTextRenderer(),
                        CartOrderItemsRenderer(CartSelectionListener(this)),
                        CartSpecialInstructionsDelegate(CookingInstructionsListener(this)),
                        SnackbarSnippetAdapter(
                                CartSnackbarActionListener(this),
                                pageSource = SnackbarPageSource.SOURCE_CART
                        )),
                listOf(TextButtonType2Delegate(cartViewModel), CartRecommendedOrderItem(CartItemActionAdapter(this), 2))))

        // Decorations apply in the order they are added: row background colours first, then two
        // spacing passes, one from a fragment-aware provider and one from page-side padding read
        // off the adapter's items.
        recyclerView.also { rv ->
            rv.addItemDecoration(BackgroundColorDecoration(CartItemBgColorProvider(rv, this)))
            rv.addItemDecoration(ConfigurableSpacingDecoration(CartSpacingProvider(this)))
            rv.addItemDecoration(
                    ConfigurableSpacingDecoration(
                            CartSpacingConfigurationProvider(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                    adapter
                            )
                    )
            )
            rv.adapter = adapter
            val layoutManager: LinearLayoutManager = SpanLayoutConfigGridLayoutManager(
                    requireContext(), itemLookup = SpanSizeLookupProvider(this))
            // Detached children are recycled into the pool instead of kept, which lets the shared
            // adapter reuse them.
            layoutManager.recycleChildrenOnDetach = true
            rv.layoutManager = layoutManager
        }

        // Set last, after the list exists, so a checkout tap cannot reach a listener that uses an
        // adapter that is not built yet.
        cartButton.setClickListener(CartButtonListener(this))
    }

    /**
     * The cart mode and the expanded flag come from arguments, with defaults when they are
     * missing. It creates the view models and the payment helper and fills in the gifting
     * singleton.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails fast with an exception, so every later use of communicator can
        // assume it is set.
        if (context is Communicator) {
            communicator = context
            // Checks activity, not context, so a host that is a Communicator but not a
            // CloseCartFragmentActions leaves closeActions null.
            if (activity is CloseCartFragmentActions) {
                closeActions = activity as CloseCartFragmentActions
            }
            // When this lookup returns null the method still returns normally, but cartViewModel,
            // paymentHelper and audioPlayerViewModel all stay null.
            val deps = get(CartDependencies::class.java)
            if (deps != null) {
                // A missing or wrongly typed "cart_mode" argument falls back to FOREGROUND,
                // because the safe cast yields null.
                val appCartMode: CartMode =
                        arguments?.getSerializable("cart_mode") as? CartMode
                                ?: CartMode.FOREGROUND
                // The country id is turned into a string for the payment configuration; the
                // service type goes through unchanged.
                val countryId = deps.countryId.toString()
                val serviceType = deps.serviceType
                val paymentConfig = PaymentSdkConfig(serviceType, countryId)
                val paymentHelper = PaymentHelper(context, paymentConfig)
                this.paymentHelper = paymentHelper
                val factory =
                        CartFragmentViewModel.Factory(appCartMode, paymentHelper, deps)
                // Scoped to this fragment through the factory, so the same instance survives
                // configuration changes while the fragment stays alive.
                cartViewModel = ViewModelProvider(this, factory).get(CartFragmentViewModel::class.java)
                // Uses the default factory; it needs no dependencies.
                audioPlayerViewModel =
                        ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
                // Defaults to expanded both when arguments are null and when the "expanded" key is
                // missing.
                cartViewModel?.isExpanded = arguments?.getBoolean("expanded", true) ?: true
                // Fills in the gifting singleton only if an instance exists, and it clears any
                // pending payment from an earlier session; onDestroyView drops the instance.
                GiftingCartDeps.getInstance()?.apply {
                    this.paymentHelper = this@CartFragment.paymentHelper
                    this.serviceType = deps.serviceType
                    paymentInstrument = deps.paymentDataProvider.paymentInstrument
                    pendingPaymentData = null
                }
            }
            return
        }
        // Reached only when the context is not a Communicator.
        throw Exception("CoreFeaturesInteractionListener not attached")
    }

    /**
     * Applies a transparent-background bottom-sheet style before the dialog is created, so the
     * rounded container below sets the visible shape.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBackgroundBottomSheetStyle)
    }

    /**
     * Binds every view, builds the header, overlay and payment-failure helpers, and styles the
     * sheet. It does not touch the adapter, which onActivityCreated creates later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates from the activity context rather than the supplied inflater, without attaching
        // to the container.
        val root = LayoutInflater.from(activity)
                .inflate(R.layout.fragment_cart, container, false)

        // Casts throw ClassCastException if the layout ids point to other view types.
        recyclerView = root.findViewById<View>(R.id.recycler_view) as RecyclerView
        cartButton = root.findViewById<View>(R.id.cart_button) as NewCartButton
        lottieSuccessConfettiView = root.findViewById<View>(R.id.success_confetti) as LottieAnimationView
        schedulingHeader = root.findViewById(R.id.scheduling_selector)
        locationView = root.findViewById(R.id.location)
        locationHeaderView = root.findViewById(R.id.header_location)
        cartConstraintLayout = root.findViewById(R.id.cart_constraint_layout)

        closeButtonContainer = root.findViewById<View>(R.id.closeButtonContainer) as FrameLayout
        closeZButton = root.findViewById<View>(R.id.closeButton) as ZIconFontTextView
        // Location changes are passed to the view model unchanged as action items.
        cartLocation = LocationViewHolder(
                locationView,
                object : LocationViewHolder.LocationChangeClickListener {
                    override fun onLocationClicked(data: ActionItemData) {
                        cartViewModel?.handleActionItem(data)
                    }
                }
        )

        // This header has no state to reset, so the animation-end callback is empty and animation
        // is always allowed.
        cartHeaderLocation = CartHeaderViewHolder(
                locationHeaderView,
                object : CartHeaderViewHolder.CartHeaderInteraction {
                    override fun onCheckboxAnimationEnd() {}

                    override fun onCheckboxToggled(data: ActionItemData?) {
                        cartViewModel?.handleActionItem(data)
                    }

                    override fun onActionClicked(data: ActionItemData?) {
                        cartViewModel?.handleActionItem(data)
                    }

                    override fun canAnimateCheckbox(): Boolean {
                        return true
                    }
                }
        )

        // The scheduling header shares isCalendarCancel on the view model: the selector path can
        // set it, canAnimateCheckbox reads it, and the animation end clears it.
        cartScheduling = CartHeaderViewHolder(
                schedulingHeader,
                object : CartHeaderViewHolder.CartHeaderInteraction {

                    // Resetting the flag here lets the next toggle animate again.
                    override fun onCheckboxAnimationEnd() {
                        cartViewModel?.isCalendarCancel = false
                    }

                    override fun onCheckboxToggled(data: ActionItemData?) {
                        cartViewModel?.handleActionItem(data)
                    }

                    override fun onActionClicked(data: ActionItemData?) {
                        // The time-slot action does not go through the generic handler. It posts
                        // the selector's init model and a callback bound to the view model, and
                        // OrderScheduleObserver picks this up to open the selector. postValue
                        // delivers on the main thread, so this is safe from any thread.
                        if (data?.actionType == "open_time_slot_selector") {
                            cartViewModel?.let { vm ->
                                vm.scheduleSelectorEvent.postValue(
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
                            cartViewModel?.handleActionItem(data)
                        }
                    }

                    override fun canAnimateCheckbox(): Boolean {
                        // A cancelled calendar selection stops the checkbox animation; with no
                        // view model it may play.
                        return cartViewModel?.isCalendarCancel != true
                    }
                }
        )

        // Unchecked generic cast; the layout must declare a NitroOverlay at overlay_view.
        overlayView = root.findViewById<View>(R.id.overlay_view) as NitroOverlay<NitroOverlayData>

        // The overlay shows the cart shimmer layout; the numeric type and size codes are passed
        // through as they are.
        val overlayData = NitroOverlayData()
        overlayData.overlayType = 3
        overlayData.sizeType = 1
        overlayData.shimmerLayoutID = R.layout.cart_shimmer_layout

        overlayView.setItem(overlayData)
        // A tap on the overlay, for example on an error state, triggers the same refresh as the
        // bus event.
        overlayView.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData) {
                cartViewModel?.refresh()
            }
        })

        // Each panel action tells the view model what was chosen. All but "change" then hide the
        // panel through clearPaymentState.
        paymentFailureView = PaymentFailureView(
                root.findViewById(R.id.gateway_failure),
                object : PaymentFailureView.PaymentActionListener {
                    // The cart is recalculated only when the chosen wrapper holds payment data;
                    // the panel is cleared in either case.
                    override fun onPaymentMethodSelected(paymentsData: PaymentsDataWrapper?, buttonData: ButtonData?) {
                        cartViewModel?.let { vm ->
                            val repo = vm.cartRepo
                            val payLaterCallback = PayLaterCallback(vm)
                            val paymentData = paymentsData?.paymentData
                            // Recalculation runs with the first flag false and reports through
                            // PayLaterCallback, which is bound to the view model.
                            if (paymentData != null) {
                                repo.calculateCart(false, paymentData, payLaterCallback)
                            }
                        }
                        clearPaymentState(buttonData)
                    }

                    // Asks the view model to retry placing the order, then hides the panel.
                    override fun onRetryClicked(buttonData: ButtonData?) {
                        cartViewModel?.handleNextAction(NextActionType.RETRY_PLACE_ORDER)
                        clearPaymentState(buttonData)
                    }

                    // Leaves the panel visible; it only reports the change request and the button
                    // data.
                    override fun onChangeClicked(buttonData: ButtonData?) {
                        cartViewModel?.handleNextAction(NextActionType.CHANGE_PAYMENT)
                        cartViewModel?.handleButtonData(buttonData)
                    }

                    // Tracking runs only when both the view model and the button data are present.
                    override fun onButtonItemAdded(trackData: ButtonData?) {
                        if (cartViewModel != null && trackData != null) {
                            um.Z3(CartButtonTracker, trackData)
                        }
                    }

                    // Reports the button and the dismissal before hiding, so tracking comes before
                    // the view changes.
                    private fun clearPaymentState(buttonData: ButtonData?) {
                        cartViewModel?.handleButtonData(buttonData)
                        cartViewModel?.trackPaymentFailureDismissed()

                        // Hides the panel after a 100 ms delay, passing null data so the last
                        // bound content stays in place.
                        Handler().postDelayed(
                                { updatePaymentFailure(show = false, data = null) }, 100)
                    }
                }
        )

        // Runs after the root is laid out, when measured sizes are available to the sheet setup.
        root.post(CartSheetRunnable(this, root))

        closeButtonContainer.visibility = View.VISIBLE
        // The container and the icon both use BackPressClickListener with different leading
        // numbers; only the icon is debounced against rapid taps.
        closeButtonContainer.setOnClickListener(BackPressClickListener(0, this))

        closeZButton.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
        closeZButton.setOnClickListener(DebouncedClickListener(BackPressClickListener(1, this)))

        // The outline provider and clipToOutline together clip the content to the provider's
        // rounded shape, which the transparent dialog style depends on.
        cartConstraintLayout.outlineProvider = RoundedOutlineProvider()
        cartConstraintLayout.clipToOutline = true

        val dialog = dialog
        val window = dialog?.window
        // The dialog may not exist yet during onCreateView; the safe calls then skip the
        // background.
        window?.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(R.color.cart_bottom_sheet_background)))

        um.x3(root, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat())
        return root
    }

    /**
     * Clears the current cart cache before the framework tears down the fragment, so a later cart
     * starts without it.
     */
    override fun onDestroy() {
        CartUtils.clearCurrentCartCache()
        super.onDestroy()
    }

    /**
     * Undoes the view-scoped setup: bus subscription, cached view states and the gifting singleton
     * that onAttach filled in.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Must match the subscribe in onActivityCreated, or the bus would keep a refresh observer
        // for a dead view.
        EventBusImpl.unsubscribe(CartEventKeys.REFRESH_CART, refreshObserver)
        ViewStateCache.clear()
        // Drops the singleton, so later calls to GiftingCartDeps.getInstance() skip the setup in
        // onAttach.
        GiftingCartDeps.instance = null
    }

    /**
     * Null data makes the view GONE so it takes up no space; non-null data makes it visible and
     * binds it. The companion's bindHeader forwards here.
     */
    internal fun setHeaderData(holder: CartHeaderViewHolder, data: CartHeaderData?, view: View) {
        if (data != null) {
            view.visibility = View.VISIBLE
            holder.bind(data)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Visibility is set in every call, but binding happens only with non-null data; for example,
     * show=false with null data hides the panel and keeps its old content.
     */
    internal fun updatePaymentFailure(show: Boolean, data: CartPaymentFailureData?) {
        paymentFailureView.setRootVisible(show)
        if (data != null) {
            paymentFailureView.bindCartData(data)
        }
    }

    /**
     * Messages that are empty or only whitespace, such as "  ", show nothing.
     */
    internal fun showToast(message: String) {
        if (!message.isBlank()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Inserts the given items after the last cart item or the first text button snippet, whichever comes later.
    internal fun insertItemsAfterCartItems(list: List<UniversalRvData>?) {
        // If neither a text button nor an order item exists, both indexes are -1 and the items go
        // in at position 0. Example: text button at 5 and last order item at 3 gives index 5, so
        // the items go in at 6; text button at 2 and last order item at 7 gives 7, so they go in
        // at 8.
        if (list == null) return
        val items = adapter.items
        var index = items.indexOfFirst { it is TextButtonSnippetDataType2 }
        val lastOrderItemIndex = items.indexOfLast { it is CartOrderItemData }
        // A missing text button (-1) is always at or below the last order item index, so the order
        // item position is used.
        if (index <= lastOrderItemIndex) {
            index = lastOrderItemIndex
        }
        adapter.insertItems(list, index + 1)
    }

    /**
     * Returns the checkout button's payment container only for the tag
     * "cart_checkout_button_payment_view", compared case-insensitively; a null or other tag
     * returns null.
     */
    fun findPaymentContainer(viewTag: String?): View? {
        val container: View?
        if (viewTag.equals("cart_checkout_button_payment_view", true)) {
            container = cartButton.findViewById(R.id.payment_container)
        } else {
            container = null
        }
        return container
    }

    /**
     * Removes every CartOrderItemData from the adapter's list and returns the first removed
     * position, or -1 when none were found. Notifications are optional, for callers that update
     * the adapter themselves.
     */
    fun removeCartItems(adapter: UniversalAdapter, shouldNotify: Boolean): Int {
        var firstDeletedIndex = -1
        val items = adapter.items
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            // The index is read from the list after earlier removals, so sequential
            // notifyItemRemoved calls line up. Example: [A, C1, C2, B] removes C1 at 1, then C2
            // also at 1, and returns 1.
            val index = items.indexOf(data)
            if (data is CartOrderItemData) {
                iterator.remove()
                if (shouldNotify) adapter.notifyItemRemoved(index)
                if (firstDeletedIndex == -1) firstDeletedIndex = index
            }
        }
        return firstDeletedIndex
    }

    /**
     * Does nothing without a view model, and writes only when the mode really changes, so
     * observers of cartModeLiveData never get the same mode twice from here.
     */
    fun setCartMode(mode: CartMode) {
        val vm = cartViewModel ?: return
        val repo = vm.cartRepo
        // The field is updated before the LiveData, so observers reading cartRepo.cartMode already
        // see the new mode; assigning value requires the main thread.
        if (repo.cartMode != mode) {
            repo.cartMode = mode
            repo.cartModeLiveData.value = mode
        }
    }

    /**
     * Static accessors let Java callers reach the lateinit views; each one throws if called before
     * the view or adapter is set up.
     */
    companion object {
        @JvmStatic
        fun requireCartButton(fragment: CartFragment): NewCartButton = fragment.cartButton

        @JvmStatic
        fun requireAdapter(fragment: CartFragment): UniversalAdapter = fragment.adapter

        @JvmStatic
        fun requireRecyclerView(fragment: CartFragment): RecyclerView = fragment.recyclerView

        @JvmStatic
        fun requireCommunicator(fragment: CartFragment): Communicator = fragment.communicator

        @JvmStatic
        fun requireOverlayView(fragment: CartFragment): NitroOverlay<NitroOverlayData> = fragment.overlayView

        @JvmStatic
        fun showToast(fragment: CartFragment, message: String) = fragment.showToast(message)

        @JvmStatic
        fun bindHeader(fragment: CartFragment, holder: CartHeaderViewHolder, data: CartHeaderData?, view: View) =
                fragment.setHeaderData(holder, data, view)

        /**
         * Action types matched in onItemAction and the dialog args key set in showCartDialog when
         * an image is present.
         */
        private const val ACTION_CLOSE_DIALOG = "dismiss"
        private const val ACTION_REMOVE_GOLD = "remove_pro"
        private const val LAYOUT_IMAGE = "layout_image"
    }
}
