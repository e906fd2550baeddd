/*
 * Shows a list with a collapsing header, loaded by a view model that is built lazily from the
 * "api_action_data" argument. onViewInflated connects the RecyclerView to a span-aware grid layout
 * manager and the adapter. It then registers observers for the list, header and bottom-button
 * LiveData, starts the first fetch and keeps the header hidden until the loading path reveals it.
 * Header collapse and expand switch the title, overlay, background, arrow colour and status bar
 * style. The collapsed title's visibility doubles as the state that isCollapsedCheck and
 * onFragmentShown read. An event bus subscription refetches on each event until onDestroy removes
 * it.
 */
package com.application.zomato.genericHeaderFragmentComponents

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.events.Event
import app.events.EventBusImpl
import app.home.header.BackClickListener
import app.home.header.BottomButtonClickListener
import app.home.header.BottomButtonObserver
import app.home.header.HeaderDataObserver
import app.home.header.HomeListDataSource
import app.home.header.HomeListLoadingObserver
import app.home.header.OverlayRetryListener
import app.home.header.SpanItemProvider
import app.home.observers.RendererFactory
import app.home.observers.ScrollToItemListener
import app.location.KeyProviderKilo
import app.restaurant.renderers.V2ImageTextRenderer
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.base.StatusBarHost
import app.ui.base.TopLevelNavigator
import app.ui.rv.snippets.ImageTextType24Renderer
import app.ui.rv.snippets.ResImageGenericDelegate
import app.ui.rv.snippets.ZTickerType2Renderer
import app.ui.snippet.listener.Identifiable
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.genericHeaderFragmentComponents.interfaces.SubTabConfig
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.crystalrevolution.data.interactions.ScrollToItemActionData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.ZLifecycleObserver
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

class HomeListGenericHeaderFragment : LazyStubFragment(), TopLevelNavigator, ScrollToItemListener {
    /**
     * Public so helper classes, such as the loading observer's callback, can change the overlay
     * through the fragment; it stays null until onViewInflated looks it up.
     */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Lazy, so arguments and activity are read only on first use; activity!! throws if that
     * happens while detached. A missing argument, a config of another type, or a null
     * apiCallActionData all fall back to HomeListDataSource(). ViewModelProvider uses the factory
     * only when no view model exists yet for this fragment.
     */
    private val viewModelLazy = lazy {
        val dataSource: HomeListDataSource =
            (arguments?.getSerializable("api_action_data") as? GenericFragmentConfig)?.apiCallActionData?.let { HomeListDataSource(it) }
                ?: HomeListDataSource()
        val factory =
            HomeListGenericHeaderVM.ViewModelFactory(
                dataSource,
                SnippetInteractionProvider(
                    activity!!,
                    "key_interaction_source_home",
                    null,
                    this
                )
            )
        ViewModelProvider(this, factory).get(HomeListGenericHeaderVM::class.java)
    }
    // Refetches the page whenever the subscribed event is posted
    private val dataObserver = Observer<Event> {
        viewModel.fetchData()
    }
    /**
     * Being lazy, this reads lifecycleObserver only on first access, after its initializer below
     * has run; an eager initializer here would see it still null.
     */
    private val adapterLazy = lazy {
        UniversalAdapter(
            RendererFactory.createRenderers(
                viewModel,
                listOf(
                    ImageTextType24Renderer(),
                    ZTickerType2Renderer(lifecycleObserver, viewModel),
                    ResImageGenericDelegate(),
                    V2ImageTextRenderer()
                )
            )
        )
    }
    private val lifecycleObserver = ZLifecycleObserver()
    /**
     * True while the collapsed title is not visible, which is the state expandedStateLambda
     * leaves. requireView throws if this runs with no view.
     */
    private val isCollapsedCheck: () -> Boolean = {
        requireView().findViewById<ZTextView>(R.id.collapsed_title).visibility != View.VISIBLE
    }

    /**
     * Resolved once at construction; scrollToItem uses it as the gap above the target item.
     */
    private val scrollOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

    /**
     * Callers use ?. so status bar changes are skipped when no StatusBarHost is found.
     */
    fun findStatusBarHandler(): StatusBarHost? {
        return getFromParent(StatusBarHost::class.java)
    }

    override fun getLayoutResourceId() = R.layout.fragment_home_list_generic_header

    val adapter: UniversalAdapter
        get() = adapterLazy.value

    val viewModel: HomeListGenericHeaderVM
        get() = viewModelLazy.value

    override fun onDestroy() {
        // Pairs with the subscribe at the end of onViewInflated, so posted events stop calling
        // fetchData.
        EventBusImpl.unsubscribe(KeyProviderKilo, dataObserver)
        super.onDestroy()
    }

    override fun onFragmentShown() {
        super.onFragmentShown()
        // Reapplies the status bar style for the current header state when the fragment is shown
        // again: a hidden collapsed title gets EXTRA_DARK, as expandedStateLambda sets, otherwise
        // DEFAULT_LIGHT.
        if (isCollapsedCheck.invoke()) {
            findStatusBarHandler()?.setStatusBarConfig(StatusBarConfig.EXTRA_DARK)
        } else {
            findStatusBarHandler()?.setStatusBarConfig(StatusBarConfig.DEFAULT_LIGHT)
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(), itemLookup = SpanItemProvider(this)
        )
        layoutManager.isSpansDynamic = true

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.homeRecyclerView).apply {
            setLayoutManager(layoutManager)
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    HomeListHeaderSpacingConfiguration(this@HomeListGenericHeaderFragment.adapter)
                )
            )
            // The qualified name is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@HomeListGenericHeaderFragment.adapter
        }

        viewModel.apply {

            // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
            // and is registered again on the next inflation.
            rvData.observe(viewLifecycleOwner,
               HomeListLoadingObserver(this@HomeListGenericHeaderFragment))
            headerData.observe(
                viewLifecycleOwner, HeaderDataObserver(this@HomeListGenericHeaderFragment)
            )
            bottomStickyButtonData.observe(
                viewLifecycleOwner, BottomButtonObserver(this@HomeListGenericHeaderFragment)
            )

            // Runs after the three observers are attached, so the first results reach them.
            fetchData()
        }

        nitroOverlay = requireView().findViewById(R.id.homeNitroOverlay)

        nitroOverlay?.apply {
            setItem(NitroOverlayData().apply {
                overlayType = 2
                progressBarType = 1
            })
        }

        // Retry clicks on the overlay go to OverlayRetryListener, which holds this fragment.
        nitroOverlay?.setOverlayClickInterface(
            OverlayRetryListener<NitroOverlayData>(this)
        )

        requireView().findViewById<AppBarLayout>(R.id.header_root).apply {
            // The view model decides when to call each lambda and reads isCollapsed for the
            // current state. Collapsed shows the title in front, shows the overlay view, and sets
            // a white background, a light status bar and a black arrow. Expanded hides the title
            // and overlay and restores the dark background, EXTRA_DARK and a white arrow.
            addOnOffsetChangedListener(
                viewModel.getAppBarLayoutOffsetListener(
                    collapsedStateLambda = {
                        requireView().findViewById<ZTextView>(R.id.collapsed_title).apply {
                            visibility = View.VISIBLE
                        }
                        requireView().findViewById<ZTextView>(R.id.collapsed_title).bringToFront()
                        requireView().findViewById<View>(R.id.collapse_overlay_view).visibility =
                            View.VISIBLE
                        requireView().findViewById<AppBarLayout>(R.id.header_root).background =
                            ResourceHelper.getDrawable(R.color.sushi_white)
                        findStatusBarHandler()?.setStatusBarConfig(StatusBarConfig.DEFAULT_LIGHT)
                        requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
                            .setTextColor(
                                ResourceHelper.getColor(
                                    R.color.sushi_black
                                )
                            )

                    },
                    expandedStateLambda = {
                        requireView().findViewById<ZTextView>(R.id.collapsed_title).visibility =
                            View.INVISIBLE
                        requireView().findViewById<View>(R.id.collapse_overlay_view).visibility =
                            View.GONE
                        requireView().findViewById<AppBarLayout>(R.id.header_root).background =
                            ResourceHelper.getDrawable(R.color.extra_dark_black)
                        findStatusBarHandler()?.setStatusBarConfig(StatusBarConfig.EXTRA_DARK)
                        requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
                            .setTextColor(
                                ResourceHelper.getColor(
                                    R.color.sushi_white
                                )
                            )
                    },
                    isCollapsed = isCollapsedCheck
                )
            )
        }

        requireView().findViewById<ZButton>(R.id.bottomButton).setOnClickListener(
            BottomButtonClickListener(this)
        )

        // Bundle.getBoolean returns false for a missing key or a null value, so only an explicit
        // true shows and wires the back arrow.
        val shouldShowBackArrow =
            arguments?.getBoolean("should_show_back_arrow")
        if (shouldShowBackArrow == true) {
            requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).visibility =
                View.VISIBLE
            requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).setTextColor(
                ResourceHelper.getColor(
                    R.color.sushi_white
                )
            )
            requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
                .setOnClickListener(BackClickListener(this))

        }

        requireView().findViewById<AppBarLayout>(R.id.header_root).apply {
            // The header stays invisible until the loading observer's callback sets it visible.
            visibility = View.INVISIBLE
        }

        // Each event posted for this key calls fetchData through dataObserver.
        EventBusImpl.subscribe(KeyProviderKilo, dataObserver)
        // The observer holds the view lifecycle only weakly, so it does not keep it alive after
        // the view is destroyed.
        lifecycleObserver.lifecycleRef = WeakReference(viewLifecycleOwner.lifecycle)
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun goToTopLevel(): Boolean {
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.homeRecyclerView)
            .smoothScrollToPosition(0)
        // Returning true reports that the top-level request was handled here.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun scrollToItem(actionData: ScrollToItemActionData) {
        // The result is null when no data has loaded yet or the data is not a list. For example,
        // with items [A id 5, B id 7] and actionData.id 7, index is 1.
        val index =
            (viewModel.rvData.value?.data as? List<UniversalRvData>?)?.indexOfFirst { item ->
                item is Identifiable && item.id == actionData.id
            }

        // indexOfFirst gives -1 when no item matches, and that is skipped by this check.
        if(index != null && index >= 0){
            val recyclerView = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.homeRecyclerView)

            requireView().findViewById<AppBarLayout>(R.id.header_root).apply {
                // The header is collapsed before the list scrolls to the item.
                setExpanded(false)
            }

            val layoutManager = recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager
            // Places the item scrollOffset pixels below the top of the list. Nothing happens if
            // the layout manager is of another type.
            layoutManager?.scrollToPositionWithOffset(index, scrollOffset)
        }
    }

    companion object{
        /**
         * Packs the parameters into arguments. viewModelLazy reads "api_action_data" back as
         * GenericFragmentConfig, so any other SubTabConfig falls back to the default data source.
         */
        fun newInstance(
            extraParams: HashMap<String, String>?,
            pageType: String,
            fragmentConfig: SubTabConfig?,
            shouldShowBackArrow: Boolean?
        ): HomeListGenericHeaderFragment {

            return HomeListGenericHeaderFragment().apply {
                val argumentBundle = Bundle()
                argumentBundle.putSerializable("key_extra_params", extraParams)
                argumentBundle.putString("sub_tab_page_type", pageType)
                argumentBundle.putSerializable("api_action_data", fragmentConfig)
                // Stored as a nullable Serializable Boolean; onViewInflated reads it with
                // getBoolean, where null counts as false.
                argumentBundle.putSerializable("should_show_back_arrow", shouldShowBackArrow)
                arguments = argumentBundle
            }
        }
    }
}
