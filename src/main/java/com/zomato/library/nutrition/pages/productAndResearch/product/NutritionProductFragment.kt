/*
 * Shows a nutrition product's detail page. It has a photo carousel, a collapsing app bar, a grid
 * list with a sticky text header, and a cart button placed in the host activity's button
 * container. onViewCreated reads the init model from the arguments and wires up the views. It then
 * observes the view model's LiveData and launches work on a main-thread scope backed by a
 * SupervisorJob. Every variant change goes through refreshForVariant, which clears the page before
 * asking the view model for new data. Carousel videos are paused on pause and also released when
 * the view is destroyed.
 */
package com.zomato.library.nutrition.pages.productAndResearch.product

import app.nutrition.product.ui.BackPressClickListener
import app.nutrition.product.ui.BackgroundColorProvider
import app.nutrition.product.ui.CloseClickListener
import app.nutrition.product.ui.HeaderObserver
import app.nutrition.product.ui.NutritionProductContract
import app.nutrition.product.ui.NutritionProductSpanLookup
import app.nutrition.product.ui.NutritionProductViewModel
import app.nutrition.product.ui.OverlayObserver
import app.nutrition.product.ui.PhotoPageChangeListener
import app.nutrition.product.ui.PhotosObserver
import app.nutrition.product.ui.ProductViewModelFactory
import app.nutrition.product.ui.RvItemsObserver
import app.nutrition.product.ui.StickySnippetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.nutrition.product.ui.*
import com.google.android.material.appbar.AppBarLayout
import app.location.DefaultRefreshKey
import com.library.zomato.ordering.events.VideoPauseKey
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.model.action.FeedActionManagerImpl
import com.library.zomato.ordering.home.HomeSpacingConfigurationProvider
import com.library.zomato.ordering.nutrition.cartButton.NutritionCartButton
import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.library.zomato.ordering.review.ReviewListInteractionsImpl
import com.library.zomato.ordering.review.ReviewListingCommunicator
import app.home.observers.RendererFactory
import app.events.Event
import app.events.EventBusImpl
import app.utils.ResourceHelper
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheet
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import com.zomato.library.nutrition.views.NutritionAppBarLayoutStateChangeListener
import com.zomato.ui.android.baseClasses.BaseFragment
import app.ui.recycler.decor.DividerItemDecoration
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import app.ui.animation.ConfigurableSpacingDecoration
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2.OverflowPagerIndicatorV2
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import app.stickyheader.TypedStickyHeaderDecoration
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import f.j.b.f.h.a.um
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NutritionProductFragment : BaseFragment(), CoroutineScope, NutritionCustomisationSheet.ItemSelectionListener {
    /**
     * Set only in onViewCreated. The viewModel factory reads it on first access, so viewModel must
     * not be touched before this is assigned, or the factory receives null.
     */
    private var initModel: NutritionProductAndResearchInitModel? = null

    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Calls requireView, so the first access must come after onCreateView. As a side effect it
     * gives the sticky snippet the same interaction object the list renderers use, so header and
     * rows report through one provider.
     */
    val adapter: UniversalAdapter by lazy {
        val context = requireActivity()
        val interaction = NutritionProductFragmentGetVRListInteractionProviderClosure(this, context, "key_interaction_source_nutrition")
        requireView().findViewById<ZTextSnippetType7>(R.id.stickySnippet).interaction = interaction
        val impl = ReviewListingCommunicator(
            context,
            FeedActionManagerImpl(FeedRepo.create(FeedApiService.create()), EventBusImpl),
            this
        )
        UniversalAdapter(RendererFactory.createRenderers(interaction, listOf(ReviewListInteractionsImpl(context, impl))))
    }

    var isPaused = false

    /**
     * The factory runs only when this fragment's ViewModelStore has no instance yet. A later
     * change to initModel does not reach an existing view model.
     */
    val viewModel: NutritionProductContract by lazy {
        ViewModelProvider(this, ProductViewModelFactory(initModel))
            .get(NutritionProductViewModel::class.java)
    }

    /**
     * Built from the view's context, so it is valid only while the view exists.
     */
    private val cartButton: NutritionCartButton by lazy { NutritionCartButton(requireView().context) }

    /**
     * refreshForVariant uses this listener to expand the toolbar again.
     */
    private val offsetListener: NutritionAppBarLayoutStateChangeListener by lazy(NutritionProductFragmentOffsetListenerClosure2(this))

    private val supervisorJob = SupervisorJob()

    /**
     * Coroutines started with launch run on the main thread. The SupervisorJob keeps one failing
     * child from cancelling the others. The job is cancelled in onDestroy, not onDestroyView.
     */
    override val coroutineContext: CoroutineContext = supervisorJob + Dispatchers.Main

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_nutrition_product, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        supervisorJob.cancel()
        // Uses the same observer instances that onViewCreated subscribed, which is why they are
        // held as fields.
        EventBusImpl.unsubscribe(DefaultRefreshKey, cartEventObserver)
        EventBusImpl.unsubscribe(VideoPauseKey, videoEventObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is going away, so players are released as well as paused.
        pauseVideos(true)
    }

    override fun onPause() {
        super.onPause()
        pauseVideos(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the argument is missing or of another type, the else branch finishes the activity and
        // nothing is wired.
        val model = arguments?.getSerializable("extra") as? NutritionProductAndResearchInitModel
        if (model != null) {
            initModel = model
            overlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay)

            view.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setOvalBackgroundWithStroke(
                ResourceHelper.getColor(R.color.sushi_grey_900), null, null
            )
            view.findViewById<ZIconFontTextView>(R.id.toolbar_icon_end)?.setOvalBackgroundWithStroke(
                ResourceHelper.getColor(R.color.sushi_grey_900), null, null
            )
            view.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setOnClickListener(BackPressClickListener(this))
            view.findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(offsetListener)
            // The button is placed only while the fragment is attached and the activity is neither
            // finishing nor destroyed. removeAllViews runs first so a recreated view does not add
            // a second button.
            if (isAdded) {
                activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        cartButton.setupForFrameLayout(R.dimen.sushi_spacing_micro)
                        cartButton.checkoutClickListener = CloseClickListener(activity, this)
                        activity.findViewById<FrameLayout>(R.id.buttonContainer).removeAllViews()
                        activity.findViewById<FrameLayout>(R.id.buttonContainer).addView(cartButton)
                        activity.findViewById<FrameLayout>(R.id.buttonContainer).visibility = View.VISIBLE
                    }
                }
            }
            view.findViewById<NoSwipeViewPager>(R.id.viewpager_photos)?.setSwipeable(true)
            view.findViewById<NoSwipeViewPager>(R.id.viewpager_photos)?.let {
                // The value passed is display width divided by CAROUSEL_ASPECT_RATIO, for example
                // 1080 / 1.44 = 750.
                um.E3(it, (ViewUtils.getDisplayWidth() / CAROUSEL_ASPECT_RATIO).toInt())
            }

            val spanLookup = NutritionProductSpanLookup(this)
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv).apply {
                // The span lookup gets the fragment itself, so it can decide spans per item of
                // this adapter.
                layoutManager = SpanLayoutConfigGridLayoutManager(
                    context = this@NutritionProductFragment.requireContext(),
                    itemLookup = spanLookup
                )
                adapter = this@NutritionProductFragment.adapter
                // Spacing, divider and sticky-header decorations are applied in this order. The
                // spacing configuration reads the same adapter the list displays.
                addItemDecoration(
                    ConfigurableSpacingDecoration(
                        NutritionProductSpacingConfiguration(
                            HomeSpacingConfigurationProvider(adapter = this@NutritionProductFragment.adapter),
                            this@NutritionProductFragment.adapter
                        )
                    )
                )
                addItemDecoration(DividerItemDecoration(BackgroundColorProvider(this@NutritionProductFragment)))
                // Rows whose data is ZTextSnippetType7Data are pinned into stickyHeaderContainer
                // while scrolling.
                addItemDecoration(TypedStickyHeaderDecoration(
                    view.findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer),
                    null,
                    false,
                    listOf(ZTextSnippetType7Data::class.java)
                ))
            }
            view.findViewById<NoSwipeViewPager>(R.id.viewpager_photos).addOnPageChangeListener(PhotoPageChangeListener(this))
            EventBusImpl.subscribe(
                DefaultRefreshKey,
                cartEventObserver
            )
            EventBusImpl.subscribe(
                VideoPauseKey,
                videoEventObserver
            )

            // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and
            // are re-added on the next onViewCreated.
            viewModel.getOverlayData().observe(viewLifecycleOwner, OverlayObserver(this))
            viewModel.getPageDataLD().observe(viewLifecycleOwner, RvItemsObserver(this))
            viewModel.getHeaderData().observe(viewLifecycleOwner, HeaderObserver(this))
            viewModel.getCarouselData().observe(viewLifecycleOwner, PhotosObserver(this))
            viewModel.getTextSnippetData().observe(viewLifecycleOwner, StickySnippetObserver(this))

            // These run in this fragment's scope, so they end when supervisorJob is cancelled in
            // onDestroy.
            launch(block = NutritionProductFragmentConsumeAccordionSnippetActionDataClosure(this))
            launch(block = NutritionProductFragmentConsumeNutritionCartBusEventClosure(this))
            viewModel.getUpdateItemEvent().observe(viewLifecycleOwner, NutritionProductFragmentObserverReviewEventsClosure(this))
            // Requests the initial data with no variant and no postback. It comes after the
            // observers are attached so the first results reach them.
            viewModel.onVariantChanged(null,null)
        } else activity?.finish()
    }

    /**
     * Callback from the customisation sheet. The selected item's variantId and postbackData are
     * passed on as the id and volume.
     */
    override fun onMenuItemSelected(menuItem: NutritionMenuItem) {
        refreshForVariant(menuItem.variantId, menuItem.postbackData)
    }

    /**
     * Suspends while the view model fetches metadata, then hands the result to the cart button. It
     * must be called from a coroutine.
     */
    suspend fun loadNutritionMetaData() {
        cartButton.handleNutritionCartBusEvent(viewModel.getNutritionMetaData())
    }

    /**
     * Hides the carousel, indicator, sticky header and cart, pauses videos and expands the toolbar
     * before clearing the adapter. Only then does it ask the view model for the new variant, so
     * rows from the old variant are not shown alongside the new ones. Passing nulls reloads with
     * no variant chosen.
     */
    fun refreshForVariant(id: Int?, volume : String?) {
        requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos).visibility = View.GONE
        requireView().findViewById<OverflowPagerIndicatorV2>(R.id.overflowPagerIndicator)?.visibility = View.GONE
        requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer).visibility = View.GONE
        cartButton.hide()
        pauseVideos(false)
        offsetListener.expandToolbar()
        adapter.clear()
        viewModel.onVariantChanged(id,volume)
    }


    /**
     * Property initializers run at construction, so these exist before onViewCreated subscribes
     * them even though they are declared further down.
     */
    private val cartEventObserver = EventObserver<Event>(1,this)
    private val videoEventObserver = EventObserver<Event>(0,this)

    /**
     * Scans the carousel pager's current children and pauses each MediaSnippetType1VideoView. When
     * releaseVideoPlayer is true it also releases that view's player. Only pages currently
     * attached to the pager are affected.
     */
    fun pauseVideos(releaseVideoPlayer : Boolean) {
        requireView().findViewById<NoSwipeViewPager>(R.id.viewpager_photos).let {
            for (i in 0..it.childCount) {
                val view = it.getChildAt(i)
                if (view is MediaSnippetType1VideoView) {
                    view.videoVM?.pause()
                    if(releaseVideoPlayer)
                    view.videoVM?.releasePlayer()
                }
            }
        }
    }

    companion object {
        /**
         * Carousel width divided by this gives its height in onViewCreated.
         */
        const val CAROUSEL_ASPECT_RATIO = 1.44f
    }
}
// id 1 reloads the page, id 0 pauses the videos
class EventObserver<T>(private val id : Int, private val fragment: Any) : Observer<Event> {
    /**
     * The fragment is cast to NutritionProductFragment on every event, so any other object fails
     * at that point. Ids other than 0 and 1 throw.
     */
    override fun onChanged(event: Event?) {
        when (id) {
            1 -> (fragment as NutritionProductFragment).refreshForVariant(null,null)
            0 -> (fragment as NutritionProductFragment).pauseVideos(false)
            else -> throw NullPointerException()
        }
    }

}
