/*
 * Shows one user's paged list of restaurant snippets and swaps a full-screen overlay in for
 * loading, error and empty states. BeenHereDataSource feeds two observers: its loadState LiveData
 * decides between the overlay and the adapter's own state, and a LivePagedList built from its
 * factory, config, boundary callback and executor hands pages to BeenHereAdapter. Taps on snippets
 * come back through SnippetListener and open a restaurant screen or the review editor. The binding
 * is inflated in onCreateView and the adapter is built in onViewCreated. Observers are attached in
 * onActivityCreated, so the binding and the adapter both exist before the first value arrives.
 */
package com.application.zomato.user.profile.beenhere

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.commons.network.LoadState
import com.zomato.library.garsario.reviews.writereview.WriteReviewActivity
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.overlay.NitroOverlayData
import app.tour2.GuidedTourState
import app.ui.binding3.NitroOverlayBindingBase
import app.beenhere.BeenHereAdapter
import app.beenhere.BeenHereDataSource
import app.beenhere.BeenHereEmptyClickListener
import app.beenhere.BeenHereErrorClickListener
import app.beenhere.BeenHereRetryClickListener
import shared.app.main.user.profile.beenhere.snippet.BeenHereSnippet
import app.cache2.AppPreferences
import app.config.token.NetworkUtils
import app.utils.Prefs
import app.ui.EmptyStateIcons
import app.snippet.style.SnippetStyle
import app.ui.listing.DiffableItem
import app.ui.snippets.restaurant.RestaurantSnippetData
import app.util2.CommonHelpers

class BeenHereFragment : Fragment(), BeenHereSnippet.SnippetListener {

    lateinit var binding: NitroOverlayBindingBase
    private var adapter: BeenHereAdapter? = null
    /**
     * Created in onActivityCreated for the resolved user id. It supplies both the load-state
     * LiveData and the pieces used to build the paged list.
     */
    var viewModel: BeenHereDataSource? = null
    /**
     * The overlay is used only while the adapter holds zero items. Once rows exist, the state goes
     * to the adapter instead. If the adapter is null, itemCount is null, so the state falls to the
     * adapter branch and is dropped.
     */
    private val loadStateObserver = object : Observer<LoadState?> {
        override fun onChanged(nitroOverlayLoadState: LoadState?) {
            when (nitroOverlayLoadState) {
                null -> return
                LoadState.LOADED -> {
                    showLoader()
                    adapter?.loadState = LoadState.LOADED
                }
                else -> when (adapter?.itemCount) {
                    // branches follow the declaration order of the LoadState constants
                    0 -> when (nitroOverlayLoadState.ordinal) {
                        0 -> {
                            val overlayData = NitroOverlayData()
                            overlayData.setSizeType(3)
                            overlayData.setOverlayType(2)
                            overlayData.setProgressBarType(0)
                            binding.overlayView.setItem(overlayData)
                        }
                        1 -> {
                            showLoader()
                        }
                        2 -> {
                            val ncvType =
                                if (NetworkUtils.isConnected()) 1 else 0
                            val overlayData = CommonHelpers.createOverlayData(3, 1)
                            overlayData.setNcvRefreshClickListener(BeenHereErrorClickListener(this@BeenHereFragment))
                            overlayData.setNcvType(ncvType)
                            binding.overlayView.setItem(overlayData)
                        }
                        4 -> {
                            val bean = CommonHelpers.createOverlayData(2, 1)
                            bean.setNcvRefreshClickListener(BeenHereEmptyClickListener(this@BeenHereFragment))
                            // A type of -1 together with no-content data shows the empty-activity
                            // message and icon instead of a network error view.
                            bean.setNcvType(-1)
                            val noContent = SnippetStyle()
                            noContent.sortOrder = -1
                            noContent.setTitleResId(R.string.no_activity_review_message)
                            noContent.icon = EmptyStateIcons.noActivityIcon
                            bean.setNoContentViewData(noContent)
                            binding.overlayView.setItem(bean)
                        }
                        else -> {
                        }
                    }
                    else -> adapter?.loadState = nitroOverlayLoadState
                }
            }
        }
    }
    /**
     * A null list means building or loading failed. The adapter then gets FAILED when the device
     * is online and INTERNET_NOT_AVBL when it is offline.
     */
    private val pagedListObserver = object : Observer<PagedList<DiffableItem?>?> {
        override fun onChanged(pagedList: PagedList<DiffableItem?>?) {
            if (pagedList != null) {
                adapter?.submitList(pagedList)
            } else {
                adapter?.loadState = if (NetworkUtils.isConnected()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL
            }
        }
    }

    /**
     * Does nothing if the fragment is detached and context is null.
     */
    override fun openRestaurant(resId: Int) {
        context?.let { context ->
            val bundle = Bundle()
            // The preference is re-read on every tap and written into the shared GuidedTourState,
            // so other readers of tourEnabled see this value. For example, true opens
            // ResMenuCartActivity in the DINING flow and false opens TabbedRestaurantActivity.
            // Either intent then gets the "res_id" extra.
            GuidedTourState.tourEnabled = Prefs.getBoolean("is_orp_enabled", false)
            val intent = if (GuidedTourState.tourEnabled) {
                ResMenuCartActivity.buildIntent(context, bundle, resId, ResMenuInitModel.Flow.DINING, null)
            } else {
                Intent(context, TabbedRestaurantActivity::class.java)
            }
            intent.putExtra("res_id", resId)
            startActivity(intent)
        }
    }

    override fun openWriteReview(RestaurantSnippetData: RestaurantSnippetData) {
        // Returns without opening anything when the fragment is not attached to an activity.
        val activity = activity ?: return
        WriteReviewActivity.startWriteReviewWithStringId(
            activity, RestaurantSnippetData.resId, RestaurantSnippetData.browserGivenRestaurantRating,
            RestaurantSnippetData.browserReviewId, "res_page_other"
        )
    }

    fun showLoader() {
        binding.overlayView.setItem(CommonHelpers.createOverlayData(3, 0))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without arguments, or without the key, the id falls back to AppPreferences.getUid2(), so
        // the list shows the signed-in user.
        val uid = arguments?.getInt("USER_ID_BUNDLE_KEY", AppPreferences.getUid2()) ?: AppPreferences.getUid2()
        viewModel = BeenHereDataSource(userId = uid)
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        viewModel?.loadState?.observe(viewLifecycleOwner, loadStateObserver)
        viewModel?.let { dataSource ->
            LivePagedListBuilder(dataSource.dataSourceFactory, dataSource.pagedListConfig)
                .setBoundaryCallback(dataSource.boundaryCallback)
                .setFetchExecutor(dataSource.fetchExecutor)
                .build()
                .observe(viewLifecycleOwner, pagedListObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before any observer or showLoader touches the lateinit binding, or they throw.
        binding = NitroOverlayBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = BeenHereAdapter(this)
        val overlayListener = BeenHereRetryClickListener(this)
        // The adapter's own overlay gets a retry listener, which serves states shown inside the
        // list once rows exist.
        adapter?.overlayData?.setNcvRefreshClickListener(overlayListener)
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(this@BeenHereFragment.context)
            // Inside apply, a bare adapter names the RecyclerView's property, so the fragment's
            // field is qualified explicitly.
            adapter = this@BeenHereFragment.adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
