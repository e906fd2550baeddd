/*
 * Shows an order page's bottom-sheet list in a RecyclerView and relays the view model's events to
 * dialogs, alerts and a guided tour. In onViewCreated the fragment takes its view model through
 * get, builds the renderers and adapter, sets up the list's layout, spacing and animations, then
 * subscribes observers and a flow collector. The tour is driven by blockerQueue: showNextTourStep
 * removes the head and posts a scroll runnable on handler, and resetTour ends the walk. The
 * Main-thread coroutine scope and handler outlive view recreation, so onDestroy cancels both and
 * detaches the keyboard listener set up in onStart.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import app.crystal.order.contract.CrystalOrderPageActions
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.util.CrystalTourHelper
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalBottomSheetSpacingConfigurationProvider
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.base.BaseActivity
import app.ui.recycler.decor.DividerItemDecoration
import app.ui.animation.ConfigurableSpacingDecoration
import app.utils.KeyboardCallbacks
import app.utils.Prefs
import app.utils.ResourceHelper
import app.analytics5.EventObserver
import crystal.snippets.CrystalRendererFactory
import crystal.snippets.CrystalSnippetInteractionProvider
import app.crystal.ui.AlertDataObserver
import app.crystal.ui.BottomSheetListObserver
import app.crystal.ui.BottomSheetTransitionObserver
import app.crystal.ui.CallMaskingObserver
import app.crystal.ui.CrystalBackgroundColorProvider
import app.crystal.ui.CrystalSpacingProvider
import app.crystal.ui.CrystalSpanConfigProvider
import app.crystal.ui.ScrollToBlockerRunnable
import app.crystal.ui.TourBlockerObserver
import app.crystal.ui.VisibleItemsObserver
import app.crystal.order.contract.CrystalOrderActions
import app.address.tag.viewmodel.AudioPlayerContract
import app.crystal.listeners.InstructionsSubmitter
import app.ordering.library.main.order.tour.TourCapable
import app.location.CrystalPopupDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CrystalBottomSheetFragmentV2 : BaseFragment(), InstructionsSubmitter, TourCapable, CoroutineScope {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * All four are null until onViewCreated assigns them, so the null-safe calls made on them
     * before that point do nothing.
     */
    var viewModel: CrystalOrderActions? = null
    var audioPlayerViewModel: AudioPlayerContract? = null
    var snippetInteractionProvider: CrystalSnippetInteractionProvider? = null
    var adapter: UniversalAdapter? = null

    /**
     * The Job is created once per fragment instance, and cancelling it in onDestroy ends every
     * coroutine launched from this scope.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    override fun submitInstructions(bottomSheetType: String, data: List<InstructionData>?) {
        // If viewModel is not yet set, the instructions are dropped without any error.
        viewModel?.saveInstructions(bottomSheetType, data)
    }

    override fun getRvItems(): List<UniversalRvData> {
        // A null list is reported as a new empty list, so callers never receive null.
        return items ?: arrayListOf()
    }

    override fun onTourBackPressed(): Boolean {
        // The tour-initiated flag is cleared on every back press, but the press is only consumed
        // (true) while the showing-tour pref is set.
        Prefs.putBoolean2("is_tour_flow_initiated", false)
        if (Prefs.getBoolean("is_showing_crystal_tour", false)) {
            resetTour()
            return true
        }
        return false
    }

    override fun <T> get(clazz: Class<T>): T? {
        // isAssignableFrom holds when clazz is InstructionsSubmitter itself or one of its
        // supertypes, and this fragment is returned in that case; every other class is resolved by
        // the base implementation.
        return when (clazz.isAssignableFrom(InstructionsSubmitter::class.java)) {
            true -> this as T?
            else -> super.get(clazz)
        }
    }

    var items: List<UniversalRvData>? = null
    val loadingState = MutableLiveData<Boolean>()
    val crystalTourHelper: CrystalTourHelper by lazy(CrystalBottomSheetFragmentV2CrystalTourHelperClosure2)
    /**
     * Each entry pairs an adapter position with the blocker to show there; showNextTourStep always
     * consumes entry 0 first.
     */
    val blockerQueue: MutableList<Pair<Int, BlockerItemData>> = mutableListOf()
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * tour runnables posted to it run on that thread.
     */
    val handler = Handler()

    fun resetTour() {
        // When the helper dismisses a visible tour, the method returns here and the queued steps,
        // scroll position and loading flag are left as they were.
        if (crystalTourHelper.dismissTourIfShowing()) return
        blockerQueue.clear()
        (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.scrollToPositionWithOffset(0, 0)
        viewModel?.loadingFlow?.value = false
    }

    fun showAlertDialog(alertData: AlertData?) {
        // No dialog is shown when the context or the alert data is missing, or when the activity
        // is null or finishing.
        context?.let { ctx ->
            alertData?.let { data ->
                if (activity?.isFinishing == false) {
                    CrystalPopupDialog.showCrystalPopup(data, ctx, { buttonData ->
                        snippetInteractionProvider?.resolveActionItem(buttonData?.clickAction)
                    }, null)
                }
            }
        }
    }

    /**
     * Keyboard callbacks write to this value: false while the keyboard is shown and true once it
     * is hidden.
     */
    override fun getVisibilityLiveData(): LiveData<Boolean> = loadingState

    fun showNextTourStep() {
        // An empty queue means the tour has run out of steps, so the flag is cleared and the tour
        // reset.
        if (blockerQueue.size == 0) {
            Prefs.putBoolean2("is_tour_flow_initiated", false)
            resetTour()
            return
        }
        blockerQueue.getOrNull(0)?.let {
            blockerQueue.removeAt(0)
            val position = it.first
            val item = it.second
            Prefs.putBoolean2("is_tour_flow_initiated", true)
            // The loading flow is set to true while a step is in progress and set back to false by
            // resetTour.
            viewModel?.loadingFlow?.value = true
            val runnable = ScrollToBlockerRunnable(this, position, 50, item, 500L)
            // Blocker delay is configured in seconds; without a positive one the step waits 250ms.
            val requestDelay = if ((item.blockerConfig?.delay ?: 0f) > 0) {
                ((item.blockerConfig?.delay ?: 0f) * 1000).toLong()
            } else 250L
            // As an example, a configured delay of 1.5 is posted after 1500 ms, while a null or
            // zero delay is posted after 250 ms.
            handler.postDelayed(runnable, requestDelay)
        } ?: resetTour()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Child fragments get every result first, and only the ones still added receive it.
        childFragmentManager.fragments.forEach {
            if (it.isAdded)
                it.onActivityResult(requestCode, resultCode, data)
        }

        when (requestCode) {
            301 -> {
                val alertData = data?.getSerializableExtra("EXTRA_ALERT_DATA") as? AlertData
                // When the intent has no AlertData under this key, nothing is shown and loading
                // stays unchanged.
                alertData?.let {
                    showAlertDialog(it)
                    viewModel?.setLoading(false)
                }
            }
            401 -> {
                val alertData = data?.getSerializableExtra("alert_data") as? AlertData
                // A null intent or a missing extra gives false, which means no refresh is
                // requested.
                val refreshCrystal = data?.getBooleanExtra("refresh_crystal", false) ?: false
                alertData?.let {
                    viewModel?.showAlert(it, refreshCrystal)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_crystal_bottom_sheet_v2, container, false).also {
        // The visibility value starts at false with every new view, before any keyboard callback
        // has fired.
        loadingState.value = false
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseActivity)?.setKeyboardVisibilityListener(null)
        // Cancelling here stops the adapter-event collection started in onViewCreated, which runs
        // in this fragment-wide scope and is not tied to the view.
        coroutineContext.cancel()
        recyclerView?.clearOnScrollListeners()
        // Passing null removes every pending runnable, queued tour steps included, so none can run
        // after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.setKeyboardVisibilityListener(object : KeyboardCallbacks {
            override fun onKeyboardShown() {
                loadingState.value = false
            }

            override fun onKeyboardHidden() {
                loadingState.value = true
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = get(CrystalOrderActions::class.java)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)
        // The view model must be a CrystalFragmentV2VMImpl, because this cast is unchecked and
        // throws if it is not.
        val interactionProvider = CrystalSnippetInteractionProviderV2Impl(activity, viewModel as CrystalFragmentV2VMImpl, "key_interaction_source_crystal")
        snippetInteractionProvider = interactionProvider
        val renderers = CrystalRendererFactory.createRenderers(
            crystalSnippetInteractionProvider = interactionProvider,
            lifecycleOwner = viewLifecycleOwner,
            primaryAudioPlayer = audioPlayerViewModel,
            rvType = RVType.CRYSTAL_BOTTOMSHEET_RV
        )
        // A single renderer set is shared by the adapter and the spacing provider below, which is
        // given the same adapter instance.
        val universalAdapter = UniversalAdapter(renderers)
        adapter = universalAdapter

        recyclerView?.run {
            // Two ConfigurableSpacingDecoration instances are added, one driven by the
            // bottom-sheet provider and one by CrystalSpacingProvider, and both apply to every
            // item.
            addItemDecoration(
                ConfigurableSpacingDecoration(
                    CrystalBottomSheetSpacingConfigurationProvider(
                        betweenSpacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                        adapter = universalAdapter
                    )
                )
            )
        }
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(requireContext(), itemLookup = CrystalSpanConfigProvider(this))
        recyclerView?.addItemDecoration(ConfigurableSpacingDecoration(CrystalSpacingProvider(this)))
        recyclerView?.addItemDecoration(DividerItemDecoration(CrystalBackgroundColorProvider(this)))
        recyclerView?.adapter = adapter
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // Inserted and removed items appear and vanish at once, and only moves animate, over 150
        // ms.
        recyclerView?.itemAnimator?.addDuration = 0L
        recyclerView?.itemAnimator?.removeDuration = 0L
        recyclerView?.itemAnimator?.moveDuration = 150L

        // Observers are bound to the view lifecycle, so they detach when the view is destroyed,
        // even though the fragment stays alive.
        // The sheet lists the page's items (the view model's rvItems are the header's timeline).
        (viewModel as CrystalFragmentV2VMImpl).getBottomSheetItems().observe(viewLifecycleOwner, BottomSheetListObserver(this))
        // Blocker items are handed to TourBlockerObserver, which is the observer that can fill the
        // tour queue.
        viewModel?.blockerItems?.observe(viewLifecycleOwner, TourBlockerObserver(this))
        // The tips sheet opens on the tip cart's bundle (openTipCart / setCrystalVisible); the
        // navigation bundle is the page's photo gallery.
        (viewModel as? CrystalOrderPageActions)?.paymentBundleEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure3(this)))
        viewModel?.instructionsEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure4(this)))
        viewModel?.deliveryInstructionEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure5(this)))
        // Both AlertDataObserver and CallMaskingObserver are passed as shared objects, without a
        // reference to this fragment.
        viewModel?.alertData?.observe(viewLifecycleOwner, AlertDataObserver)
        viewModel?.alertEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure7(this)))
        viewModel?.toggleEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure8(this)))
        viewModel?.itemClickEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure9(this)))
        viewModel?.callMaskingData?.observe(viewLifecycleOwner, CallMaskingObserver)

        viewModel?.navigationUrlEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure11(this)))
        viewModel?.maskCallEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure12(this)))
        viewModel?.ratingSubmittedEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure13(this)))
        viewModel?.alertActionEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure14(this)))
        // The refresh and support-visibility streams use dedicated observer classes rather than
        // one-shot EventObserver wrappers.
        viewModel?.refreshEvent?.observe(viewLifecycleOwner, VisibleItemsObserver(this))
        viewModel?.supportVisibility?.observe(viewLifecycleOwner, BottomSheetTransitionObserver(this))
        launch(
            CoroutineExceptionHandler { _, _ -> },
            block = CrystalBottomSheetFragmentV2CollectAdapterAddRemoveEventFlowClosure2(this)
        )
        // The clipboard event is registered last, after the collector has been launched.
        viewModel?.copyToClipboardEvent?.observe(viewLifecycleOwner, EventObserver(CrystalBottomSheetFragmentV2ObserveLiveDataClosure17(this)))
    }


    // The list of fragment_crystal_bottom_sheet_v2, looked up in this fragment's view.
    private val recyclerView: RecyclerView? get() = view?.findViewById(R.id.recyclerView)
}
