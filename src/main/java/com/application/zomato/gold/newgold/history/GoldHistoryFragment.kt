/*
 * Shows one history tab as a vertical list of snippets, fed by a view model built from the tab's
 * params string. The order of lifecycle calls matters: setArguments stores params, onAttach needs
 * them to build the repository and view model, onCreateView finds the list and overlay, and
 * onActivityCreated wires the adapter, observers and first refresh onto those views. The host
 * activity must implement GoldHistoryInteractionListener. A shared animation controller receives
 * the resume and pause states and list scroll callbacks.
 */
package com.application.zomato.gold.newgold.history

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import f.j.b.f.h.a.um
import app.cache.OrderRequestHub
import app.home.observers.RendererFactory
import app.toast.FloatingToastDialog
import app.ui.snippet.listener.ScrollListener
import app.utils.ResourceHelper
import app.video.toro.selector.PlayerSelectorHolder
import com.zomato.ui.lib.organisms.snippets.video.utils.cache.VideoCacheHolder
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseAnimControllerImpl
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import gold.history.tabs.GoldHistoryResourceObserver
import gold.history.tabs.HistoryScrollListener
import gold.history.tabs.LoadMoreHandler
import gold.history.tabs.TabDataRepository
import gold.history.tabs.TabSpacingDecoration

class GoldHistoryFragment : Fragment(), ScrollListener {

    companion object {
        /** The page of one history tab, with the tab's api params as its "params" argument. */
        @JvmStatic
        fun newInstance(apiParams: String?): GoldHistoryFragment = GoldHistoryFragment().apply {
            // setArguments below reads this key, so an empty or null string makes creation throw.
            arguments = Bundle().apply { putString("params", apiParams) }
        }
    }

    /**
     * Set in onAttach and scoped to this fragment, so each tab page keeps its own view model.
     */
    internal lateinit var viewModel: GoldHistoryFragmentViewModel
    internal lateinit var adapter: UniversalAdapter
    private lateinit var recyclerView: Container
    private lateinit var params : String
    lateinit var overlay : NitroOverlay<NitroOverlayData>

    /**
     * Holds the host after onAttach checks that it implements the listener interface.
     */
    private var interactionListener : GoldHistoryInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that does not implement the interface fails at once with an
        // exception.
        if (context !is GoldHistoryFragment.GoldHistoryInteractionListener){
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        interactionListener = context
        // Reads params, which setArguments must have set before attach.
        val dataRepository = TabDataRepository(params)

        val interactionProvider = object : SnippetInteractionProvider(activity!!,"key_interaction_source_gold_history"){
            override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
                // Dismissal needs no handling on this screen
            }

            // The bookmark call gets the id as an int. A missing or non-numeric id, such as "abc",
            // becomes 0, and a missing source becomes an empty string.
            override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {
                data?.run {
                    OrderRequestHub.toggleBookmark(isSelected,id?.toIntOrNull()?:0,source?:"",sourceId)
                }

            }
        }
        val factory = GoldHistoryFragmentViewModel.GoldHistoryViewModelFactory(dataRepository,interactionProvider)

        viewModel = ViewModelProvider(this, factory).get(GoldHistoryFragmentViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The renderers come from the view model, so the adapter can only be built after onAttach
        // has created it.
        val renderers = RendererFactory.createRenderers(viewModel)
        adapter = UniversalAdapter(renderers)
        // The list is a video Container, so it needs the shared video cache and player selector
        // before items are bound.
        recyclerView.setCacheManager(VideoCacheHolder)
        recyclerView.setPlayerSelector(PlayerSelectorHolder.playerSelector)
        // The same spacing value serves as the gap between items and as the side padding.
        val itemSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        val sidePadding: Int? = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        recyclerView.addItemDecoration(TabSpacingDecoration(itemSpacing,sidePadding))
        adapter.setLoadMoreProvider(LoadMoreHandler(this))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addOnScrollListener(HistoryScrollListener(this))
        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed, not
        // when the fragment is.
        viewModel.responseStatusLD.observe(viewLifecycleOwner, GoldHistoryResourceObserver<Any?>(this))
        viewModel.updateItemEvent.observe(viewLifecycleOwner, Observer<Any> { payload -> um.e4(adapter, payload, viewModel::shouldUpdateItem) })
        // The first load runs only once the adapter and observers are in place, so its first
        // status is not missed.
        viewModel.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the activity's inflater instead of the one passed in. Attaching is left to
        // the caller.
        val layoutInflater = LayoutInflater.from(activity)
        val view = layoutInflater.inflate(R.layout.fragment_gold_history, container , false)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlay = view.findViewById(R.id.overlay)

        // Before any data arrives the overlay shows type 3 with the gold shimmer layout.
        overlay.setItem(NitroOverlayData().apply {
            overlayType = 3
            sizeType = 1
            shimmerLayoutID = R.layout.gold_shimmer_layout
        })
        // Clicking the overlay refreshes the list. viewModel already exists because onAttach runs
        // before onCreateView.
        overlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData?) {
                viewModel.refresh()
            }
        })
        return view
    }

    override fun onDestroy() {
        // Dismisses any floating toast still showing before the fragment is torn down.
        FloatingToastDialog.dismissCurrent()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The adapter may not exist yet if the fragment pauses before onActivityCreated, so null
        // is passed then. On pause the controller is told STARTED, on resume RESUMED.
        animController.notifyLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.STARTED)
    }

    override fun onResume() {
        super.onResume()
        animController.notifyLifecycleState(if (::adapter.isInitialized) adapter else null, Lifecycle.State.RESUMED)
    }

    /**
     * The framework can call this before attach, so params is ready when onAttach builds the
     * repository. An empty string is rejected with an exception.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) params = args.getString("params")!!
        if (TextUtils.isEmpty(params)) throw RuntimeException("params cannot be null")
    }

    /**
     * Built when the fragment is constructed, so the lifecycle and scroll calls can use it at any
     * point.
     */
    private val animController = BaseAnimControllerImpl()

    override fun onItemScrolled(
        recyclerView: RecyclerView,
        itemView: View?,
        adapter: UniversalAdapter,
        gridColumnCount: Float
    ) {
        // Scroll callbacks are forwarded unchanged to the shared animation controller.
        animController.onItemScrolled(recyclerView, itemView, adapter, gridColumnCount)
    }

    /**
     * An empty interface that serves only as the type check in onAttach. GoldHistoryActivity
     * implements it.
     */
    interface GoldHistoryInteractionListener {
    }
}
