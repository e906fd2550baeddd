/*
 * Runs a location flow inside one activity by stacking fragment containers: select location,
 * change-location search, confirm address with a map, and save address. Each open method replaces
 * a fragment and then swaps containers through ContainerSwapRunnable, which runDeferred delays
 * while the keyboard is up. Back presses and dismissals go through isActive, which picks a from/to
 * container pair based on which containers are visible. While a swap runs, touchEnabled stays
 * false until refreshFragments sets it back. Many host properties return the shared
 * ActivityLocationSearchViewModel, so all fragments read and write the same state. onCreate builds
 * the binding and model first and registers observers before seeding either starterConfigLiveData
 * or confirmInitEvent.
 */
package com.library.zomato.ordering.location.search.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.address.model.LocationMapFooter
import app.analytics5.SingleLiveEvent
import app.common.ListUtils
import app.order.core.common.location.addresses.UserAddressesFetcherImpl
import app.location.search.api.LocationRepositoryImpl
import app.location.search.ui.ActivityLocationSearchViewModel
import app.location.search.ui.ConfirmInitObserver
import app.location.search.ui.ConfirmObserver
import app.location.search.ui.ContainerSwapRunnable
import app.location.search.ui.DismissObserver
import app.core.android.ordering.location.search.contract.LocationSearchContract
import app.location.search.ui.MapLayoutRunnable
import app.location.search.ui.OpenObserver
import app.location.search.ui.ShowAddressObserver
import app.location.search.ui.StarterConfigObserver
import app.location.core.tracker.LocationTracker
import app.location2.LocationAnalyticsTracker
import app.locationsearch.LocationSearchViewModel2
import app.ui.FragmentHelper
import app.ui.WindowUtils
import app.ui.base.ConditionChecker
import app.ui.base.ToolbarActivity
import app.utils.KeyboardCallbacks
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.ActivityLocationSearchBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Serves as host for the search, confirm, map and save-address fragments. Most host members hand
 * back the activity's one view model or its LiveData fields, so every fragment shares that state.
 */
open class LocationSearchActivity : ToolbarActivity(), LocationSearchFragment.Host,
    ConfirmLocationFragment.FragmentHost, LocationMapFragment.LocationMapFragmentHost,
    SaveAddressFragment.SaveAddressCommunicator, ConditionChecker {

    /**
     * Assigned in onCreate, so every member that touches binding must run after onCreate.
     */
    private lateinit var binding: ActivityLocationSearchBinding
    private lateinit var model: ActivityLocationSearchViewModel
    /**
     * When true, isActive may start a back swap even while touchEnabled is false; isActive resets
     * it as soon as it uses it.
     */
    private var pendingBackNavigation = false
    /**
     * Kept so onTransitionEnd can restore the question mark after a swap that leaves the
     * add-address container on screen.
     */
    private var questionMarkVisible = false
    /**
     * Emits null each time animateMap(true) slides the map in, and is exposed to fragments as
     * locationLiveData.
     */
    private val resetEvents: SingleLiveEvent<Void> = SingleLiveEvent()
    /**
     * Pin state for the map fragment, exposed through pinStateLiveData and fed by
     * onLocationSelected.
     */
    private val pinLocationLiveData: MutableLiveData<LocationMapFooter> = MutableLiveData()
    /**
     * Selection stream for the confirm screen, exposed read-only as locationSelection.
     */
    private val selectedLocationEvents: MutableLiveData<LocationMapFooter> = MutableLiveData()
    /**
     * Set to false when isActive starts a swap and back to true in refreshFragments; while false,
     * dispatchTouchEvent swallows all input.
     */
    private var touchEnabled = true
    /**
     * Nullable so the first setMapExpanded call always applies, whether it expands or collapses.
     */
    private var mapExpanded: Boolean? = null
    /**
     * Guards the keyboard callbacks so each one acts only once per state change.
     */
    private var keyboardVisible = false

    override val addressInteractor: SaveAddressFragment.LoadingStateProvider
        get() = model

    /**
     * Showing the question mark also resets the model's status to 0. Hiding it leaves the status
     * unchanged.
     */
    override fun setProgressVisible(visible: Boolean) {
        questionMarkVisible = visible
        binding.questionMark.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            model.statusLiveData.value = 0
        }
    }

    /**
     * Returns the flag last stored by setSaveButtonEnabled; false until that is called.
     */
    override fun hasLocationPermission(): Boolean {
        return inLocationSearch
    }

    private var inLocationSearch: Boolean = false

    interface DismissListener {
        fun onDismissed()
    }

    /**
     * The view model is scoped to the given fragment, so each fragment gets its own instance.
     * ViewModelProvider only uses the factory when no instance exists yet, so later calls for the
     * same fragment reuse it and ignore the new bundle.
     */
    override fun createSearchLauncher(
        bundle: Bundle?,
        fragment: Fragment
    ): LocationSearchContract {
        return ViewModelProvider(
            fragment,
            LocationSearchViewModel.Factory(
                LocationSearchViewModel2(
                    UserAddressesFetcherImpl(true),
                    LocationRepositoryImpl(),
                    ListUtils.configFromBundle(bundle)
                )
            )
        ).get(LocationSearchViewModel::class.java)
    }

    override val locationSelection: LiveData<LocationMapFooter>
        get() = selectedLocationEvents

    /**
     * Puts a fresh search fragment in the change-location container, then swaps that container in
     * over whichever screen is showing now.
     */
    override fun openLocationSearch(config: LocationSearchActivityStarterConfig) {
        binding.questionMark.visibility = View.GONE
        FragmentHelper.replaceFragment(
            LocationSearchFragment().apply {
                arguments = ListUtils.bundleFromConfig(config)
            },
            binding.changeLocationContainer.id,
            supportFragmentManager,
            "ChangeLocationFragment"
        )
        // The save-address container takes priority as the screen to swap away from; otherwise the
        // add-address container is used.
        if (binding.saveAddressContainer.visibility ==
            View.VISIBLE
        ) {
            runDeferred(
                ContainerSwapRunnable(
                    this@LocationSearchActivity,
                    binding.changeLocationContainer,
                    binding.saveAddressContainer
                )
            )
        } else {
            runDeferred(
                ContainerSwapRunnable(
                    this@LocationSearchActivity,
                    binding.changeLocationContainer,
                    binding.addAddressContainer
                )
            )
        }
        // The search screen sits over a dimmed background with a dark-content status bar.
        setDimBackground(true)
        setStatusBarStyle(false)
    }

    /**
     * The first screen of a flow that starts with the search: the select-location search, shown
     * on its own (the map waits until a place is confirmed).
     */
    fun openSelectLocation(config: LocationSearchActivityStarterConfig) {
        // The tag check keeps a fragment the manager already holds, for example one restored after
        // recreation, instead of replacing it.
        if (supportFragmentManager.findFragmentByTag("SelectLocationFragment") == null) {
            FragmentHelper.replaceFragment(
                LocationSearchFragment().apply {
                    arguments = ListUtils.bundleFromConfig(config)
                },
                binding.selectLocationContainer.id,
                supportFragmentManager,
                "SelectLocationFragment"
            )
        }
        binding.selectLocationContainer.visibility = View.VISIBLE
    }

    /**
     * Shows the prompt as a dialog whose primary and secondary actions are passed to the active
     * fragments.
     */
    override fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        val fragmentAlertCom = UpdateLocationPromptFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", initModel)
            }
        }
        fragmentAlertCom.show(supportFragmentManager, "UpdateLocationPromptFragment")
        fragmentAlertCom.actionCallback = object : UpdateLocationPromptFragment.ActionCallback {
            override fun onPrimaryAction(item: ActionItemData?) {
                dispatchAction(item, false)
            }

            override fun onSecondaryAction(item: ActionItemData?) {
                dispatchAction(item, true)
            }

            private fun dispatchAction(item: ActionItemData?, isSecondary: Boolean) {
                // any() stops at the first fragment that returns true. With add-address visible,
                // the map fragment is asked first and the confirm fragment only if the map
                // fragment did not handle the item. A null entry counts as false.
                getActiveFragments().any { it?.onActionItemHandled(item, isSecondary) == true }
            }
        }
    }

    override val locationLiveData: LiveData<Void>
        get() = resetEvents

    /**
     * Built only on first use, and only when createPresenter gives no tracker.
     */
    private val defaultTracker: LocationTracker by lazy { LocationAnalyticsTracker() }

    /**
     * Calls createPresenter on every access, so a subclass tracker always wins over the default.
     */
    override val analyticsTracker: LocationTracker
        get() = createPresenter() ?: defaultTracker

    /**
     * The picked place goes both to the map's pin state and to the confirm screen's selection.
     */
    override fun onLocationSelected(location: LocationMapFooter) {
        pinLocationLiveData.value = location
        selectedLocationEvents.value = location
    }

    /**
     * Puts a SaveAddressFragment in the save-address container and swaps it in over the
     * add-address container, dimming behind it.
     */
    override fun openLocationSearchForResult(config: LocationSearchActivityStarterConfig) {
        val bundle = ListUtils.bundleFromConfig(config)
        FragmentHelper.replaceFragment(
            SaveAddressFragment().apply {
                arguments = bundle
            },
            binding.saveAddressContainer.id,
            supportFragmentManager,
            "SaveAddressFragment"
        )
        runDeferred(
            ContainerSwapRunnable(
                this@LocationSearchActivity,
                binding.saveAddressContainer,
                binding.addAddressContainer
            )
        )
        setDimBackground(true)
        setStatusBarStyle(false)
    }

    /**
     * Only stores the flag that hasLocationPermission reports.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) {
        inLocationSearch = enabled
    }

    /**
     * Back handling; true means the event was consumed. A visible keyboard is just hidden. If any
     * active fragment reports isLocationEnabled, the event is consumed with no swap. Otherwise a
     * container pair is picked by visibility. While a swap is running and nothing is pending, the
     * event is consumed silently. It returns false only when no pair applies.
     */
    override fun isActive(): Boolean {
        if (model.keyboardVisibleLiveData.value == true) {
            KeyboardHelper.hideKeyboard(this)
            return true
        }
        val top =
            getActiveFragments()
                .firstOrNull { it != null && it.isLocationEnabled() }
        // Blocks a second back swap while one is in progress, unless pendingBackNavigation allows
        // it.
        if (top == null && (touchEnabled || pendingBackNavigation)) {
            pendingBackNavigation = false
            val toView: FrameLayout?
            val fromView: FrameLayout?
            if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                toView = binding.addAddressContainer
                fromView = binding.saveAddressContainer
                setDimBackground(false)
            } else if (binding.changeLocationContainer.visibility == View.VISIBLE) {
                // An INVISIBLE save-address container is the screen to return to, with the dim
                // kept. Any other state falls back to the add-address container, without the dim.
                toView =
                    if (binding.saveAddressContainer.visibility == View.INVISIBLE) binding.saveAddressContainer.also {
                        setDimBackground(true)
                    } else binding.addAddressContainer.also {
                        setDimBackground(false)
                    }
                fromView = binding.changeLocationContainer
            } else if (binding.addAddressContainer.visibility == View.VISIBLE && model.isConfirmFlow) {
                toView = binding.selectLocationContainer
                fromView = binding.addAddressContainer
                animateMap(false)
                setProgressVisible(false)
                setStatusBarStyle(false)
            } else {
                toView = null
                fromView = null
            }
            if (toView != null && fromView != null) {
                // Input stays blocked until the transition listener calls refreshFragments.
                touchEnabled = false
                runDeferred(ContainerSwapRunnable(this@LocationSearchActivity, toView, fromView))
            } else {
                // No screen to go back to, so the caller gets false.
                return false
            }
        }
        return true
    }

    /**
     * Checks containers in a fixed order and uses only the first visible one. Add-address yields
     * the map fragment and then the confirm fragment; the others yield one entry each. If no
     * container is visible the list is empty. An entry is null when the tag is absent or the
     * fragment is not a BaseLocationFragment.
     */
    private fun getActiveFragments(): List<BaseLocationFragment?> {
        val fragments = mutableListOf<BaseLocationFragment?>()
        if (binding.changeLocationContainer.visibility == View.VISIBLE) {
            fragments.add(
                supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as? BaseLocationFragment
            )
        } else if (binding.addAddressContainer.visibility == View.VISIBLE) {
            fragments.add(
                supportFragmentManager.findFragmentByTag("LocationMapFragment") as? BaseLocationFragment
            )
            fragments.add(
                supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") as? BaseLocationFragment
            )
        } else if (binding.selectLocationContainer.visibility == View.VISIBLE) {
            fragments.add(
                supportFragmentManager.findFragmentByTag("SelectLocationFragment") as? BaseLocationFragment
            )
        } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
            fragments.add(
                supportFragmentManager.findFragmentByTag("SaveAddressFragment") as? BaseLocationFragment
            )
        }
        return fragments
    }

    /**
     * Returning true without calling super marks the event as consumed, so no view receives it
     * during a swap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?) = if (touchEnabled) {
        super.dispatchTouchEvent(ev)
    } else {
        true
    }

    // Transition listener that hides the add address container behind the other screens
    // and refreshes the active fragments
    internal val transitionListener = object : Transition.TransitionListener {

        // Once search or save-address covers the screen, the add-address container under it is set
        // to GONE. If add-address is still visible, the question mark and the light status bar are
        // restored. Both paths then re-enable touch.
        override fun onTransitionEnd(transition: Transition) {
            if (binding.changeLocationContainer.visibility == View.VISIBLE) {
                binding.addAddressContainer.visibility = View.GONE
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                binding.addAddressContainer.visibility = View.GONE
            }
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                binding.questionMark.visibility = if (questionMarkVisible) View.VISIBLE else View.GONE
                setStatusBarStyle(true)
            }
            refreshFragments()
        }

        // Cancel must also refresh, or touchEnabled would stay false and the screen would ignore
        // all input.
        override fun onTransitionCancel(transition: Transition) {
            refreshFragments()
        }

        override fun onTransitionStart(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }
    }

    /**
     * Calls onLocationError on every active fragment, then turns touch back on. This is the only
     * place that sets touchEnabled to true.
     */
    private fun refreshFragments() {
        getActiveFragments().forEach {
            it?.onLocationError()
        }
        touchEnabled = true
    }

    /**
     * With the keyboard up, it hides the keyboard and waits 200 ms before running the step. The
     * step is skipped if the activity is finishing by then. Otherwise the step runs at once on the
     * calling thread.
     */
    private fun runDeferred(runnable: Runnable) {
        if (model.keyboardVisibleLiveData.value == true) {
            KeyboardHelper.hideKeyboard(this@LocationSearchActivity)
            binding.root.postDelayed(
                object : Runnable {
                    override fun run() {
                        if (!isFinishing) {
                            runnable.run()
                        }
                    }
                },
                200
            )
        } else {
            runnable.run()
        }
    }

    /**
     * beginDelayedTransition must come before the visibility change so the Fade captures it.
     * Fade.IN is used when dimming and Fade.OUT when clearing.
     */
    private fun setDimBackground(dim: Boolean) {
        TransitionManager.beginDelayedTransition(
            binding.dimBackgroundContainer, Fade(
                if (dim) Fade.IN
                else Fade.OUT
            )
        )
        binding.dimBackground.visibility = if (dim) View.VISIBLE else View.GONE
    }

    // Listener that sets saved address mode adjustement when keyboard becomes visible/hidden
    private val keyboardListener = object : KeyboardCallbacks {

        // Acts only when keyboardVisible is true, then clears the flag and the model's LiveData.
        // If add-address is the only screen up, it clears the dim and collapses the map;
        // otherwise, with save-address visible, it sets a dark-content status bar.
        override fun onKeyboardShown() {
            if (!keyboardVisible) return

            keyboardVisible = false
            model.keyboardVisibleLiveData.value = false
            if (binding.addAddressContainer.visibility == View.VISIBLE && binding.changeLocationContainer.visibility != View.VISIBLE && binding.saveAddressContainer.visibility != View.VISIBLE) {
                setDimBackground(false)
                setMapExpanded(false)
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarStyle(false)
            }
        }

        // Acts only when keyboardVisible is false, then sets the flag and the model's LiveData.
        // Over add-address it dims, and it expands the map unless the search container is also
        // visible. Over save-address it sets a light status bar.
        override fun onKeyboardHidden() {
            if (keyboardVisible) return

            keyboardVisible = true
            model.keyboardVisibleLiveData.value = true
            if (binding.addAddressContainer.visibility == View.VISIBLE) {
                setDimBackground(true)
                if (binding.changeLocationContainer.visibility != View.VISIBLE) {
                    setMapExpanded(true)
                }
            } else if (binding.saveAddressContainer.visibility == View.VISIBLE) {
                setStatusBarStyle(true)
            }
        }
    }

    /**
     * Runs after the enter animation. The tag checks keep instances the manager already has. The
     * first confirm fragment gets the starter config with false and no location type.
     */
    private fun addInitialFragments() {
        if (supportFragmentManager.findFragmentByTag("LocationMapFragment") == null) {
            FragmentHelper.replaceFragment(
                LocationMapFragment(),
                binding.mapContainer.id,
                supportFragmentManager,
                "LocationMapFragment"
            )
        }
        if (supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") == null) {
            FragmentHelper.replaceFragment(
                ConfirmLocationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "init_model",
                            ConfirmLocationFragment.InitModel(model.starterConfig, false, null)
                        )
                    }
                },
                binding.addAddressContainer.id,
                supportFragmentManager,
                "ConfirmLocationFragmentV2"
            )
        }
    }

    /**
     * Returns early when the state has not changed. To expand, the current pixel height is read
     * before the bottom constraint is cleared and then set explicitly, so the map keeps its size.
     * To collapse, the map's bottom is pinned to the parent's bottom with a size_150 margin, and
     * the dim is cleared.
     */
    private fun setMapExpanded(expanded: Boolean) {
        if (mapExpanded == expanded) {
            return
        }

        mapExpanded = expanded

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)
        if (expanded) {
            val height = binding.mapContainer.height
            constraintSet.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)
            ViewUtils.setViewHeight(binding.mapContainer, height)
        } else {
            constraintSet.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            constraintSet.connect(
                binding.mapContainer.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                ResourceHelper.getDimensionPixelSize(R.dimen.size_150)
            )
            constraintSet.applyTo(binding.constraintLayout)
            setDimBackground(false)
        }
    }

    /**
     * To show, it emits a reset event, places the map one screen width to the right with zero
     * alpha, and animates it to 0 and full alpha over 300 ms. To hide, it slides the map right by
     * its own width while alpha stays at 1.
     */
    private fun animateMap(show: Boolean) {
        binding.mapContainer.apply {
            if (show) {
                resetEvents.value = null
                translationX = ViewUtils.getScreenWidth().toFloat()
                visibility = View.VISIBLE
                alpha = 0f
            } else {
                alpha = 1f
            }
            animate()
                .translationX(if (show) 0f else width.toFloat())
                .alpha(1f)
                .setDuration(300L)
                .setListener(AnimationEndListener(show, this))
        }
    }

    /**
     * A light status bar with the sushi_grey_100 color, or cleared light flags with a transparent
     * color.
     */
    private fun setStatusBarStyle(light: Boolean) {
        if (light) {
            WindowUtils.setLightStatusBar(this)
            WindowUtils.setStatusBarColor(this, R.color.sushi_grey_100)
        } else {
            WindowUtils.clearLightStatusBar(this)
            WindowUtils.setStatusBarColor(this, R.color.color_transparent)
        }
    }

    /**
     * Passes the status straight to the model's LiveData.
     */
    override fun showStatus(status: Int) {
        model.statusLiveData.value = status
    }

    /**
     * Exposed as mutable, so the map fragment can write pin state back.
     */
    override val pinStateLiveData: MutableLiveData<LocationMapFooter>
        get() = pinLocationLiveData

    override val fragmentViewModel: LocationMapFragment.LocationMapFragmentViewModel
        get() = model

    override val confirmListener: ConfirmLocationFragment.ConfirmLocationCallbacks
        get() = model

    /**
     * The model serves as the results view, so search results reach the shared view model.
     */
    override fun getResultsView(): LocationSearchFragment.ResultsView = model

    /**
     * Uses the same logic as a back press and ignores its result.
     */
    override fun dismissScreen() {
        isActive()
    }

    /**
     * The whole step is deferred until the keyboard is hidden. It clears the model's location,
     * installs a new confirm fragment whose InitModel carries the location type from the map
     * config, and hides save-address. It then swaps add-address in over the select screen, or else
     * over the search screen, and slides the map in.
     */
    override fun openConfirmLocation(initModel: ConfirmLocationFragment.InitModel) {
        runDeferred(
            object : Runnable {
                override fun run() {
                    model.zomatoLocationLiveData.value = null
                    FragmentHelper.replaceFragment(
                        ConfirmLocationFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "init_model",
                                    ConfirmLocationFragment.InitModel(
                                        initModel.starterConfig,
                                        initModel.isAddressFlow,
                                        initModel.starterConfig.mapConfig?.zomatoLocation?.locationType
                                    )
                                )
                            }
                        },
                        binding.addAddressContainer.id,
                        supportFragmentManager,
                        "ConfirmLocationFragmentV2"
                    )
                    // Only writes the visibility when it actually differs from GONE.
                    if (binding.saveAddressContainer.visibility != View.GONE) {
                        binding.saveAddressContainer.visibility = View.GONE
                    }
                    // Select-location is the screen to replace in the flow that opens with the
                    // search; otherwise the change-location search is replaced.
                    if (binding.selectLocationContainer.visibility == View.VISIBLE) {
                        runDeferred(
                            ContainerSwapRunnable(
                                this@LocationSearchActivity,
                                binding.addAddressContainer,
                                binding.selectLocationContainer
                            )
                        )
                    } else {
                        runDeferred(
                            ContainerSwapRunnable(
                                this@LocationSearchActivity,
                                binding.addAddressContainer,
                                binding.changeLocationContainer
                            )
                        )
                    }
                    animateMap(true)
                }
            }
        )
    }

    /**
     * Binding and model must exist before any listener, tag or observer below uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_search)
        model = ViewModelProvider(
            this,
            ActivityLocationSearchViewModel.Factory(ListUtils.configFromBundle(intent?.extras))
        ).get(
            ActivityLocationSearchViewModel::class.java
        )

        // A tap on the dim or on the parent layout acts like back.
        binding.dimBackground.setOnClickListener {
            isActive()
        }
        binding.parentLayout.setOnClickListener {
            isActive()
        }
        // Each container's tag matches the tag of the fragment placed in it.
        binding.changeLocationContainer.tag = "ChangeLocationFragment"
        binding.selectLocationContainer.tag = "SelectLocationFragment"
        binding.addAddressContainer.tag = "ConfirmLocationFragmentV2"
        binding.mapContainer.tag = "LocationMapFragment"
        binding.saveAddressContainer.tag = "SaveAddressFragment"

        // The confirm flow starts with the map collapsed to leave room for the screen below it.
        if (model.isConfirmFlow) {
            setMapExpanded(false)
            binding.mapContainer.post(MapLayoutRunnable(binding.mapContainer))
        }

        // A failure to enter fullscreen or color the status bar is logged, and setup goes on.
        try {
            ViewUtils.setFullscreen(window)
            ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        } catch (ex: Exception) {
            ZCrashLogger.logException(ex)
        }

        // handle the various live data updates from view model
        model.dismissLiveData.observe(this, DismissObserver(this))
        // Registered before the seed values below are set, so the observers receive them.
        model.openLiveData.observe(this, OpenObserver(this))
        model.confirmLiveData.observe(this, ConfirmObserver(this))
        model.showAddressLiveData.observe(this, ShowAddressObserver(this))
        model.confirmInitEvent.observe(this, ConfirmInitObserver(this))
        model.starterConfigLiveData.observe(this, StarterConfigObserver(this))

        // log session id for tracking
        createPresenter()?.trackPageViewed(
            model.starterConfig.sessionId.orEmpty(),
            ListUtils.stringOrEmpty(model.starterConfig.resId?.toString()),
            model.starterConfig.source
        )

        // The confirm flow starts from the starter config. Other flows go straight to the confirm
        // screen.
        if (model.isConfirmFlow) {
            model.starterConfigLiveData.value = model.starterConfig
        } else {
            // The flag is true when a nonzero location id, a user address or addAddress true is
            // present. For example, a null id becomes 0 and, with no address and addAddress null,
            // gives false; an id of 12 gives true.
            model.confirmInitEvent.value =
                ConfirmLocationFragment.InitModel(
                    model.starterConfig,
                    (model.starterConfig.mapConfig?.zomatoLocation?.locationId ?: 0) !=
                        0 ||
                        model.starterConfig.mapConfig?.userAddress != null ||
                        model.starterConfig.mapConfig?.addAddress == true
                )
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered on every start.
        setKeyboardVisibilityListener(keyboardListener)
    }

    /**
     * Adding fragments only after the enter animation keeps the first transition smooth.
     * refreshFragments then turns touch on.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        addInitialFragments()
        refreshFragments()
    }

    override fun onPause() {
        super.onPause()
        // Only when finishing, the activity leaves with the slide-to-bottom animations.
        if (isFinishing) {
            overridePendingTransition(R.anim.location_slide_in_bottom, R.anim.location_slide_out_bottom)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Results are forwarded only to fragments in the visible container, as picked by
        // getActiveFragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        getActiveFragments().forEach {
            it?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Uses the same rule as permissions: only fragments in the visible container receive the
        // result.
        getActiveFragments().forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Hook for subclasses to supply a tracker. When it returns null, the page-view event is
     * skipped and analyticsTracker falls back to the default tracker.
     */
    open fun createPresenter(): LocationTracker? = null

    companion object
}
