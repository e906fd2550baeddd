/*
 * Hosts the menu and cart screens of one restaurant page. onCreate builds a MenuCartInitModel from
 * the intent extras and prepares the shared CartExecutor pool. It then posts three init tasks on
 * the main looper. After that, fragment callbacks go either to the navigator (a
 * MenuCartActionHandler holding a weak reference back here) or to the presenter (CartFlowActions).
 * The cart sheet lives in cart_container: showCartFragment adds or reuses a CartFragment, the
 * progress-visible observer slides the container up, and hideCartFragment slides it down again.
 * loadingLiveData is shared state written by the keyboard listener and read through several
 * getters; findViewCached keeps a lazily built map of view lookups.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.renvilin.UserLoggedInAction
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragment
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartNavigatorImpl
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.welvetro.WelveTro
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.restaurant.merchantpost.NoOpRestaurantController
import app.restaurant.merchantpost.RestaurantController
import common.ext.kotlin.android.utils.helpers.ListUtils
import navigation.photos.ServiceHolder
import app.crystal.listeners.InstructionsSubmitter
import app.renvilin.LoginCallback
import app.cart.CartExecutor
import app.menucart.categoryswitcher.CategorySwitcherHost
import app.menucart.gold.GoldPlanListener
import app.menu.curation.CartItemsMapper
import app.menu.curation.CartUtils
import app.menu.curation.MenuCartActionHandler
import app.menu.curation.MenuRvDataFactory
import app.menucart.listeners.ClearCartListener
import app.menucart.listeners.MenuCartButtonClickListener
import app.menucart.listeners.MenuCartAnimationListener
import menucart.customisation.CartFlowActions
import menucart.customisation.MenuTabBaseContract
import menucart.customisation.MenuViewModel
import app.cart.menu.CartProvider
import app.cart.menu.MenuCartView
import app.cart.menu.ProCartProvider
import app.menucart.models.ActivityResult
import common.ordering.lib.core.utils.CartEventKeys
import app.location.KeyMarker
import app.location.KeyProviderCharlie
import app.location.LoadingStateSource
import app.location.LocationAnalytics
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import dialog.listeners.ZCustomDialog
import app.ui.FragmentHelper
import app.ui.base.ComponentLocator
import app.feedback.api.LoginBroadcastHelper
import app.feedback.api.UserLoginListener
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.ConsumableEvent
import app.analytics5.SingleLiveEvent
import app.network.ResponseParser
import app.utils.HandlerFactory
import app.utils.KeyboardCallbacks
import app.utils.KeyboardHelper
import app.utils.Prefs
import app.utils.ResourceHelper
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Implements many host and listener interfaces, and most of them are thin forwards to the
 * navigator or the presenter. get() also makes the activity a ComponentLocator, so child fragments
 * can pull the presenter, the cart repo and menu-fragment components from it by class.
 */
open class MenuCartActivity : BottomSheetHelperActivity(), MenuFragment.MenuFragmentCommunicator,
    CartFragment.Communicator, DessertSuperAddOnFragment.Listener, LoadingStateSource,
    CartFragment.CloseCartFragmentActions, InstructionsSubmitter, BaseMenuCustomizationFragment.EnabledProvider,
    ChangeCustomizationFragment.CustomizationCommunicator, UserLoginListener, LoginCallback, GoldPlanListener, ComponentLocator,
    KeyMarker, DineSuborderCartFragment.DineSuborderCartHost, CategorySwitcherHost {
    /**
     * Starts null, and every use below goes through a safe call, so callbacks that arrive before
     * it is set do nothing. The only exception is onActivityResult, which treats a null presenter
     * as a load that never finished and offers to close the page.
     */
    public var presenter: CartFlowActions? = null
    /**
     * Read from the "init_model" extra in onCreate. onStop needs it for exit tracking and skips
     * that tracking when it is null.
     */
    public var initModel: MenuCartInitModel? = null
    /**
     * Points at the last WelveTro sheet made by showBottomSheet. Because the reference is weak,
     * updateWelveTro does nothing once that sheet has been collected.
     */
    public var world: WeakReference<WelveTro>? = null
    /**
     * Set by showWithContext and run at most once in userHasLoggedIn, which clears it after the
     * call, so a later login does not replay an old callback.
     */
    public var loginSelected: ((Context) -> Unit)? = null
    /**
     * Created on first use by findViewCached. It maps layout ids to the views found for them.
     */
    public var viewCache: HashMap<Int, View?>? = null
    /**
     * The navigator gets only a weak reference to this activity, so it never keeps a destroyed
     * activity in memory.
     */
    public val navigator: MenuCartActionHandler = MenuCartNavigatorImpl().apply {
        activity = WeakReference(this@MenuCartActivity)
    }
    public var isPending = false
    /**
     * Exposed as cartEventSignal. userHasLoggedIn fires it by setting a null value.
     */
    public val voidEvents = SingleLiveEvent<Void>()
    /**
     * Bound to the looper of the thread that constructs the activity. onActivityResult clears all
     * of its callbacks before posting, so at most one delayed keyboard hide is pending at a time.
     */
    public val handler = Handler()
    /**
     * Despite its name, this holds keyboard state: the onStart listener sets it, and onCreate
     * starts it at false. isLoading, getEnabledLiveData and getVisibilityLiveData all return this
     * same instance.
     */
    public val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * postValue lets updateMessage be called from any thread. Each string is wrapped in a
     * ConsumableEvent so an observer can take it once; observers reach it through results.
     */
    public val specialInstructionsLiveData = MutableLiveData<ConsumableEvent<String>>()

    /**
     * With finishActivityOnError set, it asks ServiceHolder for an intent for the given source.
     * CLEAR_TOP with SINGLE_TOP brings an existing instance of the target forward and drops the
     * activities above it. If either the holder or the intent is null, nothing happens. Without
     * the flag, ListUtils.navigateBack handles leaving the page.
     */
    public override fun showErrorMessage(finishActivityOnError: Boolean, source: String) {
        if (finishActivityOnError) {
            val bridge = ServiceHolder.instance
            val intent = bridge?.getIntentFor(source, this)
            if (intent != null) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }
        } else {
            ListUtils.navigateBack(this)
        }
    }

    /**
     * The flag lands in the presenter's progress-visible LiveData. The observer registered in
     * observeViewModel reacts to it by sliding the cart container in, passing the flag on to
     * MenuCartAnimationListener.
     */
    public override fun setLoading(isLoading: Boolean) {
        presenter?.setProgressVisible(isLoading)
    }

    /**
     * All five arguments are ignored: any slide of the sheet hides the menu's collapsing toolbar.
     * onSheetExpanded(false) is what shows it again.
     */
    public fun onSheetSlide(
        currentOffset: Float,
        targetOffset: Float,
        isUserDrag: Boolean,
        isExpanding: Boolean,
        isAnimated: Boolean
    ) {
        getMenuFragment()?.setCollapsingToolbarVisibility(View.INVISIBLE)
    }

    public override fun onCartItemChanged(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationChanged(customizationHelperData)
    }

    public override fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Because the switch reads ordinals, the declaration order of the next-action enum must stay
     * as it is; inserting a constant earlier shifts every branch. Any ordinal not listed falls
     * through and does nothing.
     */
    public override fun handleNextAction(data: CartNextActionData) {
        // Dispatches on the ordinal of the next action type
        when (data.nextActionType.ordinal) {
            1 -> navigator.onLoginActionRequested(UserLoggedInAction.REFRESH)
            // These branches hand the bundle to the navigator together with a fixed request code.
            // Each code must match the one the navigator's handling expects for that kind of
            // result.
            2 -> navigator.onActivityResultBundle(data.bundle, 102)
            3 -> navigator.onActivityResultBundle(data.bundle, 300)
            // Each screen is the one whose result its request code reads: change phone returns the
            // contact (ObriRaActivity), link wallet the wallet, add instruction its postback params.
            5 -> navigator.onPaymentResult(data.bundle, 301)
            11 -> navigator.onLocationResult(data.bundle, 104)
            37 -> navigator.onActivityResultExtras(data.bundle, 401)
            22 -> navigator.onCartRestored(data.bundle)
            // Special instructions (23) open their sheet, item instructions (24) theirs, directions (25) the map link.
            23 -> navigator.onCheckoutRestored(data.bundle)
            24 -> navigator.onOrderRestored(data.bundle)
            25 -> navigator.onAddressRestored(data.bundle)
            // This branch runs only when the bundle is present and ServiceHolder has an instance.
            // A missing "kyc_type" or "post_back_params" is passed on as an empty string, and the
            // request code is 104, the same one the location branch uses.
            39 -> {
                val bundle = data.bundle
                if (bundle != null) {
                    ServiceHolder.instance?.let { bridge ->
                        bridge.openListing(
                            this,
                            bundle.getString("kyc_type") ?: "",
                            bundle.getString("post_back_params") ?: "",
                            null, 104
                        )
                    }
                }
            }
            // A missing "item_id" skips the branch. Bundle.getInt returns 0 for an absent key, so
            // a bundle holding only item_id "x" yields position 0. The data is sent with updateAll
            // true and type Cart.
            40 -> {
                val bundle = data.bundle
                val id = bundle?.getString("item_id")
                val position = bundle?.getInt("position")
                val itemUid = bundle?.getString("uuid")
                if (id != null) {
                    navigator.onCustomizationAdded(
                        CustomizationHelperData(
                            itemId = id,
                            position = position ?: 0,
                            updateAll = true,
                            uuid = itemUid,
                            customizationType = CustomizationType.Cart
                        )
                    )
                }
            }
            // Reads the same three keys as the branch above but calls onCustomizationReset. It
            // sets addAction ADD_NEW instead of updateAll, and leaves the customization type at
            // its default.
            41 -> {
                val bundle = data.bundle
                val id = bundle?.getString("item_id")
                val position = bundle?.getInt("position")
                val itemUid = bundle?.getString("uuid")
                if (id != null) {
                    navigator.onCustomizationReset(
                        CustomizationHelperData(
                            itemId = id,
                            position = position ?: 0,
                            addAction = AddAction.ADD_NEW,
                            uuid = itemUid
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns true only when a CartFragment is in the manager and cart_container is VISIBLE. A
     * cart fragment that is added but hidden counts as not attached, which lets onResourceStatus
     * show its unavailable-items sheet.
     */
    public override fun isFragmentAttached(): Boolean {
        val cartFragment = supportFragmentManager.fragments.firstOrNull { it is CartFragment }
        if (cartFragment != null) return (findViewCached(R.id.cart_container) as FrameLayout).visibility == View.VISIBLE
        return false
    }

    public fun onCustomizationEdited(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationEdited(customizationHelperData)
    }

    /**
     * Does nothing: errors passed here by title are not shown.
     */
    public override fun showError(title: String) {
        Unit
    }

    public override fun onCartDismissed() {
        // The cart closed (CLOSE_CART, an emptied cart): its sheet goes, then the presenter is told.
        hideCartFragment()
        presenter?.onDismiss()
    }

    /**
     * A null list becomes an empty one, so the presenter always receives a list.
     */
    public override fun submitInstructions(bottomSheetType: String, instructions: List<InstructionData>?) {
        presenter?.setInstructions(instructions ?: emptyList())
    }

    /**
     * Every id that findViewCached looks up comes from this layout.
     */
    public override fun setupViews() {
        setContentView(R.layout.activity_menu_cart)
    }

    public override fun onItemCustomised(customizationHelperData: CustomizationHelperData) {
        onItemCustomisedNew(customizationHelperData)
    }

    public override fun openSearchSheet(color: SearchBottomSheetColorConfig?) {
        navigator.onSearchColorConfigChanged(color)
    }

    public override fun onDismissed() {
        presenter?.onAddressChanged()
    }

    /**
     * Opens location search with the presenter's config and request code 111, the same code that
     * openLocationSearch uses.
     */
    public fun hideMenuLoader() {
        navigator.openLocationSearch(presenter?.getLocationSearchConfig(), 111)
    }

    /** Holds the activity for the cart sheet's tap and animation listeners. */
    open class CartStateHandler(val activity: MenuCartActivity)

    /**
     * Returns true only when a "CartFragment" exists and its container is visible. It returns at
     * once, before the slide ends, which is how onBackPressed knows the press was used. The
     * container moves from translationY 0 down by one screen height over 250 ms; with a 2000 px
     * screen it ends at 2000. CartSheetAnimationListener receives the fragment and the activity.
     */
    public fun hideCartFragment(): Boolean {
        supportFragmentManager.findFragmentByTag("CartFragment")
            ?.let { fragment ->
                if ((findViewCached(R.id.cart_container) as FrameLayout).visibility == View.VISIBLE) {
                    val animator = ObjectAnimator.ofFloat(
                        findViewCached(R.id.cart_container) as FrameLayout,
                        View.TRANSLATION_Y, 0f, ViewUtils.getScreenHeight().toFloat()
                    )
                    animator.addListener(CartSheetAnimationListener(fragment, this))
                    animator.duration = 250
                    animator.start()
                    return true
                }
            }
        return false
    }

    public override fun isLoading(): LiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * Like the other signal getters, this returns null while the presenter is unset.
     */
    public override val paymentSignal: LiveData<ConsumableEvent<Any>>?
        get() = presenter?.getPaymentEvents()

    /**
     * Returns null when no fragment has the "MenuFragment" tag or when the tagged fragment is of
     * another type. Every menu-dependent lookup in get() passes through here.
     */
    public open fun getMenuFragment(): MenuFragment? {
        return supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
    }

    /**
     * Skipped while the activity is finishing or destroyed. It turns off reloading on the last
     * WelveTro sheet if that sheet still exists.
     */
    public fun updateWelveTro() {
        if (!isFinishing && !isDestroyed) {
            world?.get()?.setShouldReload(false)
        }
    }

    /**
     * Returns "" when the manager holds no fragments or when the chosen fragment has no tag.
     * Fragments under the Glide manager tag are skipped, and the last remaining one is treated as
     * the current page. Known tags become analytics page names, and any other tag is returned as
     * is; for example, a list ending in MenuFragment then CartFragment gives "Delivery_Cart".
     */
    public fun getCurrentPageTag(): String {
        supportFragmentManager.fragments.also {
            if (it.isEmpty()) return ""
        }
        return (supportFragmentManager.fragments.filter { it.tag != "com.bumptech.glide.manager" }).lastOrNull()?.tag?.let {
            when (it) {
                "MenuSearchFragment" -> "Delivery_Menu_Search"
                "MenuCustomizationFragment" -> "Delivery_Item_Customization"
                "CartFragment" -> "Delivery_Cart"
                "ChangeCustomizationFragment" -> "Delivery_Item_Repeat_Customization"
                "MenuFragment" -> "Delivery_Menu"
                else -> it
            }
        } ?: ""
    }

    public override fun onPlaceOrderClicked() {
        hideCartFragment()
    }

    /**
     * Observers are tied to this activity's lifecycle. This must run after the presenter is set,
     * because with a null presenter every call is skipped and nothing is registered. Failure
     * events use MenuCartInitObserver mode 0; result and dismiss events share mode 1.
     */
    public open fun observeViewModel() {
        presenter?.getFailureEvents()?.observe(this, MenuCartInitObserver(0, this))
        // The container and its background are made visible on every emission, whether the value
        // is true or false; the value only reaches the animation listener. Inside the anonymous
        // object, this is the CartStateHandler, so the click listener receives that handler rather
        // than the activity. The slide runs from one screen height up to 0.
        presenter?.getProgressVisible()?.observe(this, object : CartStateHandler(this), Observer<Boolean?> {
            override fun onChanged(isLoading: Boolean?) {
                (findViewCached(R.id.cart_container) as FrameLayout).visibility = View.VISIBLE
                findViewCached(R.id.cart_bg_container)?.visibility = View.VISIBLE
                findViewCached(R.id.cart_bg_container)?.setOnClickListener(
                    MenuCartButtonClickListener(this)
                )
                val animator = ObjectAnimator.ofFloat(
                    findViewCached(R.id.cart_container) as FrameLayout,
                    View.TRANSLATION_Y, ViewUtils.getScreenHeight().toFloat(), 0f
                )
                animator.addListener(MenuCartAnimationListener(this, isLoading))
                animator.start()
            }
        })
        presenter?.getResultEvents()?.observe(this, MenuCartInitObserver(1, this))
        // start() in menu mode fires the dismiss (start) event: the menu shows on it.
        presenter?.getDismissEvents()?.observe(this, MenuCartInitObserver(1, this))
        // Every emission opens a new DineSuborderCartFragment, whatever the value, unless the
        // activity is finishing or destroyed.
        presenter?.getLoadingVisible()?.observe(this,
            Observer<Boolean?> {
                if (!isFinishing && !isDestroyed) {
                    DineSuborderCartFragment().show(supportFragmentManager, "DineSuborderCartFragment")
                }
            })
        // Only String values are shown, as long toasts; any other value is ignored.
        presenter?.getSuccessEvents()?.observe(this,
            Observer<Any?> { value ->
                (value as? String)?.let { message ->
                    Toast.makeText(this@MenuCartActivity, message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * isLoginForAddress is ignored. The callback waits in loginSelected until userHasLoggedIn runs
     * it.
     */
    public override fun showWithContext(onPostLogin: ((context: Context) -> Unit)?, isLoginForAddress: Boolean?) {
        loginSelected = onPostLogin
        navigator.onLoginActionRequested(UserLoggedInAction.CUSTOM)
    }

    /**
     * Replaces whatever is in menu_container and tags the new fragment "MenuFragment", the tag
     * that getMenuFragment and getCurrentPageTag look for.
     */
    public open fun showMenuFragment() {
        MenuFragment().also {
            FragmentHelper.replaceFragment(
                it,
                (findViewCached(R.id.menu_container) as FrameLayout).id,
                supportFragmentManager,
                "MenuFragment"
            )
        }
    }

    public override val cartResetSignal: LiveData<ConsumableEvent<Any>>?
        get() = presenter?.getCheckoutEvents()

    public override val instructionsSignal: LiveData<ConsumableEvent<List<InstructionData>>>?
        get() = presenter?.getInstructionEvents()

    /**
     * Uses the cart repo's resId, or 0 when there is no repo, and marks the intent with
     * trigger_identifier "menu_page".
     */
    public override fun dismissLoader() {
        val bridge = ServiceHolder.instance
        val intent = bridge?.createIntent(this, presenter?.getCartRepo()?.resId ?: 0)
        intent?.putExtra("trigger_identifier", "menu_page")
        startActivity(intent)
    }

    public override fun updateCustomization(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationDismissed(customizationHelperData)
    }

    public override fun openPromoDetails(promoModel: PromoDetailsFragment.InitModel) {
        navigator.openPromoDetails(promoModel)
    }

    /**
     * Passes the visibility on together with the repo's restaurant, which is null when there is no
     * repo.
     */
    public override fun setToolbarVisibility(visibility: Int) {
        navigator.onRestaurantSelected(visibility, presenter?.getCartRepo()?.restaurant)
    }

    /**
     * Closes the whole activity, unlike onCartDismissed, which only hides the sheet.
     */
    public override fun onCloseCart() {
        finish()
    }

    public override fun updateMessage(specialInstructions: String) {
        specialInstructionsLiveData.postValue(ConsumableEvent(specialInstructions))
    }

    public override fun getEnabledLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    /**
     * The status always reaches the presenter first. The unavailable-items check runs only on
     * SUCCESS and only while the cart sheet is not visible.
     */
    public override fun onResourceStatus(status: Resource.Status) {
        presenter?.setStatus(status)
        if (status == Resource.Status.SUCCESS && !isFragmentAttached()) {
            // Collect saved items that are missing from the menu, hidden or out of stock
            val updatedItems = ArrayList<OrderItem>()
            // The saved cart is flattened and an item is kept when the menu has no entry for it,
            // its entry is not visible, or its state is "out_of_stock". For example, a visible
            // entry with itemState "out_of_stock" is kept, and so is an id missing from menuMap,
            // because a null item reads as not visible.
            presenter?.getCartRepo()?.selectedItems?.let { CartUtils.flattenCart(it) }?.filterTo(updatedItems) {
                val item = presenter?.getCartRepo()?.menuMap?.get(it.item_id)
                val isItemVisible = item?.isVisible ?: false
                val isInStock = item?.itemState != "out_of_stock"
                item == null || !isItemVisible || !isInStock
            }

            if (updatedItems.isNotEmpty()) {
                // The sheet appears only when the repo supplies its texts and buttons; if
                // unavailableItemsBottomSheetData is null, the found items are dropped silently.
                val unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = presenter?.getCartRepo()?.unavailableItemsBottomSheetData
                unavailableItemsBottomSheetData?.let {
                    val data = ClearCartBottomSheet.ClearCartBottomsheetData(
                        it.headerTitle?.title?.text,
                        presenter?.getCartRepo()?.restaurant?.name,
                        null,
                        null,
                        updatedItems,
                        null,
                        presenter?.getCartRepo()?.resId.toString(),
                        "menu_cart_abandonment",
                        null,
                        "saved_cart",
                        it.topButton,
                        it.bottomButton,
                        it.rightButton,
                        it.title,
                        false
                    )
                    if (!isFinishing && !isDestroyed) {
                        // The listener receives the sheet, the activity, the sheet data, the
                        // repo's sheet data and the same item list, so it can act on exactly the
                        // items shown.
                        ClearCartBottomSheet.newInstance(data).also { bottomSheet ->
                            bottomSheet.listener = ClearCartListener(bottomSheet, this, data, it, updatedItems)
                            bottomSheet.show(supportFragmentManager, "ClearCartBottomSheet")
                        }
                    }
                }
            }
        }
    }

    public override fun openOrderScheduler(
        model: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.ButtonClickListener?,
    ) {
        navigator.openOrderScheduler(model, listener)
    }

    /**
     * Returns an empty list when no CartFragment or view model exists. Each selected item with
     * quantity above 0 becomes one instruction row; for example, items with quantities 2 and 0
     * give a single row. The row subtitle is the add-ons text, or the item's desc when that text
     * is blank, and every row shares the cart's special-instructions placeholder.
     */
    public override fun getRvItems(): List<UniversalRvData> {
        return (supportFragmentManager.findFragmentByTag("CartFragment") as? CartFragment)?.cartViewModel?.run {
            val selectedItems = cartRepo.selectedItems
            val cartData = cartRepo.getCartData().value
            val placeholderText = cartData?.specialInstructions?.placeholderText
            selectedItems.flatMap { entry ->
                entry.value.filter { it.quantity > 0 }
                    .map { item ->
                        AddInstructionData(
                            item.uuid,
                            item.resultantDietaryTagImageUrl?.let {
                                ImageData(it)
                            },
                            TextData(item.item_name),
                            TextData(CartUtils.buildAddOnsText(item).takeIf { it.isNotBlank() } ?: item.desc),
                            ListUtils.appendPlaceholder(placeholderText),
                            item.instruction?.instruction,
                            false,
                            item.instruction?.postbackParams,
                            trackingData = null
                        )
                    }
            }
        } ?: emptyList()
    }

    public override val dialogSignal: LiveData<ConsumableEvent<Any>>?
        get() = presenter?.getDialogEvents()

    /**
     * Branches are tried in order, and isAssignableFrom is true when clazz is the named type or
     * one of its supertypes, so asking for Any matches the first branch and returns the presenter.
     * KeyMarker always yields null, each RestaurantController request gets a new
     * NoOpRestaurantController, and the four menu types are null while no MenuFragment exists.
     * Unknown classes give null.
     */
    public override fun <T> get(clazz: Class<T>): T {
        val component = when {
            clazz.isAssignableFrom(CartFlowActions::class.java) -> presenter
            clazz.isAssignableFrom(KeyMarker::class.java) -> null
            clazz.isAssignableFrom(CoroutineScope::class.java) -> presenter?.getCoroutineScope()
            clazz.isAssignableFrom(CartProvider::class.java) -> presenter?.getCartRepo()
            clazz.isAssignableFrom(ProCartProvider::class.java) -> getMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuTabBaseContract::class.java) -> getMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuViewModel::class.java) -> getMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(MenuRvDataFactory::class.java) -> getMenuFragment()?.get(clazz)
            clazz.isAssignableFrom(RestaurantController::class.java) -> NoOpRestaurantController()
            clazz.isAssignableFrom(MenuCartView::class.java) -> getMenuFragment()?.get(clazz)
            else -> null
        }
        return component as T
    }

    public override val snackbarSignal: MutableLiveData<ConsumableEvent<ActivityResult>>?
        get() = presenter?.getLiveSelection()

    public fun getCartUpdateSignal(): LiveData<ConsumableEvent<Any>>? {
        return presenter?.getCartUpdateEvents()
    }

    public fun onItemCustomisedNew(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationAdded(customizationHelperData)
    }

    /**
     * The repo's resId goes with the playback info, and it is null when there is no repo.
     */
    public fun onVideoClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        navigator.onVideoPlaybackChanged(data, playbackInfo, presenter?.getCartRepo()?.resId)
    }

    /**
     * Does nothing unless both the video data and the playback info are present.
     */
    public override fun playVideo(data: BaseVideoData?, playbackInfo: PlaybackInfo?) {
        if (data != null && playbackInfo != null) onVideoClicked(data, playbackInfo)
    }

    /** The cart sheet opens through the progress event, whose observer shows its container and adds the cart. */
    public override fun openCart(expanded: Boolean) {
        setLoading(expanded)
    }

    public fun onProgressShown() {
        presenter?.onProgressShown()
    }

    public override fun getVisibilityLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    public override fun onItemUpdated(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationConfirmed(customizationHelperData)
    }

    /**
     * With no presenter while the activity is not finishing, it logs an analytics event and shows
     * a dialog whose positive button closes the page. The result is then dropped, not forwarded.
     * Otherwise the result goes to the presenter, and one second later the keyboard is hidden if
     * loadingLiveData still says it is open.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (presenter == null && !isFinishing) {
            AnalyticsEvent.builder().apply {
                eventName = "jumbo_infinite_loading_appeared"
            }.build().also { AnalyticsTracker.track(it, "") }

            ZCustomDialog.Builder(this).apply {
                messageText = ResourceHelper.getString(R.string.cart_loading_state_error)
                positiveText = ResourceHelper.getString(R.string.ok)
                listener = object : ZCustomDialog.ButtonListener {
                    public override fun onNegativeClicked(dialog: ZCustomDialog?) {
                        dialog?.dismiss()
                    }
                    public override fun onPositiveClicked(dialog: ZCustomDialog?) {
                        this@MenuCartActivity.finish()
                        dialog?.dismiss()
                    }
                }
            }.show()
            return
        }
        presenter?.setProData(ActivityResult(requestCode, resultCode, data))
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(Runnable {
            if (loadingLiveData.value == true) {
                val content = findViewById<View>(android.R.id.content)
                content?.apply { KeyboardHelper.hideKeyboardFromView(this@MenuCartActivity, this) }
            }
        }, 1000)
    }

    /**
     * Back presses are handled in a fixed order, and each step that acts ends the handling. A
     * visible cart sheet slides away first. Then the press is consumed when navigator.isLoggedIn
     * returns true. Next an open category switcher slides out. Only after all that is the alert
     * sent and the page left. super.onBackPressed is never called; ListUtils.navigateBack does the
     * leaving.
     */
    public override fun onBackPressed() {
        if (hideCartFragment()) return
        if (navigator.isLoggedIn()) return
        val screenWidth = ViewUtils.getScreenWidth()
        // The class itself implements CategorySwitcherHost, so the cast always succeeds. The
        // container is null only when the layout has no such view.
        val switcherContainer = (this as? CategorySwitcherHost)?.getCategorySwitcherContainer()
        // While the activity is finishing or destroyed, no fragment lookup is made, so the
        // switcher branch cannot run.
        val hostActivity: FragmentActivity? = if (!isFinishing && !isDestroyed) this else null
        val switchSheet = hostActivity?.supportFragmentManager
            ?.findFragmentByTag(CategorySwitcherMenuFragment.TAG) as? CategorySwitcherMenuFragment
        // An open category switcher is slid out before anything else
        if (switcherContainer != null && switcherContainer.translationX == 0f && switchSheet != null) {
            // translationX 0 means the switcher is on screen. The presenter is told about the
            // change before the switcher's FAB list is collapsed, if it is visible. The container
            // then slides right by one screen width over 300 ms.
            switchSheet.presenter?.onDataChanged()
            val menuFab = switchSheet.menuFab
            if (menuFab.holder?.listHolder?.visibility == View.VISIBLE) {
                menuFab.holder?.collapse(null)
            }
            switcherContainer.animate()?.translationX(screenWidth.toFloat())?.setDuration(300)?.start()
            return
        }

        // The alert carries the current page name from getCurrentPageTag and the source
        // "back_button".
        presenter?.showAlert(getCurrentPageTag(), "back_button")

        // Clears the drop-off JSON and resets the "false" key that onPause sets, so leaving with
        // back keeps no background drop-off record.
        Prefs.putString("menu_drop_off_data", null)
        Prefs.putBoolean("false", false)
        ListUtils.navigateBack(this)
    }

    /**
     * extras.getInt returns 0 for a missing "init_mode", and cartMode is null only when there are
     * no extras at all. The pool is built only when CartExecutor has none, because onDestroy shuts
     * it down and nulls it. Core and maximum sizes are both CartExecutor.poolSize, idle threads
     * are not kept alive, and the queue is bounded by CartExecutor.timeoutMs.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initModel = intent?.extras?.get("init_model") as? MenuCartInitModel
        val cartMode = intent?.extras?.getInt("init_mode")
        CartExecutor.getInstance().also { executor ->
            if (executor.executor == null) {
                executor.executor = ThreadPoolExecutor(
                    CartExecutor.poolSize,
                    CartExecutor.poolSize,
                    0,
                    TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue(CartExecutor.timeoutMs)
                )
            }
        }
        // The three init tasks share one handler, so they run in post order 0, 1, 2, and only
        // after onCreate has returned, once the looper picks them up.
        Looper.myLooper()?.also { looper ->
            HandlerFactory.createHandler(looper).also { handler ->
                handler.post(
                    MenuCartViewModelInitTask(
                        0,
                        this,
                        cartMode
                    )
                )
                handler.post(
                    MenuCartViewModelInitTask(
                        1,
                        this,
                        cartMode
                    )
                )
                handler.post(
                    MenuCartViewModelInitTask(
                        2,
                        this,
                        cartMode
                    )
                )
            }
        }
        // Paired with the unregister call in onDestroy. loadingLiveData starts at false, meaning
        // the keyboard is closed.
        LoginBroadcastHelper.register(this)
        loadingLiveData.value = false
    }

    /**
     * Shutting the pool down and clearing it lets the next onCreate build a fresh one, because
     * onCreate checks for null.
     */
    public override fun onDestroy() {
        LoginBroadcastHelper.unregister(this)
        navigator.refreshCart()
        CartExecutor.getInstance().also { executor ->
            executor.executor?.shutdownNow()
            executor.executor = null
        }
        super.onDestroy()
    }

    /**
     * The cart is saved on every pause. When the app only goes to the background, not on finish,
     * it sets the "false" key to true and stores a drop-off record as JSON. The record holds the
     * res id, the current page name, the method "app_in_background", the item count and both
     * subtotals. onBackPressed clears both.
     */
    public override fun onPause() {
        super.onPause()
        presenter?.saveCart()
        if (!this@MenuCartActivity.isFinishing) {
            Prefs.putBoolean("false", true)
            getCurrentPageTag().also { pageName ->
                MenuDropOffData().also { dropOffData ->
                    dropOffData.resId = presenter?.getCartRepo()?.resId.toString()
                    dropOffData.dropOffPage = pageName
                    dropOffData.dropOffMethod = "app_in_background"
                    dropOffData.itemCount = presenter?.getCartRepo()?.let { ListUtils.getTotalItemCount(it) }.toString()
                    dropOffData.subtotalPreDiscount = presenter?.getCartRepo()?.let { ListUtils.getSubtotalPreDiscount(it) }.toString()
                    dropOffData.subtotalPostDiscount = presenter?.getCartRepo()?.let { ListUtils.getSubtotalPostDiscount(it) }.toString()
                    Prefs.putString("menu_drop_off_data", ResponseParser.gson.toJson(dropOffData))
                }
            }
        }
    }

    public override fun onStart() {
        super.onStart()
        setKeyboardVisibilityListener(object : KeyboardCallbacks {
            // BaseActivity calls onKeyboardHidden when the keyboard opens and onKeyboardShown when it
            // closes; loadingLiveData is true while it is open, as the instruction sheets read it.
            public override fun onKeyboardHidden() {
                loadingLiveData.value = true
                onKeyboardVisibilityChanged()
            }
            public override fun onKeyboardShown() {
                loadingLiveData.value = false
                onKeyboardVisibilityChanged()
            }
        })
    }

    /**
     * Tracking runs only when the activity is finishing and initModel is set. PICKUP orders report
     * "RES_TAKEAWAY" and every other order type "RES_ORDER"; a missing "bundleContext" is sent as
     * "".
     */
    public override fun onStop() {
        super.onStop()
        if (!this@MenuCartActivity.isFinishing) {
            return
        }
        val model = initModel ?: return
        val resType = when (model.orderType) {
            OrderType.PICKUP -> "RES_TAKEAWAY"
            else -> "RES_ORDER"
        }
        LocationAnalytics.trackMenuExit(
            model.resId.toString(),
            resType,
            intent?.extras?.getString("bundleContext") ?: ""
        )
    }

    /**
     * Adds the presenter's saved amount (0.0 when there is no presenter), formatted, and an
     * is_membership_added flag of "1" or "0" to the existing postback params. The result replaces
     * "postback_params" in a copy of the action's params. toMutableMap returns a LinkedHashMap, a
     * HashMap subclass, so the cast keeps the map; it is null only when the params are null.
     */
    public override fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel) {
        val savedAmount = presenter?.getProSaveAmount() ?: 0.0
        val extraParams = HashMap<String, String>()
        val postBackParams = model.data.params?.get("postback_params") ?: ""
        extraParams["saved_amount"] = CartItemsMapper.formatAmount(savedAmount)
        extraParams["is_membership_added"] = if (presenter?.isProMembershipAdded() == true) "1" else "0"
        val updatedPostBackParams = ListUtils.addParamsToPostback(postBackParams, extraParams) ?: ""
        val params = model.data.params?.toMutableMap()
        params?.put("postback_params", updatedPostBackParams)
        val pageData = GoldPlanPageActionData(
            model.data.title,
            model.data.subtitle,
            model.data.image,
            model.data.button,
            params as? HashMap<String, String>
        )
        val initModel = GoldPlanBottomSheetFragment.InitModel(pageData, model.resultRequired, model.source)
        GoldPlanBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putSerializable("initmodel", initModel)
            }
        }.also { bottomSheet ->
            bottomSheet.show(supportFragmentManager, "GoldPlanBottomSheetFragment")
        }
    }

    public override val cartEventSignal: SingleLiveEvent<Void>
        get() = voidEvents

    /**
     * Unlike onItemAdded, onNewItemAdded, showCustomizationSheet and onItemCustomisedNew, which
     * all go through the navigator, this shows the customization sheet directly. Its tag is the
     * one getCurrentPageTag reports as "Delivery_Item_Customization".
     */
    public override fun onCustomizationAdded(customizationHelperData: CustomizationHelperData) {
        MenuCustomizationFragment.newInstance(customizationHelperData).show(supportFragmentManager, "MenuCustomizationFragment")
    }

    /**
     * Null data is ignored. The weak reference is replaced even when the activity is finishing and
     * the sheet is never shown.
     */
    public override fun showBottomSheet(data: WelveTroData?) {
        data?.let {
            world = WeakReference(WelveTro.newInstance(it))
            if (!isFinishing && !isDestroyed) {
                world?.get()?.show(supportFragmentManager, "WelveTro")
            }
        }
    }

    /**
     * Ignores the refresh itself and opens the dessert add-on sheet, unless the activity is
     * finishing or destroyed.
     */
    public override fun onRefreshRequested() {
        if (!isFinishing && !isDestroyed) {
            DessertSuperAddOnFragment().show(supportFragmentManager, "DessertSuperAddOnFragment")
        }
    }

    public fun getHostContext() {
        navigator.onSearchBarShown(presenter?.getTemplateConfigs())
    }

    public override fun onCustomizationRemoved(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationRemoved(customizationHelperData)
    }

    public override fun showCustomizationSheet(customizationHelperData: CustomizationHelperData) {
        navigator.onCustomizationAdded(customizationHelperData)
    }

    public override val paymentStatusSignal: LiveData<ConsumableEvent<Resource.Status>>?
        get() = presenter?.getStatusEvents()

    /**
     * requestCode is ignored. The plan is applied first, and then the WelveTro sheet is told not
     * to reload.
     */
    public override fun onGoldPlanUpdated(
        requestCode: Int,
        result: GoldPlanResult,
    ) {
        presenter?.applyGoldPlan(result)
        updateWelveTro()
    }

    /**
     * The pending login callback runs once and is cleared. voidEvents then fires with a null
     * value, and the presenter is told to dismiss.
     */
    public override fun userHasLoggedIn() {
        loginSelected?.also {
            it(this)
            loginSelected = null
        }
        voidEvents.value = null
        presenter?.onDismiss()
    }

    public override fun restoreState(bundle: Bundle) {
        navigator.onStateRestored(bundle)
    }

    public override val actionSignal: LiveData<ConsumableEvent<ActionItemData?>>?
        get() = presenter?.getActionEvents()

    public override val results: MutableLiveData<ConsumableEvent<String>>
        get() = specialInstructionsLiveData

    public override fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig) {
        navigator.openLocationSearch(locationSearchActivityStarterConfig, 111)
    }

    /**
     * Goes through onCustomizationSelected, so both entry points open the same customization
     * fragment via the navigator.
     */
    public override fun onItemSelected(helperData: CustomizationHelperData) {
        onCustomizationSelected(helperData)
    }

    public override fun onItemAdded(helperData: CustomizationHelperData) {
        navigator.onCustomizationAdded(helperData)
    }

    public override fun onNewItemAdded(data: CustomizationHelperData) {
        navigator.onCustomizationAdded(data)
    }

    public override fun onCustomizationSelected(customizationHelperData: CustomizationHelperData) {
        navigator.openCDMenuCustomisationFragment(customizationHelperData)
    }

    /**
     * Only a collapse brings the toolbar back; expanding leaves it as onSheetSlide set it.
     */
    public fun onSheetExpanded(isExpanded: Boolean) {
        if (!isExpanded) {
            getMenuFragment()?.setCollapsingToolbarVisibility(View.VISIBLE)
        }
    }

    public fun getHelperClient() {
        Unit
    }

    public fun isFullScreen(): Boolean {
        return false
    }

    /**
     * A lookup that finds nothing stores null, but null counts as a miss, so that id is searched
     * again on every call. Found views are kept for the activity's lifetime.
     */
    public open fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache?.get(viewId)
        if (cached == null) {
            cached = findViewById(viewId)
            viewCache?.put(viewId, cached)
        }
        return cached
    }

    public override fun showMessage(textData: TextData) {
        Unit
    }

    /**
     * Called from both keyboard callbacks in onStart, but it does nothing.
     */
    public fun onKeyboardVisibilityChanged() {
        Unit
    }

    /**
     * No recycler view is exposed: callers always get null.
     */
    public override fun getRecyclerView(): RecyclerView? {
        return null
    }

    /** The page's category switcher container, where its layout holds one. */
    public override fun getCategorySwitcherContainer(): View? = findViewCached(R.id.container_category_switcher_menu_fragment)

    public companion object {
        // A foreground event goes on the event bus only for CartMode.FOREGROUND. An existing
        // CartFragment only has its mode updated, and expanded is then ignored. Otherwise a new
        // fragment is added with its mode, the expanded flag and the source, which falls back to
        // "restaurant_context" when "key_interaction_source" is absent.
        @JvmStatic
        public fun showCartFragment(activity: MenuCartActivity, mode: CartMode, expanded: Boolean) {
            if (mode == CartMode.FOREGROUND) {
                EventBusImpl.publish(Event(CartEventKeys.cartForegroundOpened))
            }
            val existing = activity.supportFragmentManager.findFragmentByTag("CartFragment")
            if (existing == null) {
                val source = activity.intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
                val cartFragment = CartFragment()
                cartFragment.arguments = Bundle().apply {
                    putSerializable("cart_mode", mode)
                    putBoolean("expanded", expanded)
                    putString("source_tracking", source)
                }
                FragmentHelper.addFragment(
                    cartFragment,
                    (activity.findViewCached(R.id.cart_container) as FrameLayout).id,
                    activity.supportFragmentManager,
                    "CartFragment"
                )
            } else {
                (existing as? CartFragment)?.setCartMode(mode)
            }
        }

        // Sets init_mode, then a MenuCartInitModel built from the same bundle, then copies every
        // bundle entry into the extras as well. setFlags replaces the intent's flags, and only
        // when flags is not null.
        public fun createIntent(
            context: Context,
            bundle: Bundle,
            mode: Int,
            flags: Int?
        ): Intent {
            return Intent(context, MenuCartActivity::class.java).apply {
                putExtra("init_mode", mode)
                putExtra("init_model", MenuCartActivity.buildInitModel(
                    bundle, mode) )
                putExtras(bundle)
                flags?.let { setFlags(it) }
            }
        }

        public fun buildInitModel(bundle: Bundle, mode: Int): MenuCartInitModel {
            // Empty bundles give zeros, false flags and DELIVERY. isSelected is true only when
            // "availableOrder" is absent. isScheduled is true whenever the "is_pickup" key is
            // present, even when its value is false. goToCart is true for mode 1 or when
            // go_to_cart is set.
            return MenuCartInitModel(
                resId = bundle.getInt("res_id", 0),
                orderType = bundle.getString("delivery_mode")?.let {
                    // A delivery_mode that matches an OrderType's deliveryModePickup wins.
                    // Otherwise is_pickup decides, so a bundle without delivery_mode and with
                    // is_pickup true gives PICKUP.
                    OrderType.values().find { type -> type.deliveryModePickup == it }
                }
                    ?: if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY,
                isPreAddress = bundle.getBoolean("is_pre_address", false),
                vendorId = bundle.getInt("vendor_id", 0),
                eventId = bundle.getInt("event_id", 0),
                deepLink =
                bundle.getString(KeyProviderCharlie.keyInteractionSource, bundle.getString(KeyProviderCharlie.keyInteractionSourceFallback,
                    ""
                )),
                source = bundle.getString("key_interaction_source",
                    "init_source_deeplink"
                ),
                isBottomSheetMode = bundle.getBoolean("IS_BOTTOM_SHEET_MODE", false),
                restaurantContext = bundle.getBoolean("restaurant_context", false),
                isSelected = !bundle.containsKey("availableOrder"),
                isPickup = bundle.getBoolean("is_pickup", false),
                isScheduled = bundle.containsKey("is_pickup"),
                availableOrder = bundle.getSerializable("availableOrder") as Order?,
                sourceParams = bundle.getString(KeyProviderCharlie.keySourceParams,
                    ""),
                postbackParams = bundle.getString("postback_params",
                    null
                ),
                goToCart = mode == 1 || bundle.getBoolean("go_to_cart", false),
                countryId = bundle.getInt("country_id", 0),
                currency = bundle.getString("currency"),
                currencyCode = bundle.getString("currency_code"),
                currencySuffix = bundle.getBoolean("currency_suffix", true),
                flowType = bundle.getString("delivery_flow_type")?.run {
                    // Only an exact match with SINGLE_SERVE's flow string gives SINGLE_SERVE; any
                    // other string, or none, gives DEFAULT.
                    if (this == DeliveryFlowType.SINGLE_SERVE.flow) DeliveryFlowType.SINGLE_SERVE else DeliveryFlowType.DEFAULT
            } ?: DeliveryFlowType.DEFAULT,
                scrollItemId = bundle.getString("scroll_and_animate_item_id", ""),
                queryParams = bundle.getSerializable("query_params_map") as? Map<String, String>,
                extraParam = bundle.getString("key_interaction_deeplink_params",  null ),
                orderId = bundle.getString("order_id")
            )
        }

    }
}
