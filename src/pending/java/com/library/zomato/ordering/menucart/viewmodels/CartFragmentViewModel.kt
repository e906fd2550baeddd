package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.payments.kit.PaymentKitClient
import app.lib.ui.kit.core.snippets.imagetext.type15.ImageText15Interaction
import app.lib.ui.kit.core.snippets.textbutton.type2.TextButtonType2Interaction
import app.cart.CartState
import app.cart.checkout.CartRvBuilder
import app.order.kit.base.common.cart.rv.CartFragmentRVInteraction
import app.cart.menu.CartProvider
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.CybeNexData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * Several fields are open, so reading them during construction would dispatch to subclass
 * overrides before the subclass has initialised its own state.
 */
@Suppress("LeakingThis")
open class CartFragmentViewModel :
    ViewModel(),
    CartFragmentRVInteraction,
    TextButtonType2Interaction,
    ImageText15Interaction {

    /**
     * Must be assigned before anything reads it; reading a lateinit property too early throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var cartMode: CartMode

    /*****************************
     *      Dependencies
     *****************************/

    var paymentKitClient: PaymentKitClient? = null
    /**
     * Both dependencies are lateinit and injected from outside, so they have to be set before any
     * interaction callback runs.
     */
    lateinit var cartInteractor: CartProvider
    lateinit var cartRepo: CartRepoImpl
    val refreshSignal = SingleLiveEvent<Void>()
    val dismissSignal = SingleLiveEvent<Void>()

    open val cartLocation = MutableLiveData<CartLocationData?>()
    open val cartHeader: MutableLiveData<CartHeaderData> = MutableLiveData()
    open val cartButton: MutableLiveData<NewCartButton.CartButtonData> = MutableLiveData()
    open val nextAction: MutableLiveData<CartNextActionData> = MutableLiveData()
    val locationSearchEvent = MutableLiveData<ConsumableEvent<LocationSearchActivityStarterConfig>>()
    val billItemPopupEvent = MutableLiveData<ConsumableEvent<CartBillItemPopupData>>()
    val cartItemsLiveData = MutableLiveData<ConsumableEvent<CartOrderItemData>>()
    val closeEvent = MutableLiveData<ConsumableEvent<Void>>()
    /**
     * The triple holds the ordered items, the special instructions and an optional bill item. The
     * bill part may be null while the first two are always present.
     */
    val checkoutSnapshot = MutableLiveData<ConsumableEvent<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData?>>>()
    val messageEvent = MutableLiveData<ConsumableEvent<String>>()

    protected val goldCard = SingleLiveEvent<GoldCardRVData>()
    protected val linkEvent = MutableLiveData<ConsumableEvent<Uri>>()
    protected val retrySignal = SingleLiveEvent<Void>()
    /**
     * Private events are exposed only through members of this class or its subclasses, so the view
     * cannot post to them directly.
     */
    private val pairLiveData = MutableLiveData<ConsumableEvent<Pair<Int, String>>>()
    private val paymentFailureEvent = MutableLiveData<ConsumableEvent<Pair<Boolean, CartPaymentFailureData>>>()
    val emptyCartSignal = SingleLiveEvent<Void>()

    val goldActionEvent = MutableLiveData<ConsumableEvent<GoldActionWithTrackingData>>()
    private val cancelDialogLiveData: MutableLiveData<ConsumableEvent<CartState>> = MutableLiveData()
    private val goldPlanEvent = MutableLiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>>()
    private val customPopup: SingleLiveEvent<CustomCartPopupData> = SingleLiveEvent()
    private val cybeNex: MutableLiveData<CybeNexData> = MutableLiveData()
    private val paymentMethodNotApplicableEvent = SingleLiveEvent<CartPaymentMethodNotApplicableDialogData>()

    /**
     * Open so subclasses can replace the source. The pair carries an Intent together with an
     * integer result code.
     */
    open val activityResult = MediatorLiveData<Pair<Intent, Int>>()
    val goldElement = MutableLiveData<GoldElementData>()

    open val actionItem = MediatorLiveData<ActionItemData>()
    protected val tooltipAction = SingleLiveEvent<TooltipActionData>()

    /**
     * Holds a LiveData rather than a list, so observers must subscribe to the inner LiveData to
     * receive the rows.
     */
    val itemsLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    val summaryHeader = MutableLiveData<CartHeaderData>()
    protected val scheduleSelectorEvent = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>()
    protected val deeplinkEvent = MutableLiveData<ConsumableEvent<DeeplinkActionData>>()

    /**
     * These flags start false and describe in-flight cart work. Subclasses read and reset them, so
     * their meaning is shared across the hierarchy.
     */
    protected var isPriceChanged = false
    protected var isSubmitting = false
    protected var hasPendingUpdate = false
    protected var isInitialized = false
    protected var isRefreshPending = false
    protected var isUserActionPending = false
    /**
     * Hash sets ignore duplicates, so adding a key or action that is already queued has no further
     * effect. Lambdas compare by identity, so two separately created lambdas are kept as separate
     * entries.
     */
    protected val pendingKeys = HashSet<String>()
    protected val pendingActions = HashSet<(() -> Unit)>()

    private lateinit var pageSource: String

    lateinit var pageTag: String

    protected lateinit var actionHandler: CartRvBuilder

    lateinit var orderItemLiveData: LiveData<ConsumableEvent<CartOrderItemData>>
    lateinit var updateCartLiveData: LiveData<UpdateCartData>
    val isLoading = MediatorLiveData<Boolean>()
    val errorState = MediatorLiveData<Boolean>()
    val alertData = MediatorLiveData<AlertData>()
    val rvItemsEvent = MediatorLiveData<ConsumableEvent<List<UniversalRvData>>>()
    val rvItemsSource = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    lateinit var loaderVisibility: LiveData<Boolean>
    lateinit var errorVisibility: LiveData<Boolean>
    lateinit var contentVisibility: LiveData<Boolean>
    val itemTextEvent = MutableLiveData<ConsumableEvent<Triple<Int, String, String>>>()
    lateinit var cartDialogEvent: LiveData<ConsumableEvent<CartDialogData>>

    /**
     * These mediators are lateinit, so they must be created before the view observes them or the
     * read throws.
     */
    lateinit var toastMessage: MediatorLiveData<ConsumableEvent<String>>
    lateinit var dialogData: MediatorLiveData<ConsumableEvent<CartDialogData>>
    lateinit var cartCount: MediatorLiveData<Int>
    lateinit var nonAvailableDialog: LiveData<ConsumableEvent<CartNonAvailableDialogData>>
    lateinit var clearEvent: SingleLiveEvent<Void>
    val onlineOrderEvent = MutableLiveData<ConsumableEvent<MakeOnlineOrderResponse>>()
    /**
     * Maps each network state onto the loader and a one-shot event. Loading only raises isLoading;
     * error and success both clear it, so a result always hides the loader.
     */
    protected val onlineOrderResource: Observer<NetworkResource<MakeOnlineOrderResponse>> = Observer({
        // A null resource has a null state, so it matches no branch and leaves the loader and
        // events untouched.
        when (it?.state) {
            NetworkResource.STATE_LOADING -> {
                isLoading.value = true
            }
            // Shows the first server message when one exists, otherwise the generic error text. A
            // null or empty message list falls back the same way.
            NetworkResource.STATE_ERROR -> {
                isLoading.value = false
                messageEvent.value = consumableOf(
                        it?.messages?.firstOrNull() ?: getGenericErrorMessage()
                )
            }
            NetworkResource.STATE_SUCCESS -> {
                isLoading.value = false
                // Wrapped as a consumable event so that an observer re-subscribing after a
                // configuration change does not replay the order result.
                onlineOrderEvent.value = consumableOf(it.data)

            }
        }
    })

    companion object {
        const val INITIAL_FLAGS = 0
    }
}
