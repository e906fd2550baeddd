/*
 * Sets up a Google Map once it is ready and ties it to the hosting LocationMapFragment, which
 * holds all shared state: the map, two handlers, the view binding, the POI marker lists and
 * several flags. onMapReady first stores and configures the map. It then adds camera listeners
 * that cancel pending handler work and clear the pin title when the map moves. Finally it
 * subscribes to the host view model's location, POI list, pin message, banner, permission-location
 * and zoom streams, and to the fragment's own title text. Every subscription is bound to the
 * fragment's view lifecycle, and the POI list observer rebuilds all map overlays from scratch on
 * each emission.
 */
package address.view.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.Location
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.order.address.map.CustomMapFragment
import com.library.zomato.ordering.order.address.map.CustomMapView
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView

/**
 * Map-ready callback that keeps no state of its own: every read and write goes through the
 * fragment it was built with.
 */
class LocationMapReadyListener(
    val fragment: LocationMapFragment
) : OnMapReadyCallback {

    /**
     * The map is assigned before anything else because every listener and observer below reads
     * fragment.map. LiveData hands its latest value to a new observer once the lifecycle is
     * started, so the map must already be configured when each observe call runs.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = googleMap

        fragment.map.apply {
            mapType = GoogleMap.MAP_TYPE_NORMAL
            // Only zoom gestures are turned on explicitly and tilt is turned off; the built-in
            // my-location button is off because binding.myLocation serves that role below.
            uiSettings.apply {
                isZoomGesturesEnabled = true
                isMyLocationButtonEnabled = false
                isCompassEnabled = false
                isIndoorLevelPickerEnabled = false
                isMapToolbarEnabled = false
                isTiltGesturesEnabled = false
            }

            setIndoorEnabled(false)
            isTrafficEnabled = false

            // API 22 gets a lower maximum zoom level
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                setMaxZoomPreference(16.0f)
            } else {
                setMaxZoomPreference(22.0f)
            }
            // The minimum of 10 holds on every API level, so the zoom range is 10 to 16 on API 22
            // and 10 to 22 elsewhere.
            setMinZoomPreference(10.0f)

            setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.context, R.raw.map_home))
        }

        // The reason argument is not read, so user gestures and programmatic moves are treated
        // alike. Clearing both handlers drops pending work, such as the runnable posted 1500 ms
        // after a permission location, so it cannot fire after a new move has begun. Nulling the
        // text collapses the pin title through the text observer.
        fragment.map.setOnCameraMoveStartedListener { reason ->
            fragment.mainHandler.removeCallbacksAndMessages(null)
            fragment.touchHandler.removeCallbacksAndMessages(null)
            fragment.viewmodel.textLiveData.value = null
            fragment.hostCallbacks?.get()?.fragmentViewModel?.apply {
                setPinMessageVisible(true)
            }
            fragment.binding.pinMessageLayout.visibility = View.GONE
            fragment.binding.content.stop()
        }

        fragment.map.setOnCameraMoveListener {
            // While the camera moves, the pin message is requested only when no POI title is
            // showing and pin animation is enabled.
            if(!fragment.isPoiVisible) {
                if(fragment.shouldAnimatePin){
                    fragment.hostCallbacks?.get()?.fragmentViewModel?.apply {
                        setPinMessageVisible(true)
                    }
                }
            }

            // Title views are positioned from the projection at the moment they are inflated, so
            // they are removed on every move frame instead of being left at stale screen points.
            fragment.binding.poiTitleContainer.removeAllViews()
            fragment.binding.poiTitlePin.let {
                // A measured width above zero means the pin title is expanded, since the null-text
                // layout sets its width to 0. The title is kept during a move flagged as initial,
                // a flag set just before programmatic focusing.
                if(it.measuredWidth > 0){
                    if(!fragment.isInitialCameraMove){
                        fragment.viewmodel.textLiveData.value = null
                    }
                }
            }
        }

        fragment.enableMyLocation()

        fragment.binding.myLocation.setOnClickListener(object : View.OnClickListener {

            // The tap is tracked before the permission check runs.
            override fun onClick(v: View?) {
                fragment.hostCallbacks?.get()?.fragmentViewModel?.apply {
                    trackEvent(fragment.currentLocationTapEvent)
                }

                fragment.checkLocationPermission()
            }
        })

        // If the host chain resolves to null here, this observer is never attached for this map.
        fragment.hostCallbacks?.get()?.fragmentViewModel?.locationLiveData?.observe(fragment.viewLifecycleOwner,
            Observer<ZLatLng> {
                it ?: return@Observer

                fragment.binding.poiLayout.visibility = View.GONE
                fragment.viewmodel.textLiveData.value = null
                // Setting the flag before focusing keeps the camera listener from clearing the
                // title during this move.
                fragment.isInitialCameraMove = true
                fragment.setProgressVisible(false)
                fragment.focusOnLocation(it)
            })

        // map.clear removes every marker and polygon, so the POI lists and title views are emptied
        // with it to stay in step, and everything visible is redrawn below.
        fragment.hostCallbacks?.get()?.fragmentViewModel?.poiListLiveData?.observe(fragment.viewLifecycleOwner,
            Observer<List<POIData>> { pois ->
                fragment.map.clear()
                fragment.poiMarkers.clear()
                fragment.displayedPoiMarkers.clear()
                fragment.binding.poiTitleContainer.removeAllViews()
                fragment.viewmodel.textLiveData.value = null

                // A null list restarts binding.content, and a non-null list stops it after
                // drawing.
                if(pois != null){
                    val poiDrawable = ResourceHelper.getDrawable(R.drawable.poi_marker)
                    // The bitmap takes the drawable's intrinsic size; createBitmap throws if
                    // either dimension is zero or negative.
                    val poiBitmap = Bitmap.createBitmap(poiDrawable.intrinsicWidth, poiDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val poiCanvas = Canvas(poiBitmap)
                    poiDrawable.setBounds(0,0,poiCanvas.width, poiCanvas.height)
                    poiDrawable.draw(poiCanvas)

                    // One descriptor is built per emission and shared by every marker.
                    val poiMarkerIcon = BitmapDescriptorFactory.fromBitmap(poiBitmap)

                    // POIs without coordinates, or marked hidden, get no marker, polygon or title.
                    pois.forEach { poi ->
                        if (poi.latitude == null || poi.longitude == null || poi.isHidden == true) return@forEach

                        // A selected POI is drawn only as a polygon with the stronger colours and
                        // gets no marker. Its name becomes the pin title, and if several are
                        // selected the last one in list order wins.
                        if(poi.isSelected == true){
                            val polygonPoints = ArrayList<ZLatLng>()
                            poi.polygon?.forEach {
                                // Vertices missing either coordinate are dropped; the others keep
                                // their order.
                                if(it.latitude != null && it.longitude != null) {
                                    polygonPoints.add(ZLatLng(it.latitude!!, it.longitude!!))
                                }
                            }

                            val polygonOptions = PolygonOptions().apply {
                                addAll(polygonPoints.map { it.toLatLng() })
                                strokeWidth(3.5f)
                                this.strokeColor(ResourceHelper.getColor(R.color.sushi_blue_400))
                                this.fillColor(ResourceHelper.getColor(R.color.sushi_blue_500_with_2_alpha))
                            }

                            fragment.map.addPolygon(polygonOptions)

                            fragment.viewmodel.textLiveData.value = poi.name
                        } else {
                            // The non-null assertions hold because of the skip check at the top of
                            // the loop.
                            val poiLatLng = LatLng(poi.latitude!!, poi.longitude!!)
                            val options = MarkerOptions()
                                 .position(poiLatLng)
                                 .icon(poiMarkerIcon)
                                 .anchor(0.5f, 0.5f)

                            // An expanded POI is outlined with lighter colours and its marker is
                            // still added but hidden, so the polygon stands in for it.
                            if (poi.isExpanded == true) {
                                val polygonPoints = ArrayList<ZLatLng>()
                                poi.polygon?.forEach {
                                    if(it.latitude != null && it.longitude != null) {
                                        polygonPoints.add(ZLatLng(it.latitude!!, it.longitude!!))
                                    }
                                }

                                val polygonOptions = PolygonOptions().apply {
                                    addAll(polygonPoints.map { it.toLatLng() })
                                    strokeWidth(3.5f)
                                    this.strokeColor(ResourceHelper.getColor(R.color.sushi_blue_300))
                                    this.fillColor(ResourceHelper.getColor(R.color.sushi_blue_500_with_1_alpha))
                                }

                                fragment.map.addPolygon(polygonOptions)

                                options.visible(false)
                            }

                            // The marker is added even when hidden so that the PoiMarker entry can
                            // reference it.
                            val marker = fragment.map.addMarker(options)

                            // Titles are built only at zoom 15 or more. At 14.5 each POI still
                            // gets a marker but no title view and no PoiMarker entry, so
                            // poiMarkers holds only titled POIs.
                            if (fragment.map.cameraPosition.zoom >= 15.0f) {
                                val point: Point = fragment.map.projection.toScreenLocation(poiLatLng)
                                val poiTitleView: View = LayoutInflater.from(fragment.activity)
                                    .inflate(R.layout.poi_layout, null, false)

                                val params = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                                )
                                // The margins put the title's top-left corner on the marker's
                                // pixel; a point of (320, 540) gives leftMargin 320 and topMargin
                                // 540.
                                params.leftMargin = point.x
                                params.topMargin = point.y
                                poiTitleView.layoutParams = params

                                (poiTitleView.findViewById<View>(R.id.poi_title_lt) as ZTextView).setText(poi.name)

                                ViewUtils.setStrokedBackground(poiTitleView.findViewById<View>(R.id.poi_title_lt),
                                    ResourceHelper.getColor(R.color.sushi_white),
                                    ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                                    ResourceHelper.getColor(R.color.sushi_blue_500),
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                                )

                                // The view carries the POI id as its tag and sends touches to the
                                // fragment, which is its OnTouchListener.
                                poiTitleView.tag = poi.id
                                poiTitleView.isClickable = false
                                poiTitleView.setOnTouchListener(fragment)
                                // Each title starts invisible, and nothing in this observer makes
                                // it visible.
                                poiTitleView.visibility = View.INVISIBLE
                                fragment.binding.poiTitleContainer.addView(poiTitleView)

                                // Each entry pairs the marker with its title view, the RIGHT and
                                // BOTTOM orientations, and null as the last argument.
                                fragment.poiMarkers.add(
                                    LocationMapFragment.PoiMarker(
                                        marker,
                                        poiTitleView,
                                        LocationMapFragment.POIOrientation.RIGHT,
                                        LocationMapFragment.POIOrientation.BOTTOM,
                                        null))
                            }
                        }
                    }

                    // Posting defers the runnable until after the current message, by which time
                    // the newly added title views can have gone through layout.
                    fragment.binding.poiTitleContainer.post(PoiTitleHideRunnable(fragment))
                    fragment.binding.content.stop()
                } else {
                    fragment.binding.content.start()
                }
            })

        fragment.hostCallbacks?.get()?.fragmentViewModel?.pinMessageLiveData?.observe(fragment.viewLifecycleOwner,
            LocationMapObserver(0, this))

        fragment.hostCallbacks?.get()?.fragmentViewModel?.bannerLiveData?.observe(fragment.viewLifecycleOwner,
            LocationMapObserver(1, this))

        fragment.hostCallbacks?.get()?.fragmentViewModel?.locationWithPermission?.observe(fragment.viewLifecycleOwner,
            Observer<Pair<Location?, Boolean>> { result ->
                if(!fragment.isAdded){
                    return@Observer
                }

                // A null pair or a null location both fall through to the permission check.
                val location = result?.first
                if (location != null) {
                    val position = ZLatLng(location.latitude, location.longitude)

                    // When the flag is true, the overlay is reset and the map focuses on the fix,
                    // then MoveToLocationRunnable runs 1500 ms later. It is cancelled if a camera
                    // move starts first. When the flag is false, the camera is only animated
                    // there.
                    if(result.second){
                        fragment.binding.poiLayout.visibility = View.GONE
                        fragment.viewmodel.textLiveData.value = null
                        fragment.isInitialCameraMove = true
                        fragment.focusOnLocation(position)
                        fragment.mainHandler.postDelayed(MoveToLocationRunnable(fragment, position), 1500)
                    } else {
                        fragment.animateCameraTo(position)
                    }

                    fragment.enableMyLocation()
                } else {
                    fragment.checkLocationPermission()
                }

                // Progress is hidden on both the found and not-found paths.
                fragment.setProgressVisible(false)
            })

        // Non-null text sizes the pin title to its content. Null collapses it to width 0 at the
        // dimen_11 height, and the 100 ms AutoTransition animates the change.
        fragment.viewmodel.textLiveData.observe(fragment.viewLifecycleOwner,
            Observer<String> {
                val isPoiVisible = it != null
                val transition: androidx.transition.Transition = androidx.transition.AutoTransition()
                transition.setDuration(100L)
                androidx.transition.TransitionManager.beginDelayedTransition(fragment.binding.poiLayout, transition)
                if(isPoiVisible){
                    fragment.binding.poiTitlePin.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                } else {
                    fragment.binding.poiTitlePin.layoutParams = LinearLayout.LayoutParams(
                        0, ResourceHelper.getDimensionPixelSize(R.dimen.dimen_11))
                }
            })

        fragment.hostCallbacks?.get()?.fragmentViewModel?.zoomLiveData?.observe(fragment.viewLifecycleOwner,
            Observer<Int> { level ->
                fragment.binding.apply {
                    // A null or non-zero level shows the location button. Level 0 makes it
                    // INVISIBLE, which keeps its layout space, and leaves the offsets and padding
                    // as they were.
                    if(level == null || level != 0){
                        myLocation.visibility = View.VISIBLE

                        // The offset is chosen by level: 3 gives biggest, 2 gives bigger, and any
                        // other value, such as 1 or null, gives big.
                        var dimension = R.dimen.map_icon_margin_big
                        if(level != null && level == 3){
                            dimension = R.dimen.map_icon_margin_biggest
                        } else if (level != null && level == 2) {
                            dimension = R.dimen.map_icon_margin_bigger
                        }

                        // The value is negated so that translationY moves the views up by that
                        // many pixels.
                        val pixelSize = -1 * ResourceHelper.getDimensionPixelSize(dimension)
                        myLocation.animate().translationY(pixelSize.toFloat())
                        gpsMessageLayout.animate().translationY(pixelSize.toFloat())

                        // The prompt uses its own scale: level 2 gives big and every other shown
                        // level gives small.
                        dimension = R.dimen.map_icon_margin_small
                        if(level != null && level == 2){
                            dimension = R.dimen.map_icon_margin_big
                        }

                        promptLayout.animate().translationY((-1 * ResourceHelper.getDimensionPixelSize(dimension)).toFloat())

                        // The same level-based size is applied as equal top and bottom map
                        // padding, which insets the map's usable area without shifting its
                        // vertical centre.
                        val mapFragment: CustomMapFragment? = fragment.childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment

                        // If the map fragment or its view cannot be found, the buttons still move
                        // but the padding stays as it was.
                        mapFragment?.view?.findViewById<CustomMapView>(R.id.mapview)?.let {
                            androidx.transition.TransitionManager.beginDelayedTransition(it, null)
                            var dimension = R.dimen.map_icon_margin_big
                            if(level != null && level == 3){
                                dimension = R.dimen.map_icon_margin_biggest
                            } else if (level != null && level == 2) {
                                dimension = R.dimen.map_icon_margin_bigger
                            }
                            val padding = ResourceHelper.getDimensionPixelSize(dimension)
                            fragment.map?.setPadding(0, padding, 0, padding)
                        }
                    } else {
                        myLocation.visibility = View.INVISIBLE
                    }
                }

            })
    }
}
