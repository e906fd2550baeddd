/*
 * Shows the dine timeline as a paged RecyclerView list. When its view is created it reads the init
 * model from its arguments and builds a TimelineViewModel through a factory scoped to this
 * fragment. It then sets up the list's layout, animation, spacing, dividers and load-more
 * handling, observes the page model and requests page 0. The header interaction, page observer and
 * providers each take this fragment as their argument. The PageTitleListener is looked up from the
 * host in onAttach, before any view exists.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dine.history.timeline.state.TimelineViewModel
import app.dine.timeline.ui.DineTimelineColorProvider as TimelineDividerProvider
import app.dine.timeline.ui.TimelineActionHandler as TimelineHeaderInteraction
import app.dine.timeline.ui.DineTimelineLoadingPolicy as TimelineLoadMoreProvider
import app.dine.timeline.ui.DineTimelinePageObserver as TimelinePageObserver
import app.dine.timeline.ui.DineTimelineSpacingProvider as TimelineSpacingProvider
import app.dine.timeline.ui.DineTimelineViewModelFactory as TimelineViewModelFactory
import app.location.MessageCallback
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.recycler.decor.DividerItemDecoration
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.domain.DineTimelineViewModelImpl
import com.library.zomato.ordering.home.RequestType
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import dine.timeline.header.TimelineHeaderDelegate

class DineTimelineFragment: BaseFragment() {
    var listener: PageTitleListener? = null
    var viewModel: TimelineViewModel? = null

    /**
     * Passed to the first loadPage call; it stays NORMAL unless set before the view is created.
     */
    var requestType: RequestType = RequestType.NORMAL
    /**
     * Created on first access and held by the fragment instance, so it outlives view recreation
     * and is attached to each new RecyclerView.
     */
    val adapter by lazy {
        UniversalAdapter(listOf(
            TimelineHeaderDelegate(
                interaction = TimelineHeaderInteraction(this)
            )
        ))
    }

    interface PageTitleListener {
        fun setPageTitle(data: ZTextData?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host offers no PageTitleListener; the activity in this package returns
        // itself here.
        listener = get(PageTitleListener::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dine_timeline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable("init_model") as? DineTimelineInitModel
        // The hosting activity, but only while the fragment is added; otherwise null, which skips
        // both branches below.
        val context = if(isAdded) activity else null

        // Only set up the view model or report a missing model while the host activity is alive
        if(initModel != null && context != null && context.isFinishing != true && context.isDestroyed != true) {
            val vmFactory = TimelineViewModelFactory(initModel)
            // Scoped to this fragment, so a view model that already exists for it is returned and
            // the factory with the current init model goes unused.
            viewModel = ViewModelProvider(this, vmFactory)[DineTimelineViewModelImpl::class.java]
        } else if(context != null && context.isFinishing != true && context.isDestroyed != true) {
            get(MessageCallback::class.java)?.onMessage("Init model is missing")
        }

        requireView().findViewById<RecyclerView>(R.id.rv).let { rv ->
            rv.layoutManager = LinearLayoutManager(this.context)
            rv.layoutAnimation = AnimationUtils.loadLayoutAnimation(this.context, R.anim.layout_animation_fall_down)
            rv.addItemDecoration(ConfigurableSpacingDecoration(TimelineSpacingProvider(this)))
            rv.addItemDecoration(DividerItemDecoration(TimelineDividerProvider(this)))
            adapter.setLoadMoreProvider(TimelineLoadMoreProvider(this))
            adapter.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.FINISHED)
            rv.adapter = adapter

            // Bound to the view lifecycle so the observer stops when the view is destroyed; if no
            // view model was created, nothing is observed or loaded and the list stays empty.
            viewModel?.getPageModel()?.observe(viewLifecycleOwner, TimelinePageObserver(this))
            viewModel?.loadPage(0, requestType)
        }
    }
}
