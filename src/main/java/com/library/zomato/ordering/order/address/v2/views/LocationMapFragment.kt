/*
 * Lets the user pick a location by panning a Google map under a fixed centre pin, and reports
 * where the camera comes to rest to a host view model. The host activity is captured on attach as
 * a weak reference. It supplies the LiveData that onActivityCreated wires to observers, and it
 * receives loading, pin-message and location-selected calls back. Camera moves from
 * focusOnLocation or a device location fix end in cameraIdleListener. On the first idle it reveals
 * the content and drops the pin with a bounce; on every later idle it sends the new centre after
 * 300 ms. Point-of-interest label views are laid out around their markers by updatePoiPositions.
 * Permission and settings results restart the device-location flow, which keeps the fragment
 * registered with LocationController until a fix or error arrives.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.LayoutLocationMapBinding
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.order.address.map.CustomMapFragment
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.MapData
import app.location.core.DeviceLocationObserver
import app.location.core.LocationController
import app.address.tag.viewmodel.TextLiveDataHolder
import app.address.model.LocationMapFooter
import address.view.listeners.BoundsObserver
import address.view.listeners.FragmentBackClickListener
import address.view.listeners.LocationMapEnableRunnable
import address.view.listeners.LocationMapReadyListener
import address.view.listeners.MapDataObserver
import address.view.listeners.PinStateObserver
import address.view.listeners.PinVisibilityObserver
import app.order.address.map.MapReadyDelegate
import app.animation.MapHost
import dialog.listeners.PermissionDialogs
import app.utils.ResourceHelper
import app.permission.PermissionChecker
import kotlin.Pair
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Implements DeviceLocationObserver so LocationController can deliver fixes, and
 * View.OnTouchListener so a touched POI label can recentre the map on its marker.
 */
class LocationMapFragment :
    BaseLocationFragment(),
    DeviceLocationObserver,
    MapHost,
    View.OnTouchListener {

    /**
     * Assigned in onCreateView; any method that touches it before the view exists throws.
     */
    lateinit var binding: LayoutLocationMapBinding
    /**
     * Only enableMyLocation checks isInitialized. animateCameraTo, focusOnLocation,
     * updatePoiPositions, onTouch's delayed block and the idle listener's delayed block read it
     * directly, so the map must be assigned before they run.
     */
    lateinit var map: GoogleMap
    lateinit var viewmodel: TextLiveDataHolder
    /**
     * Set in onAttach only when the context implements LocationMapFragmentHost, and cleared in
     * onDetach. Every host access goes through ?.get()?. and is silently skipped when there is no
     * host.
     */
    var hostCallbacks: WeakReference<LocationMapFragmentHost>? = null
    /**
     * On the first camera idle, decides whether the POI title container is shown and whether the
     * pin drop is skipped.
     */
    var isPoiVisible = false
    /**
     * Read when the pin drop ends or is cancelled, to decide whether the pin message layout comes
     * back.
     */
    var isPinMessageShown = false
    /**
     * True until the first camera idle; selects which branch of cameraIdleListener runs.
     */
    var isInitialCameraMove = true
    var shouldAnimatePin = true
    /**
     * Searched by onTouch to find the marker whose label view was touched.
     */
    val poiMarkers: ArrayList<PoiMarker> = ArrayList()
    val displayedPoiMarkers: ArrayList<PoiMarker> = ArrayList()
    val promptMarkers: ArrayList<promptMarkerData> = ArrayList()
    val aerialPaths: ArrayList<AerialPathData> = ArrayList()
    /**
     * A Handler built with no argument binds to the looper of the thread that constructs the
     * fragment; it delays the centre report after a camera idle.
     */
    val mainHandler = Handler()
    /**
     * Runs onTouch's 500 ms delayed recentre.
     */
    val touchHandler = Handler()

    val backButtonTapEvent: String = "LocationMapScreenBackButtonTapped"
    val currentLocationTapEvent: String = "LocationMapScreenCurrentLocationTapped"

    /**
     * Runs every time the camera stops, once focusOnLocation has registered it. Each idle hides
     * the pin message through the view model and makes the pin visible again.
     */
    val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        hostCallbacks?.get()?.fragmentViewModel?.setPinMessageVisible(false)
        binding.pinMapPin.visibility = View.VISIBLE
        if (isInitialCameraMove) {
            isInitialCameraMove = false
            setProgressVisible(false)
            binding.poiTitleContainer.visibility = if (isPoiVisible) View.VISIBLE else View.GONE
            binding.content.visibility = View.VISIBLE
            // The drop starts 200 px above the resting place (translationY is in pixels) and
            // bounces down over 1000 ms.
            if (!isPoiVisible && shouldAnimatePin) {
                binding.pinMapPin.apply {
                    translationY = -200f
                    animate()
                        .setInterpolator(BounceInterpolator())
                        .translationY(0f)
                        .setDuration(1000)
                        .setListener(object : Animator.AnimatorListener {
                            // The start hides the message and POI layouts; the end and cancel
                            // handlers both restore them, so an interrupted drop does not leave
                            // them hidden.
                            override fun onAnimationRepeat(animation: Animator?) {}

                            override fun onAnimationEnd(animation: Animator?) {
                                if (isPinMessageShown) {
                                    binding.pinMessageLayout.visibility = View.VISIBLE
                                }
                                binding.poiLayout.visibility = View.VISIBLE
                            }

                            override fun onAnimationCancel(animation: Animator?) {
                                if (isPinMessageShown) {
                                    binding.pinMessageLayout.visibility = View.VISIBLE
                                }
                                binding.poiLayout.visibility = View.VISIBLE
                            }

                            override fun onAnimationStart(animation: Animator?) {
                                binding.pinMessageLayout.visibility = View.GONE
                                binding.poiLayout.visibility = View.GONE
                            }
                        }).start()
                }
            }
        } else {
            // Every later idle posts its own report, and none is cancelled. The target is read
            // when the post runs, not at idle time, so a move inside the 300 ms window sends the
            // newer centre.
            setProgressVisible(true)
            binding.pinMessageLayout.visibility = View.GONE
            binding.poiLayout.visibility = View.VISIBLE
            binding.poiTitleContainer.visibility = View.VISIBLE

            mainHandler.postDelayed({
                val target: LatLng = map.cameraPosition.target
                sendLocationToViewModel(ZLatLng(target))
            }, 300)
        }
    }

    /**
     * Requests the map asynchronously through MapReadyDelegate. The observers use
     * viewLifecycleOwner, so they detach when the view is destroyed. With no host attached,
     * nothing is observed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null cast throws if no child has this id or the child is another fragment type.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as CustomMapFragment
        mapFragment.mapView.getMapAsync(
            MapReadyDelegate(mapFragment, LocationMapReadyListener(this))
        )
        hostCallbacks?.get()?.locationLiveData?.observe(
            viewLifecycleOwner,
            PinVisibilityObserver(this)
        )
        hostCallbacks?.get()?.fragmentViewModel?.mapDataLiveData?.observe(
            viewLifecycleOwner,
            MapDataObserver(
                this
            )
        )
        hostCallbacks?.get()?.fragmentViewModel?.boundsLiveData?.observe(
            viewLifecycleOwner,
            BoundsObserver(this)
        )
        hostCallbacks?.get()?.pinStateLiveData?.observe(
            viewLifecycleOwner,
            PinStateObserver<LocationMapFooter>(this)
        )

        ViewUtils.setRoundedBackground(
            binding.poiTitlePin,
            ResourceHelper.getColor(R.color.sushi_black),
            ResourceHelper.getDimension(R.dimen.sushi_spacing_extra)
        )

        binding.leftIconContainer.visibility = View.VISIBLE
        // Shows the back icon and routes its taps through FragmentBackClickListener.
        binding.leftIcon.setOnClickListener(FragmentBackClickListener(this))
    }

    /**
     * Only request code 3 is handled. A grant starts the location flow, and a denial re-requests
     * the first permission through PermissionDialogs. An empty permissions array (with no grant)
     * does nothing, and other codes are ignored.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (!isAdded) return
        when (requestCode) {
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationFlow()
                } else if (permissions.isNotEmpty()) {
                    PermissionDialogs.requestPermissionFromFragment(
                        PermissionChecker.PermissionRequest(
                            permissions[0],
                            activity
                        ), this, requestCode, true,
                        null
                    )
                }
            }
        }
    }

    /**
     * For request code 1: RESULT_OK shows the pin message and starts the location flow. Any other
     * result code that LocationController accepts as a location mode restarts the device fetch.
     * All remaining results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) return
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                hostCallbacks?.get()?.fragmentViewModel?.setPinMessageVisible(true)
                startLocationFlow()
            } else if (LocationController.isValidLocationMode(resultCode)) {
                LocationController.getInstance().restartDeviceLocationFetch()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LocationMapFragmentHost) {
            hostCallbacks = WeakReference(context)
        }
    }

    /**
     * Lint is suppressed because permission is checked at run time through LocationController. The
     * blue dot is turned on only when location services are enabled and fine permission is held.
     * The method returns silently when the fragment is detached or the map is not yet set.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        if (activity == null || !isAdded) {
            return
        }
        if (::map.isInitialized) map.let {
            it.isMyLocationEnabled =
                LocationController.isLocationEnabled() && LocationController.hasFineLocationPermission()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cloned inflater resolves the layout against AppTheme, whatever theme the host
        // activity uses.
        val modifiedInflater =
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))

        binding = DataBindingUtil.inflate(
            modifiedInflater,
            R.layout.layout_location_map,
            container,
            false
        )
        // Lets LiveData bound in the layout update the views for this fragment's lifecycle.
        binding.setLifecycleOwner(this)

        viewmodel = TextLiveDataHolder()
        binding.setViewmodel(viewmodel)

        val poiTitleView = binding.poiTitleContainer
        // Widens the title container to the screen width plus 100 px, so a 1080 px screen gives
        // 1180. The params are reassigned only when the width differs, and the step is skipped
        // when the params are null.
        val screenWidth = ViewUtils.getScreenWidth() + 100
        val viewLayoutParams = poiTitleView.layoutParams
        if (viewLayoutParams != null && viewLayoutParams.width != screenWidth) {
            viewLayoutParams.width = screenWidth
            poiTitleView.layoutParams = viewLayoutParams
        }

        return binding.root
    }

    /**
     * The pin comes back after 1000 ms, but the pin message stays hidden until something else
     * shows it. Overlapping calls each post their own restore, and the isAdded check stops a
     * restore after removal.
     */
    fun hidePinTemporarily() {
        binding.pinMessageLayout.visibility = View.GONE
        binding.pinMapPin.visibility = View.GONE
        binding.root
            .postDelayed({
                if (!isAdded) return@postDelayed
                binding.pinMapPin.visibility = View.VISIBLE
            }, 1000)
    }

    /**
     * Hiding the content keeps the title container visible and makes it consume every touch.
     * Showing the content removes that listener but leaves the container's visibility unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.poiTitleContainer.setOnTouchListener(null)
            binding.content.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.GONE
            binding.poiTitleContainer.visibility = View.VISIBLE
            // Swallow touches on the title container while the content is hidden
            binding.poiTitleContainer.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * Does nothing when there is no host or view model.
     */
    fun setProgressVisible(visible: Boolean) {
        hostCallbacks?.get()?.fragmentViewModel?.setLoading(visible)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters in case a location flow started but never delivered a fix or error.
        LocationController.getInstance().removeObserver(this)
    }

    /**
     * Removes the child map fragment before the view is torn down; commit schedules the removal
     * rather than running it at once.
     */
    override fun onDestroyView() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        if (mapFragment != null) {
            childFragmentManager.commit {
                remove(mapFragment)
            }
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        hostCallbacks = null
    }

    /**
     * Handles one fix only. It enables the blue dot, animates to the fix at focusZoom, clears
     * loading, then unregisters so later fixes do not move the camera.
     */
    override fun onDeviceLocation(location: Location) {
        if (!isAdded) return
        enableMyLocation()
        animateCameraTo(ZLatLng(location.latitude, location.longitude))
        setProgressVisible(false)
        LocationController.getInstance().removeObserver(this)
    }

    override fun onLocationError(errorMsg: String?) {
        LocationController.getInstance().removeObserver(this)
    }

    override fun onLocationError() {

    }

    override fun onLocationLoaded() {

    }

    override fun isLocationEnabled(): Boolean {
        return false
    }

    /**
     * Animates over 500 ms to the point, facing north, at focusZoom.
     */
    fun animateCameraTo(latLng: ZLatLng) {
        map.animateCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.Builder()
                    .target(latLng.toLatLng())
                    .bearing(0f)
                    .zoom(focusZoom)
                    .build()
            ), 500, null
        )
    }

    /**
     * Compares coordinates with exact double equality. When the camera already sits on the point,
     * it only blinks the pin and re-registers the idle listener, without hiding content or
     * animating.
     */
    fun focusOnLocation(latLng: ZLatLng) {
        val target = map.cameraPosition?.target
        if (target != null && target.latitude == latLng.latitude && target.longitude == latLng.longitude) {
            hidePinTemporarily()
            map.setOnCameraIdleListener(cameraIdleListener)
            return
        }
        // Start rotated and zoomed out, then turn north and zoom in on the location
        val startPosition = CameraPosition.Builder()
            .target(latLng.toLatLng())
            .bearing(-45f)
            .zoom(defaultZoom)
            .build()
        // Jumps instantly so the animations below start from a view turned 45 degrees at
        // defaultZoom.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(startPosition))
        val bearingPosition = CameraPosition.Builder()
            .target(latLng.toLatLng())
            .bearing(0f)
            .build()
        val zoomPosition = CameraPosition.Builder()
            .target(latLng.toLatLng())
            .zoom(focusZoom)
            .build()
        // Content stays hidden until LocationMapEnableRunnable runs 1500 ms later, which matches
        // the 500 ms and 1000 ms animation durations added together.
        setContentVisible(false)
        binding.root.postDelayed(LocationMapEnableRunnable(this), 1500)
        map.animateCamera(CameraUpdateFactory.newCameraPosition(bearingPosition), 500, null)
        map.animateCamera(CameraUpdateFactory.newCameraPosition(zoomPosition), 1000, null)
        hidePinTemporarily()
        // Setting the listener replaces any idle listener set before.
        map.setOnCameraIdleListener(cameraIdleListener)
    }

    /**
     * For each marker, the label's top-left is first placed at the marker's screen point and is
     * then shifted by applyPoiMargins. Margins restart from the projected point on every call, so
     * shifts never pile up. While the orientation fields hold LEFT/RIGHT and TOP/BOTTOM, a marker
     * at or left of the screen point of the camera target (the pin) gets its label on the left,
     * otherwise on the right; vertical placement follows the same rule. The labels must already be
     * measured, because measuredWidth and measuredHeight are zero before layout.
     */
    fun updatePoiPositions(poiMarkers: ArrayList<PoiMarker>) {
        poiMarkers.forEach {
            val sc: Point = map.projection.toScreenLocation(it.marker.position)
            val ll: LatLng = it.marker.position
            val viewLayoutParams = (it.view.layoutParams as FrameLayout.LayoutParams)
            val w: Int = it.view.measuredWidth
            val h: Int = it.view.measuredHeight
            viewLayoutParams.leftMargin = sc.x
            viewLayoutParams.topMargin = sc.y
            val p: Point = map.projection.toScreenLocation(
                map.cameraPosition.target
            )
            if (viewLayoutParams.leftMargin <= p.x && it.leftRightOrientation == POIOrientation.RIGHT) {
                applyPoiMargins(
                    viewLayoutParams,
                    w,
                    h,
                    POIOrientation.LEFT
                )
                it.leftRightOrientation = POIOrientation.LEFT
            } else if (viewLayoutParams.leftMargin > p.x && it.leftRightOrientation == POIOrientation.LEFT) {
                applyPoiMargins(
                    viewLayoutParams,
                    w,
                    h,
                    POIOrientation.RIGHT
                )
                it.leftRightOrientation = POIOrientation.RIGHT
            } else {
                applyPoiMargins(
                    viewLayoutParams,
                    w,
                    h,
                    it.leftRightOrientation
                )
            }

            // Example: marker at (300,500), centre at (540,960), label 200x80, offset 10. That
            // gives LEFT with leftMargin 300-210=90, and TOP with topMargin 500-90=410.
            if (viewLayoutParams.topMargin <= p.y && it.topBottomOrientation == POIOrientation.BOTTOM) {
                applyPoiMargins(
                    viewLayoutParams,
                    w,
                    h,
                    POIOrientation.TOP
                )
                it.topBottomOrientation = POIOrientation.TOP
            } else if (viewLayoutParams.topMargin > p.y && it.topBottomOrientation == POIOrientation.TOP) {
                applyPoiMargins(
                    viewLayoutParams,
                    w,
                    h,
                    POIOrientation.BOTTOM
                )
                it.topBottomOrientation = POIOrientation.BOTTOM
            } else {
                applyPoiMargins(
                    viewLayoutParams,
                    w,
                    h,
                    it.topBottomOrientation
                )
            }

            // Hides all four arrows, then shows the one on the label corner nearest the marker.
            // For example, a label left of and above the marker shows bottom_right_arrow.
            it.view.findViewById<ZImageView>(R.id.top_left_arrow).visibility = View.INVISIBLE
            it.view.findViewById<ZImageView>(R.id.top_right_arrow).visibility = View.INVISIBLE
            it.view.findViewById<ZImageView>(R.id.bottom_left_arrow).visibility =
                View.INVISIBLE
            it.view.findViewById<ZImageView>(R.id.bottom_right_arrow).visibility =
                View.INVISIBLE

            if (it.leftRightOrientation == POIOrientation.LEFT) {
                if (it.topBottomOrientation == POIOrientation.TOP) {
                    it.view.findViewById<ZImageView>(R.id.bottom_right_arrow).visibility =
                        View.VISIBLE
                } else {
                    it.view.findViewById<ZImageView>(R.id.top_right_arrow).visibility =
                        View.VISIBLE
                }
            } else {
                if (it.topBottomOrientation == POIOrientation.TOP) {
                    it.view.findViewById<ZImageView>(R.id.bottom_left_arrow).visibility =
                        View.VISIBLE
                } else {
                    it.view.findViewById<ZImageView>(R.id.top_left_arrow).visibility =
                        View.VISIBLE
                }
            }
            it.view.layoutParams = viewLayoutParams
            // Keeps GONE labels hidden but turns INVISIBLE ones VISIBLE.
            it.view.visibility = if (it.view.visibility == View.GONE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Mutates and returns the same params. TOP and LEFT subtract the label size plus the offset,
     * so the label's far edge ends the offset away from the marker. RIGHT and BOTTOM add only the
     * offset, because the top-left already sits on the marker. Example: with width 200 and offset
     * 10, LEFT turns a leftMargin of 300 into 90.
     */
    fun applyPoiMargins(
        viewLayoutParams: FrameLayout.LayoutParams,
        markerWidth: Int,
        markerHeight: Int,
        poiOrientation: POIOrientation
    ): FrameLayout.LayoutParams {
        val offset: Int = ResourceHelper.getDimensionPixelSize(R.dimen.dimen_10)
        when (poiOrientation) {
            POIOrientation.TOP -> viewLayoutParams.topMargin -= (markerHeight + offset)
            POIOrientation.LEFT -> viewLayoutParams.leftMargin -= (markerWidth + offset)
            POIOrientation.RIGHT -> viewLayoutParams.leftMargin += offset

            POIOrientation.BOTTOM -> viewLayoutParams.topMargin += offset
        }
        return viewLayoutParams
    }

    /**
     * Does nothing when there is no host or view model.
     */
    fun sendLocationToViewModel(latLng: ZLatLng) {
        hostCallbacks?.get()?.fragmentViewModel?.onLocationSelected(latLng)
    }

    /**
     * Registers as an observer before opening location settings, so a fix from the resulting fetch
     * reaches onDeviceLocation. Does nothing when the fragment has no activity.
     */
    fun startLocationFlow() {
        activity?.let {
            LocationController.getInstance().addObserver(this@LocationMapFragment)
            LocationController.getInstance().openLocationSettings(it)
        }
    }

    /**
     * Requests fine location permission when it is missing; otherwise starts the location flow
     * directly.
     */
    fun checkLocationPermission() {
        val activity = activity ?: return
        if (!LocationController.hasFineLocationPermission()) {
            PermissionChecker.requestLocationPermission(activity)
        } else {
            startLocationFlow()
        }
    }

    /**
     * Each touch event (down, move, up) posts its own block. After 500 ms, the block pans over 300
     * ms to the first marker whose label tag equals the touched view's tag, keeping the current
     * zoom. A null view or tag matches the first label with no tag. Returning false leaves the
     * event to the view's other handlers.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        touchHandler.postDelayed(
            {
                val selectedPoiMarker: PoiMarker? = poiMarkers.firstOrNull {
                    it.view.tag == view?.tag
                }
                selectedPoiMarker?.let {
                    map.animateCamera(CameraUpdateFactory.newLatLng(it.marker.position), 300, null)
                }
            },
            500
        )
        return false
    }

    companion object {
        /**
         * Shared by every instance: defaultZoom is the starting zoom in focusOnLocation, and
         * focusZoom is where every animated focus ends.
         */
        var defaultZoom = 16.0f
        var focusZoom = 17.0f
    }

    /**
     * Implemented by the host activity. Any null member leaves its observer unregistered.
     */
    interface LocationMapFragmentHost {
        /**
         * Carries no value; PinVisibilityObserver reacts only to its emissions.
         */
        val locationLiveData: LiveData<Void>?
        val fragmentViewModel: LocationMapFragmentViewModel?
        val pinStateLiveData: MutableLiveData<LocationMapFooter>?
    }

    interface LocationMapFragmentViewModel {
        val mapDataLiveData: LiveData<MapData>?
        val boundsLiveData: LiveData<LatLngBounds>?
        val pinMessageLiveData: LiveData<MessageData>
        val locationLiveData: LiveData<ZLatLng>
        val zoomLiveData: LiveData<Int>
        val poiListLiveData: MutableLiveData<List<POIData>>
        val bannerLiveData: LiveData<MessageData>
        val locationWithPermission: LiveData<Pair<Location, Boolean>>

        /**
         * Called by setProgressVisible; setPinMessageVisible comes from camera idles and settings
         * results, and onLocationSelected comes from sendLocationToViewModel.
         */
        fun setLoading(status: Boolean)
        fun setPinMessageVisible(visible: Boolean)
        fun onLocationSelected(latLng: ZLatLng)

        fun trackEvent(event: String)
    }

    /**
     * A label keeps one value for its horizontal side (LEFT or RIGHT) and one for its vertical
     * side (TOP or BOTTOM).
     */
    enum class POIOrientation {
        TOP,
        RIGHT,
        LEFT,
        BOTTOM
    }

    /**
     * Pairs a map marker with its overlay label. updatePoiPositions rewrites the two orientations,
     * and onTouch matches touches by the view's tag.
     */
    class PoiMarker(
        val marker: Marker,
        val view: View,
        var leftRightOrientation: POIOrientation,
        var topBottomOrientation: POIOrientation,
        val markerData: promptMarkerData?
    )

    class promptMarkerData(
        val latLng: ZLatLng,
        val markerTag: TagData?
    )
}
