/*
 * Drives the restaurant menu screen from a view model and hands navigation, sheets and messages to
 * a host. onAttach takes the host interface from the parent fragment, falling back to the
 * activity. onViewInflated then binds the layout's views and builds the view model from components
 * the activity exposes through ComponentLocator. It wires the FAB and checkout button, registers
 * the observers against the view's lifecycle and requests the menu when the repository holds none.
 * Each view model stream is turned into view changes or host calls by an observer that receives
 * this fragment, so the views must be bound before the observers are registered. The fragment also
 * lets its view model, list interaction, repository and builder be looked up through get.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics5.EventObserver
import app.platform.services.internal.common.helpers.ListUtils
import app.utils.ResourceHelper
import dialog.listeners.ZCustomDialog
import app.gold.listener.GoldFabHolder
import app.gold.listener.SnackBarHolder
import app.gold.listener.UnlockPopupHolder
import app.menu.herorail.MenuFilterSearchViewHolder
import app.menucart.listeners.ButtonDataObserver
import app.menucart.listeners.GoldElementObserver
import app.menucart.listeners.GoldUnlockPopupListener
import app.menucart.listeners.MenuAlertObserver
import app.menucart.listeners.MenuCheckoutObserver
import app.menucart.listeners.MenuColorConfigObserver
import app.menucart.listeners.MenuFabListener
import app.menucart.listeners.MenuFabObserver
import app.menucart.listeners.MenuFragmentObserver
import app.menucart.listeners.MenuItemUpdateObserver
import app.menucart.listeners.MenuSetupObserver
import app.menucart.listeners.MenuTabsObserver
import app.menucart.listeners.MenuTextObserver
import app.menucart.listeners.NitroOverlayObserver
import app.menucart.listeners.OfferSnackbarObserver
import app.menucart.listeners.MenuOfferSnackbarObserver
import app.menucart.listeners.SearchFilterObserver
import app.menucart.listeners.SearchSettingsObserver
import app.menucart.categoryswitcher.CategorySwitcherHost
import app.ui.base.ComponentLocator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.WelveTroData
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragment
import com.library.zomato.ordering.menucart.categorySwitcher.CategorySwitcherMenuFragmentInitModel
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import menucart.customisation.MenuViewModel
import menucart.customisation.MenuCartCallbacks
import androidx.lifecycle.ViewModelProvider
import app.cart.menu.CartProvider
import app.cart.menu.MenuCartView
import app.cart.tracking.MenuAnalyticsTracker
import app.menu.curation.MenuDataBuilder
import app.menu.curation.MenuDataProvider
import app.menucart.filter.DefaultMenuItemFilter
import app.restaurant.merchantpost.RestaurantController
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * The restaurant menu screen: its tabs, the menu list, the FABs and the checkout button. The host
 * (a [MenuFragmentCommunicator], the activity or the parent fragment) opens the cart,
 * customisations and sheets; the [MenuViewModel] holds the data.
 */
open class MenuFragment : BaseMenuCartFragment(), ComponentLocator, MenuCartCallbacks {

    /**
     * What the menu asks of its host.
     */
    interface MenuFragmentCommunicator {
        fun showErrorMessage(finishActivityOnError: Boolean, source: String)
        fun setLoading(isLoading: Boolean)
        fun isFragmentAttached(): Boolean
        fun dismissLoader()
        fun openSearchSheet(color: SearchBottomSheetColorConfig?)
        fun openCart(expanded: Boolean)
        fun onCartItemChanged(customizationHelperData: CustomizationHelperData)
        fun updateCustomization(customizationHelperData: CustomizationHelperData)
        fun onItemUpdated(customizationHelperData: CustomizationHelperData)
        fun onCustomizationAdded(customizationHelperData: CustomizationHelperData)
        fun onCustomizationSelected(customizationHelperData: CustomizationHelperData)
        fun onCustomizationRemoved(customizationHelperData: CustomizationHelperData)
        fun showCustomizationSheet(customizationHelperData: CustomizationHelperData)
        fun openPromoDetails(promoModel: PromoDetailsFragment.InitModel)
        fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel)
        fun setToolbarVisibility(visibility: Int)
        fun onResourceStatus(status: Resource.Status)
        fun showBottomSheet(data: WelveTroData?)
        fun restoreState(bundle: Bundle)
        fun showMessage(textData: TextData)
        fun playVideo(data: BaseVideoData?, playbackInfo: PlaybackInfo?)
        fun getRecyclerView(): RecyclerView?
    }

    /**
     * The views of the menu layout that the fragment and its observers reach.
     */
    class MenuViews(val root: View) {
        /**
         * Each property has a declared non-null type, so a missing id makes constructing MenuViews
         * throw a NullPointerException; the layout must hold all seven of these views.
         */
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        val overlay: View = root.findViewById(R.id.overlay)
        val viewPager: ViewPager = root.findViewById(R.id.viewPager)
        val searchFilterView: View = root.findViewById(R.id.searchFilterView)
        val filterSeparator: View = root.findViewById(R.id.filterSeparator)
        val collapsingToolbarView: ViewGroup = root.findViewById(R.id.collapsingToolbarView)
        val bottomContainer: ViewGroup = root.findViewById(R.id.bottomContainer)
    }

    /**
     * Set in onAttach only when the parent fragment or the activity implements the interface;
     * otherwise it stays uninitialised and any read throws UninitializedPropertyAccessException.
     */
    lateinit var communicator: MenuFragmentCommunicator
    /**
     * Assigned first in onViewInflated; setupTabs, onMenuDataRefreshed and the observers read it,
     * so none of them may run before the view is inflated.
     */
    lateinit var binding: MenuViews
    /**
     * These lateinit views are all found in onViewInflated before setupObservers runs, so they are
     * ready for observers given this fragment; reading one earlier throws.
     */
    lateinit var menuFab: MenuFab
    /** What is shown or hidden with the FAB list: the FAB itself, its layout holds no separate container. */
    val fabContainer: View
        get() = menuFab
    lateinit var serverFab: ServerFab
    lateinit var menuButton: MenuButton
    lateinit var snackbarContainer: FrameLayout
    lateinit var bottomContainerLayout: ViewGroup
    /** The gold FAB and the gold snack bar, which show the view model's gold element. */
    internal var goldFabPresenter: GoldFabHolder? = null
    var goldSnackBarPresenter: SnackBarHolder? = null

    /**
     * Null when createMenuViewModel finds no host component; setupObservers, handleActionItem and
     * the initial refresh then do nothing.
     */
    var menuViewModel: MenuViewModel? = null
    /** The menu's repository and list builder, which the host asks the menu for. */
    var menuRepo: MenuCartView? = null
    var menuDataBuilder: MenuDataBuilder? = null
    var menuAdapter: UniversalAdapter? = null
    var menuRvInteraction: MenuRvInteractionImpl? = null
    /**
     * Cleared in onDestroyView so no view-bound helper outlives the view.
     */
    var menuCartHelper: MenuFilterSearchViewHolder? = null
    /**
     * Holds the last switcher added by openCategorySwitcher; a later call replaces the reference.
     */
    var categorySwitcher: CategorySwitcherMenuFragment? = null
    var genericSnippetDialog: GenericSnippetDialogFragment? = null

    override fun getLayoutResourceId() = R.layout.layout_menu_fragment

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The parent fragment hosts the menu when there is one, else the activity does.
        (parentFragment as? MenuFragmentCommunicator ?: context as? MenuFragmentCommunicator)?.let {
            communicator = it
        }
    }

    /**
     * Returns the lateinit field directly, so it throws the same way when no host implemented the
     * interface.
     */
    fun requireCommunicator(): MenuFragmentCommunicator = communicator

    /**
     * Whether the host's list replaces this fragment's own recycler view.
     */
    open fun isOverrideDisabled(): Boolean = false

    /**
     * Called when the menu data was loaded again: the list starts from its top.
     */
    open fun onMenuDataRefreshed() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Null while the fragment is not attached.
     */
    override fun getContext3(): android.content.Context? = context

    /**
     * The view model of the menu: the menu's repository is made over the host's cart, restaurant
     * controller and coroutine scope, and the menu's list builder is the default curator.
     */
    open fun createMenuViewModel(): MenuViewModel? {
        // Each lookup ends the method with null when the activity is not a ComponentLocator or
        // lacks one of the three components, leaving the menu without a view model.
        val host = activity as? ComponentLocator ?: return null
        val cart = host.get(CartProvider::class.java) ?: return null
        val controller = host.get(RestaurantController::class.java) ?: return null
        val scope = host.get(CoroutineScope::class.java) ?: return null
        // An existing MenuRepoImpl is reused; a menuRepo of any other MenuCartView type is
        // replaced by a new repository.
        val repo = (menuRepo as? MenuRepoImpl) ?: MenuRepoImpl(cart, controller, MenuDataFetcherImpl(scope))
        // Likewise, only an existing MenuDataProvider is reused; anything else gives way to a new
        // provider filtering with DefaultMenuItemFilter.
        val builder = (menuDataBuilder as? MenuDataProvider) ?: MenuDataProvider(DefaultMenuItemFilter)
        // The provider is scoped to this fragment, so after a configuration change it returns the
        // view model already held and the factory is not called; this fragment is passed as the
        // callbacks.
        val vm = ViewModelProvider(this, MenuFragmentViewModelImpl.Factory(repo, builder, MenuAnalyticsTracker, this))
            .get(MenuFragmentViewModelImpl::class.java)
        // A kept view model keeps its own repository and builder.
        menuRepo = vm.repo
        menuDataBuilder = vm.dataCurator
        return vm
    }

    open fun createMenuTabsAdapter(menuTabList: ArrayList<ZMenuTab>, showMealChangedBar: Boolean): FragmentPagerAdapter =
        MenuTabsPagerAdapter(this, menuTabList)

    /**
     * Open so a subclass can open its own sheet; the default just forwards the colour config to
     * the host.
     */
    open fun openSearchBottomSheet(searchBottomSheetColorConfig: SearchBottomSheetColorConfig?) {
        communicator.openSearchSheet(searchBottomSheetColorConfig)
    }

    /**
     * One page a menu tab: the pager holds the menu's list, so it shows whenever there is a tab (a
     * single tab hides only the tab strip, which this layout doesn't hold).
     */
    open fun setupTabs(menuTabsLayoutUiData: MenuTabsLayoutUiData) {
        val tabs = menuTabsLayoutUiData.menuTabs
        binding.viewPager.adapter = createMenuTabsAdapter(tabs, false)
        // An empty tab list still installs an adapter, one with zero pages, and only hides the
        // pager.
        binding.viewPager.visibility = if (tabs.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun setMenuButtonVisibility(show: Boolean, shouldAnimate: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        // A running fade is cancelled first so its end action cannot later overwrite the
        // visibility set below.
        menuButton.animate().cancel()
        // Already at the target visibility: a cancelled fade-in may have stopped below full alpha,
        // so a shown button is reset to 1.
        if (menuButton.visibility == visibility) {
            if (show) menuButton.alpha = 1f
            return
        }
        // Animated case: the button is kept visible during the fade either way; e.g. hiding runs
        // alpha 1 to 0 over 200 ms and only the end action makes it GONE.
        if (shouldAnimate) {
            menuButton.alpha = if (show) 0f else 1f
            menuButton.visibility = View.VISIBLE
            menuButton.animate().alpha(if (show) 1f else 0f).setDuration(200L)
                .withEndAction { menuButton.visibility = visibility }.start()
        } else {
            menuButton.visibility = visibility
        }
    }

    fun setCollapsingToolbarVisibility(visibility: Int) {
        binding.collapsingToolbarView.visibility = visibility
    }

    /**
     * The menu's own components: its view model and list interaction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(className: Class<T>): T = when {
        // Candidates are checked in order view model, list interaction, repository, builder, then
        // the fragment; the first that is an instance of the requested class is returned.
        menuViewModel != null && className.isInstance(menuViewModel) -> menuViewModel as T
        menuRvInteraction != null && className.isInstance(menuRvInteraction) -> menuRvInteraction as T
        menuRepo != null && className.isInstance(menuRepo) -> menuRepo as T
        menuDataBuilder != null && className.isInstance(menuDataBuilder) -> menuDataBuilder as T
        // Lets lookups for MenuCartCallbacks, ComponentLocator or the fragment's own class reach
        // this fragment.
        className.isInstance(this) -> this as T
        else -> null as T
    }

    fun handleActionItem(actionItemData: ActionItemData) {
        // Dropped silently when no view model was made.
        menuViewModel?.resolveActionItem(actionItemData)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        binding = MenuViews(view)
        menuFab = view.findViewById(R.id.menuFab)
        serverFab = view.findViewById(R.id.serverFab)
        menuButton = view.findViewById(R.id.menuButton)
        snackbarContainer = view.findViewById(R.id.snackbarContainer)
        bottomContainerLayout = view.findViewById(R.id.bottomContainerLayout)
        // The list gets a vertical linear layout manager before any observer can fill it.
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        // May be null; the gold holders then receive null and setupObservers returns at once.
        menuViewModel = createMenuViewModel()
        // The gold FAB holder wraps the parent of gold_fab_button, not the button itself.
        goldFabPresenter = GoldFabHolder(view.findViewById<View>(R.id.gold_fab_button).parent as View, menuViewModel)
        goldSnackBarPresenter = SnackBarHolder(view.findViewById(R.id.goldSnackBarContainer), menuViewModel)
        menuButton.setOnClickListener(app.menucart.listeners.CheckoutClickListener(this))
        menuFab.setupView(MenuFabListener(this))
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
        // recreated view registers a fresh set instead of adding to old ones.
        setupObservers(viewLifecycleOwner)
        // The menu's request: loaded once the view model is made, unless it already holds the menu.
        if (menuRepo?.menuInfo == null) menuViewModel?.refresh()
    }

    open fun setupObservers(owner: LifecycleOwner) {
        // Returns without observing anything when there is no view model.
        val vm = menuViewModel ?: return
        vm.tabsLayoutData.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda44(this)))
        vm.resourceStatus.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda39(this)))
        // "+" on a dish already in the cart with a choice offers to repeat the last one.
        vm.customizationUpdateEvent.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda17(this)))
        vm.customizationDialog.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda23(this)))
        vm.errorMessage.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda31(this)))
        vm.menuItemsList.observe(owner, MenuTabsObserver(this))
        vm.menuColorConfig.observe(owner, MenuColorConfigObserver<Any>(this))
        vm.buttonData.observe(owner, ButtonDataObserver<Any>(this))
        vm.alertActionData.observe(owner, MenuAlertObserver(this))
        vm.overlayData.observe(owner, NitroOverlayObserver<Any>(this))
        vm.filterSearchData.observe(owner, SearchFilterObserver(this))
        // Streams the view model may not offer, such as this one, are reached through ?. and
        // simply go unobserved when null.
        vm.searchBottomSheetColorConfig?.observe(owner, SearchSettingsObserver(this))
        vm.menuFabData.observe(owner, MenuFabObserver<Any>(this))
        vm.goldElement.observe(owner, GoldElementObserver<Any>(this))
        vm.checkoutButtonData.observe(owner, MenuCheckoutObserver(this))
        vm.callServerState.observe(owner, MenuSetupObserver(this))
        vm.updateItemEvent.observe(owner, MenuItemUpdateObserver(this))
        vm.textData.observe(owner, MenuTextObserver(this))
        vm.refreshEvent.observe(owner, MenuFragmentObserver(this))
        vm.reloadEvent.observe(owner, MenuFragmentRefreshCallback(0, this))
        // Removing one of several customised copies opens the sheet to pick the copy to remove.
        vm.customizationEvent?.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda20(this)))
        vm.promoDetailsEvent?.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda28(this)))
        vm.welveTroEvent?.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda27(this)))
        vm.goldActionEvent.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda35(this)))
        vm.goldPlanInitModel.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda36(this)))
        vm.goldUnlockPopupEvent?.observe(owner, EventObserver(MenuFragmentSetupObserversInlinedApplyLambda13(this)))
        // The offer snackbar's button runs the offer's action; the snackbar shows above the menu.
        val offerUnlock = OfferSnackbarObserver<Any>(this)
        // Only pairs with a non-null second element reach the offer observer, which then gets a
        // pair whose second is non-null; e.g. a pair of x and null is dropped.
        vm.offerUnlockEvent?.observe(owner, androidx.lifecycle.Observer { pair ->
            pair?.second?.let { offerUnlock.onChanged(Pair(pair.first, it)) }
        })
        vm.offerSnackBarData.observe(owner, MenuOfferSnackbarObserver<OfferSnackBarData>(this))
        // A null model is ignored; any other opens a new switcher that replaces whatever the
        // container held.
        vm.categorySwitcherInitModel?.observe(owner, androidx.lifecycle.Observer { model -> model?.let { openCategorySwitcher(it) } })
        // Action items need the activity; once the fragment is detached they are not handled.
        vm.actionItemEvent?.observe(owner, EventObserver<ActionItemData> { item ->
            activity?.let { ListUtils.handleActionItemData(item, it) }
        })
        vm.infoDialogData.observe(owner, androidx.lifecycle.Observer { info ->
            if (info != null && activity?.isFinishing == false) {
                ZCustomDialog.Builder(activity).apply {
                    // The pair's first element is the title and its second the message; the only
                    // button is OK.
                    titleText = info.first
                    messageText = info.second
                    positiveText = ResourceHelper.getString(R.string.ok)
                }.show()
            }
        })
    }

    /** Adds the category switcher on [model]'s category into the host's container and slides the container in. */
    fun openCategorySwitcher(model: CategorySwitcherMenuFragmentInitModel) {
        val host = activity ?: return
        // Nothing happens unless the activity implements CategorySwitcherHost and returns a
        // container.
        val container = (host as? CategorySwitcherHost)?.getCategorySwitcherContainer() ?: return
        val switcher = CategorySwitcherMenuFragment().apply {
            // The model travels as a Serializable in the arguments, so the fragment manager can
            // recreate the switcher with it.
            arguments = Bundle().apply { putSerializable(CategorySwitcherMenuFragment.INIT_MODEL_KEY, model) }
        }
        categorySwitcher = switcher
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // price of the transaction being lost on restore.
        host.supportFragmentManager.beginTransaction()
            .replace(container.id, switcher, CategorySwitcherMenuFragment.TAG).commitAllowingStateLoss()
        container.visibility = View.VISIBLE
        // The container starts one screen width to the right and slides to 0 in 300 ms; e.g. on a
        // 1080 px wide screen it moves from x 1080 to 0.
        container.translationX = ViewUtils.getScreenWidth().toFloat()
        container.animate().translationX(0f).setDuration(300).start()
    }

    override fun onDestroyView() {
        // Dismissed allowing state loss, since the view may be torn down after state was saved;
        // the reference is then cleared so the dialog is not held past the view.
        genericSnippetDialog?.dismissAllowingStateLoss()
        genericSnippetDialog = null
        menuCartHelper = null
        super.onDestroyView()
    }

    /**
     * The pages of the menu tabs, each a [MenuTabFragment] for its tab.
     */
    class MenuTabsPagerAdapter(fragment: MenuFragment, private val tabs: List<ZMenuTab>) :
        FragmentPagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed; the other
         * created pages stay started.
         */
        override fun getCount(): Int = tabs.size
        /**
         * The pager calls this only when it has no fragment for the position yet; the tab's id is
         * passed, or an empty string when the id is null.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment = MenuTabFragment().apply {
            arguments = Bundle().apply {
                putSerializable("INIT_MODEL", MenuTabFragment.InitModel(0, tabs[position].id.orEmpty()))
            }
        }
        /**
         * A tab with a null name gives its page no title.
         */
        override fun getPageTitle(position: Int): CharSequence? = tabs[position].name
    }

    companion object {
        const val TAG = "MenuFragment"

        /**
         * Reads the lateinit field, so it throws when onAttach found no host.
         */
        fun getCommunicator(fragment: MenuFragment): MenuFragmentCommunicator = fragment.communicator

        fun handleActionItem(fragment: MenuFragment, item: ActionItemData) {
            fragment.handleActionItem(item)
        }

        /**
         * Shows the gold unlock popup in a dialog; the popup reports cancel, success and dismiss
         * back to the menu's view model.
         */
        fun showGoldUnlockPopup(fragment: MenuFragment, data: GoldUnlockPopupData) {
            // Without a context there is nothing to inflate the popup with, so it is skipped.
            val context = fragment.context ?: return
            // The check is != false, so it returns both when the activity is finishing and when
            // there is none, since null != false.
            if (fragment.activity?.isFinishing != false) return
            // Inflated with no parent because the dialog provides the window; the layout's root
            // layout params are therefore not applied.
            val view = LayoutInflater.from(context).inflate(R.layout.layout_gold_unlock_popup, null, false)
            // Not cancelable, so back presses and outside touches do not close it; closing is left
            // to the listener, which is given the dialog.
            val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
            // The data is set on the holder before show, so the popup is filled when it appears.
            UnlockPopupHolder(view, GoldUnlockPopupListener(dialog, fragment, data)).popupData = data
            dialog.show()
        }
    }
}
