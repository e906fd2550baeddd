/*
 * Shows a restaurant's "know more" page by reading a restaurant id from the arguments, asking the
 * view model to fetch it, and drawing each state the view model emits as a loading view, an error
 * view, or a collapsing header over a grid list. onViewInflated must run first. It binds the
 * views, wires the app bar offset listener and builds the adapter with its renderers, then
 * subscribes to state and calls loadData. Later emissions patch the adapter in place by updating,
 * inserting or removing items. Clicks, accordion toggles and video callbacks from the renderers go
 * back to the view model or open a full-screen player.
 */
package com.application.zomato.newRestaurant.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.uiHelpers.KnowMoreSpacingConfigurationProvider
import com.application.zomato.newRestaurant.uiHelpers.RestaurantKnowMoreDisplayDataType
import app.restaurant.detail.RestaurantPageViewModel as RestaurantKnowMoreFragmentViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setLayoutGravity
import app.video.controls.ui.VideoPlaybackListener
import video.snippet.VideoAllControlsType1Renderer
import app.ui.rv.snippets.ZTextViewItemDelegate
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.base.StatusBarHost
import app.items.HeaderSnippetRenderer
import app.config.token.NetworkUtils
import app.utils.ResourceHelper
import app.restaurant.viewholders.AccordionActionsListener
import restaurant.knowmore.RestaurantKnowMoreDisplayData
import restaurant.knowmore.RestaurantKnowMoreListDisplayData
import restaurant.knowmore.RestaurantKnowMoreListItemUpdateData
import restaurant.knowmore.RestaurantKnowMoreListItemsAddData
import restaurant.knowmore.RestaurantKnowMoreListItemsRemoveData
import restaurant.listeners.KnowMoreBackClickListener
import restaurant.listeners.KnowMoreButtonClickListener
import restaurant.listeners.KnowMoreClickListener
import app.restaurant.renderers.AccordionType2Renderer
import app.restaurant.renderers.FooterSnippetType1Renderer
import app.restaurant.renderers.V2ImageTextRenderer
import app.ui.binding3.RestaurantKnowMoreBinding
import app.home.header.SnippetHeaderHelper
import snippet.header.contract.HeaderHelper

/**
 * Passes itself to the accordion and video renderers as their listener, so their callbacks arrive
 * in the overrides at the bottom.
 */
class RestaurantKnowMoreFragment : LazyStubFragment(), AccordionActionsListener, VideoPlaybackListener {

    /**
     * Set in onViewInflated and cleared in onDestroyView, so every use goes through a null-safe
     * call and does nothing while no view exists.
     */
    private var binding: RestaurantKnowMoreBinding? = null

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so it
     * outlives the view across onDestroyView.
     */
    private val viewModel: RestaurantKnowMoreFragmentViewModel by lazy {
        ViewModelProvider(this).get(RestaurantKnowMoreFragmentViewModel::class.java)
    }

    /**
     * One instance serves two jobs: setting up the header in SHOW_DATA and building the app bar
     * offset listener in onViewInflated.
     */
    private val headerHelper: HeaderHelper = SnippetHeaderHelper()

    override fun getLayoutResourceId(): Int = R.layout.fragment_restaurant_know_more

    /**
     * Drives which of the three root views is shown. Every state change sets coordinatorLayout,
     * noContentView and loadingView together, so exactly one is visible after SHOW_ERROR,
     * SHOW_LOADING or a SHOW_DATA with list data. A null emission, null type or payload of the
     * wrong class is ignored and leaves the screen as it was.
     */
    private val displayDataObserver =
        Observer<RestaurantKnowMoreDisplayData> {
            it?.type?.let { type ->
                when (type) {
                    RestaurantKnowMoreDisplayDataType.SHOW_ERROR -> {
                        binding?.coordinatorLayout?.visibility = View.GONE
                        binding?.noContentView?.visibility = View.VISIBLE
                        binding?.loadingView?.visibility = View.GONE
                        // A payload that is not a String passes null as the tracking message.
                        binding?.noContentView?.setTrackingErrorMessage(it.data as? String)
                        // Picks type 1 when the network is reachable and 0 when it is not, so the
                        // error view can differ for offline failures.
                        binding?.noContentView?.setNoContentViewType(
                            if (NetworkUtils.isNetworkAvailable()) {
                                1
                            } else {
                                0
                            }
                        )
                        binding?.noContentView?.setOnRefreshClickListener(
                            KnowMoreClickListener(this)
                        )
                    }

                    RestaurantKnowMoreDisplayDataType.SHOW_LOADING -> {
                        binding?.coordinatorLayout?.visibility = View.GONE
                        binding?.noContentView?.visibility = View.GONE
                        binding?.loadingView?.visibility = View.VISIBLE
                    }

                    // If the payload is not list display data, no visibility changes, and the
                    // previous state, such as the loading view, stays on screen.
                    RestaurantKnowMoreDisplayDataType.SHOW_DATA -> {
                        (it.data as? RestaurantKnowMoreListDisplayData)?.let {
                            binding?.coordinatorLayout?.visibility = View.VISIBLE
                            binding?.noContentView?.visibility = View.GONE
                            binding?.loadingView?.visibility = View.GONE
                            val headerSnippetType1Data = it.header?.snippetData as? HeaderSnippetType1Data
                            // These lookups use requireView, which throws without a view. The
                            // observer is tied to viewLifecycleOwner, so it only runs while the
                            // view exists.
                            val backTextView = requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back).apply {
                                visibility = View.VISIBLE
                            }
                            requireView().findViewById<ZTextView>(R.id.collapsed_title).apply {
                                setLayoutGravity(this, Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                            }

                            backTextView.setOnClickListener(KnowMoreBackClickListener(this))

                            // The header is only set up when the snippet is
                            // HeaderSnippetType1Data. Any other header type leaves the collapsing
                            // toolbar as it was.
                            headerSnippetType1Data?.let { headerData ->
                                headerHelper.setupHeaderData(
                                    null,
                                    requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_root),
                                    headerData,
                                    null
                                )
                            }
                            // The adapter is created in onViewInflated. A null list keeps whatever
                            // items are already shown.
                            val adapter = binding?.recyclerView?.adapter as? UniversalAdapter
                            it.list?.let { items ->
                                adapter?.replaceItems(items)
                            }

                            it.bottomButton?.let { bottomButton ->
                                binding?.button?.apply {
                                    // This changes the size on the received button data itself
                                    // before binding it.
                                    bottomButton.size = "large"
                                    setDataWithDefaults(bottomButton, com.zomato.ui.lib.R.dimen.dimen_0)
                                }

                                binding?.button?.setOnClickListener(KnowMoreButtonClickListener(bottomButton, this))
                                // This is applied after setDataWithDefaults, so this weight is the
                                // last one set on the button.
                                binding?.button?.setTextFontWeight(600)
                            }
                        }
                    }

                    // Here and in the next two branches, a payload of the wrong class is ignored.
                    // The positions come from the view model and must match the adapter's current
                    // contents, because these branches patch the list instead of replacing it.
                    RestaurantKnowMoreDisplayDataType.UPDATE_LIST_ITEM -> {
                        (it.data as? RestaurantKnowMoreListItemUpdateData)?.let { updateData ->
                            val data = updateData.data
                            val adapter =
                                binding?.recyclerView?.adapter as?
                                        UniversalAdapter
                            adapter?.updateItem(data)
                        }
                    }

                    RestaurantKnowMoreDisplayDataType.INSERT_LIST_ITEMS -> {
                        (it.data as? RestaurantKnowMoreListItemsAddData)?.let { addData ->
                            val itemList = addData.list
                            val itemInsertPosition = addData.position
                            val adapter =
                                binding?.recyclerView?.adapter as?
                                        UniversalAdapter
                            adapter?.insertItems(itemList, itemInsertPosition)
                        }
                    }

                    RestaurantKnowMoreDisplayDataType.REMOVE_LIST_ITEMS -> {
                        (it.data as? RestaurantKnowMoreListItemsRemoveData)?.let { removeData ->
                            val itemRemovePosition = removeData.position
                            val itemRemoveCount = removeData.count
                            val adapter =
                                binding?.recyclerView?.adapter as?
                                        UniversalAdapter
                            adapter?.removeItemRange(itemRemovePosition, itemRemoveCount)
                        }
                    }

                    // A new SnippetInteractionProvider is built for each action and tagged with
                    // INTERACTION_SOURCE. Nothing happens while the fragment has no activity.
                    RestaurantKnowMoreDisplayDataType.HANDLE_CLICK_ACTION -> {
                        activity?.let { activity ->
                            SnippetInteractionProvider(activity, INTERACTION_SOURCE).apply {
                                handleClickActionEvent(it.data as? ActionItemData, null)
                            }
                        }
                    }

                    // This finishes the whole host activity, not just this fragment.
                    RestaurantKnowMoreDisplayDataType.CLOSE_PAGE -> {
                        activity?.finish()
                    }
                }
            }
        }


    /**
     * The order matters: the binding and adapter must exist before the state is observed, because
     * every branch of displayDataObserver reads them.
     */
    override fun onViewInflated(view: View, bundle: Bundle?) {
        binding = getViewBinding<RestaurantKnowMoreBinding>()

        // The first lambda shows the collapsed title and overlay and switches to a white
        // background and light status bar. The second hides them and switches to black and a dark
        // status bar. The third reports, from the title's visibility, which of the two is in
        // effect.
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.header_root)
        appBarLayout.addOnOffsetChangedListener(
            headerHelper.getAppBarLayoutOffsetListener(
                {
                    requireView().findViewById<ZTextView>(R.id.collapsed_title).apply {
                        visibility = View.VISIBLE
                    }
                    // This raises the title above its siblings in the same parent so it is not
                    // drawn under them.
                    requireView().findViewById<ZTextView>(R.id.collapsed_title).apply {
                        bringToFront()
                    }

                    requireView().findViewById<View>(R.id.collapse_overlay_view).apply {
                        visibility = View.VISIBLE
                    }

                    requireView().findViewById<AppBarLayout>(R.id.header_root).apply {
                        setBackground(ResourceHelper.getDrawable(R.color.sushi_white))
                    }

                    // This only has an effect when a parent implements StatusBarHost. Otherwise
                    // the call is skipped.
                    getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(StatusBarConfig.DEFAULT_LIGHT)

                },
                {
                    requireView().findViewById<ZTextView>(R.id.collapsed_title).apply {
                        visibility = View.INVISIBLE
                    }

                    requireView().findViewById<View>(R.id.collapse_overlay_view).apply {
                        visibility = View.GONE
                    }

                    requireView().findViewById<AppBarLayout>(R.id.header_root).apply {
                        setBackground(ResourceHelper.getDrawable(R.color.sushi_absolute_black))
                    }

                    getFromParent(StatusBarHost::class.java)?.setStatusBarConfig(StatusBarConfig.DEFAULT_DARK)
                },
                {
                    // true while the collapsed title is not visible
                    requireView().findViewById<ZTextView>(R.id.collapsed_title).visibility != View.VISIBLE
                }
            )
        )
        binding?.recyclerView?.let {
            // The same RecyclerView is wrapped here so the grid layout manager can look up span
            // settings for each item.
            val spanLookUpFactory = AdapterItemProvider(it)
            it.apply {
                val layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = spanLookUpFactory)
                val adapter = UniversalAdapter(
                    arrayListOf(
                        HeaderSnippetRenderer(),
                        AccordionType2Renderer(this@RestaurantKnowMoreFragment),
                        VideoAllControlsType1Renderer(this@RestaurantKnowMoreFragment),
                        V2ImageTextRenderer(),
                        ZTextViewItemDelegate(),
                        FooterSnippetType1Renderer()
                    )
                )
                // When the RecyclerView detaches from its window, the layout manager recycles its
                // child views.
                layoutManager.recycleChildrenOnDetach = true
                setLayoutManager(layoutManager)
                // The spacing provider gets the same adapter instance that is set below, so
                // spacing follows the items actually shown.
                addItemDecoration(ConfigurableSpacingDecoration(KnowMoreSpacingConfigurationProvider(adapter = adapter)))
                setAdapter(adapter)
            }
        }
        // Observing with viewLifecycleOwner stops delivery at onDestroyView, in step with binding
        // being cleared. The subscription is made before loadData so the fetch's states are
        // received.
        viewModel.state.observe(viewLifecycleOwner, displayDataObserver)
        loadData()
    }

    /**
     * A missing or non-String restaurant id finishes the activity without showing any error view.
     */
    fun loadData() {
        (arguments?.get(ARG_RESTAURANT_ID) as? String)?.let {
            viewModel.fetchData(it)
        } ?: run {
            activity?.finish()
        }
    }

    /**
     * Only forwards the action to the view model. Any result comes back later as a state emission,
     * such as HANDLE_CLICK_ACTION or CLOSE_PAGE.
     */
    fun handleClickAction(data: ActionItemData) {
        return viewModel.handleActionItemData(data)
    }

    companion object {
        /**
         * This is the argument key loadData reads the restaurant id from.
         */
        const val ARG_RESTAURANT_ID = "restaurant_id"
        const val INTERACTION_SOURCE = "key_interaction_source_know_more_page"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The view model decides how the toggle changes the list, usually through a later UPDATE,
     * INSERT or REMOVE emission.
     */
    override fun onAccordionItemToggled(position: Int, data: AccordionType2Data) {
        viewModel.onAccordionItemToggled(position, data)
    }

    /**
     * A null action from a renderer is dropped here.
     */
    override fun onActionClicked(clickAction: ActionItemData?) {
        clickAction?.let { handleClickAction(it) }
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        activity?.run {

            // Both fields must equal 1. For example, orientation 1 with forceFullScreen 0 launches
            // with a last argument of 0.
            val isLandscape =
                data.fullScreenVideoConfig?.orientation == 1 &&
                        data.fullScreenVideoConfig?.forceFullScreen == 1

            FullScreenVideoPlayer0Activity.launch(
                this,
                data,
                playbackInfo,
                -1,
                0,
                if (isLandscape) 1 else 0
            )
        }
    }

    /**
     * Always returns true, whatever the playback state.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }
}
