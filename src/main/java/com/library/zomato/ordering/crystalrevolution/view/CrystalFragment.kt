/*
 * Hosts a page made of a top fragment given map view config data, a draggable bottom sheet
 * fragment and a recycler list of snippets, all driven by one view model. onViewCreated builds the
 * view model, wires header clicks and many LiveData observers, adds the two child fragments only
 * when they are not already present by tag, and starts a refresh. A local broadcast and several
 * activity results later switch refreshing off. updateBottomSheet moves the sheet's peek height,
 * animating it in state 4 and using isAnimating to drop calls while an animation runs. The
 * fragment also answers installed-app checks, passes back presses to the sheet fragment and
 * listens for in-app update install state.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.CrystalMapViewConfigData
import com.library.zomato.ordering.crystalrevolution.data.CrystalPageInitModel
import com.library.zomato.ordering.crystalrevolution.util.CrystalSnippetInteractionProviderImpl
import com.zomato.library.mediakit.behaviour.ViewPagerBottomSheetBehavior
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

import com.library.zomato.ordering.crystalrevolution.helpers.BackPressHandler
import app.crystal.InstalledAppsHelper as CrystalFilterState
import app.snippet.actions.CrystalHost
import app.snippet.actions.ViewRendererFactory as SnippetListBuilder
import app.crystal.instructions.CrystalSnippetCurator
import app.crystal.listeners.CrystalActionResponseObserver
import app.crystal.listeners.CrystalBottomSheetCallback
import app.crystal.listeners.CrystalFragmentCallbacks
import app.crystal.listeners.CrystalHeaderListObserver
import app.crystal.listeners.CrystalHeaderTitleObserver
import app.crystal.listeners.CrystalPairObserver
import app.crystal.listeners.CrystalResponseObserver
import app.crystal.listeners.HeaderTitleObserver
import app.crystal.listeners.OrderSdkLiveDataObserver
import com.library.zomato.ordering.crystalrevolution.repository.CrystalPageRepository
import app.crystal.interaction.CrystalInteractionRepository
import app.crystal.CrystalDeliveryView
import com.library.zomato.ordering.crystalrevolution.viewmodel.CrystalFragmentVMImpl
import app.crystal.CrystalOrderView
import app.crystal.CrystalViewModelContract
import app.location.core.LocationController
import app.location.CanonicalKeyEta
import app.location.LocationAnalytics
import app.location.PageKeyProviderC
import f.b.b.b.mqtt.MqttClientHolder
import app.events.Event
import app.events.EventBusImpl
import app.analytics5.EventObserver
import unnamed.CrystalClickListener2 as CrystalClickListener
import unnamed.CrystalIndexedObserver
import unnamed.CrystalOverlayObserver

class CrystalFragment : BaseFragment(), CrystalFilterState, com.google.android.play.core.install.InstallStateUpdatedListener, BackPressHandler {

    companion object {}

    /**
     * Returns true only when the name is non-blank, an activity is attached, the package manager
     * finds the package and its ApplicationInfo is enabled. Any exception, such as the lookup
     * throwing for an unknown package, gives false.
     */
    override fun isAppInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrBlank()) return false
        return try {
            val info: ApplicationInfo? = activity?.applicationContext?.packageManager?.getApplicationInfo(
                packageName,
                0
            )
            info?.enabled ?: false
        } catch (e: Exception) {
            false
        }
    }

    override fun handleBackPress(): Boolean {
        // The tag must match the one used when the sheet fragment is added in onViewCreated. With
        // no such fragment, or one that is not a BackPressHandler, false leaves the press to the
        // caller.
        val fragment = childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment")
        if (fragment is BackPressHandler) {
            return fragment.handleBackPress()
        }
        return false
    }

    /**
     * Lazy, so arguments are read on first use rather than at construction. The deeplink map is
     * null when the argument is absent or not a HashMap, because of the safe cast.
     */
    val initModel by lazy {
        CrystalPageInitModel(arguments?.getSerializable("deeplink_params") as? HashMap<String, String>)
    }

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is non-null only while
     * attached.
     */
    var callbacks: CrystalFragmentCallbacks? = null
    /**
     * Created in onViewCreated and null before that, or when no context was available then.
     */
    var crystalViewModel: CrystalOrderView? = null
    var adapter: UniversalAdapter? = null
    var bottomSheetBehavior: ViewPagerBottomSheetBehavior<ViewGroup>? = null
    /**
     * Registered in onActivityCreated and unregistered in onDestroy. Whatever broadcast it
     * receives, it only turns refreshing off.
     */
    val refreshReceiver = RefreshReceiver { crystalViewModel?.setRefreshing(false) }
    var host: CrystalHost? = null
    /**
     * True from an animation's start until its end in updateBottomSheet; while true,
     * updateBottomSheet returns at once and the view model hears nothing.
     */
    var isAnimating = false
    /**
     * Screen height minus action bar height, computed in onViewCreated.
     */
    var expandedHeight: Int = 0
    /**
     * Used by onStop and onStateUpdate to unregister this listener and to complete an update;
     * every use is null-safe.
     */
    var resolutionClient: com.google.android.play.core.appupdate.AppUpdateManager? = null

    /**
     * Returns the view model for any requested class that either contract type can be assigned to,
     * meaning the contract itself or one of its supertypes. The cast is unchecked, so the result
     * is null before the view model exists. Every other class is left to BaseFragment.
     */
    override fun <T : Any?> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(CrystalViewModelContract::class.java) ||
            clazz.isAssignableFrom(CrystalDeliveryView::class.java) -> {
                crystalViewModel as T
            }
            else -> {
                super.get(clazz)
            }
        }
    }

    /**
     * State 3 sets the peek height and the state directly. In state 4, and only when the behavior
     * is already in state 4, the peek height is animated to positionOffset over 700 ms. Example:
     * peek 400 and a call with (4, 900) animates 400 to 900, then tracks a screen view. Any other
     * state only notifies the view model.
     */
    fun updateBottomSheet(state: Int, positionOffset: Int) {
        // Do not allow for any snippet changes during animation.
        if (isAnimating) return

        val container: FrameLayout? = view?.findViewById(R.id.bottom_sheet_fragment_container)
        val newState = state

        bottomSheetBehavior = ViewPagerBottomSheetBehavior.from(container as? ViewGroup)
        bottomSheetBehavior?.takeIf { newState == 3 }?.apply {
            setPeekHeight(positionOffset)
            setState(newState)
        }
        // Runs for every call that gets past the animation guard, whatever the state.
        crystalViewModel?.onSnippetPositionChanged(positionOffset)

        // Read after a possible state-3 update, so in that case it already equals positionOffset.
        // With no behavior it falls back to positionOffset. In state 4 this is the animation's
        // start value.
        val currentPosition = bottomSheetBehavior?.getPeekHeight() ?: positionOffset

        view
                ?.findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)
                ?.takeIf { newState == 4 && 4 == bottomSheetBehavior?.state }
                ?.let {
                    // Each animation frame writes the animated value straight into the peek
                    // height.
                    ValueAnimator.ofInt(currentPosition, positionOffset).apply {
                        duration = 700L
                        addUpdateListener { animation ->
                            bottomSheetBehavior?.setPeekHeight(animation.animatedValue as Int)
                        }
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(
                                object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {
                                        isAnimating = true
                                    }

                                    // The screen view is tracked only when an animation ends, not
                                    // for state-3 jumps.
                                    override fun onAnimationEnd(animation: Animator) {
                                        crystalViewModel?.trackScreenView()
                                        isAnimating = false
                                    }

                                    override fun onAnimationCancel(animation: Animator) {
                                        //no-op
                                    }

                                    override fun onAnimationRepeat(animation: Animator) {
                                        //no-op
                                    }
                                })
                    }.start()
                }
    }

    fun setRefreshing(refreshing: Boolean) {
        crystalViewModel?.setRefreshing(refreshing)
    }

    /**
     * Registers only when a context exists; the matching unregister is in onDestroy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.run {
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(refreshReceiver, IntentFilter("action_refresh_crystal"))
        }
    }

    /**
     * Every added child fragment sees the result first, then this fragment acts on the request
     * code. Only codes with no branch below reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        // For 17362, each known result code is reported to analytics with the view model's res id
        // and order tag, using empty strings when they are missing. Other result codes are
        // ignored.
        when (requestCode) {
            17362     -> {
                when (resultCode) {
                    Activity.RESULT_OK   -> {
                        LocationAnalytics.trackInAppUpdate("RESULT_OK",
                                crystalViewModel?.getResId() ?: "",
                                crystalViewModel?.getOrderTag() ?: "")
                    }
                    Activity.RESULT_CANCELED   -> {
                        LocationAnalytics.trackInAppUpdate("RESULT_CANCELED",
                                crystalViewModel?.getResId() ?: "",
                                crystalViewModel?.getOrderTag() ?: "")
                    }
                    // Result code 1 is reported under the label "RESULT_IN_APP_UPDATE_FAILED".
                    1 -> {
                        LocationAnalytics.trackInAppUpdate("RESULT_IN_APP_UPDATE_FAILED",
                                crystalViewModel?.getResId() ?: "",
                                crystalViewModel?.getOrderTag() ?: "")
                    }
                }
            }

            // Opens location settings only on RESULT_OK and only while an activity is attached.
            3 -> {
                if (resultCode == Activity.RESULT_OK && activity != null) {
                    LocationController.getInstance().openLocationSettings(activity!!)
                }
            }
            // Both 4444 and 103 end refreshing; 103 goes through setRefreshing, which makes the
            // same null-safe call.
            4444 -> crystalViewModel?.setRefreshing(false)

            103 -> setRefreshing(false)

            102 -> crystalViewModel?.expireGoldPlan()

            104 -> crystalViewModel?.retryLoad()

            else                                 -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Fails at attach when the host context does not implement CrystalFragmentCallbacks, so
     * callbacks is never null while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = when {
            context !is CrystalFragmentCallbacks -> throw RuntimeException("$context must implement CrystalActivityInteraction")
            else -> context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_crystal, container, false)
    }

    /**
     * Clears, reloads and resets the view model in that order, then drops both event bus
     * subscriptions and the refresh receiver before calling super.onDestroy.
     */
    override fun onDestroy() {
        crystalViewModel?.clearState()
        crystalViewModel?.reloadOrder()
        crystalViewModel?.resetOrder()
        EventBusImpl.unsubscribe(PageKeyProviderC, eventObserver)
        EventBusImpl.unsubscribe(CanonicalKeyEta, eventObserver)
        context?.run {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    override fun onStop() {
        super.onStop()
        // Unregisters the install listener on every stop; onStateUpdate also unregisters after
        // status 11.
        resolutionClient?.unregisterListener(this)
    }

    /**
     * The view model is created first because the host, the adapter and all observers read it. The
     * child fragments are added only when missing by tag, so recreation keeps existing ones. The
     * sheet is then moved from state 5 to state 4 and a refresh starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to "0" when the argument is missing.
        val tabId = arguments?.getString("tabId") ?: "0"
        // The zalvorix flag takes priority over any explicit source_tracking argument.
        val sourceTracking = when {
            // Example: isSourceZalvorix true together with source_tracking "x" gives "zalvorix";
            // with both absent the value is "Crystal Screen".
            arguments?.getBoolean("isSourceZalvorix") == true -> "zalvorix"
            else -> arguments?.getString("source_tracking") ?: "Crystal Screen"
        } // Crystal Screen is default
        context?.let { context ->
            val repository = CrystalPageRepository(CrystalInteractionRepository(), initModel)
            val curator = CrystalSnippetCurator()
            val mqttClient = MqttClientHolder.getClient(context)
            // ViewModelProvider scopes the view model to this fragment, so the factory runs only
            // when no instance exists yet for it.
            crystalViewModel = ViewModelProvider(this,
                    CrystalFragmentVMImpl.ViewModelFactory(tabId,
                    repository, curator, mqttClient, sourceTracking, this)).get(CrystalFragmentVMImpl::class.java)
        }

        // The provider is given the activity, the view model and a fixed interaction source key.
        host = CrystalSnippetInteractionProviderImpl(activity, crystalViewModel as CrystalFragmentVMImpl,
            "key_interaction_source_crystal")
        host?.let { host ->
            val builder = SnippetListBuilder.createRenderers(host, viewLifecycleOwner, null)
            adapter = UniversalAdapter(builder)
            view.findViewById<RecyclerView>(R.id.orders_recycler_view)?.apply {
                layoutManager = LinearLayoutManager(this@CrystalFragment.context)
            }
            view.findViewById<RecyclerView>(R.id.orders_recycler_view)?.adapter = adapter
        }

        // Set subscriber click listeners.
        view.findViewById<ZTextView>(R.id.header_subtitle).setOnClickListener(CrystalClickListener(0, this))

        // Each header view gets the same listener class, built with a different index and this
        // fragment.
        view.findViewById<ZTextView>(R.id.header_title).setOnClickListener(CrystalClickListener(1, this))

        view.findViewById<ZIconFontTextView>(R.id.header_icon).setOnClickListener(CrystalClickListener(2, this))

        view.findViewById<View>(R.id.fragment_alpha_overlay).setOnClickListener(CrystalClickListener(3, this))

        view.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setOnClickListener(CrystalClickListener(4, this))
        // The right button starts hidden, but its click listener is still attached.
        view.findViewById<ZButton>(R.id.right_button)?.visibility = View.GONE
        view.findViewById<ZButton>(R.id.right_button)?.setOnClickListener(CrystalClickListener(5, this))

        val tv = TypedValue()
        var actionBarHeight = resources.getDimensionPixelSize(R.dimen.ordersdk_toolbar_height)
        // A resolved actionBarSize theme attribute replaces the dimen fallback, converted to
        // pixels for this display. Example: a 2000 px screen with a 168 px bar gives 1832, which
        // is sent to scrollToPosition and stored in expandedHeight.
        if(activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true) == true) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        crystalViewModel?.scrollToPosition(ViewUtils.getScreenHeight() - actionBarHeight)
        expandedHeight = ViewUtils.getScreenHeight() - actionBarHeight

        // Every LiveData observer below is tied to viewLifecycleOwner, so it is removed when the
        // view is destroyed while the view model lives on.
        crystalViewModel?.getCrystalResponse()?.observe(viewLifecycleOwner, CrystalResponseObserver)
        crystalViewModel?.getActionResponse()?.observe(viewLifecycleOwner,
            CrystalActionResponseObserver)
        crystalViewModel?.getErrorVisibility()?.observe(viewLifecycleOwner,
            CrystalIndexedObserver(3, this))
        crystalViewModel?.getRefreshVisibility()?.observe(viewLifecycleOwner,
            CrystalIndexedObserver(4, this))
        crystalViewModel?.getSecondaryAction()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure5(this)))
        crystalViewModel?.getTitleTexts()?.observe(viewLifecycleOwner,
            CrystalHeaderTitleObserver<Any>(this))
        crystalViewModel?.getActiveOrders()?.observe(viewLifecycleOwner,
            CrystalHeaderListObserver<Any>(this))
        crystalViewModel?.getSecondaryOverlayData()?.observe(viewLifecycleOwner,
            CrystalOverlayObserver<Any>(0, this))
        crystalViewModel?.getOverlayData()?.observe(viewLifecycleOwner,
            CrystalOverlayObserver<Any>(1, this))

        crystalViewModel?.getGoldPlanVisible()?.observe(viewLifecycleOwner,
                CrystalIndexedObserver(0, this))
        crystalViewModel?.getButtonVisibility()?.observe(viewLifecycleOwner,
                CrystalIndexedObserver(1, this))

        crystalViewModel?.getLoadingState()?.observe(viewLifecycleOwner,
            OrderSdkLiveDataObserver(this))

        crystalViewModel?.getOrderDetails()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure13(this)))

        crystalViewModel?.getCheckoutEvent()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure14(this)))

        crystalViewModel?.getCancelEvent()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure15(this)))

        crystalViewModel?.getToggleLiveData()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure16(this)))

        crystalViewModel?.getRatingEvent()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure17(this)))

        crystalViewModel?.getErrorLiveData()?.observe(viewLifecycleOwner,
            EventObserver(CrystalFragmentObserveLiveDataClosure18(this)))

        crystalViewModel?.getToastEvent()?.observe(viewLifecycleOwner,
            HeaderTitleObserver(this))
        crystalViewModel?.getEventData()?.observe(viewLifecycleOwner, CrystalPairObserver(this))
        crystalViewModel?.getBundleEvents()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentObserveLiveDataClosure21(this)))
        // Both event bus keys feed the same eventObserver. onViewCreated subscribes on every view
        // creation, while onDestroy unsubscribes once.
        EventBusImpl.subscribe(PageKeyProviderC, eventObserver)
        EventBusImpl.subscribe(CanonicalKeyEta, eventObserver)

        crystalViewModel?.getPrimaryAction()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentObserveLiveDataClosure22(this)))
        crystalViewModel?.getShareEvents()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentObserveLiveDataClosure23(this)))
        crystalViewModel?.getFeedbackInit()?.observe(viewLifecycleOwner, EventObserver(CrystalFragmentObserveLiveDataClosure24(this)))

        crystalViewModel?.getVisibilityStream()?.observe(
            viewLifecycleOwner, CrystalIndexedObserver(2, this))

        val bottomSheetFragmentContainer = view.findViewById<FrameLayout>(R.id.bottom_sheet_fragment_container)
        // The sheet starts with a peek height of 0 and has its callback installed before the state
        // changes below.
        bottomSheetBehavior =
                ViewPagerBottomSheetBehavior.from(bottomSheetFragmentContainer as? ViewGroup)?.also { bsb ->
                    bsb.setPeekHeight(0)
                    bsb.bottomSheetCallback = CrystalBottomSheetCallback(bsb, this)
                }

        bottomSheetBehavior?.setState(5)

        // Adds the top fragment only when none is found by its tag, for example keeping a restored
        // one after recreation.
        val topFragment = childFragmentManager.findFragmentByTag("CrystalTopFragment")
        if (topFragment !is CrystalTopFragment) {
            val mapFragment = CrystalTopFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("map_view_config_data", CrystalMapViewConfigData.create(initModel))
                }
            }

            childFragmentManager.beginTransaction().apply {
                add(R.id.base_fragment_container, mapFragment, "CrystalTopFragment")
            }.commit()
        }

        // The same tag is looked up by handleBackPress, so back presses reach this sheet fragment.
        val bottomFragment = childFragmentManager.findFragmentByTag("CrystalBottomSheetFragment")
        if (bottomFragment !is CrystalBottomSheetFragment) {
            val sheetFragment = CrystalBottomSheetFragment()
            childFragmentManager.beginTransaction().apply {
                add(R.id.bottom_sheet_fragment_container, sheetFragment, "CrystalBottomSheetFragment")
            }.commit()
        }

        // State 4 is the state in which updateBottomSheet animates the peek height.
        bottomSheetBehavior?.setState(4)
        // initiate a refresh
        setRefreshing(true)
    }

    /**
     * Only install status 11 is acted on: it logs success with the res id and order tag, completes
     * the update and stops listening. Every other status is ignored.
     */
    override fun onStateUpdate(state: com.google.android.play.core.install.InstallState) {
        state.let { resolutionResult ->
            when (resolutionResult.installStatus()) {
                11 -> {
                    LocationAnalytics.trackO2CrystalUpdateSuccess(crystalViewModel?.getResId() ?: "", crystalViewModel?.getOrderTag() ?: "")
                    resolutionClient?.completeUpdate()
                    resolutionClient?.unregisterListener(this)
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
    }

    // The names the page's listeners and sheet callback read these by.
    val addBookingResult: CrystalOrderView? get() = crystalViewModel
    /**
     * Read-only aliases over the fields above; each read returns the field's current value.
     */
    val cancelBookingResult: com.google.android.play.core.appupdate.AppUpdateManager? get() = resolutionClient
    val suppressSheetCallbacks: Boolean get() = isAnimating
    val switchOrderAdapter: UniversalAdapter? get() = adapter

    /** A view of this fragment's layout by id, or null before the view exists or after it is gone. */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Ignores the event's contents; any event on either subscribed key shows the gold banner.
     */
    val eventObserver = object : Observer<Event> {
        override fun onChanged(ev: Event?) {
            crystalViewModel?.showGoldBanner()
        }
    }

    /**
     * Runs the helper for every intent received.
     */
    inner class RefreshReceiver(val helper: (Intent) -> Unit) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any exception thrown by the helper is caught here, so onReceive itself does not
            // throw.
            try {
                helper(intent)
            } catch (e: Exception) {
                e.message
            }
        }
    }
}
