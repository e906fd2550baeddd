/*
 * Shows an order history page as a grid list backed by a HistoryViewContract. onViewCreated reads
 * the page type from the arguments and obtains the view model. It then sets up the shimmer
 * overlay, back button, grid layout, adapter, pagination and spacing. Finally it observes header
 * data and results and calls refresh(true). Listeners, observers and the span lookup all receive
 * the fragment itself, and the adapter is built lazily on its first use in onViewCreated.
 */
package com.zomato.library.nutrition.pages.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.observers.RendererFactory
import app.nutrition.history.BackClickListener
import app.nutrition.history.HeaderObserver
import app.nutrition.history.HistoryClickListener
import app.nutrition.history.HistoryViewContract
import app.nutrition.history.HistoryViewModel
import app.nutrition.history.HistoryViewModelFactory
import app.nutrition.history.PaginationListener
import app.nutrition.history.ResourceObserver
import app.nutrition.history.SpanConfigProvider
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.ResourceHelper
import com.library.zomato.ordering.R as OrderingR
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.library.nutrition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class GenericOrderHistoryFragment : BaseFragment() {

    companion object {
        fun newInstance(pageType: String): GenericOrderHistoryFragment {
            val fragment = GenericOrderHistoryFragment()
            val args = Bundle()
            // Stored under the same "extra" key that onViewCreated reads; the value is a String,
            // so getString returns it unchanged.
            args.putSerializable("extra", pageType)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var viewModel: HistoryViewContract
    var overlay : NitroOverlay<NitroOverlayData>? = null
    /**
     * Built on first access, which is in onViewCreated; activity!! throws if the fragment is not
     * attached by then.
     */
    val adapter by lazy {
        val interactionProvider =
            GenericOrderHistoryInteractionProvider(this, activity!!, "key_interaction_source_nutrition")
        UniversalAdapter(RendererFactory.createRenderers(interactionProvider))
    }

    /**
     * Holds "nutrition" until onViewCreated replaces it with the argument value.
     */
    var pageType : String = "nutrition"

    /**
     * Looks the view up again on every access; requireView throws before onCreateView returns or
     * after the view is destroyed.
     */
    private val rv: RecyclerView get() = requireView().findViewById(R.id.rv)
    /**
     * Nullable, so a layout or state without the header leaves the back button unwired instead of
     * throwing.
     */
    private val header: View? get() = view?.findViewById(R.id.header)

    /** The view of this fragment's layout with the given id, or null before the view exists. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.generic_order_listing_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        val pageType = args?.getString("extra")
        // A missing page type closes the host activity rather than showing an empty page.
        if (pageType == null) {
            activity?.finish()
            return
        }

        this.pageType = pageType
        viewModel = ViewModelProvider(this, HistoryViewModelFactory()).get(HistoryViewModel::class.java)

        overlay = view.findViewById(R.id.overlay)
        overlay?.run {
            setItem(NitroOverlayData().apply {
                overlayType = 3
                sizeType = 1
                shimmerLayoutID = R.layout.shimmer_home_order
                // Only the exact value "nutrition" selects the nutrition shimmer phrases; any
                // other page type gets the general array.
                shimmerChildTextViewArray = if (pageType == "nutrition") {
                    R.array.nutrition_shimmer_phrases_array
                } else {
                    R.array.shimmer_phrases_array
                }
                ncvRefreshClickListener = HistoryClickListener(this@GenericOrderHistoryFragment)
            })
        }

        header?.findViewById<View>(R.id.backIcon)?.setOnClickListener(BackClickListener(this))

        rv.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = SpanConfigProvider(this)).apply {
            // Returns child views to the recycled pool when the RecyclerView is detached from its
            // window.
            recycleChildrenOnDetach = true
        }
        rv.adapter = adapter
        adapter.setLoadMoreProvider(PaginationListener(this))
        rv.addItemDecoration(
            ConfigurableSpacingDecoration(
                GenericSpacingDecorationProvider(
                    adapter,
                    ResourceHelper.getDimensionPixelSize(OrderingR.dimen.sushi_spacing_extra)
                )
            )
        )

        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and are not doubled if the view is created again.
        viewModel.headerData.observe(viewLifecycleOwner, HeaderObserver(this))
        viewModel.results.observe(viewLifecycleOwner, ResourceObserver(this))
        viewModel.refresh(true)
    }
}
