/*
 * Shows an order summary as a snippet list fed by an OrderSummaryContract view model built from
 * the GenericOrderSummaryInitModel in the arguments. onViewCreated sets up the RecyclerView,
 * adapter, spacing and the back click, then attaches the overlay, page, header and button
 * observers before the first fetchData. An event-bus subscription on GenericOrderListingKey calls
 * fetchData again whenever that key posts, and onDestroyView removes it. Accordion snippets toggle
 * in place through a payload update and scroll into view after the list animations finish.
 */
package com.zomato.library.nutrition.pages.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.library.nutrition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import app.home.observers.RendererFactory
import app.location.GenericOrderListingKey
import app.order.summary.viewmodel.BackClickListener
import app.order.summary.viewmodel.OrderSummaryContract
import app.order.summary.viewmodel.OverlayObserver
import app.order.summary.viewmodel.SpanItemProvider
import app.order.summary.viewmodel.SummaryButtonObserver
import app.order.summary.viewmodel.SummaryHeaderObserver
import app.order.summary.viewmodel.SummaryListObserver
import app.order.summary.viewmodel.SummaryViewModel
import app.order.summary.viewmodel.SummaryViewModelFactory
import app.events.Event
import app.events.EventBusImpl
import app.ui.animation.ConfigurableSpacingDecoration
import app.shared.recycler.support.helpers.adapters.notifyItemWithPayload


class GenericOrderSummaryFragment : BaseFragment() {

    companion object

    /**
     * Built lazily on first access. The interaction provider needs a non-null activity, so the
     * first access must come while the fragment is attached.
     */
    private val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            RendererFactory.createRenderers(
                object : SnippetInteractionProvider(
                    activity!!,
                    "key_interaction_source_nutrition"
                ) {

                    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
                        // Flips the flag. A null value counts as not false, so it becomes false,
                        // just as true does.
                        accordionDataType1.isExpanded = accordionDataType1.isExpanded == false
                        // A payload update rebinds only the item equal to this accordion data, not
                        // the whole list.
                        adapter?.notifyItemWithPayload(AccordionType1ExpandPayload(accordionDataType1.isExpanded) , matcher = { data, _ ->
                            data == accordionDataType1
                        })
                        // Waiting for the expand animation to finish means the scroll targets the
                        // item's settled position.
                        rv.executeAfterRvAnimations {
                            if (accordionDataType1.isExpanded == true) {
                                rv.smoothScrollToPosition(
                                    adapter?.items?.indexOf(
                                        accordionDataType1
                                    )!!
                                )
                            }
                        }
                    }
                }
            )
        )
    }

    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * requireView throws outside the view's lifetime, so this getter is only valid between
     * onViewCreated and onDestroyView.
     */
    private val rv: RecyclerView get() = requireView().findViewById(R.id.rv)
    /**
     * Unlike rv, this returns null when there is no view or no header in the layout.
     */
    private val header: View? get() = view?.findViewById(R.id.header)

    // Reloads the page whenever an order listing event is posted
    private val refreshObserver by lazy {
        Observer<Event> {
            viewModel.fetchData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.generic_order_summary_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the subscribe in onViewCreated, so later events no longer trigger fetches for
        // a destroyed view.
        EventBusImpl.unsubscribe(GenericOrderListingKey, refreshObserver)
    }

    /**
     * Set only when the init model is present. The refresh observer relies on this, and it is
     * registered only on that same path.
     */
    private lateinit var viewModel: OrderSummaryContract

    /**
     * A missing or mistyped argument finishes the host activity instead of showing an empty page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (arguments?.getSerializable(GenericOrderSummaryInitModel.EXTRA) as? GenericOrderSummaryInitModel)?.let { initModel ->
            viewModel = ViewModelProvider(
                this,
                SummaryViewModelFactory(initModel)
            ).get(SummaryViewModel::class.java)

            overlay = view.findViewById(R.id.overlay)

            header?.let {
                it.findViewById<View>(R.id.backIcon)?.setOnClickListener(BackClickListener(this))
            }

            rv.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = SpanItemProvider(
                this))
                .apply {
                    // Lets the views of detached children go back to the recycled pool when the
                    // RecyclerView is detached.
                    recycleChildrenOnDetach = true
                }
            rv.adapter = adapter

            rv.addItemDecoration(
                ConfigurableSpacingDecoration(
                    GenericSpacingDecorationProvider(
                        adapter
                    )
                )
            )

            // All four LiveData sources are tied to viewLifecycleOwner, so their observers stop
            // when the view is destroyed, even if the fragment itself lives on.
            viewModel.getOverlayLiveData().observe(
                viewLifecycleOwner,
                OverlayObserver(this)
            )

            viewModel.getPageDataLD().observe(
                viewLifecycleOwner, SummaryListObserver(this)
            )

            viewModel.getHeaderData().observe(
                viewLifecycleOwner, SummaryHeaderObserver(this)
            )

            viewModel.getButtonLiveData().observe(viewLifecycleOwner, SummaryButtonObserver(this))

            EventBusImpl.subscribe(GenericOrderListingKey, refreshObserver)

            // Called after every observer is attached, so the first results reach the UI.
            viewModel.fetchData()


        } ?: run {
            activity?.finish()
        }
    }
}
