/*
 * Hosts an order page made of a top child fragment, a bottom-sheet child fragment, two
 * RecyclerViews fed by UniversalAdapter, and a tappable header, all driven by a view model that
 * onViewCreated obtains through ViewModelProvider. The view model exposes LiveData and events, and
 * onViewCreated attaches an observer to each source on the view lifecycle. Taps, activity results,
 * local broadcasts and event-bus events flow back into the view model. The sheet's peek height and
 * state are driven through BottomSheetBehavior, with isAnimating gating overlapping animations.
 * Cleanup is split by lifecycle: receiver, bus subscriptions, handler queues and the coroutine Job
 * end in onDestroy, and the update listener is dropped in onStop.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSpacingConfigurationProviderV2
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.library.zomato.ordering.crystalrevolution.helpers.BackPressInterceptor
import app.crystal.InstalledAppsHelper as CrystalFilterState
import crystal.tracking.CrystalAnalytics
import app.crystal.order.contract.CrystalOrderPageActions
import app.crystal.order.contract.CrystalOrderActions
import app.crystal.order.contract.CrystalMapActions
import crystal.snippets.CrystalRendererFactory
import crystal.snippets.CrystalSnippetInteractionProvider
import app.crystal.data.mapper.CrystalRvMapper as CrystalModuleCuratorImpl
import crystal.tracking.repository.CrystalTrackingRepositoryImpl as SnippetTrackerImplV2
import app.crystal.repository.CrystalRepositoryImpl as CrystalTrackingData
import app.crystal.ui.ActionDataObserver
import app.crystal.ui.ActionResponseObserver
import app.crystal.ui.BlurImageObserver
import app.crystal.ui.BottomSheetCallback
import app.crystal.ui.ButtonDataObserver
import app.crystal.ui.CrystalEventListener
import app.ordering.library.core.crystal.ui.CrystalMapObserver
import app.crystal.ui.CrystalResponseObserver
import app.crystal.ui.CrystalSpanItemProvider
import app.crystal.ui.ExceptionHandler
import app.crystal.ui.HeaderTextObserver
import app.crystal.ui.HeaderTitleObserver
import app.crystal.ui.HeaderVisibilityObserver
import app.crystal.ui.ListUpdateObserver
import app.crystal.ui.TimelineDelayObserver
import app.crystal.ui.TimelineRefreshObserver
import app.crystal.ui.TopTrackerObserver
import app.location.core.LocationController
import app.ordering.library.core.util.FpoBackEvent
import app.location.LocationAnalytics
import app.ordering.library.core.util.ScrollToMapEvent
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.EventObserver
import app.core.commons.helpers.ResourceUtils
import f.b.b.b.mqtt.MqttClientHolder
import app.ui.animation.ConfigurableSpacingDecoration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.CrystalFragmentUpdater
import unnamed.CrystalSdkObserver
import unnamed.FragmentKindObserver
import unnamed.HeaderClickListener
import kotlin.coroutines.CoroutineContext

class CrystalFragmentV2 : BaseFragment(), CrystalFilterState, com.google.android.play.core.install.InstallStateUpdatedListener, BackPressInterceptor, CoroutineScope {

    /**
     * Assigned in onViewCreated only when a context is present, so it is null before that point;
     * ViewModelProvider scopes it to this fragment, so the same instance comes back when the view
     * is recreated.
     */
    var viewModel: CrystalOrderPageActions? = null

    /**
     * Play Core update manager; this fragment is removed as its listener in onStop and again once
     * a download completes in onStateUpdate.
     */
    var resolutionClient: com.google.android.play.core.appupdate.AppUpdateManager? = null

    companion object

    /**
     * Any broadcast it receives only clears the map-loading flag; the intent's contents are not
     * read.
     */
    val refreshReceiver = RefreshReceiver { setMapLoading(false) }

    /**
     * Both handlers are bound to the looper of the thread that builds the fragment, and onDestroy
     * drops every pending message on them.
     */
    val handler = Handler()
    val delayHandler = Handler()

    /**
     * Header and button text sizes in the units their consumers apply, read through
     * headerTitleSize (16), headerSubtitleSize (14) and buttonTextSize (10) below.
     */
    val smallTextSize = 10f
    val mediumTextSize = 14f
    val largeTextSize = 16f

    /**
     * Shared by the ScrollToMapEvent and FpoBackEvent subscriptions; the event itself is ignored
     * and both simply notify the view model.
     */
    val eventObserver = Observer<Event> {
        viewModel?.onEventReceived()
    }

    /**
     * Main dispatcher plus a single Job, so everything launched here runs on the UI thread and is
     * cancelled together when onDestroy cancels this context.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    var activityInteraction: CrystalEventListener? = null
    var adapter: UniversalAdapter? = null
    var timelineAdapter: UniversalAdapter? = null
    var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    var snippetInteractionProvider : CrystalSnippetInteractionProvider? = null
    /**
     * True from the start to the end of the peek-height animation; while set, animateBottomSheet
     * returns immediately and skipFlowUpdates reports true.
     */
    var isAnimating  = false
    /**
     * Screen height minus toolbar height, computed in onViewCreated; the view model receives the
     * same value.
     */
    var sheetHeight = 0

    /**
     * Wraps the callback so that any exception it throws is caught and dropped inside onReceive.
     */
    inner class RefreshReceiver(val helper: (Intent) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                helper(intent)
            } catch (e: Exception) {
                e.message
            }
        }
    }

    /**
     * Resolves an action only while the fragment is added and its activity is neither finishing
     * nor destroyed; a null data item is ignored.
     */
    fun handleActionItemData(data: ActionItemData?) {
        val activity = (if (isAdded) this else null)?.activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed && data != null) {
            snippetInteractionProvider?.resolveActionItem(data)
        }
    }

    /**
     * Returns the package's enabled flag, so a package that is installed but disabled counts as
     * false; a blank name, a detached fragment, or a lookup that throws (as it does for an absent
     * package) also give false.
     */
    override fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrBlank()) return false
        return try {
            activity?.applicationContext?.packageManager?.getApplicationInfo(packageName!!, 0)?.enabled ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Back handling is delegated to the bottom-sheet child found by tag; if it is absent or not a
     * BackPressInterceptor, the back press is not intercepted.
     */
    override fun shouldInterceptBack(): Boolean {
        val bottomSheetFragment = childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment") as? BackPressInterceptor
        return bottomSheetFragment?.shouldInterceptBack() ?: false
    }

    /**
     * Requests for CrystalOrderActions or CrystalMapActions, or any supertype of them, are
     * answered with the view model; every other class falls through to the base fragment.
     */
    override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(CrystalOrderActions::class.java) -> viewModel as? T
            clazz.isAssignableFrom(CrystalMapActions::class.java) -> viewModel as? T
            else -> super.get(clazz)
        }
    }

    /**
     * Two cases act. For EXPANDED, the peek height and state are set at once and no animation
     * runs. For COLLAPSED, while the sheet is already collapsed, the peek height is animated
     * instead. The view model is told the new peek height in every case that passes the
     * isAnimating check.
     */
    fun animateBottomSheet(newState: Int, peekHeight: Int) {
        if (isAnimating) return
        // The behavior is fetched again from the container view on each call, so it is null once
        // the view is gone and the later steps then do nothing.
        bottomSheetBehavior = (bottom_sheet_fragment_container as? ViewGroup)?.let { BottomSheetBehavior.from<ViewGroup>(it) }
        bottomSheetBehavior?.apply {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                setPeekHeight(peekHeight)
                setState(newState)
            }
        }

        viewModel?.setPeekHeight(peekHeight)
        // Read after the EXPANDED branch may have set the peek height, and falls back to the
        // target when there is no behavior, which yields a zero-length animation.
        val currentHeight = bottomSheetBehavior?.peekHeight ?: peekHeight
        bottom_sheet_fragment_container?.apply {
            // Example: sheet collapsed with peek 300 and a request for 500 gives an animation from
            // 300 to 500; any other combination of states leaves the apply block with no
            // animation.
            val valueAnimator = if (newState == BottomSheetBehavior.STATE_COLLAPSED && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) ValueAnimator.ofInt(currentHeight, peekHeight) else return@apply
            valueAnimator.duration = 700
            // Every frame writes the animated value straight into the behavior's peek height, so
            // the sheet edge follows the animation.
            valueAnimator.addUpdateListener { bottomSheetBehavior?.setPeekHeight(it.animatedValue as Int) }
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.addListener(object : Animator.AnimatorListener {
                // Clears the gate and notifies the view model only when the animation finishes
                // normally.
                override fun onAnimationEnd(p0: Animator?) {
                    viewModel?.onBottomSheetAnimationEnd()
                    isAnimating = false
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

                override fun onAnimationCancel(p0: Animator?) {
                }

                override fun onAnimationStart(p0: Animator?) {
                    isAnimating = true
                }

            })
            valueAnimator.start()
        }
    }

    /**
     * Also reached from refreshReceiver and activity results, so every map-loading change goes
     * through the view model.
     */
    fun setMapLoading(mapLoading: Boolean) {
        viewModel?.updateMapLoading(mapLoading)
    }

    /**
     * Example: with universalRvItem holding a value and shouldHideTimelineDelay() false, the title
     * fades in over 300 ms; a null value, a true result, or a null view model (null == false is
     * false) all hide it with GONE.
     */
    fun updateTimelineVisibility() {
        val data = viewModel?.universalRvItem?.value
        if(data != null && viewModel?.shouldHideTimelineDelay() == false){
            val timelineAnimation = ObjectAnimator.ofFloat(timeline_delay_snippet_title, View.ALPHA, 0f, 1f)
            timelineAnimation.duration = 300
            timelineAnimation.interpolator = AccelerateInterpolator()
            timelineAnimation.start()
            timeline_delay_snippet_title.visibility = View.VISIBLE
        }
        else{
            timeline_delay_snippet_title.visibility = View.GONE
        }
    }

    /**
     * Registers for the local "action_refresh_crystal" broadcast; the matching unregister is in
     * onDestroy, not onDestroyView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(refreshReceiver, IntentFilter("action_refresh_crystal"))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Every added child fragment sees the result first, whatever the request code, before this
        // fragment handles its own codes below.
        val currentFragments = childFragmentManager.fragments
        currentFragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
        // Listed request codes are handled here without calling super; only unlisted codes reach
        // the base implementation.
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK && activity != null) {
                    LocationController.getInstance().openLocationSettings(activity!!)
                }
            }
            4444 -> {
                viewModel?.updateMapLoading(false)
            }
            // Each known result code maps to an analytics label along with the restaurant and
            // order ids (empty strings if absent); any other result code is not tracked.
            17362 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> LocationAnalytics.trackInAppUpdate(
                        "RESULT_OK",
                        viewModel?.getResId() ?: "",
                        viewModel?.getOrderId() ?: ""
                    )
                    Activity.RESULT_CANCELED -> LocationAnalytics.trackInAppUpdate(
                        "RESULT_CANCELED",
                        viewModel?.getResId() ?: "",
                        viewModel?.getOrderId() ?: ""
                    )
                    1 -> LocationAnalytics.trackInAppUpdate(
                        "RESULT_IN_APP_UPDATE_FAILED",
                        viewModel?.getResId() ?: "",
                        viewModel?.getOrderId() ?: ""
                    )
                }
            }
            102 -> {
                viewModel?.handleShareResult()
            }
            103 -> {
                setMapLoading(false)
            }
            104 -> {
                viewModel?.handleActionResult()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The host activity must implement CrystalEventListener, otherwise attaching throws; the
     * reference is cleared again in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CrystalEventListener) {
            activityInteraction = context
        } else {
            throw RuntimeException("$context must implement CrystalActivityInteraction")
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_crystal_v2, container, false)
    }

    /**
     * The view model is released before super.onDestroy, and the Job is cancelled so the flow
     * collector started in onViewCreated stops here rather than at view destruction.
     */
    override fun onDestroy() {
        viewModel?.onFragmentDestroy()
        viewModel?.clearResources()
        EventBusImpl.unsubscribe(ScrollToMapEvent, eventObserver)
        EventBusImpl.unsubscribe(FpoBackEvent, eventObserver)
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
        // A null token removes every pending callback and message on each handler.
        handler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        coroutineContext.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        activityInteraction = null
    }

    override fun onStop() {
        super.onStop()
        // Leaves listening for install state while the fragment is stopped.
        resolutionClient?.unregisterListener(this)
    }

    /**
     * Once the download finishes, the event is tracked, the update is installed via
     * completeUpdate, and listening stops; other statuses are ignored.
     */
    override fun onStateUpdate(state: com.google.android.play.core.install.InstallState) {
        val installState: com.google.android.play.core.install.InstallState? = state
        // Status 11 is InstallStatus.DOWNLOADED.
        if (installState?.installStatus() == 11) {
            LocationAnalytics.trackO2CrystalUpdateSuccess(
                viewModel?.getResId() ?: "",
                viewModel?.getOrderId() ?: ""
            )
            resolutionClient?.completeUpdate()
            resolutionClient?.unregisterListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads tabId from the arguments, defaulting to "0".
        val tabId = this.arguments?.getString("tabId") ?: "0"
        // Source precedence: the boolean flag wins with a fixed label, then a "source_tracking"
        // string, then "Crystal Screen".
        val sourceTracking =
            if (arguments?.getBoolean("isSourceZalvorix") == true) {
                "zalvorix"
            } else {
                arguments?.getString("source_tracking") ?: "Crystal Screen"
            }

        context?.let { context ->
            val trackingData = CrystalTrackingData()
            val snippetTracker = SnippetTrackerImplV2(trackingData)
            val moduleCurator = CrystalModuleCuratorImpl()
            val zMqttClient = MqttClientHolder.getClient(context)

            // The factory receives the tab, trackers, curator, MQTT client, source label and this
            // fragment, so a first-time creation is wired to this instance.
            viewModel = ViewModelProvider(
                this,
                CrystalFragmentV2VMImpl.CrystalRepositoryFactory(tabId, snippetTracker, moduleCurator, zMqttClient, sourceTracking, this)
            ).get(CrystalFragmentV2VMImpl::class.java)
        }

        // Requires viewModel to be set above, because the cast is not a safe cast.
        val crystalSnippetInteractionProviderV2Impl =
            CrystalSnippetInteractionProviderV2Impl(
                activity = activity,
                viewModel = viewModel as CrystalOrderPageActions,
                interactionSource = "key_interaction_source_crystal"
            ).apply {
                // Kept in a field so handleActionItemData can reach the same provider the adapters
                // use.
                this@CrystalFragmentV2.snippetInteractionProvider = this
            }

        // Both adapters share one interaction provider; only the timeline one passes
        // RVType.CRYSTAL_TIMELINE_RV, selecting timeline renderers.
        adapter = UniversalAdapter(CrystalRendererFactory.createRenderers(crystalSnippetInteractionProviderV2Impl, this.viewLifecycleOwner, null, null))
        timelineAdapter = UniversalAdapter(
            CrystalRendererFactory.createRenderers(
                crystalSnippetInteractionProviderV2Impl,
                viewLifecycleOwner,
                null,
                RVType.CRYSTAL_TIMELINE_RV
            )
        )

        // The adapter is attached only when the RecyclerView exists, since the safe call skips the
        // assignment otherwise.
        orders_recycler_view?.apply {
            layoutManager = LinearLayoutManager(this@CrystalFragmentV2.context)
        }?.adapter = adapter

        timelineAdapter?.let { tla ->
            timeline_recycler_view?.apply {
                // Uses the base spacing dimension on both sides and gives the provider the
                // timeline adapter so spacing can depend on its items.
                addItemDecoration(
                    ConfigurableSpacingDecoration(
                        CrystalSpacingConfigurationProviderV2(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                            tla,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        )
                    )
                )
            }
        }

        timeline_recycler_view?.apply {
            // A grid manager whose span per item comes from CrystalSpanItemProvider reading this
            // fragment.
            layoutManager = SpanLayoutConfigGridLayoutManager(
                this@CrystalFragmentV2.requireContext(),
                itemLookup = CrystalSpanItemProvider(this@CrystalFragmentV2)
            )
        }?.adapter = timelineAdapter

        // The integer differs for each use of HeaderClickListener; the same holds below for
        // CrystalFragmentUpdater, CrystalSdkObserver and FragmentKindObserver, so each pairing
        // must stay as written.
        header_subtitle.setOnClickListener(HeaderClickListener(0, this))
        header_title.setOnClickListener(HeaderClickListener(1, this))
        header_icon.setOnClickListener(HeaderClickListener(2, this))

        fragment_alpha_overlay.setOnClickListener(HeaderClickListener(3, this))

        toolbar_arrow_back?.setOnClickListener(HeaderClickListener(4, this))

        val typedValue = TypedValue()
        // Example: with a screen height of 2000 px and a theme action bar of 56 dp at density 3
        // (168 px), sheetHeight becomes 1832.
        var toolbarHeightInPx = resources.getDimensionPixelSize(R.dimen.ordersdk_toolbar_height)

        // Prefer the action bar height of the current theme when it resolves
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, typedValue, true) == true) {
            toolbarHeightInPx = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
        }

        viewModel?.setSheetHeight(ViewUtils.getScreenHeight() - toolbarHeightInPx)

        sheetHeight = ViewUtils.getScreenHeight() - toolbarHeightInPx

        // Every observer is tied to viewLifecycleOwner, so each one is removed when the view is
        // destroyed and attached again when the view is next created.
        viewModel?.crystalResponse?.observe(viewLifecycleOwner, CrystalResponseObserver)

        viewModel?.getHeaderTitleData()?.observe(viewLifecycleOwner,
            HeaderTitleObserver(this)
        )

        viewModel?.rvItemsList?.observe(
            viewLifecycleOwner,
            ListUpdateObserver(this)
        )

        viewModel?.imageData?.observe(
            viewLifecycleOwner,
            BlurImageObserver(this))

        viewModel?.timelineData?.observe(
            viewLifecycleOwner,
            TimelineRefreshObserver(this))

        viewModel?.actionItem?.observe(
            viewLifecycleOwner,
            ActionDataObserver(this)
        )

        viewModel?.crystalActionResponse?.observe(
            viewLifecycleOwner,
            ActionResponseObserver
        )

        viewModel?.getToolbarStateData()?.observe(
            viewLifecycleOwner,
            CrystalFragmentUpdater<Any>(3, this)
        )

        viewModel?.getErrorStateData()
            ?.observe(viewLifecycleOwner, CrystalFragmentUpdater<Any>(4,this))

        viewModel?.actionEvent
            ?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure27(this)))

        viewModel?.textPairData?.observe(viewLifecycleOwner, HeaderTextObserver(this))

        viewModel?.buttonData?.observe(viewLifecycleOwner,
            ButtonDataObserver(this))

        viewModel?.rvItems?.observe(viewLifecycleOwner,
            HeaderVisibilityObserver(this))

        viewModel?.getTopFragmentData()?.observe(
            viewLifecycleOwner,
            FragmentKindObserver(0, this)
        )

        viewModel?.getBottomSheetData()?.observe(
            viewLifecycleOwner,
            FragmentKindObserver(1, this)
        )

        viewModel?.isFetching?.observe(viewLifecycleOwner, CrystalFragmentUpdater<Any>(0,this))

        viewModel?.getProgressData()?.observe(viewLifecycleOwner,CrystalFragmentUpdater<Any>(1,this))

        viewModel?.getSdkActionData()?.observe(viewLifecycleOwner, CrystalSdkObserver<Any>(0,this))

        viewModel?.orderDetailsEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure19(this)))

        viewModel?.getDialogData()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure20(this)))

        viewModel?.getToastData()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure21(this)))

        viewModel?.toggleEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure22(this)))

        viewModel?.getCallData()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure23(this)))

        viewModel?.getMapData()?.observe(
            viewLifecycleOwner,
            CrystalMapObserver(this)
        )

        viewModel?.snippetType6?.observe(viewLifecycleOwner, TopTrackerObserver(this))

        viewModel?.bundleEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure26(this)))

        // Bus subscriptions are made here but removed only in onDestroy.
        EventBusImpl.subscribe(ScrollToMapEvent, eventObserver)
        EventBusImpl.subscribe(FpoBackEvent, eventObserver)

        viewModel?.popUpActionEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure10(this)))

        viewModel?.navigationBundleEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure28(this)))

        viewModel?.feedbackEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure29(this)))

        viewModel?.getSnackbarData()?.observe(viewLifecycleOwner, CrystalFragmentUpdater<Any>(2,this))

        viewModel?.getRefreshData()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure31(this)))

        viewModel?.universalRvItem?.observe(viewLifecycleOwner,
            TimelineDelayObserver(this))

        viewModel?.getExpandSheetData()?.observe(
            viewLifecycleOwner,
            CrystalSdkObserver<Any>(1, this)
        )

        viewModel?.animationEvent?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentV2ObserveLiveDataClosure34(this)))

        // Started in the fragment-wide scope, so it outlives view recreation and stops only when
        // onDestroy cancels the Job; its failures go to the given handler.
        launch(ExceptionHandler(CoroutineExceptionHandler.Key), block = CrystalFragmentV2CollectAdapterAddRemoveEventFlowClosure2(this))

        // The sheet starts with zero peek and hidden, before the child fragments are added.
        bottomSheetBehavior = (bottom_sheet_fragment_container as? ViewGroup)?.let { BottomSheetBehavior.from<ViewGroup>(it) }
        bottomSheetBehavior?.apply {
            setPeekHeight(0)
            addBottomSheetCallback(BottomSheetCallback(this, this@CrystalFragmentV2))
        }

        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)

        // The type check keeps child fragments restored by the child manager from being added a
        // second time.
        if(childFragmentManager.findFragmentByTag("CrystalTopFragment") !is CrystalTopFragmentV2)
            childFragmentManager.beginTransaction().apply {
                add(R.id.base_fragment_container, CrystalTopFragmentV2(), "CrystalTopFragment")
                commit()
            }

        if(childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment") !is CrystalBottomSheetFragmentV2)
        childFragmentManager.beginTransaction().apply {
            add(R.id.bottom_sheet_fragment_container, CrystalBottomSheetFragmentV2(), "CrystalBottomSheetFragment")
            commit()
        }

        // The sheet becomes collapsed only after both children have been queued.
        bottomSheetBehavior?.apply {
            setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        RiderMovementTracker(viewModel,viewLifecycleOwner,CrystalAnalytics.instance)
        // The map starts out loading; refreshReceiver, request code 103 and the view model clear
        // it later.
        setMapLoading(true)
        // Asks for the order's page (the v1 page starts the same way, through setRefreshing(true)).
        viewModel?.setLoading(true)
    }

    // Views of fragment_crystal_v2, looked up in this fragment's view.
    private val bottom_sheet_fragment_container: View? get() = view?.findViewById(R.id.bottom_sheet_fragment_container)
    /**
     * Each getter looks the view up again on every read; the requireView variants throw when no
     * view exists, the nullable ones return null.
     */
    private val timeline_delay_snippet_title: View get() = requireView().findViewById(R.id.timeline_delay_snippet_title)
    private val orders_recycler_view: RecyclerView? get() = view?.findViewById(R.id.orders_recycler_view)
    private val timeline_recycler_view: RecyclerView? get() = view?.findViewById(R.id.timeline_recycler_view)
    private val header_subtitle: View get() = requireView().findViewById(R.id.header_subtitle)
    private val header_title: View get() = requireView().findViewById(R.id.header_title)
    private val header_icon: View get() = requireView().findViewById(R.id.header_icon)
    private val fragment_alpha_overlay: View get() = requireView().findViewById(R.id.fragment_alpha_overlay)
    private val toolbar_arrow_back: View? get() = view?.findViewById(R.id.toolbar_arrow_back)

    // The names the page's observers and sheet callback read these by.
    val orderActions: CrystalOrderPageActions? get() = viewModel
    val addBookingResult: CrystalOrderPageActions? get() = viewModel
    val orderPageActions: CrystalOrderPageActions? get() = viewModel
    val skipFlowUpdates: Boolean get() = isAnimating
    val rvAdapter: UniversalAdapter? get() = adapter
    val headerTitleSize: Float get() = largeTextSize
    val headerSubtitleSize: Float get() = mediumTextSize
    val buttonTextSize: Float get() = smallTextSize
    val eventListener: CrystalEventListener? get() = activityInteraction
    /**
     * Alias used by observers to rerun the timeline visibility check.
     */
    fun updateTimeline() = updateTimelineVisibility()

    /**
     * Loads the page again: a forced refresh from a new intent (isUserAction true) or a reload that
     * the page's SDK observer asks for.
     */
    fun refreshFragment(isUserAction: Boolean = false) {
        // Delegates to the view model's retry, whatever isUserAction says.
        viewModel?.retryLoad()
    }

    /**
     * Both names route to the methods above, so observer code and the methods stay in step.
     */
    fun reloadPage() = refreshFragment()
    fun handleActionItem(data: ActionItemData?) = handleActionItemData(data)

    /** A view of this fragment's layout by id, or null before the view exists or after it is gone. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)
}
