/*
 * Hosts a confirm-location screen that inflates its layout with the app theme and builds a
 * LocationMapViewModel around a ConfirmLocationRepo made from the serialized InitModel. It then
 * connects many LiveData streams to observer objects and fills a RecyclerView from the view
 * model's items. Streams come from both the view model and the host's confirmListener. The host is
 * any attaching context that implements FragmentHost, held weakly from onAttach until onDetach.
 * Call order matters: onAttach supplies the host's analytics tracker to the repo in onCreateView,
 * and onCreateView must set binding and viewmodel before onViewCreated reads them.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutConfirmLocationBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.separatorNew.NitroZSeparator
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.address.tag.viewmodel.LocationMapViewModel
import app.address.tag.viewmodel.LocationSearchContract
import app.address.model.LocationMapFooter
import app.address.network.LocationRepositoryImpl
import app.location.search.LocationSelectionListener
import app.location.core.tracker.LocationTracker as AnalyticsTracker
import app.location.address.tags.LocationItemDecoration
import app.address.ui.delegate.LocationHeaderAdapter
import app.address.ui.delegate.AddressFieldDelegate
import app.address.ui.delegate.AddressTagFieldAdapter
import app.items.SeparatorDelegate
import app.rv.holders.BaseScaleRenderer
import app.snippet.types.ImageBindingAdapter
import app.utils.KeyboardHelper
import app.utils.ResourceHelper
import address.view.listeners.ConfirmLocationClickListener
import address.view.listeners.ConfirmLocationDialogObserver
import address.view.listeners.ConfirmLocationCompletionObserver
import address.view.listeners.ConfirmLocationButtonObserver
import address.view.listeners.ConfirmLocationUpdateObserver
import address.view.listeners.ConfirmLocationRefreshObserver
import address.view.listeners.ConfirmLocationPromptObserver
import address.view.listeners.ConfirmLocationMapObserver
import address.view.listeners.ConfirmLocationMapBoundsObserver
import address.view.listeners.ConfirmLocationResultObserver
import address.view.listeners.ConfirmLocationListObserver
import unnamed.ConfirmLocationCallback
import unnamed.ConfirmLocationObserver
import unnamed.ConfirmLocationMessageObserver
import unnamed.ConfirmLocationLocationObserver
import address.view.listeners.ConfirmLocationBoundsObserver
import unnamed.ConfirmLocationFlagObserver
import java.io.Serializable
import java.lang.ref.WeakReference

class ConfirmLocationFragment : BaseLocationFragment() {

    /**
     * Weak, so the fragment does not keep the host alive; it is null before onAttach, after
     * onDetach, or when the context is not a FragmentHost, and every use goes through ?.get()? so
     * host calls are skipped silently then.
     */
    @JvmField
    var hostRef: WeakReference<FragmentHost>? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutConfirmLocationBinding
    /**
     * Holds the LocationMapViewModel created in onCreateView; it is typed by its contract so
     * renderers and observers depend only on LocationSearchContract.
     */
    lateinit var viewmodel: LocationSearchContract
    /**
     * Built in onViewCreated; until then refreshAdapterItems does nothing.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Holds the KeyboardHelper created in onStart; onStop releases it and sets it to null, so it
     * is non-null only between the two.
     */
    var locationTracker: KeyboardHelper? = null
    /**
     * When true, the next isLocationEnabled call returns false and resets the flag, so one skip is
     * consumed per set.
     */
    var skipNextBack = false

    /**
     * Contract the attaching context must implement for search launches, status, prompt and
     * progress display, and for the LiveData this fragment observes.
     */
    interface FragmentHost {
        fun openLocationSearchForResult(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)

        fun showStatus(status: Int)

        fun showLocationPrompt(locationPromptInitModel: UpdateLocationPromptFragment.LocationPromptInitModel)

        fun setProgressVisible(isLoading: Boolean)

        fun openLocationSearch(locationSearchActivityStarterConfig: LocationSearchActivityStarterConfig)

        /**
         * Observed in onViewCreated with ConfirmLocationCallback selector 1, alongside the view
         * model's selected address at selector 0.
         */
        val locationSelection: LiveData<LocationMapFooter>?

        fun onLocationSelected(locationMapFooter: LocationMapFooter)

        /**
         * Source of most host-side streams; if it is null when onViewCreated runs, none of those
         * streams are observed for that view.
         */
        val confirmListener: ConfirmLocationCallbacks?

        val analyticsTracker: AnalyticsTracker?
    }

    /**
     * Every stream is nullable, so a callbacks object can leave out any of them and the matching
     * observe call is skipped.
     */
    interface ConfirmLocationCallbacks : LocationSelectionListener {
        val locationUpdate: LiveData<Pair<Location, Boolean>>?
        val locationTitles: LiveData<Pair<String, String>>?
        val buttonData: LiveData<ButtonData>?
        val footerData: LiveData<FooterData>?
        val addressText: LiveData<String>?
        val zomatoLocation: LiveData<ZomatoLocation>?
        val isLoading: LiveData<Boolean>?
        val currentLatLng: LiveData<ZLatLng>?
        val isFetchingLocation: LiveData<Boolean>?

        fun moveMapTo(latLng: ZLatLng)

        fun showErrorMessage(message: MessageData)

        fun showMessage(message: MessageData)

        fun zoomToBounds(latLngBounds: LatLngBounds?)

        fun gotoCurrentLocation()

        fun showPois(pois: List<POIData>?)

        fun showMap(mapData: MapData?)
    }

    /**
     * Stored in arguments under "init_model"; onCreateView casts that entry to InitModel, so it
     * must be present there or in the saved state.
     */
    class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig,
        val isAddressFlow: Boolean = false,
        var locationType: String? = null
    ) : Serializable

    // Consumes a pending skip once; otherwise the view model handles the back press
    override fun isLocationEnabled(): Boolean {
        return if (skipNextBack) {
            skipNextBack = false
            false
        } else {
            viewmodel.onBackPressed()
        }
    }

    /**
     * Returns true to mark an action as consumed and false to leave any other type to the caller;
     * a null action also falls to false.
     */
    override fun onActionItemHandled(actionItemData: ActionItemData?, isFromRV: Boolean): Boolean {
        when (actionItemData?.actionType) {
            "goto_current_location" -> {
                // Still returns true when no host or listener is present, so the action counts as
                // handled even if nothing moves.
                hostRef?.get()?.confirmListener?.gotoCurrentLocation()
                return true
            }
            "confirm_location" -> {
                // Confirming clears the view model's address search rather than reporting a
                // location directly.
                viewmodel.clearAddressSearch()
                return true
            }
            else -> return false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Contexts that do not implement FragmentHost leave hostRef null, which disables every
        // host-driven path.
        if (context is FragmentHost) {
            hostRef = WeakReference(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with an AppTheme wrapper makes the layout inflate under that theme
        // whatever the activity's theme is.
        val localInflater = inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

        binding = LayoutConfirmLocationBinding.bind(
            localInflater.inflate(
                R.layout.layout_confirm_location, container, false
            )
        )

        // Saved state is tried first; onSaveInstanceState copies the arguments into it, so
        // "init_model" is found after recreation too.
        val bundle = savedInstanceState ?: arguments
        val locationModel = bundle?.getSerializable("init_model") as InitModel

        // Scoped to this fragment, so an existing view model is reused after recreation and the
        // factory, with its repo, is used only when none exists yet.
        viewmodel = ViewModelProvider(
            this, LocationMapViewModel.LocationMapViewModelFactory(
                ConfirmLocationRepo(locationModel, LocationRepositoryImpl(), hostRef?.get()?.analyticsTracker)
            )
        )[LocationMapViewModel::class.java]

        // Setting the lifecycle owner lets data-binding expressions observe LiveData; the
        // qualified viewmodel is needed because inside apply the bare name refers to the binding's
        // own property.
        binding.apply {
            lifecycleOwner = this@ConfirmLocationFragment
            viewmodel = this@ConfirmLocationFragment.viewmodel
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        hostRef = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copies the fragment arguments into the saved state so onCreateView can read "init_model"
        // from savedInstanceState.
        outState.putAll(arguments)
    }

    override fun onStart() {
        super.onStart()

        val rootView = binding.root

        // The helper is built on each start that has an activity and released at stop, so it
        // listens only while visible.
        if (activity != null && locationTracker == null) {
            // Created only when no helper is held, so a second onStart without an onStop keeps the
            // existing one; attachListener still runs on every start.
            locationTracker = KeyboardHelper(activity!!, rootView)
        }
        locationTracker?.attachListener()
    }

    override fun onStop() {
        super.onStop()
        // Released and cleared so the next onStart builds a fresh helper for the current activity.
        locationTracker?.release()
        locationTracker = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the header and hides its close button.
        binding.header?.visibility = View.VISIBLE
        binding.header?.findViewById<ZIconFontTextView>(R.id.closeButton)?.visibility = View.GONE

        // Footer data arrives both from the view model and from the host's footerData; both go to
        // bindFooterData, so the later emission sets the title.
        viewmodel.getFooterData().observe(viewLifecycleOwner) { it?.let { bindFooterData(it) } }
        viewmodel.getSearchConfigEvent().observe(
            viewLifecycleOwner
        ) { it?.let { hostRef?.get()?.openLocationSearchForResult(it) } }
        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // registered once more in the next onViewCreated without piling up; each observer object
        // gets this fragment, and some get an int selector.
        viewmodel.getAddressResultEvent().observe(
            viewLifecycleOwner,
            ConfirmLocationResultObserver(this)
        )
        viewmodel.isOffline().observe(
            viewLifecycleOwner,
            ConfirmLocationFlagObserver(3, this)
        )
        viewmodel.getLocationSelectedEvent().observe(
            viewLifecycleOwner,
            ConfirmLocationLocationObserver<Any>(1, this)
        )
        // A new map center is forwarded to the host's moveMapTo; it is dropped when no host or
        // listener is present.
        viewmodel.getMapCenter().observe(viewLifecycleOwner) { it?.let { hostRef?.get()?.confirmListener?.moveMapTo(it) } }
        viewmodel.getPoiList().observe(
            viewLifecycleOwner,
            ConfirmLocationListObserver(this)
        )
        viewmodel.getBottomMessage().observe(
            viewLifecycleOwner,
            ConfirmLocationMessageObserver<Any>(0, this)
        )
        viewmodel.getTopMessage().observe(
            viewLifecycleOwner,
            ConfirmLocationMessageObserver<Any>(1, this)
        )

        viewmodel.getTitleText().observe(
            viewLifecycleOwner,
            ConfirmLocationObserver<Any>(0, this)
        )
        viewmodel.getSearchLauncherEvent().observe(
            viewLifecycleOwner
        ) { it?.let { hostRef?.get()?.openLocationSearch(it) } }
        viewmodel.getDialogEvent().observe(
            viewLifecycleOwner,
            ConfirmLocationDialogObserver(this)
        )

        viewmodel.getClearMapEvent().observe(
            viewLifecycleOwner,
            ConfirmLocationCompletionObserver(this)
        )
        // Progress is shown while the map is hidden: false becomes setProgressVisible(true), and
        // true hides it.
        viewmodel.isMapVisible().observe(viewLifecycleOwner) { it?.let { hostRef?.get()?.setProgressVisible(it.not()) } }

        // Host streams are looked up once here; any that is null at this moment stays unobserved
        // for this view even if it becomes available later.
        hostRef?.get()?.confirmListener?.zomatoLocation?.observe(
            viewLifecycleOwner, ConfirmLocationLocationObserver<Any>(0, this)
        )
        hostRef?.get()?.confirmListener?.footerData?.observe(
            viewLifecycleOwner
        ) { it?.let { bindFooterData(it) } }

        hostRef?.get()?.confirmListener?.buttonData?.observe(
            viewLifecycleOwner,
            ConfirmLocationButtonObserver(this)
        )
        hostRef?.get()?.confirmListener?.locationTitles?.observe(
            viewLifecycleOwner,
            ConfirmLocationUpdateObserver(this)
        )
        hostRef?.get()?.confirmListener?.currentLatLng?.observe(
            viewLifecycleOwner, ConfirmLocationBoundsObserver(0, this)
        )
        hostRef?.get()?.confirmListener?.isFetchingLocation?.observe(
            viewLifecycleOwner, ConfirmLocationFlagObserver(1, this)
        )
        hostRef?.get()?.confirmListener?.isLoading?.observe(
            viewLifecycleOwner, ConfirmLocationFlagObserver(2, this)
        )
        hostRef?.get()?.confirmListener?.locationUpdate?.observe(
            viewLifecycleOwner,
            ConfirmLocationRefreshObserver(this)
        )
        hostRef?.get()?.confirmListener?.addressText?.observe(
            viewLifecycleOwner,
            ConfirmLocationObserver<Any>(1, this)
        )

        viewmodel.getSelectedAddress().observe(
            viewLifecycleOwner,
            ConfirmLocationCallback<Any>(0, this)
        )
        viewmodel.getLocationPromptInit().observe(
            viewLifecycleOwner,
            ConfirmLocationPromptObserver(this)
        )

        viewmodel.getHeaderText().observe(
            viewLifecycleOwner,
            ConfirmLocationObserver<Any>(2, this)
        )
        hostRef?.get()?.locationSelection?.observe(
            viewLifecycleOwner,
            ConfirmLocationCallback<Any>(1, this)
        )

        viewmodel.getMapData().observe(
            viewLifecycleOwner,
            ConfirmLocationMapObserver(this)
        )
        viewmodel.getMapBounds().observe(
            viewLifecycleOwner,
            ConfirmLocationMapBoundsObserver(this)
        )

        val smallCornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius_huge)
        val bigCornerRadius = ResourceHelper.getDimension(R.dimen.corner_radius)

        ImageBindingAdapter.setCornerRadius(binding.shimmerView.findViewById<View>(R.id.itemLine6), smallCornerRadius)
        ImageBindingAdapter.setCornerRadius(binding.shimmerView.findViewById<View>(R.id.itemLine7), smallCornerRadius)
        ImageBindingAdapter.setCornerRadius(binding.shimmerView.findViewById<View>(R.id.itemLine8), smallCornerRadius)
        ImageBindingAdapter.setCornerRadius(binding.shimmerView.findViewById<View>(R.id.itemLine9), bigCornerRadius)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
        val verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16)
        // Adds side and vertical padding around the list items through the decoration.
        binding.recyclerView.addItemDecoration(
            LocationItemDecoration(
                sidePadding,
                verticalPadding
            )
        )

        // Renderers for separators, the location header, address fields and address tags; they get
        // the view model, and two also get the fragment, so item interactions reach the view model
        // directly.
        val list = listOf<BaseScaleRenderer<*, *>>(
            SeparatorDelegate(),
            LocationHeaderAdapter(viewmodel, this@ConfirmLocationFragment),
            AddressFieldDelegate(viewmodel),
            AddressTagFieldAdapter(viewmodel, this@ConfirmLocationFragment)
        )
        adapter = UniversalAdapter(list)
        // Items are loaded before the adapter is attached, so the first layout already shows them.
        refreshAdapterItems()
        binding.recyclerView.adapter = adapter

        //setup no content view refresh click
        binding.noContentView.setOnRefreshClickListener(ConfirmLocationClickListener(this))
    }

    /**
     * Replaces the whole list with viewmodel.getItems() each time; it can be called after
     * onViewCreated has built the adapter, and before that it is a no-op.
     */
    fun refreshAdapterItems() {
        adapter?.replaceItems(viewmodel.getItems())
    }

    /**
     * Location load and error callbacks from the base class need no action here.
     */
    override fun onLocationLoaded() {}
    override fun onLocationError() {}

    /**
     * Only a non-empty title changes the header; for example, "Home" sets the title and hides the
     * separator, and a later "" or null leaves both as they are, so the separator is never shown
     * again.
     */
    private fun bindFooterData(footerData: FooterData) {
        if (!TextUtils.isEmpty(footerData.title)) {
            binding.header.findViewById<ZTextView>(R.id.title).text = footerData.title
            binding.header.findViewById<NitroZSeparator>(R.id.locationHeaderSeperator).visibility =
                View.GONE
        }
    }

    /**
     * Static accessors let the observer classes reach this fragment's view model and its private
     * bindFooterData.
     */
    companion object {
        /** The fragment's view model, for the observers that act on it. */
        @JvmStatic
        fun getViewModel(fragment: ConfirmLocationFragment): LocationSearchContract = fragment.viewmodel

        /** Shows the footer's title and subtitle; null footer data leaves the footer as it is. */
        @JvmStatic
        fun bindFooterData(fragment: ConfirmLocationFragment, footerData: FooterData?) {
            footerData?.let { fragment.bindFooterData(it) }
        }
    }
}
