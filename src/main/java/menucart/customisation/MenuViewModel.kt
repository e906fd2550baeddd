/*
 * Declares the menu screen's view model contract: calls that the screen or its listeners make
 * (progress, messages, filters, stepper, cart, FAB, offers, customisation, order flow) paired with
 * streams the screen observes to render itself. Most streams are read-only LiveData, a few are
 * SingleLiveEvent, and many wrap their payload in ConsumableEvent. Because it also extends the
 * offer-snackbar, gold, hero-rail and filter-change listener types, one implementation serves as
 * the callback target for all of those views.
 */
package menucart.customisation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.cart.menu.CartProvider
import app.cart.menu.MenuCartView
import app.cart.tracking.AnalyticsEvents
import app.gold.listener.GoldActionListener
import app.menu.curation.MenuDataBuilder
import app.ui.imagetext.type38.ImageTextSnippetType38View.Interaction as HeroRailListener
import app.menu.herorail.MenuFilterSearchViewHolder
import app.menucart.listeners.OfferSnackBarCallbacks
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.categorySwitcher.OpenCategorySwitcherMenuPage
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface MenuViewModel :
    OfferSnackBarCallbacks,
    GoldActionListener,
    HeroRailListener,
    MenuFilterSearchViewHolder.FilterChangeListener {
    fun clearAlert()
    fun showProgress()
    fun hideProgress()
    fun showMessage(message: String)
    fun showError(message: String)
    fun dismissProgressDialog()
    /**
     * Takes the same Pair<String, String> type that infoDialogData publishes.
     */
    fun showInfoDialog(info: Pair<String, String>)
    fun resolveActionItem(actionItem: ActionItemData)
    fun toggleCollapsibleItem(
        item: MenuCollapsibleItemData,
    )

    // LiveData
    val errorMessage: LiveData<ConsumableEvent<String>>

    /**
     * A Void? payload carries no data, so for this and every other Void? stream the emission
     * itself is the signal.
     */
    val refreshEvent: LiveData<Void?>

    /**
     * Typed as SingleLiveEvent rather than LiveData, so callers see the concrete event class;
     * navigationEvent, searchEvent and cartEvent are exposed the same way.
     */
    val loadingEvent: SingleLiveEvent<Void?>

    val bannerText: LiveData<String>

    fun showBlockers(blockers: List<BlockerItemData>)

    fun setCartEnabled(enabled: Boolean)
    /**
     * A MenuDataBuilder exposed as a plain property, so readers take its current state directly
     * instead of observing it.
     */
    val menuState: MenuDataBuilder

    // Menu texts and data
    val pageTitle: LiveData<String>
    val textData: LiveData<TextData>
    /**
     * Wrapped in ConsumableEvent like errorMessage, whereas pageTitle and textData are published
     * as plain values.
     */
    val trackingId: LiveData<ConsumableEvent<String>>
    val recyclerData: LiveData<UniversalRvData>
    val tabsLayoutData: LiveData<ConsumableEvent<MenuTabsLayoutUiData>>
    val menuColorConfig: LiveData<MenuColorConfig>
    val buttonData: LiveData<ButtonData>
    val alertActionData: LiveData<AlertActionData>
    val infoDialogData: LiveData<Pair<String, String>>

    val scrollToTopEvent: LiveData<Void?>

    fun onItemViewed(item: MenuItemData)
    fun setRefreshing(refreshing: Boolean)
    fun showSearchBar()
    val filterSearchData: LiveData<MenuFilterSearchData>
    fun applyFilter(filterItem: FilterObject.FilterItem)
    fun resetFilters()
    fun onSearchQueryChanged(query: String)

    // Page overlay (over the menu)
    val overlayData: LiveData<NitroOverlayData>

    fun onRetryClicked()

    fun refresh()

    val navigationEvent: SingleLiveEvent<Void?>

    // list-updation
    fun updateItemWithVariant(
        item: MenuItemData?,
        currentVariantId: String?,
    )

    /**
     * Pair of a position and a Boolean; the takeaway row resets it with a null position.
     */
    fun updateStepperState(stepperState: Pair<Int?, Boolean>?)
    /**
     * Its nullability differs from updateStepperState's argument: here the position is a non-null
     * Int and the Boolean may be null, while updateStepperUi takes a Pair with neither part
     * nullable.
     */
    val currentStepperState: Pair<Int, Boolean?>?
    fun scrollToPosition(position: Int)
    /**
     * Typed LiveData<Any?>, so observers get an untyped, possibly null payload and must check its
     * type themselves.
     */
    val updateItemEvent: LiveData<Any?>
    /**
     * addItem and removeItem take the item's row position as well as the item itself.
     */
    fun addItem(item: MenuItemData, position: Int)
    fun removeItem(item: MenuItemData, position: Int)
    fun clearItems()
    /**
     * Both the list and each row are nullable, so observers must handle a null list and null
     * entries, unlike the single UniversalRvData that recyclerData publishes.
     */
    val menuItemsList: LiveData<ArrayList<UniversalRvData?>?>

    // Customization events
    val customizationDialog: LiveData<ConsumableEvent<CustomizationHelperData?>?>

    // Checkout button
    val checkoutButtonData: LiveData<MenuCheckoutButtonData>
    val isCheckoutVisible: LiveData<Boolean>
    fun setCheckoutEnabled(enabled: Boolean)

    val cartProvider: CartProvider
    fun onCartUpdated()

    /**
     * The menu's repository, which the menu tab view models read the menu and cart state from.
     */
    fun getMenuRepo(): MenuCartView

    // Cart count data
    val cartCountData: LiveData<Pair<String, Int?>?>?

    // Call server
    val callServerState: LiveData<Pair<HashMap<String?, CallServerStateData?>?, String?>?>

    val isCartLoading: LiveData<Boolean>
    /**
     * Both the list and the highlight id may be null; fabPairLiveData publishes a single nullable
     * FabListData paired with a nullable String, and that property is nullable too.
     */
    fun setFabList(fabList: List<MenuFab.FabListData>?, highlightId: String?)
    val fabPairLiveData: LiveData<kotlin.Pair<MenuFab.FabListData?, String?>?>?
    fun onFabItemClicked(fabItem: MenuFab.FabListData?, position: Int)
    fun clearFabState()
    val menuFabData: LiveData<MenuFabData>
    /**
     * A second CartProvider property beside cartProvider; nothing in this interface requires the
     * two to return the same object.
     */
    val cartStateProvider: CartProvider

    /**
     * A plain Boolean read on demand, while clearCartEvent and cartClearedEvent are streams to
     * observe.
     */
    val isCartEmpty: Boolean
    val clearCartEvent: LiveData<Void?>
    /**
     * Accepts a nullable Pair whose Restaurant may be null, whereas restaurantDataEvent types its
     * Restaurant as non-null.
     */
    fun updateRestaurant(resData: kotlin.Pair<String, Restaurant?>?)
    val restaurantDataEvent: LiveData<ConsumableEvent<Pair<String, Restaurant>>>
    /**
     * cartSource, orderId and menuId are non-null Strings read directly, not observed.
     */
    val cartSource: String
    val orderId: String
    val menuId: String

    /**
     * A MutableLiveData, not a read-only LiveData.
     */
    val showLoader: MutableLiveData<Boolean>
    val restaurantLiveData: LiveData<ConsumableEvent<Restaurant?>>
    /**
     * Both the ConsumableEvent and the Status inside it may be null.
     */
    val resourceStatus: LiveData<ConsumableEvent<Resource.Status?>?>
    val booleanEventLive: LiveData<ConsumableEvent<Boolean?>>
    val dismissEvent: LiveData<Void?>
    val errorEvent: LiveData<Void?>
    fun hideBottomSheet()
    val reloadEvent: LiveData<Void?>
    /**
     * Pairs the sheet's data with the ClearCartBottomSheet.Listener that receives its button
     * clicks and dismissal, such as ClearCartActionListener; the whole Pair may be null, while
     * showClearCartSheet requires a non-null one.
     */
    val clearCartData: LiveData<Pair<ClearCartBottomSheet.ClearCartBottomsheetData, ClearCartBottomSheet.Listener>?>
    val searchEvent: SingleLiveEvent<String>
    val cartCount: LiveData<Int?>?
    val cartRepository: AnalyticsEvents
    fun showClearCartSheet(stringListenerPair: Pair<ClearCartBottomSheet.ClearCartBottomsheetData, ClearCartBottomSheet.Listener>)
    /**
     * Read-only here; this interface has no setter for the order type, only onOrderFlowChanged,
     * which takes a nullable OrderType.
     */
    val orderType: LiveData<OrderType>
    val cartErrorMessage: LiveData<ConsumableEvent<String?>?>?
    val cartEvent: SingleLiveEvent<kotlin.Pair<String, String>>

    /*------------------------------- Customisation -------------------------------*/
    val customizationSelection: LiveData<ConsumableEvent<CustomizationHelperData>?>?
    val customizationEvent: LiveData<ConsumableEvent<CustomizationHelperData?>?>?
    val customizationUpdateEvent: LiveData<ConsumableEvent<CustomizationHelperData>>
    /**
     * Unlike customizationSelection and customizationEvent, the update and remove streams are
     * non-nullable properties whose events always hold a CustomizationHelperData.
     */
    val customizationRemoveEvent: LiveData<ConsumableEvent<CustomizationHelperData>>

    /*------------------------------- Gold -------------------------------*/
    val goldElement: LiveData<GoldElementData>
    /**
     * goldPlanInitModel and goldActionEvent wrap their payload in a nullable ConsumableEvent,
     * while goldElement publishes GoldElementData directly.
     */
    val goldPlanInitModel: LiveData<ConsumableEvent<GoldPlanBottomSheetFragment.InitModel>?>
    val goldActionEvent: LiveData<ConsumableEvent<GoldActionWithTrackingData?>?>
    val trackingPairLiveData: LiveData<ConsumableEvent<Pair<String?, Boolean?>?>?>

    /**
     * The event is non-null but may hold null data, the reverse of customizationSelection, whose
     * event may be null but never holds null data.
     */
    val customizationResult: LiveData<ConsumableEvent<CustomizationHelperData?>>
    /**
     * A MutableLiveData, like showLoader, not a read-only LiveData.
     */
    val customizationResource: MutableLiveData<ConsumableEvent<CustomizationHelperData>>

    val actionItemEvent: LiveData<ConsumableEvent<ActionItemData?>>?
    val welveTroEvent: LiveData<ConsumableEvent<WelveTroData?>?>?
    fun showWelveTro(data: WelveTroData?)
    val goldUnlockPopupEvent: LiveData<ConsumableEvent<GoldUnlockPopupData?>?>?

    val loadCachedCart: LiveData<ConsumableEvent<Void?>?>?

    val cartClearedEvent: LiveData<Void?>?

    // Filters
    val searchBottomSheetColorConfig: LiveData<SearchBottomSheetColorConfig?>?
    fun updateStepperUi(stepperState: Pair<Int, Boolean>)
    /**
     * onActionItemClicked and onSecondaryActionClicked accept a null ActionItemData, while
     * resolveActionItem requires a non-null one.
     */
    fun onActionItemClicked(actionItem: ActionItemData?)
    fun onSecondaryActionClicked(actionItem: ActionItemData?)
    fun clearSearch()

    // Images
    val openIndividualPhotoEvent: LiveData<ConsumableEvent<Bundle?>?>?

    /*-------------------------------  Offers  -------------------------------*/
    val offerUnlockEvent: LiveData<kotlin.Pair<ActionItemData?, OfferSnackBarData?>?>?
    val offerSnackBarData: LiveData<OfferSnackBarData>
    /**
     * Takes the CustomAlertPopupData type whose showingPopupId
     * OfferUnlockPopupManager.markPopupShown reads to flag a queued popup as shown.
     */
    fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData?)
    val promoDetailsEvent: LiveData<ConsumableEvent<PromoDetailsFragment.InitModel?>?>?
    val itemCountEvent: LiveData<ConsumableEvent<Int?>>?
    fun onOrderFlowChanged(orderType: OrderType?)

    val showEmptyEvent: LiveData<ConsumableEvent<Void?>?>?
    val videoPlaybackInfo: LiveData<ConsumableEvent<Pair<BaseVideoData, PlaybackInfo>>?>?
    fun openCategorySwitcher(page: OpenCategorySwitcherMenuPage?)

    /*  Category Switcher   */
    val categorySwitcherInitModel: LiveData<CategorySwitcherMenuFragmentInitModel?>?
    fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?)

    /**
     * Publishes the CustomAlertPopupData type that OfferUnlockPopupManager.createThresholdPopup
     * builds; the property, the event and its data are all nullable.
     */
    val customAlertPopup: LiveData<ConsumableEvent<CustomAlertPopupData?>?>?
    fun refreshCartSummary()

    /*  ORDER-SCHEDULING   */
    val orderScheduleEvent: LiveData<kotlin.Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>?>
}
