/*
 * Hosts a location search screen: a list of places, a search bar and a close button, all driven by
 * a search presenter, plus the device-location fetch flow. onAttach takes the attaching context as
 * Host and asks it for the presenter, and onActivityCreated later subscribes observer objects to
 * the presenter's LiveData. requestLocation checks the fine-location permission, registers this
 * fragment with the LocationHelper singleton and calls openLocationSettings. Answers come back
 * through onActivityResult (request 1), onRequestPermissionsResult (request 3) or the
 * DeviceLocationObserver callbacks, and most outcomes report to the presenter and unregister. The
 * host, presenter and binding are the state these steps share.
 */
package com.library.zomato.ordering.location.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.model.LocationMapFooter
import app.location.core.DeviceLocationObserver
import app.location.core.LocationController
import app.location.search.LocationSearchFactory
import app.ordering.lib.core.location.search.PickerView
import app.ordering.lib.core.location.search.adapter.LocationSearchAdapter
import app.ordering.lib.core.location.search.screen.AddressResultObserver
import app.ordering.lib.core.location.search.screen.ButtonObserver
import app.ordering.lib.core.location.search.screen.CartObserver
import app.ordering.lib.core.location.search.screen.CloseClickListener
import app.ordering.lib.core.location.search.screen.DeviceLocationRunnable
import app.ordering.lib.core.location.search.screen.EditorActionListener
import app.ordering.lib.core.location.search.screen.ErrorObserver
import app.ordering.lib.core.location.search.screen.FooterObserver
import app.ordering.lib.core.location.search.screen.LocationItemRunnable
import app.ordering.lib.core.location.search.screen.LocationObserver
import app.core.android.ordering.location.search.contract.LocationSearchContract
import app.ordering.lib.core.location.search.screen.MapObserver
import app.ordering.lib.core.location.search.screen.MessageObserver
import app.ordering.lib.core.location.search.screen.PopupObserver
import app.ordering.lib.core.location.search.screen.ProgressObserver
import app.ordering.lib.core.location.search.screen.PromptObserver
import app.ordering.lib.core.location.search.screen.ResetObserver
import app.ordering.lib.core.location.search.screen.ResultsObserver
import app.ordering.lib.core.location.search.screen.SearchBarClickListener
import app.ordering.lib.core.location.search.screen.SearchObserver
import app.ordering.lib.core.location.search.screen.SelectedObserver
import app.ordering.lib.core.location.search.screen.SuggestionObserver
import app.ordering.lib.core.location.search.screen.TextChangeListener
import app.ordering.lib.core.location.search.screen.TouchListener
import app.location.AnalyticsTracker
import dialog.listeners.PermissionDialogs
import app.analytics5.CleverTapTracker
import app.shared.ui.helpers.CoroutineUtils
import app.permission.PermissionChecker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.databinding.FragmentLocationSearchBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.button.ButtonData
import java.lang.ref.WeakReference
import kotlin.Pair
import unnamed.LiveDataObserver
import unnamed.LiveEventObserver

/**
 * Acts as a DeviceLocationObserver on the LocationHelper singleton. It is added in requestLocation
 * and removed on a device fix, on a location error, on a denied settings result, on an empty
 * permission result and in onDestroy.
 */
open class LocationSearchFragment : BaseLocationFragment(), DeviceLocationObserver {
    
    /**
     * The attaching context must implement this for the fragment to get a presenter. Otherwise
     * host and presenter stay null, and every presenter?.get() call below does nothing.
     */
    interface Host : LocationSearchFactory {
        /**
         * Nullable: onActivityCreated subscribes to getResults only when this returns a view.
         */
        fun getResultsView(): ResultsView?

        fun openConfirmLocation(model: ConfirmLocationFragment.InitModel)

        fun onLocationSelected(model: LocationMapFooter)

    }

    interface ResultsView : PickerView, LocationSearchActivity.DismissListener {

        fun getResults(): LiveData<AddressResultModel>

        fun updateLocation(location: Location, fromResult: Boolean)

        fun isResultsLoading(): Boolean

        fun showFooter(model: FooterData)

        fun showMessage(model: MessageData)

        fun showButton(model: ButtonData)

        fun applyLocationPair(location: Pair<String, String>)

        fun showErrorMessage(model: MessageData)

        fun selectZomatoLocation(location: ZomatoLocation)
    }

    /**
     * Assigned in onCreateView. updateLocationLoader and onDeviceLocation use
     * binding.recyclerView, so they throw UninitializedPropertyAccessException if they run before
     * the view is inflated.
     */
    lateinit var binding: FragmentLocationSearchBinding
    var adapter: LocationSearchAdapter? = null
    @JvmField var host: WeakReference<Host>? = null

    /**
     * The order matters: host is set first because the presenter comes from
     * host.createSearchLauncher(arguments, this). The presenter then exists before
     * onActivityCreated subscribes to its LiveData.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Host) {
            host = WeakReference(context)
            host?.get()?.createSearchLauncher(arguments, this)?.let { presenter = WeakReference(it) }
            presenter?.get()?.onResume()
        }
    }
    /**
     * Only a weak reference is kept here. If the referent is collected, every presenter call and
     * subscription in this class silently becomes a no-op.
     */
    var presenter: WeakReference<LocationSearchContract>? = null
    /**
     * Makes the focus step in the no-argument onLocationError run at most once per fragment
     * instance, however often that callback fires.
     */
    private var focusRequested: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = savedInstanceState ?: arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Clones the inflater with an AppTheme wrapper, so the layout inflates with that theme
        // whatever theme the host activity uses.
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

        binding = DataBindingUtil.inflate(themedInflater, R.layout.fragment_location_search, container, false)
        // Fixes the root height at 80% of the screen; for example, a 2000 px screen gives (2000 *
        // 0.8).toInt() = 1600 px.
        val height: Int = (ViewUtils.getScreenHeight() * 0.8f).toInt()
        binding.root.layoutParams.height = height
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter receives the presenter only if it implements AdapterHost; a null presenter
        // or one of another type gives the adapter null.
        adapter = LocationSearchAdapter(presenter?.get() as? LocationSearchAdapter.AdapterHost)
        binding.recyclerView.layoutManager = DisabledAnimationsLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setOnTouchListener(TouchListener(this))
        // Every subscription uses viewLifecycleOwner, so it ends when the view is destroyed and is
        // made again if the view is recreated. The shared LiveDataObserver and LiveEventObserver
        // classes are told apart by the number passed with this.
        presenter?.get()?.items?.observe(viewLifecycleOwner, ResultsObserver(this))
        presenter?.get()?.getTopMessage()?.observe(viewLifecycleOwner, MessageObserver(this))
        presenter?.get()?.getFooterData()?.observe(viewLifecycleOwner, FooterObserver(this))
        presenter?.get()?.getButtonData()?.observe(viewLifecycleOwner, ButtonObserver(this))
        presenter?.get()?.getBannerData()?.observe(viewLifecycleOwner, LocationObserver(this))
        presenter?.get()?.getLoadingEvent()?.observe(viewLifecycleOwner, LiveDataObserver(1, this))
        presenter?.get()?.getLoadStateLiveData()?.observe(viewLifecycleOwner, ProgressObserver(this))
        presenter?.get()?.getSelectedItemLiveData()?.observe(viewLifecycleOwner, SelectedObserver(this))
        presenter?.get()?.getConfirmLocationEvent()?.observe(viewLifecycleOwner, ResetObserver(this))
        presenter?.get()?.getBottomMessage()?.observe(viewLifecycleOwner, ErrorObserver(this))
        presenter?.get()?.getAutoDetectEvent()?.observe(viewLifecycleOwner, LiveEventObserver(0, this))
        presenter?.get()?.getMessageEvent()?.observe(viewLifecycleOwner, LiveEventObserver(1, this))
        presenter?.get()?.getTitleSubtitle()?.observe(viewLifecycleOwner, PromptObserver(this))
        presenter?.get()?.getSearchingEvent()?.observe(viewLifecycleOwner, SearchObserver(this))
        presenter?.get()?.getZomatoLocationEvent()?.observe(viewLifecycleOwner, SuggestionObserver(this))
        presenter?.get()?.getOpenConfirmEvent()?.observe(viewLifecycleOwner, PopupObserver(this))
        presenter?.get()?.getExtraEvent()?.observe(viewLifecycleOwner, LiveEventObserver(2, this))
        presenter?.get()?.getConfirmLocationWithLocationEvent()?.observe(viewLifecycleOwner, MapObserver(this))
        presenter?.get()?.getAddressSelectedEvent()?.observe(viewLifecycleOwner, CartObserver(this))
        presenter?.get()?.getLocationSelectedEvent()?.observe(viewLifecycleOwner, LiveDataObserver(0, this))
        // These results come from the host's ResultsView, not from the presenter.
        host?.get()?.getResultsView()?.getResults()?.observe(viewLifecycleOwner, AddressResultObserver(this))

        val header = binding.header
        val closeView = header.findViewById<ZIconFontTextView>(R.id.closeButton)
        // setupCloseButton runs first. A View holds a single click listener, so the
        // CloseClickListener set on the same view right after replaces any listener that
        // setupCloseButton may have set.
        CoroutineUtils.setupCloseButton(closeView)

        binding.header.findViewById<ZIconFontTextView>(R.id.closeButton).setOnClickListener(CloseClickListener(this))

        // orEmpty gives an empty hint when the presenter or its headerText is null.
        binding.searchBar.setHint(presenter?.get()?.headerText.orEmpty())
        binding.searchBar.setOnTextChangeListener(TextChangeListener(this))
        binding.searchBar.setOnClickListener(SearchBarClickListener(this))
        binding.searchBar.setOnEditorActionListener(EditorActionListener(this))
        // Makes the keyboard action key DONE; EditorActionListener handles the action it sends.
        binding.searchBar.setImeOptions(EditorInfo.IME_ACTION_DONE)

        binding.header.findViewById<ZTextView>(R.id.title).text = presenter?.get()?.pageTypeForTracking


    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the fragment arguments into the saved state, so a recreated fragment finds the
        // same keys in savedInstanceState.
        outState.putAll(arguments)

    }

    /**
     * Returns early when the fragment is not added. For request 1, RESULT_OK starts
     * requestLocation again. Another result code that isValidLocationMode accepts restarts the
     * device fetch. Any other code clears the loader, reports no location with false and
     * unregisters the observer.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!isAdded) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                requestLocation()
            } else {
                if (LocationController.LocationHelper.isValidLocationMode(resultCode)) {
                    LocationController.LocationHelper.getInstance().restartDeviceLocationFetch()
                } else {
                    updateLocationLoader(false)

                    presenter?.get()?.onLocationFetched(null, false)

                    LocationController.LocationHelper.getInstance().removeObserver(this)
                }
            }
            // For request 291, the "address" extra is used only on RESULT_OK and only if it is a
            // UserAddress; a missing or differently typed extra is ignored.
            291 -> {
                if (resultCode == Activity.RESULT_OK) {
                    (data?.getSerializableExtra("address") as? UserAddress)?.let { presenter?.get()?.onAddressSelected(it) }
                }
            }
        }
    }

    /**
     * The presenter updates its current-location item and returns its position; position is null
     * when the presenter is gone. The runnable gets that position and runs on the list 300 ms
     * later.
     */
    fun updateLocationLoader(isLoading: Boolean, message: String? = null) {
        val position = presenter?.get()?.updateCurrentLocationItem(isLoading, message)
        binding.recyclerView.postDelayed(LocationItemRunnable(this, position), 300L)
    }

    /**
     * Does nothing when the fragment is detached or has no activity. Without fine-location
     * permission it only requests the permission. Otherwise it shows the loader, registers as an
     * observer and calls openLocationSettings.
     */
    fun requestLocation() {
        if (!isAdded) {
            return
        }
        val activity = activity ?: return

        if (!LocationController.LocationHelper.hasFineLocationPermission())
            PermissionChecker.requestLocationPermission(activity)
                else {
                if (LocationController.LocationHelper.hasFineLocationPermission()) {
                    updateLocationLoader(true)

                }
                // Registration comes before openLocationSettings so that callbacks triggered by
                // that call reach this fragment.
                LocationController.LocationHelper.getInstance().addObserver(this)

                LocationController.LocationHelper.getInstance().openLocationSettings(activity)
            }

    }

    override fun isLocationEnabled(): Boolean {
        return false
    }

    /**
     * The error text is not used. The loader is cleared, the observer removed and the presenter
     * told onLocationFetched(null, true); the settings and permission paths pass false instead.
     */
    override fun onLocationError(error: String?) {
        updateLocationLoader(false)
        LocationController.LocationHelper.getInstance().removeObserver(this)
        presenter?.get()?.onLocationFetched(null, true)
    }

    /**
     * Unregisters first, so one fix is handled once. The remaining work is posted to the list's
     * message queue and runs after this callback returns.
     */
    override fun onDeviceLocation(location: Location) {
        LocationController.LocationHelper.getInstance().removeObserver(this)
        binding.recyclerView.post(DeviceLocationRunnable(this, location))
    }

    /**
     * The first call focuses the search field when the presenter's focusOnLoad is true; every call
     * then records a screen view.
     */
    override fun onLocationError() {
        if (!focusRequested) {
            if (presenter?.get()?.focusOnLoad == true) {
                binding.searchBar.setEditTextFocus(true)
            }
            focusRequested = true
        }
        presenter?.get()?.trackScreenView()
    }

    /**
     * Calls presenter onResume again; onAttach also calls it right after the presenter is created.
     */
    override fun onLocationLoaded() {
        presenter?.get()?.onResume()
    }

    /**
     * Returns early when the fragment is not added. For request 3, a first grant logs
     * Location_Permission_Given and restarts requestLocation. A denial with permissions present
     * clears the loader, reports no location with false and asks again for the first permission
     * with the same request code. An empty permissions array clears the loader, reports the same
     * way and unregisters instead.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (!isAdded) {
            return
        }
        when (requestCode) {
            3 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CleverTapTracker.trackEvent(AnalyticsTracker.createEvent("Location_Permission_Given"))
                requestLocation()
            } else if (!permissions.isEmpty()) {
                updateLocationLoader(false)

                presenter?.get()?.onLocationFetched(null, false)

                PermissionDialogs.requestPermissionFromFragment(
                        PermissionChecker.PermissionRequest(permissions[0], activity), this,
                        requestCode, true, null
                )
            } else {
                updateLocationLoader(false)

                presenter?.get()?.onLocationFetched(null, false)

                LocationController.LocationHelper.getInstance().removeObserver(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the singleton so it stops calling back into a destroyed fragment, even
        // when no earlier path removed the observer.
        LocationController.LocationHelper.getInstance().removeObserver(this)
    }

    /**
     * Returning false from supportsPredictiveItemAnimations stops the list from running predictive
     * item animations when the adapter changes.
     */
    class DisabledAnimationsLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

        override fun supportsPredictiveItemAnimations(): Boolean {
            return false
        }
    }

    companion object
}
