/*
 * Shows a paged grid of referral scratch cards and opens a detail screen when a card is tapped.
 * onViewCreated builds the repository, a click provider and the view model, then wires the
 * adapter, grid layout, spacing, loading overlay, observers and toolbar listeners before it asks
 * the view model for the first page. A tap on a type-20 snippet is debounced, snapshots the card's
 * overlay into JPEG bytes and starts the detail activity with a shared-element transition. A bus
 * event whose page is the scratched-card key reloads the first page.
 */
package com.library.zomato.ordering.referralScratchCard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.events.Event
import app.events.EventBusImpl
import app.home.observers.LoaderRendererProvider
import app.home.observers.OverlayViewHolder
import app.home.observers.RendererFactory
import app.location.MenuRefreshKey
import app.referral.scratchcard.listeners.FragmentBackClickListener
import app.referral.scratchcard.listeners.HeaderDataObserver
import app.referral.scratchcard.listeners.ReferralApiService
import app.referral.scratchcard.listeners.ReferralHasMoreChecker
import app.referral.scratchcard.listeners.ReferralSpanLookup
import app.referral.scratchcard.listeners.ResourceObserver
import app.referral.scratchcard.listeners.RetryOverlayListener
import app.referral.scratchcard.listeners.ToolbarStateChangeListener
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.animation.ItemDiffCallback as BaseItemDiffCallback
import app.ui.rv.holder.AbstractItemViewHolder
import app.utils.ResourceHelper
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type20
import java.io.ByteArrayOutputStream

class ReferralScratchCardFragment: BaseFragment() {

    /**
     * Posts the delayed reset of canClick onto the main thread, where the click callbacks also
     * run.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Tap gate for card clicks: set false on an accepted tap and set back to true 300 ms later
     * through handler.
     */
    var canClick: Boolean = true

    var adapter: UniversalAdapter? = null
    /**
     * Assigned only inside the activity block of onViewCreated; the renderer setup that follows
     * dereferences it with !!.
     */
    var viewModel: ReferralScratchCardVM? = null
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_referral_scratchcard, container, false)
    }

    override fun onDestroy() {
        // Removes the same observer instance that onStart subscribed, so bus events stop reaching
        // this fragment once it is destroyed.
        EventBusImpl.unsubscribe(MenuRefreshKey, eventObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        EventBusImpl.subscribe(MenuRefreshKey, eventObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Locally Scoped Values
        activity?.let { activity->
            val apiService = RetrofitHelper.createService(ReferralApiService::class.java)
            val repository = ReferralScratchCardRepoImpl(apiService)
            val interactionProvider = object : SnippetInteractionProvider(activity,
                "key_interaction_source_referral_flow"
            ){
                override fun onZV2ImageTextSnippetType20Clicked(
                    view: View,
                    item: V2ImageTextSnippetDataType20?
                ) {
                    // The base handling runs first; the detail screen opens only for items that
                    // carry a click action.
                    super.onZV2ImageTextSnippetType20Clicked(view, item)

                    // Debounce example: taps at 0 ms and 100 ms open one screen, because the
                    // second sees canClick false; a tap at 350 ms opens another.
                    if (item?.clickAction != null && canClick) {
                        canClick = false
                        // ignore further taps until the delay has passed
                        handler.postDelayed({
                            canClick = true
                        }, 300)

                        val scratchviewcontainer =
                            view.findViewById<CardView>(R.id.scratchviewcontainer)

                        val navigationBar = activity.findViewById<View>(android.R.id.navigationBarBackground)
                        val list = ArrayList<Pair<View, String>>()

                        // The card becomes a shared element only while visible, under its own
                        // transitionName; if neither view qualifies, the list is empty and the
                        // transition has no shared elements.
                        if (scratchviewcontainer?.visibility == View.VISIBLE) {
                            val boundView =
                                Pair(scratchviewcontainer as View, scratchviewcontainer.transitionName)
                            list.add(boundView)
                        }
                        if (navigationBar != null) {
                            // Pairs the system navigation bar background with its framework
                            // transition name, so it is matched between the two screens rather
                            // than animated with the content.
                            val bottomNav = Pair(navigationBar, "android:navigation:background")
                            list.add(bottomNav)
                        }

                        val intent = Intent(activity, ReferralScratchCardDetailActivity::class.java)
                        intent.putExtra("key_data", item)

                        // Bitmap Extraction From view
                        val snippetView: View =
                            scratchviewcontainer.findViewById(R.id.overlay_container)

                        var bitmapByteArray: ByteArray? = null
                        // A view not yet laid out has zero width or height, and
                        // Bitmap.createBitmap rejects zero sizes, so the extra is null then.
                        // Example: a 300x200 overlay becomes a 300x200 ARGB_8888 bitmap, drawn in
                        // its current state and compressed to JPEG at quality 100.
                        if (snippetView.width > 0 && snippetView.height > 0) {
                            val bitmapIcon =
                                Bitmap.createBitmap(
                                    snippetView.width,
                                    snippetView.height,
                                    Bitmap.Config.ARGB_8888
                                )
                            val canvas = Canvas(bitmapIcon)
                            snippetView.draw(canvas)
                            val stream = ByteArrayOutputStream()
                            bitmapIcon.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                            bitmapByteArray = stream.toByteArray()
                        }

                        intent.putExtra("key_overlay_bitmap", bitmapByteArray)

                        val options: ActivityOptionsCompat =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *list.toTypedArray())
                        startActivity(intent, options.toBundle())
                    }
                }
            }
            val factory = ReferralScratchCardVM.ReferralScratchCardVMFactory(repository, interactionProvider)
            // The provider is keyed to this fragment and uses the factory only when no instance
            // exists yet, so a recreated view reuses the existing view model and its loaded data.
            viewModel = ViewModelProvider(this, factory).get(ReferralScratchCardVM::class.java)
        }

        // Precondition: viewModel must have been created above; with no attached activity this
        // line throws.
        val rendererList = RendererFactory.createRenderers(
            viewModel!!,
            listOf(ImageTextViewRendererV2Type20(viewModel))
        )
        adapter = UniversalAdapter(rendererList)
        // The adapter gets a diff helper for list updates, a load-more row driven by Pagination,
        // and a footer checker bound to this fragment.
        adapter?.let {
            it.setDiffHelper(ItemDiffCallback())
            it.setLoadMoreProvider(Pagination())
            it.setFooterProvider(ReferralHasMoreChecker(this))
        }

        // Recycler View
        val contentRecyclerView = requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.contentRecyclerView)
        // Grid layout whose span sizes per item come from ReferralSpanLookup.
        contentRecyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            requireContext(),
            itemLookup = ReferralSpanLookup(this)
        )
        contentRecyclerView?.adapter = adapter
        adapter?.let {
            // Spacing uses the page side dimension and is given the adapter so it can inspect the
            // items it spaces.
            contentRecyclerView?.addItemDecoration(ConfigurableSpacingDecoration(
                ReferralSpacingConfigurationProvider(
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                ,it)
            ))
        }

        // Overlay
        val overlay = requireView().findViewById<NitroOverlay<NitroOverlayData>>(R.id.referralFragmentNitroOverlay)
        // Loading overlay that shows the home-order shimmer layout; taps on it go to
        // RetryOverlayListener.
        val data = NitroOverlayData()
        data.overlayType = 3
        data.sizeType = 1
        data.shimmerLayoutID = R.layout.shimmer_home_order
        overlay?.setItem(data)
        overlay.overlayClickInterface = RetryOverlayListener<NitroOverlayData>(this)

        // Observers
        viewModel?.responseLiveData?.observe(viewLifecycleOwner, ResourceObserver<Any>(this))
        viewModel?.responseData?.observe(viewLifecycleOwner, HeaderDataObserver<Any>(this))

        val backButton = requireView().findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
        backButton?.setOnClickListener(FragmentBackClickListener(this))

        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.restaurantAppBarLayout)
        appBarLayout?.addOnOffsetChangedListener(ToolbarStateChangeListener(this))

        // Starts the first page load once the adapter, overlay and observers are in place;
        // eventObserver repeats this call on refresh.
        viewModel?.hitInitialData()

    }

    /**
     * Created with the fragment, so the same instance reaches subscribe and unsubscribe. A payload
     * that is not RefreshPageData casts to null, and null?.equals(...) is false here, so only the
     * matching page key triggers a reload.
     */
    val eventObserver = Observer<Event> {
        val data = it.data as? RefreshPageData
        if (data?.page.equals("refresh_event_card_scratched")) {
            viewModel?.hitInitialData()
        }
    }

    /**
     * Type-20 snippets are matched by id; any other pair counts as the same item when both have
     * the same runtime class.
     */
    inner class ItemDiffCallback : BaseItemDiffCallback<UniversalRvData>() {
        override fun areItemsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            return if (oldItem is V2ImageTextSnippetDataType20 && newItem is V2ImageTextSnippetDataType20) {
                oldItem.id == newItem.id
            } else {
                oldItem.javaClass == newItem.javaClass
            }
        }

        override fun areContentsSame(oldItem: UniversalRvData, newItem: UniversalRvData): Boolean {
            // For type-20 snippets, only a change in overlay presence forces a rebind: old overlay
            // non-null with new null gives false, while two non-null overlays with different
            // content give true. Other item types never rebind through this check.
            return if (oldItem is V2ImageTextSnippetDataType20 && newItem is V2ImageTextSnippetDataType20) {
                (oldItem.overlayContainer == null && newItem.overlayContainer == null)
                        || (oldItem.overlayContainer != null && newItem.overlayContainer != null)
            } else {
                true
            }
        }
    }

    /**
     * The load-more row appears only while the view model reports hasMore, and it is off when the
     * view model is null; the load-more payload is ignored and the next page is requested.
     */
    inner class Pagination : LoaderRendererProvider() {
        override fun createLoadMoreViewHolder(context: Context): AbstractItemViewHolder {
            return OverlayViewHolder(context, this)
        }

        override fun isLoadMoreEnabled(): Boolean {
            return viewModel?.hasMore ?: false
        }

        override fun handleLoadMorePayload(payload: Any?) {
            viewModel?.hitPaginationData()
        }
    }
}
