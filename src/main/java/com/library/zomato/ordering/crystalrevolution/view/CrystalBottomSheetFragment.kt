/*
 * Runs a bottom sheet that shows a RecyclerView of snippet items fed by a view model, and walks a
 * queued tour of blocker steps over that list. onViewCreated builds the adapter, decorations and
 * grid layout manager, then binds the view model's LiveData streams to observers on the view
 * lifecycle. Each scroll sends per-item visibility percentages to the view model and replaces the
 * header's touch listener. Tour steps wait in pendingBlockers and are posted one at a time on a
 * handler; resetTourState and the back press end the tour, and Prefs flags record whether a tour
 * is active. Keyboard visibility drives loadingState, which getVisibilityLiveData exposes.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.util.CrystalSnippetInteractionProviderImpl
import com.library.zomato.ordering.crystalrevolution.util.CrystalSpacingConfigurationProvider
import com.library.zomato.ordering.crystalrevolution.util.CrystalTourHelper
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.crystal.CrystalViewModelContract
import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImpl as CrystalTrackingViewModel
import app.alert.popup.AnnouncementViewHolder
import app.snippet.actions.CrystalHost
import com.library.zomato.ordering.crystalrevolution.helpers.BackPressHandler
import app.snippet.actions.ViewRendererFactory
import app.crystal.listeners.AlertDataObserver
import app.crystal.listeners.BottomSheetListObserver
import app.crystal.listeners.BottomSheetRefreshObserver
import app.crystal.listeners.CallMaskingObserver
import app.crystal.listeners.CrystalBottomSheetColorProvider
import app.crystal.listeners.CrystalBottomSheetSpacingProvider
import app.crystal.listeners.CrystalBottomSheetSpanProvider
import app.crystal.listeners.InstructionsSubmitter
import app.crystal.listeners.ParentTouchInterceptListener
import app.crystal.listeners.ScrollToBlockerRunnable
import app.crystal.listeners.SlideOffsetObserver
import app.crystal.listeners.TourBlockerObserver
import app.location.CrystalPopupDialog
import app.address.tag.viewmodel.AudioPlayerContract
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import app.ui.rv.data.ItemMarker
import app.ui.base.BaseActivity
import app.utils.KeyboardCallbacks
import app.utils.Prefs
import app.utils.ResourceHelper
import app.analytics5.EventObserver

/**
 * Serves its host as both an InstructionsSubmitter and a BackPressHandler; get() makes lookups for
 * InstructionsSubmitter resolve to this fragment.
 */
class CrystalBottomSheetFragment : BaseFragment(), InstructionsSubmitter, BackPressHandler {
    var adapter: UniversalAdapter? = null
    /**
     * Set through get() in onViewCreated; later calls go through ?. so a null view model is
     * tolerated there, though the cast in onViewCreated is not.
     */
    var viewModel: CrystalViewModelContract? = null
    var audioPlayerViewModel: AudioPlayerContract? = null
    var rootHolder: AnnouncementViewHolder? = null
    var interactionProvider: CrystalHost? = null
    var cachedItems: List<UniversalRvData>? = null
    /**
     * Starts false in onCreateView, then follows the keyboard from onStart: true when the keyboard
     * hides, false when it shows.
     */
    val loadingState = MutableLiveData<Boolean>()

    val crystalTourHelper: CrystalTourHelper by lazy(CrystalBottomSheetFragmentCrystalTourHelperClosure2)
    /**
     * Tour queue of (index, blocker data) pairs; showNextTourBlocker takes from the front and
     * resetTourState empties it.
     */
    val pendingBlockers = mutableListOf<Pair<Int, BlockerItemData>>()

    /**
     * Carries the delayed tour scrolls; onDestroy removes all its callbacks so none run after the
     * fragment is destroyed.
     */
    val handler = Handler()

    companion object {
        // Serves as both the scroll position and the pixel offset when resetTourState returns the
        // list to its start.
        const val defaultInt = 0
    }

    /**
     * While cachedItems is null, callers get a new empty list rather than null.
     */
    override fun getRvItems(): List<UniversalRvData> = cachedItems ?: ArrayList()

    /**
     * Clears the tour-initiated flag on every back press, then consumes the press only when the
     * tour-showing flag is set, ending the tour; otherwise it returns false and the host handles
     * back as usual.
     */
    override fun handleBackPress(): Boolean {
        Prefs.putBoolean2("is_tour_flow_initiated", false)
        if (Prefs.getBoolean("is_showing_crystal_tour", false)) {
            resetTourState()
            return true
        }
        return false
    }

    /**
     * Answers with this fragment when the requested class is InstructionsSubmitter or one of its
     * supertypes; every other class is resolved by the superclass.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? =
        if (clazz.isAssignableFrom(InstructionsSubmitter::class.java)) {
            this as T
        } else {
            super.get(clazz)
        }

    /**
     * Two outcomes: if the tour helper reports it dismissed a visible tour, nothing else changes
     * and the queue is kept; otherwise the queue is dropped, the list jumps to position 0 with no
     * offset, and the visibility stream is set false.
     */
    fun resetTourState() {
        if (crystalTourHelper.dismissTourIfShowing()) {
            return
        }
        pendingBlockers.clear()
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerView)
        val targetLayoutManager = recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager
        targetLayoutManager?.scrollToPositionWithOffset(defaultInt, defaultInt)
        viewModel?.getVisibilityStream()?.value = false
    }

    override fun submitInstructions(bottomSheetType: String, list: List<InstructionData>?) {
        // A null list is saved as an empty mutable list, so the view model always receives a list.
        viewModel?.saveInstructions(bottomSheetType, list.orEmpty().toMutableList())
    }

    override fun getVisibilityLiveData(): LiveData<Boolean> = loadingState

    /**
     * Returns quietly when the fragment has no context or data is null. Button taps pass their
     * click action to interactionProvider, which is only set in onViewCreated, so taps before then
     * do nothing.
     */
    fun showAlertDialog(data: AlertData?) {
        val safeContext = context ?: return
        val safeAlert = data ?: return

        CrystalPopupDialog.showCrystalPopup(
            safeAlert,
            safeContext,
            { btn ->
                interactionProvider?.let { provider ->
                    provider.handleAction(btn?.clickAction)
                }
            },
            null
        )
    }

    /**
     * On each scroll, recomputes item visibility and replaces the header's touch listener with one
     * built from whether the list has left its top.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            reportItemVisibility()
            // True whenever position 0 is not the first fully visible item, including when the
            // layout manager is missing, because null != 0.
            val isScrolledUp = (view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstCompletelyVisibleItemPosition() != 0
            view?.findViewById<View>(R.id.crystal_header)?.setOnTouchListener(ParentTouchInterceptListener(isScrolledUp))
        }
    }

    private val scrollListener = ScrollListener()

    /**
     * Advances the tour by one step; an empty queue ends the tour instead, clearing the flag and
     * running resetTourState.
     */
    fun showNextTourBlocker() {
        if (pendingBlockers.isEmpty()) {
            Prefs.putBoolean2("is_tour_flow_initiated", false)
            resetTourState()
            return
        }

        val next = pendingBlockers.getOrNull(0)
        if (next == null) {
            resetTourState()
            return
        }
        // Removed before posting, so the next call moves on to the following step rather than
        // repeating this one.
        pendingBlockers.removeAt(0)

        val index = next.first
        val blockerData = next.second

        // Flag and visibility stream are set before the delay, so both read as active while the
        // scroll is still pending.
        Prefs.putBoolean2("is_tour_flow_initiated", true)
        viewModel?.getVisibilityStream()?.value = true
        
        val scrollRunnable = ScrollToBlockerRunnable(this, index, 50, blockerData, 500)
        // Delay is read in seconds and turned into milliseconds: a config delay of 0.4 gives 400;
        // a missing config or delay uses 0.25 and gives 250.
        val delayDuration = (blockerData.blockerConfig?.delay ?: 0.25f) * 1000
        // Zero or negative results fall back to 250 ms; positive values truncate, so 0.3337 s
        // gives 333.7 and then 333 ms.
        val safeDelay = if (delayDuration > 0) delayDuration.toLong() else 250L
        
        handler.postDelayed(scrollRunnable, safeDelay)
    }

    /**
     * Forwards the result to every added child fragment first, then handles the request codes this
     * screen reacts to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        when(requestCode) {
            // Request 301: an AlertData extra is shown as a popup and refreshing is turned off; a
            // missing or differently typed extra is ignored.
            301 -> {
                val list = data?.getSerializableExtra("EXTRA_ALERT_DATA") as? AlertData
                if(list != null) {
                    showAlertDialog(list)
                    viewModel?.setRefreshing(false)
                }
            }

            // Request 401: the alert and its refresh flag, which defaults to false when the intent
            // or extra is absent, are handed to viewModel.showAlert.
            401 -> {
                val alertDialogData = data?.getSerializableExtra("alert_data") as? AlertData
                val refreshCrystal = data?.getBooleanExtra("refresh_crystal", false) ?: false
                if(alertDialogData != null) {
                    viewModel?.showAlert(alertDialogData, refreshCrystal)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_crystal_bottom_sheet, container, false)
        // Reset on each new view, so observers start from false until a keyboard callback reports
        // otherwise.
        loadingState.setValue(false)

        return root
    }

    /**
     * Detaches what onStart and onViewCreated attached: the keyboard listener, the header touch
     * listener, the scroll listeners and any pending tour runnables. Each view step is skipped
     * when its target is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseActivity)?.setKeyboardVisibilityListener(null)
        view?.findViewById<View>(R.id.crystal_header)?.setOnTouchListener(null)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.apply {
            clearOnScrollListeners()
        }
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Installs the keyboard listener on every start; onDestroy clears it.
     */
    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.setKeyboardVisibilityListener(object :
            KeyboardCallbacks {
            override fun onKeyboardHidden() {
                loadingState.setValue(true)
            }

            override fun onKeyboardShown() {
                loadingState.setValue(false)
            }
        })
    }

    /**
     * Order matters: the view model and interaction provider must exist before the renderers and
     * adapter are built, and the adapter before the decorations and the RecyclerView that use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = get(CrystalViewModelContract::class.java)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // The cast throws if get() returned anything other than a CrystalTrackingViewModel, null
        // included, so this screen needs that implementation.
        val snippetInteractionProvider = CrystalSnippetInteractionProviderImpl(
            activity,
            viewModel as CrystalTrackingViewModel,
            "key_interaction_source_crystal"
        )
        interactionProvider = snippetInteractionProvider
        val delegates = ViewRendererFactory.createRenderers(snippetInteractionProvider, viewLifecycleOwner, audioPlayerViewModel)
        adapter = UniversalAdapter(delegates)
        rootHolder = AnnouncementViewHolder(view.findViewById<ConstraintLayout>(R.id.root))
        // Runs only with a non-null adapter, which it is right after assignment; the spacing
        // provider gets the base spacing dimension and the adapter.
        adapter?.also { safeAdapter ->
            view.findViewById<RecyclerView?>(R.id.recyclerView)?.addItemDecoration(
                ConfigurableSpacingDecoration(
                    CrystalSpacingConfigurationProvider(
                        ResourceHelper.getDimensionPixelSize2(R.dimen.sushi_spacing_base),
                        safeAdapter
                    )
                )
            )
            view.findViewById<RecyclerView?>(R.id.recyclerView)?.addItemDecoration(
                DividerItemDecoration(
                    CrystalBottomSheetColorProvider(this)
                )
            )
        }
        view.findViewById<RecyclerView?>(R.id.recyclerView)?.addOnScrollListener(scrollListener)
        view.findViewById<RecyclerView?>(R.id.recyclerView)?.let {
            // Grid layout whose per-item span sizes come from CrystalBottomSheetSpanProvider;
            // scrollbar size is estimated from spans.
            it.layoutManager = SpanLayoutConfigGridLayoutManager(
                it.context,
                itemLookup = CrystalBottomSheetSpanProvider(this)
            ).also { layoutManager ->
                layoutManager.isUsingSpansToEstimateScrollbarDimensions = true
            }
            it.addItemDecoration(
                ConfigurableSpacingDecoration(CrystalBottomSheetSpacingProvider(this))
            )
            it.adapter = adapter
        }
        // Every stream is observed with viewLifecycleOwner, so observers detach when the view is
        // destroyed and are bound again for the next view. Streams wrapped in EventObserver pass
        // their value to a closure built with this fragment; the rest use observer classes or
        // their instance objects.
        viewModel?.getAnnouncementLiveData()?.observe(
            viewLifecycleOwner, EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure(
                    this
                )
            )
        )
        viewModel?.getItemsLiveData()?.observe(viewLifecycleOwner, BottomSheetListObserver(this))
        viewModel?.getBlockerItemsLiveData()?.observe(viewLifecycleOwner, TourBlockerObserver(this))
        viewModel?.getBundleLiveData()?.observe(viewLifecycleOwner, EventObserver<Bundle>(
            CrystalBottomSheetFragmentObserveLiveDataClosure4(
                this
            )
        ))
        viewModel?.getScrollOffset()?.observe(viewLifecycleOwner, SlideOffsetObserver(this))
        viewModel?.getInstructionsLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure6(
                    this
                )
            )
        )
        viewModel?.getDeliveryInstructionLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure7(this)
            )
        )
        viewModel?.getAlertLiveData()?.observe(viewLifecycleOwner, AlertDataObserver.instance)
        viewModel?.getAlertDialogLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure9(
                    this
                )
            )
        )
        viewModel?.getProgressLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure10(
                    this
                )
            )
        )
        viewModel?.getAddItemToAdapterLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure11(
                    this
                )
            )
        )
        viewModel?.getRatingLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure12(
                    this
                )
            )
        )
        viewModel?.getItemUpdateLiveData()?.observe(
            viewLifecycleOwner, EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure13(
                    this
                )
            )
        )
        viewModel?.getCallMaskingLiveData()?.observe(viewLifecycleOwner, CallMaskingObserver.instance)
        viewModel?.getToastLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure15(
                    this
                )
            )
        )
        viewModel?.getMaskCallLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure16(
                    this
                )
            )
        )
        viewModel?.getToggleLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure17(
                    this
                )
            )
        )
        viewModel?.getAlertActionLiveData()?.observe(
            viewLifecycleOwner,
            EventObserver(
                CrystalBottomSheetFragmentObserveLiveDataClosure18(
                    this
                )
            )
        )
        viewModel?.getRetryLiveData()?.observe(viewLifecycleOwner, BottomSheetRefreshObserver(this))
    }

    /**
     * Sends the view model a visibility percentage, at most 100, for each ItemMarker item between
     * the first and last visible positions.
     */
    internal fun reportItemVisibility() {
        val targetLayoutManager = view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager as? SpanLayoutConfigGridLayoutManager
        if (targetLayoutManager == null) {
            return
        } else {
            var minIdx = targetLayoutManager.findFirstVisibleItemPosition()
            var maxIdx = targetLayoutManager.findLastVisibleItemPosition()

            val minMaxRect = Rect()
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.getGlobalVisibleRect(minMaxRect)
            // Exits when the first visible index is past the last, leaving no range to walk.
            if(minIdx > maxIdx) return
            for (position in minIdx..maxIdx) {
                // This check right here tells you whether an item has to be passed down to set its alpha
                val item = adapter?.getItemOrNull(position)
                if (item is ItemMarker) {
                    var percentVisible = 100f
                    // Items with no laid-out view or a zero height are skipped, which also keeps
                    // the division below from dividing by zero.
                    val height = targetLayoutManager.findViewByPosition(position)?.height?.takeIf { it > 0 } ?: continue
                    val bounds = Rect()
                    targetLayoutManager.findViewByPosition(position)?.getGlobalVisibleRect(bounds)
                    // An item reaching the list's bottom edge is measured from its visible top to
                    // that edge; any other item is measured from the list's top edge to its
                    // visible bottom. With the list visible from 100 to 900 and a 200 px item:
                    // visible 800..900 gives 50; visible 100..150 gives 25; fully visible 300..500
                    // gives (500-100)*100/200 = 200, which is capped to 100.
                    if (bounds.bottom >= minMaxRect.bottom) {
                        percentVisible = (minMaxRect.bottom - bounds.top).toFloat() * 100 / height
                    } else {
                        percentVisible = (bounds.bottom - minMaxRect.top).toFloat() * 100 / height
                    }
                    percentVisible = if(percentVisible > 100) {
                        100f
                    } else {
                        percentVisible
                    }
                    viewModel?.setItemAlpha(item, percentVisible)
                }
                if(position == maxIdx) {
                    return
                }
            }
        }
    }
}
