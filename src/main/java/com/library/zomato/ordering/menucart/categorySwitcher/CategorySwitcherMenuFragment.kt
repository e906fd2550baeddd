/*
 * Shows a menu screen with a category switcher header above the base MenuFragment's tabbed pages.
 * On view inflation it reads a serialized init model from the arguments and three collaborators
 * from the host context, then builds the view model through a ViewModelProvider factory and keeps
 * it as the presenter. Only once that succeeds does it wire the header, the switcher container and
 * a grid RecyclerView. Coroutines on the fragment's main-thread scope read the presenter's
 * channels once per fragment instance and push header text, switcher state and list items into the
 * views. The base onViewInflated runs last, and onDestroy cancels the scope and drops references.
 */
package com.library.zomato.ordering.menucart.categorySwitcher

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.menucart.rv.MenuItemDecoration
import app.menucart.filter.DefaultMenuItemFilter
import app.cart.menu.CartProvider
import app.cart.menu.MenuCartView
import f.a.a.a.a.categoryswitcher.CategorySwitcherClickListener as CategorySwitcherContainerListener
import f.a.a.a.a.categoryswitcher.EmptyClickListener
import f.a.a.a.a.categoryswitcher.CategorySwitcherCurator as CategorySwitcherHelper
import f.a.a.a.a.categoryswitcher.CategorySwitcherPagerAdapter
import f.a.a.a.a.categoryswitcher.CategorySwitcherPresenter
import f.a.a.a.a.categoryswitcher.CategorySwitcherSpanProvider as CategorySwitcherSpanConfig
import app.cart.tracking.MenuAnalyticsTracker
import menucart.customisation.MenuViewModel
import app.home.observers.RendererFactory
import app.restaurant.merchantpost.RestaurantController
import app.utils.ResourceHelper
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.base.ComponentLocator
import androidx.fragment.app.FragmentPagerAdapter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CategorySwitcherBackListener

class CategorySwitcherMenuFragment : MenuFragment(), CoroutineScope {

    /**
     * The getter returns the private scope field. Every launch in this class becomes a child of
     * that context's Job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope

    override fun isOverrideDisabled(): Boolean {
        return true
    }

    override fun onMenuDataRefreshed() {
        // nothing to do.
    }

    /**
     * Main dispatcher plus a single Job owned by this fragment. Cancelling it once in onDestroy
     * stops every collector launched here, together.
     */
    private val scope: CoroutineContext = Dispatchers.Main + Job()

    // The collectors outlive the view, so they are launched only on the first inflation.
    private var collectorsLaunched = false

    /**
     * Set only when createMenuViewModel resolves all its dependencies, and cleared in onDestroy.
     * While it is null, onViewInflated skips all view setup and the base inflation.
     */
    var presenter: CategorySwitcherPresenter? = null
    private var initModel: CategorySwitcherMenuFragmentInitModel? = null
    private var dataSource: RestaurantController? = null
    private var sharedDataSource: CartProvider? = null
    private var interactionHandler: MenuCartView? = null
    private var appBar: AppBarLayout? = null
    private var tabsContainer: View? = null
    private var pagerAdapter: CategorySwitcherPagerAdapter? = null

    /**
     * Built lazily because it needs both activity and presenter, which exist only after
     * createMenuViewModel succeeds. Touching it earlier throws on the !! checks. Its first read is
     * during the switcher RecyclerView setup.
     */
    val switcherRvAdapter by lazy {
        UniversalAdapter(
            RendererFactory.createRenderers(
                CategorySwitcherMenuRvInteractionImpl(
                    activity!!,
                    "key_interaction_source_menu",
                    presenter!!
                )
            )
        )
    }

    companion object {
        /**
         * Argument key under which the serialized init model must be stored; createMenuViewModel
         * reads it with getSerializable.
         */
        val INIT_MODEL_KEY = "init_model"
        val TAG = "CategorySwitcherMenuFragment"
    }

    override fun createMenuViewModel(): MenuViewModel? {
        // basic vars init
        val hook = context as? ComponentLocator
        // Each lookup runs only if the previous one returned non-null, and the first missing piece
        // turns the whole chain into false. Fields already stored stay set. For example, if the
        // context supplies RestaurantController but not CartProvider, initModel and dataSource are
        // set, sharedDataSource and interactionHandler stay null, and the method returns null. A
        // context that is not a ComponentLocator fails before the arguments are read.
        val canStartFragment = (hook != null) &&
                (arguments?.getSerializable(INIT_MODEL_KEY) as? CategorySwitcherMenuFragmentInitModel)
                    ?.run {
                        initModel = this
                        hook.get(RestaurantController::class.java)
                            ?.also { dataSource = it }
                            ?.let {
                                hook.get(CartProvider::class.java)
                                    ?.also { sharedDataSource = it }
                                    ?.let {
                                        hook.get(MenuCartView::class.java)
                                            ?.also { interactionHandler = it }
                                            ?.let { true }
                                            ?: false
                                    }
                                    ?: false
                            }
                            ?: false
                    }
                    ?: false

        return if (canStartFragment) {
            // fire up vm
            presenter = createViewModel()
            createViewModel()
        } else {
            null
        }
    }

    override fun createMenuTabsAdapter(
        menuTabList: ArrayList<ZMenuTab>,
        showMealChangedBar: Boolean
    ): FragmentPagerAdapter {
        // The adapter is kept in pagerAdapter. The initModel!! check throws if this runs before
        // createMenuViewModel has stored an init model.
        this.pagerAdapter = CategorySwitcherPagerAdapter(
            childFragmentManager,
            menuTabList,
            initModel!!
        )
        return pagerAdapter!!
    }

    override fun openSearchBottomSheet(searchBottomSheetColorConfig: SearchBottomSheetColorConfig?) {
        // The base communicator opens the sheet first, and only then is the presenter told that
        // its data changed.
        communicator.openSearchSheet(searchBottomSheetColorConfig)
        presenter?.onDataChanged()
    }

    override fun setupTabs(menuTabsLayoutUiData: MenuTabsLayoutUiData) {
        // Base tab setup runs first and then the container is hidden. tabsContainer is cached in
        // onViewInflated, so if this runs before that, the safe call skips the hiding.
        super.setupTabs(menuTabsLayoutUiData)

        // hide this guy
        tabsContainer?.visibility = View.GONE
    }

    /**
     * The factory receives the init model, the interaction handler, a helper built from the init
     * model and DefaultMenuItemFilter, the analytics tracker and this fragment. It needs initModel
     * and interactionHandler to be stored already, or the !! checks throw.
     */
    private fun createViewModel(): CategorySwitcherMenuFragmentViewModelImpl {
        return ViewModelProvider(
            this,
            CategorySwitcherMenuFragmentViewModelImpl.CategorySwitcherViewModelFactory(
                initModel!!,
                interactionHandler!!,
                CategorySwitcherHelper(
                    initModel!!,
                    DefaultMenuItemFilter
                ),
                MenuAnalyticsTracker,
                this
            )
        )
            .run { get(CategorySwitcherMenuFragmentViewModelImpl::class.java) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled here rather than when the view is destroyed, so collectors
        // survive view recreation and end only with the fragment.
        scope.cancel()

        presenter = null
        initModel = null
        appBar = null
        tabsContainer = null
        interactionHandler = null
        pagerAdapter = null
    }

    override fun onViewInflated(targetView: View, bundle: Bundle?) {
        // The presenter is made here first: the base class makes its view model only in its own
        // onViewInflated, which runs last (the provider hands back the same view model then).
        createMenuViewModel()
        // only set up when the view model was created
        if (presenter != null && activity != null) {

            requireView()
                .findViewById<ConstraintLayout>(R.id.categorySwitcherRootContainer)
                .visibility = View.VISIBLE

            // cache views
            appBar = targetView.findViewById(R.id.appbar)
            tabsContainer = targetView.findViewById(R.id.tabs_container)

            targetView
                .findViewById<CoordinatorLayout>(R.id.menuFragmentRootContainer)
                .run { setBackgroundColor(ResourceHelper.getColor(R.color.sushi_white)) }

            // Both back controls use the same listener class and differ only in the first
            // constructor argument. The !! check throws if the layout lacks backButton.
            requireView()
                .findViewById<ZIconFontTextView>(R.id.backButton)!!
                .setOnClickListener(CategorySwitcherBackListener(0, this))

            requireView()
                .findViewById<ConstraintLayout>(R.id.categorySwitcherRootContainer)
                .findViewById<View>(R.id.rightIcon)
                .setOnClickListener(CategorySwitcherBackListener(1, this))

            // A click listener makes the header helper view clickable, so taps on the header area
            // are consumed there instead of reaching views beneath it.
            requireView()
                .findViewById<View>(R.id.categorySwitcherHeaderHeightHelperView)
                .setOnClickListener(EmptyClickListener.instance)

            requireView()
                .findViewById<LinearLayout>(R.id.categorySwitcherContainer)
                .run {
                    // Gives the switcher container a white fill and a grey stroke, sized with the
                    // size_80 and one-point-five dimensions.
                    setStrokedBackgroundDefault(
                        resources.getColor(R.color.sushi_white),
                        resources.getDimension(R.dimen.size_80),
                        resources.getColor(R.color.sushi_grey_200),
                        resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                    )
                }

            requireView()
                .findViewById<LinearLayout>(R.id.categorySwitcherContainer)
                .run {
                    // Enabling CHANGING makes the container animate its own bounds when its
                    // children resize, not only when children are added or removed.
                    layoutTransition
                        .enableTransitionType(LayoutTransition.CHANGING)
                }

            requireView()
                .findViewById<LinearLayout>(R.id.categorySwitcherContainer)
                .run {
                    setOnClickListener(
                        CategorySwitcherContainerListener(this@CategorySwitcherMenuFragment)
                    )
                }

            targetView
                .findViewById<ZTouchInterceptRecyclerView>(R.id.switcherRecyclerView)
                .run {
                    setHasFixedSize(true)
                    // The grid asks the span provider, built on this fragment, for each item's
                    // span. Auto-measure lets the list size itself to its content.
                    layoutManager = SpanLayoutConfigGridLayoutManager(
                        context,
                        itemLookup = CategorySwitcherSpanConfig(this@CategorySwitcherMenuFragment)
                    ).apply { isAutoMeasureEnabled = true }

                    adapter = switcherRvAdapter
                    // The spacing decoration reads the same adapter to pick each item's spacing.
                    // MenuItemDecoration is added after it, so it is applied second.
                    addItemDecoration(
                        ConfigurableSpacingDecoration(
                            MenuSpacingConfigurationProvider(adapter = switcherRvAdapter)
                        )
                    )
                    addItemDecoration(
                        MenuItemDecoration(false)
                    )
                }

            // subscribe to presenter channels now
            // subscribe to header data first
            val firstInflation = !collectorsLaunched
            // The flag is set before any launch. A later inflation on the same fragment instance
            // then starts no duplicate collectors, and the running ones reach the new views
            // through view on each element.
            collectorsLaunched = true
            // A for loop leaves the view model's channels open when this fragment's scope is
            // cancelled, so a recreated fragment still receives from them.
            if (firstInflation) launch {
                // If presenter is null at launch, the coroutine returns at once. Each pass
                // suspends until the channel sends, and the loop ends when the channel closes. A
                // header that arrives while no view exists is skipped and not replayed.
                for (it in presenter?.headerFlow ?: return@launch) {
                    val root = view ?: continue
                    root.findViewById<ZTextView>(R.id.categoryPageTitle)
                        .setZTextDataDefault(it.title)

                    root.findViewById<ZTextView>(R.id.categoryPageSubtitle)
                        .setMarkdownTextData(it.subtitle)

                    root.findViewById<ZTextView>(R.id.categoryPageSubtitle2)
                        .setMarkdownTextData(it.subtitle2)

                    root
                        .findViewById<View>(R.id.categorySwitcherHeaderHeightHelperView)
                        .post {
                            appBar?.setPadding(
                                0,
                                root
                                    .findViewById<View>(R.id.categorySwitcherHeaderHeightHelperView)
                                    .height
                                    .takeIf { it > 0 }
                                    ?: ResourceHelper.getDimensionPixelOffset(R.dimen.size_80),
                                0,
                                0
                            )
                        }
                }
            }

            // subscribe to switcher ui data
            if (firstInflation) launch(block = CategorySwitcherMenuFragmentObserveSwitcherUiChannelClosure(this))

            // subscribe to rv data
            if (firstInflation) launch {
                for (it in presenter?.rvDataFlow ?: return@launch) {
                    // Each element from the channel replaces the adapter's whole item list.
                    switcherRvAdapter.replaceItems(it)
                }
            }

            // subscribe to rv payloads
            if (firstInflation) launch(block = CategorySwitcherMenuFragmentObserveSwitcherRvPayloadChannelClosure(this))

            // notify vm
            presenter?.onMenuRefresh()

            // The base onViewInflated runs only inside this block, after the presenter, views and
            // collectors are ready. When the view model cannot be created, the base menu setup
            // never runs.
            super.onViewInflated(targetView, bundle)
        }
    }
}
