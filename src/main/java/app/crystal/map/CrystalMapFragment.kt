/*
 * Hosts a Google Map that shows rider, restaurant and customer markers, a path polyline and an
 * accuracy circle, and keeps the camera framed on them. onMapReady stores and configures the map,
 * and callers then push MarkerData through the marker update methods. A rider update that brings a
 * bitmap runs updateCamera, which builds bounds, adjusts padding, moves the camera and, for tiny
 * bounds, calls animatePathUpdate to glide the rider along its path. The methods share state
 * through the fragment's fields: marker handles, their data, padding flags, path lists and one
 * ValueAnimator. The two info window adapters read tagData and infoWindowData each time the map
 * renders a window.
 */
package app.crystal.map

import android.Manifest
import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.crystal.data.MapAnimator
import com.library.zomato.ordering.crystal.v4.view.CrystalMapView
import com.library.zomato.ordering.crystalrevolution.data.CrystalMapViewConfigData
import com.library.zomato.ordering.crystalrevolution.data.MapPathData
import com.library.zomato.ordering.crystalrevolution.data.MarkerData
import com.library.zomato.ordering.crystalrevolution.data.MarkerInfoWindowData
import com.library.zomato.ordering.crystalrevolution.data.PathType
import com.zomato.commons.ZLatLng
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.tags.Tag
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromDataWithTransparency
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setCornerRadiiBackground
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setShapeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.core.state.AppBridgeHolder
import app.location.core.LocationController
import app.map.MapHostFragment
import app.utils.ResourceHelper
import f.j.b.f.h.a.um
import kotlin.math.abs
import kotlin.math.max

/**
 * Registered as the OnMapReadyCallback in onCreateView, so onMapReady receives the map later.
 * Until then googleMap is uninitialised, and methods that use it without an isInitialized check
 * (updateCamera, createMarker, updateAccuracyCircle, updateRiderMarker) must not run.
 */
class CrystalMapFragment : MapHostFragment(), OnMapReadyCallback {
    /**
     * Set only in onMapReady. Reading it earlier throws. configureUiSettings, updatePadding,
     * isMapReady, updateCurrentLocation, updateMapPadding and disableMyLocation test isInitialized
     * before use.
     */
    lateinit var googleMap: GoogleMap
    var mapListener: CrystalMapView.MapAnimationListener? = null
    var cameraListener: CrystalMapView.MapLoadedListener? = null
    var eventListener: CrystalMapView.RiderInfoWindowClickListener? = null

    var riderMarker: Marker? = null
    /**
     * A second marker at the rider position, built on a transparent overlay view with the rider's
     * z-index 6. updateRiderMarker shows and hides its info window for the card adapter, and the
     * first path update moves it together with riderMarker.
     */
    var riderInfoWindowMarker: Marker? = null
    var customerMarker: Marker? = null
    var restaurantMarker: Marker? = null
    /**
     * Created by updateCustomerMarker when the customer data has a circle, or replaced by
     * updateAccuracyCircle. computeBounds adds its enclosing box so the whole circle stays in
     * view.
     */
    var accuracyCircle: Circle? = null

    var riderMarkerView: View? = null
    var riderInfoWindowOverlayView: View? = null
    var customerData: MarkerData? = null
    var restaurantData: MarkerData? = null
    var riderData: MarkerData? = null
    var userData: MarkerData? = null
    /**
     * Assigned in animatePathUpdate from the snapped rider position and previousPath. It is not
     * read anywhere else in this class.
     */
    var snappedPath: List<ZLatLng>? = null
    var pathData: MapPathData? = null
    var tagData: TagData? = null
    var infoWindowData: MarkerInfoWindowData? = null
    var infoWindowView: View? = null
    /**
     * Together with infoWindowOffsetY, this chooses which corner of the card info window is square
     * in CardInfoWindowAdapter.getInfoWindow.
     */
    var infoWindowOffsetX: Float = 0f
    var infoWindowOffsetY: Float = 0f

    var pathPolyline: Polyline? = null
    var tertiaryPolyline: Polyline? = null
    var secondaryPolyline: Polyline? = null

    /**
     * Incremented on every animatePathUpdate call that has rider data. A value of 1 picks the
     * branch that places the marker directly. No shown method resets it.
     */
    var updateCount = 0
    /**
     * Incremented each time animatePathUpdate starts a new animator. It is not read in this class.
     */
    var animationCount = 0

    /**
     * The last edge flags that updatePadding applied. isPaddingBottom holds the right-edge result,
     * not a bottom one. Equal flags make updatePadding skip its setPadding call.
     */
    var isPaddingTop: Boolean = false
    var isPaddingLeft: Boolean = false
    var isPaddingBottom: Boolean = false
    /**
     * The padding currently applied to the map, in pixels. onMapReady, updateMapPadding and
     * updatePadding overwrite these values.
     */
    var paddingLeft: Int = 0
    var paddingTop: Int = 0
    var paddingRight: Int = 0
    var paddingBottom: Int = 0

    /**
     * Base padding from updateMapPadding. It stays null until that call, and updatePadding then
     * treats it as 0.
     */
    var basePaddingLeft: Int? = null
    var basePaddingTop: Int? = null
    var basePaddingRight: Int? = null
    var basePaddingBottom: Int? = null

    /**
     * One drawable reused for every flag info window render, passed to setShapeBackground in
     * FlagInfoWindowAdapter.
     */
    var infoWindowBackground: GradientDrawable = GradientDrawable()

    /**
     * Starts empty and is not reassigned in this class. It is drawn on the first rider update and
     * restored as previousPath when the rider leaves the path. updatePathPolyline ignores it while
     * it is empty.
     */
    var defaultPath: List<ZLatLng> = ArrayList()
    /**
     * The path that rider positions are snapped onto in animatePathUpdate. It is reset to
     * defaultPath when a fix lies more than 50 m from it.
     */
    var previousPath: List<ZLatLng>? = null

    /**
     * The full path that the current animation follows, which is fullTargetPath from
     * animatePathUpdate.
     */
    var interpolatedPath: List<ZLatLng> = ArrayList()

    /**
     * Cumulative fraction of interpolatedPath's length reached at each vertex, running from 0 to
     * 1. For example, segments of 30 m and 70 m give [0.0, 0.3, 1.0].
     */
    var segmentProgress: List<Double> = ArrayList<Double>()

    /**
     * True at start and after resetMap. The first updateCamera then jumps the camera instead of
     * animating it, and clears this flag.
     */
    var isInitialCameraMove = true

    /**
     * Replaced on each animated rider update. onDestroy and clearRiderMarker strip its listeners
     * and cancel it.
     */
    var animator = ValueAnimator()

    /**
     * updateRestaurantMarker takes the restaurant pin drawable from its
     * mapRestaurantMarkerDrawable.
     */
    var mapConfigData = CrystalMapViewConfigData(R.drawable.pin_rest)

    var pathHelper = MapHolder()
    var markerBitmap: Bitmap? = null
    /**
     * Filled with a transparent colour in onCreateView. It is the drawable for the rider overlay
     * marker.
     */
    val transparentBackground = GradientDrawable()

    companion object {
        // Zoom used when the framed bounds span 50 m or less: 16 on API 22 (LOLLIPOP_MR1), 18 on
        // every other version.
        val defaultZoom = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) 16f else 18f
    }

    /**
     * Clears the shared MapAnimator and stops the field animator, so listeners created with this
     * fragment stop receiving frames after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MapAnimator.getInstance().removeAll()
        // Listeners are removed before cancel, so cancelling does not deliver cancel and end
        // callbacks to MarkerAnimatorListener.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        JumboPerfTrace.startTrace("CRYSTAL_ON_MAP_LOADED_CALLBACK_RECEIVED")
        // The map arrives later in onMapReady. Nothing in this method touches googleMap.
        getMapAsync(this)
        transparentBackground.apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(activity, R.color.color_transparent))
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Centres on the last known location first. A failure is logged with the coordinates, and
        // setup carries on.
        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(LocationController.latitude, LocationController.longitude)))
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            ZCrashLogger.logMessage(
                "latitude " + LocationController.latitude + " longitude " + LocationController.longitude + " latLng " +
                        LatLng(LocationController.latitude, LocationController.longitude)
            )
        }
        googleMap.setOnMarkerClickListener(MarkerClickListener(this))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Runs now because googleMap has just been assigned; before that, configureUiSettings
        // returns early.
        configureUiSettings()
        googleMap.isIndoorEnabled = false
        googleMap.isTrafficEnabled = false
        paddingLeft = 0
        paddingTop = 0
        paddingRight = 0
        // Default bottom padding is half the screen height, for example 1000 px on a 2000 px
        // screen. updateMapPadding or updatePadding later replace it.
        paddingBottom = (ViewUtils.getScreenHeight() * .5).toInt()
        googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        // The camera cannot zoom out past level 10, and this also limits newLatLngBounds fits in
        // updateCamera.
        googleMap.setMinZoomPreference(10.0f)
        // Clears all markers, paths and data and sets isInitialCameraMove, so the next
        // updateCamera jumps instead of animating.
        resetMap()
        container?.setOnDragListener(dragListener)

        try {
            // Customise the styling of the base map using a JSON object defined in a raw resource file.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json))
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
        // The listeners built from here on get this fragment, so they can reach its fields.
        googleMap.setOnMapLoadedCallback(MapLoadedListener(this))

        val uiSettings = googleMap.uiSettings
        uiSettings.isRotateGesturesEnabled = false
        googleMap.setOnInfoWindowClickListener(InfoWindowClickListener(this))
        googleMap.setOnCameraIdleListener(CameraIdleListener(this, googleMap))
    }

    /**
     * Applies a fixed set of UiSettings toggles through function references. Without a map it does
     * nothing.
     */
    fun configureUiSettings() {
        if (!this::googleMap.isInitialized) {
            return
        }
        val uiSettings = googleMap.uiSettings
        // setOf keeps insertion order, so enabling all gestures runs first and the later tilt and
        // rotate entries switch those two off again. Putting the all-gestures pair later would
        // turn them back on.
        for (pair in setOf(
            Pair(UiSettings::setAllGesturesEnabled, true),
            Pair(UiSettings::setCompassEnabled, false),
            Pair(UiSettings::setMyLocationButtonEnabled, false),
            Pair(UiSettings::setIndoorLevelPickerEnabled, false),
            Pair(UiSettings::setMapToolbarEnabled, false),
            Pair(UiSettings::setTiltGesturesEnabled, false),
            Pair(UiSettings::setRotateGesturesEnabled, false)
        )) {
            pair.first.invoke(uiSettings, pair.second)
        }
    }

    /**
     * Returns the map to an empty state. Rider, restaurant and customer markers, path polyline,
     * MapAnimator entries, tag and info window data and the user location are cleared.
     * accuracyCircle, updateCount and the path lists are left as they are.
     */
    fun resetMap() {
        clearRiderMarker()

        restaurantData = null
        restaurantMarker?.remove()
        restaurantMarker = null

        customerData = null
        customerMarker?.remove()
        customerMarker = null

        pathData = null
        clearPathPolyline()

        MapAnimator.getInstance().removeAll()
        tagData = null
        infoWindowData = null

        disableMyLocation()

        // The next camera update jumps straight to the new framing.
        isInitialCameraMove = true
    }

    /**
     * Frames every included marker and path. Bounds come first, then padding, so the padding is
     * set before the camera update uses it. The bounds diagonal in metres picks the update: 50 m
     * or less zooms to the centre at defaultZoom, and anything larger fits the bounds with
     * getBoundsPadding.
     */
    fun updateCamera() {
        try {
            val latLngBounds = computeBounds(customerData, riderData, restaurantData, userData, pathData, riderMarker, customerMarker, restaurantMarker)
            updatePadding(riderData, latLngBounds)

            // Distance between opposite corners, truncated by toInt. For example, 50.9 m becomes
            // 50 and still counts as small.
            val meters = com.google.maps.android.SphericalUtil.computeDistanceBetween(latLngBounds.southwest, latLngBounds.northeast).toInt()

            if (meters in 0..50 && !isInitialCameraMove) {
                this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.center, defaultZoom))
                // With small bounds, no camera callback runs, so the path animation starts here
                // directly.
                animatePathUpdate(riderData)
            } else if (meters in 0..50 && isInitialCameraMove) {
                this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngBounds.center, defaultZoom))
                animatePathUpdate(riderData)
                isInitialCameraMove = false
            } else {
                if (!isInitialCameraMove) {
                    latLngBounds.let {
                        // For large bounds, MarkerAnimationCallback receives riderData along with
                        // the camera animation.
                        this.googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(it, getBoundsPadding()), MarkerAnimationCallback(this, riderData))
                    }
                } else {
                    latLngBounds.let {
                        // The first fit jumps without a callback and does not call
                        // animatePathUpdate.
                        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(it, getBoundsPadding()))
                    }
                    isInitialCameraMove = false
                }
            }
        } catch (ex: Exception) {
            // Errors are logged and the camera stays put. They include newLatLngBounds being used
            // before the map has a size, and build() on empty bounds.
            ZCrashLogger.logException(ex)
        }
    }

    /**
     * Adds extra padding on the side of the bounds where the rider sits, so the rider's tag has
     * room. It only acts for a rider with coordinates and a tag that is not excluded from zoom.
     * Bearings are compared in degrees: 270–360 or 0–90 from the centre counts as top (160 px),
     * 0–15 from the south-west corner as left (80 px), and 180–195 from the north-east corner as
     * right (80 px).
     */
    fun updatePadding(riderData: MarkerData?, bounds: LatLngBounds) {
        if (riderData?.latitude != null && riderData.longitude != null
            && riderData.tag != null && !riderData.shouldExcludeInZoom
        ) {
            val originLatLng = ZLatLng(riderData.latitude ?: 0.0, riderData.longitude ?: 0.0)
            val centerLatLng = ZLatLng(bounds.center)
            val originBearing = PathMath.bearingBetween(centerLatLng, originLatLng)
            // For example, a rider at bearing 315 from the centre is in the top half. At 180 the
            // rider is below the centre and gets no top padding.
            val isTop = originBearing >= 270 || originBearing <= 90
            val bearingLeft = PathMath.bearingBetween(ZLatLng(bounds.southwest), originLatLng).toDouble()
            val isLeft = bearingLeft in 0.0..15.0
            val bearingRight = PathMath.bearingBetween(ZLatLng(bounds.northeast), originLatLng).toDouble()
            val isRight = bearingRight in 180.0..195.0

            // setPadding is skipped when the flags match the last applied set, or when there is no
            // map yet.
            if (this.isPaddingTop == isTop && this.isPaddingLeft == isLeft && this.isPaddingBottom == isRight
                || !this::googleMap.isInitialized
            ) {
                return
            }

            this.isPaddingTop = isTop
            this.isPaddingLeft = isLeft
            this.isPaddingBottom = isRight
            var heightTop = 0
            if (isTop) {
                heightTop = 160
            }
            var heightLeft = 0
            if (isLeft) {
                heightLeft = 80
            }
            var heightRight = 0
            if (isRight) {
                heightRight = 80
            }

            this.paddingLeft = heightLeft + (basePaddingLeft ?: 0)
            this.paddingTop = heightTop + (basePaddingTop ?: 0)
            this.paddingRight = heightRight + (basePaddingRight ?: 0)
            // Bottom padding is the base value only, so the half-screen default from onMapReady is
            // dropped here. It becomes 0 if updateMapPadding never ran.
            this.paddingBottom = basePaddingBottom ?: 0
            this.googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            return
        }
        // For any other rider state, only the flags are cleared and the applied padding stays. The
        // next qualifying rider then always reapplies padding, even if its flags match earlier
        // ones.
        this.isPaddingTop = false
        this.isPaddingLeft = false
        this.isPaddingBottom = false
    }

    /**
     * Pixel padding passed to newLatLngBounds: 160 for an AERIAL path, 120 for any other type,
     * including no path at all.
     */
    fun getBoundsPadding(): Int {
        return if (pathData?.type == PathType.AERIAL) {
            160
        } else {
            120
        }
    }

    /**
     * Builds the accuracy circle. A missing coordinate becomes 0, and a missing radius becomes 0
     * m. Colours fall back to sushi_color_blue. Alpha is the data's alpha times 255, and a missing
     * alpha gives 255, which is opaque. For example, an alpha of 0.2 gives 51.
     */
    fun createCircleOptions(markerData: MarkerData): CircleOptions {
        return CircleOptions()
            .center(
                LatLng(
                    markerData.latitude ?: 0.0,
                    markerData.longitude ?: 0.0
                )
            )
            .radius(markerData.circle?.radius?.toDouble() ?: 0.0)
            .strokeWidth(2f)
            .strokeColor(
                ColorUtils.setAlphaComponent(
                    activity?.let {
                        it.getColorFromData(markerData.circle?.strokeColor) ?: ContextCompat.getColor(it, R.color.sushi_color_blue)
                    } ?: ResourceHelper.getColor(R.color.sushi_color_blue),
                    ((markerData.circle?.strokeColor?.alpha?.toFloat() ?: 1f) * 255).toInt()
                )
            )
            .fillColor(
                ColorUtils.setAlphaComponent(
                    activity?.let {
                        it.getColorFromData(markerData.circle?.fillColor) ?: ContextCompat.getColor(it, R.color.sushi_color_blue)
                    } ?: ResourceHelper.getColor(R.color.sushi_color_blue),
                    ((markerData.circle?.fillColor?.alpha?.toFloat() ?: 1f) * 255).toInt()
                )
            )
    }

    /**
     * Collects every point that should be visible. A marker is included only if its data is not
     * excluded from zoom and it has a non-zero position. A visible path contributes all its
     * points, and the user location comes from the map's my-location fix or, failing that,
     * LocationController.
     */
    fun computeBounds(
        customerData: MarkerData?,
        riderData: MarkerData?,
        restaurantData: MarkerData?,
        userData: MarkerData?,
        pathData: MapPathData?,
        riderMarker: Marker?,
        customerMarker: Marker?,
        restaurantMarker: Marker?
    ): LatLngBounds {
        val builder = LatLngBounds.Builder()
        try {
            //add customer marker and circle bounds
            if (customerData != null && !customerData.shouldExcludeInZoom && isMarkerPositionDefined(customerMarker)) {
                // The customer accuracy circle is included through the two corners of its
                // enclosing box.
                builder.include(customerMarker?.position)
                //circle
                accuracyCircle?.let { nonNullCircle ->
                    builder.include(getCircleBounds(nonNullCircle).northeast)
                    builder.include(getCircleBounds(nonNullCircle).southwest)
                }
            }
            //add rider marker bounds
            if (riderData != null && !riderData.shouldExcludeInZoom && isMarkerPositionDefined(riderMarker)) {
                builder.include(riderMarker?.position)
            }
            //add restaurant marker bounds
            if (restaurantData != null && !restaurantData.shouldExcludeInZoom && isMarkerPositionDefined(restaurantMarker)) {
                builder.include(restaurantMarker?.position)
            }

            //include path
            if (pathData != null && pathPolyline != null
                && !pathData.shouldExcludeInZoom && pathPolyline!!.isVisible) {
                // Only a visible path polyline that is not excluded from zoom adds its points.
                pathPolyline?.points?.filterNotNull()?.forEach {
                    builder.include(it)
                }
            }

            //add customer marker position in last
            if (customerData != null && !customerData.shouldExcludeInZoom && isMarkerPositionDefined(customerMarker)) {
                builder.include(customerMarker?.position)
            }
            //add user location in last
            if (userData != null && !userData.shouldExcludeInZoom) {
                // GoogleMap.myLocation throws IllegalStateException when the my-location layer is
                // off. That lands in the catch below.
                if (googleMap.myLocation != null) {
                    googleMap.myLocation.let { myLocation -> myLocation.latitude
                        builder.include(LatLng(myLocation.latitude, myLocation.longitude))
                    }
                } else {
                    builder.include(LatLng(LocationController.latitude, LocationController.longitude))
                }
            }
        } catch (ex: IllegalStateException) {
            // The builder keeps every point already included. The fallback adds the customer
            // coordinates, or the LocationController location when those are missing, so build()
            // has at least one point.
            ZCrashLogger.logException(ex)
            return if (customerData?.latitude != null && customerData.longitude != null) {
                builder.include(
                    LatLng(
                        customerData.latitude ?: 0.0,
                        customerData.longitude ?: 0.0
                    )
                ).build()
            } else {
                builder.include(LatLng(LocationController.latitude, LocationController.longitude))
                    .build()
            }
        }
        // build() throws IllegalStateException when no point was included. updateCamera catches
        // and logs it.
        return builder.build()
    }

    fun getCircleBounds(circle: Circle): LatLngBounds {
        // Points at 45 and 225 degrees lie at radius times √2 from the centre, so the sides of the
        // resulting box are at the radius and the box encloses the circle.
        val northEast = com.google.maps.android.SphericalUtil.computeOffset(circle.center, circle.radius * Math.sqrt(2.0), 45.0)
        // For a radius of 100 m, both corners lie about 141 m away. The north-east corner is then
        // 100 m north and 100 m east of the centre.
        val southWest = com.google.maps.android.SphericalUtil.computeOffset(circle.center, circle.radius * Math.sqrt(2.0), 45.0 + 180.0)
        return LatLngBounds.Builder().include(northEast).include(southWest).build()
    }

    /**
     * A position with a latitude or longitude of exactly 0 counts as undefined. This matches
     * createMarker, which adds such markers hidden.
     */
    fun isMarkerPositionDefined(marker: Marker?): Boolean {
        return marker != null && marker.position != null && marker.position.latitude != 0.0 && marker.position.longitude != 0.0
    }

    /**
     * True once onMapReady has stored the map.
     */
    fun isMapReady(): Boolean {
        return this::googleMap.isInitialized
    }

    /**
     * Replaces the circle with one built from the new data. This needs the map to be ready.
     */
    fun updateAccuracyCircle(markerData: MarkerData) {
        accuracyCircle?.remove()
        accuracyCircle = googleMap.addCircle(createCircleOptions(markerData))
    }

    /**
     * Accepts null. The caller still holds the reference, which is why clearPathPolyline nulls it
     * afterwards.
     */
    fun removePolyline(polyline: Polyline?) {
        polyline?.remove()
        polyline?.isVisible = false
    }

    /**
     * A bitmap wins over a drawable. With neither, the image is hidden. A view without a
     * ZImageView under R.id.marker is left unchanged.
     */
    fun setMarkerImage(parent: View, bitmap: Bitmap?, drawable: Drawable?) {
        (parent.findViewById<View>(R.id.marker) as? ZImageView)?.let {
            if (bitmap != null) {
                it.visibility = View.VISIBLE
                it.setImageBitmap(bitmap)
            } else if (drawable != null) {
                it.visibility = View.VISIBLE
                it.setImageDrawable(drawable)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Updates the path polyline object. If it doesn't exist, one will be created.
     */
    fun updatePathPolyline(pathData: List<ZLatLng>?) {
        // A null or empty list leaves any existing polyline and its points untouched.
        if (pathData.isNullOrEmpty()) {
            return
        }

        val activity = this.activity

        // The polyline is created only while an activity is attached. Otherwise the later points
        // assignment is skipped.
        if (pathPolyline == null && activity != null) {
            pathPolyline = googleMap.addPolyline(PolylineOptions().apply {
                // created without points; they are set below
                addAll(ArrayList<LatLng>())
                width(8f)
                color(ContextCompat.getColor(activity, R.color.sushi_blue_500))
            })
        }

        // Gives animatePathUpdate a path to snap onto from the first drawn path onwards.
        if (previousPath.isNullOrEmpty()) {
            previousPath = defaultPath
        }

        // The points are replaced as a whole, and the line is made visible, since removePolyline
        // may have hidden it.
        pathPolyline?.points = pathData.map { it.a() }
        pathPolyline?.isVisible = true
    }

    /**
     * Triggered each time for every rider update
     * 1. draw straight line path on update 1
     * 2. find the closest line
     * 3. follow path from remaining only
     */
    fun animatePathUpdate(riderData: MarkerData?) {
        // The per-update flow: seed the path, work out the animation length, then either place the
        // marker directly on the first update, or snap positions onto previousPath and animate
        // along the result.
        if (riderData != null) {
            val list = riderData.path
            if (list.isEmpty()) {
                // The rider's path list is changed in place. An empty path gets the rider's own
                // position, so list[0] exists below.
                list.add(ZLatLng(riderData.latitude ?: 0.0, riderData.longitude ?: 0.0))
            }
            updateCount++
            var interval: Int
            val currTime = System.currentTimeMillis()
            // Time since the last accepted update.
            PathMath.lastTime = currTime - PathMath.startTime
            // Updates less than 500 ms apart get a fixed 1000 ms animation, and startTime is not
            // moved.
            if (abs(PathMath.lastTime) < 500) {
                interval = 1000
            } else {
                PathMath.lastTime = currTime - PathMath.startTime
                PathMath.startTime = currTime
                // Weighted blend of the previous interval and the measured gap, padded by 1.2. For
                // example, with ratio 0.5, a previous interval of 2000 and a gap of 4000, the
                // result is (1000 + 2000) × 1.2 = 3600 ms before the limits apply.
                val ratio = PathMath.ratio
                // weighted average of the previous interval and the time since the last update
                interval = max(
                    PathMath.minDelayMs,
                    (((1 - ratio) * PathMath.interval + PathMath.lastTime * ratio) * 1.2f).toInt()
                )
                // A gap longer than maxWaitMs falls back to minDelayMs. Otherwise the interval is
                // capped at timeoutMs, and it never goes below minDelayMs.
                if (PathMath.lastTime > PathMath.maxWaitMs) {
                    interval = PathMath.minDelayMs
                } else if (interval > PathMath.timeoutMs) {
                    interval = PathMath.timeoutMs
                }
                if (PathMath.lastTime < 1000) {
                    PathMath.counter++
                }
                PathMath.interval = interval
            }
            // The first point of the rider path is the target position.
            val newPosition = ZLatLng(list[0].latitude, list[0].longitude)
            // First update: the default path is drawn, and both rider markers are moved straight
            // to the position with a centred anchor, without an animator.
            if (updateCount == 1) {
                // On arrival of the first rider location, we can draw the default path
                updatePathPolyline(defaultPath)
                previousPath = defaultPath
                riderMarker?.setAnchor(0.5f, 0.5f)
                riderMarker?.position = newPosition.a()
                riderInfoWindowMarker?.position = newPosition.a()
            } else {
                val showPopup: Boolean
                // Stays at -1 when previousPath has fewer than two points, because there is then
                // no segment to measure.
                var minDist: Double = -1.0
                var pos: ZLatLng = list[0]
                var start: ZLatLng =
                    riderMarker?.position?.let { ZLatLng(it) } ?: ZLatLng(0.0, 0.0)
                previousPath?.let {
                    // Finds the smallest distance, in metres, from the new position to any segment
                    // of previousPath.
                    for (k in 0 until it.size - 1) {
                        val dist = com.google.maps.android.PolyUtil.distanceToLine(
                            pos.a(),
                            it[k].a(),
                            it[k + 1].a()
                        )
                        if (minDist == -1.0 || dist < minDist) {
                            minDist = dist
                        }
                    }
                }
                // The path is dropped when the fix is more than 50 m off it, more than 120 s have
                // passed since startTime, or PathMath is disabled. The marker then moves in a
                // straight line over 1000 ms with no popup.
                if (minDist > 50 || System.currentTimeMillis() - PathMath.startTime > 120000 || !PathMath.enabled) {
                    previousPath = defaultPath
                    PathMath.showInfo = true
                    interval = 1000
                    showPopup = false
                } else {
                    // Both the new position and the marker's current position are snapped onto
                    // previousPath, so the animation follows the road between them.
                    pos = PathMath.closestPointOnPath(pos, previousPath!!)
                    start = PathMath.closestPointOnPath(start, previousPath!!)
                    showPopup = true
                }
                val targetPath = if (PathMath.showInfo || !PathMath.enabled) {
                    // Off-path or disabled case: the path is just the two points from start to the
                    // new position.
                    val tpath = ArrayList<ZLatLng>()
                    tpath.add(start)
                    tpath.add(pos)
                    PathMath.pathFromPoint(pos, tpath, false)
                } else {
                    PathMath.pathFromPoint(pos, previousPath!!, false)
                }
                val fullTargetPath: List<ZLatLng> =
                    PathMath.pathFromPoint(start, targetPath, true)
                interpolatedPath = fullTargetPath
                snappedPath = PathMath.pathFromPoint(pos, previousPath!!, true)
                val tempProgress = ArrayList<Double>()
                var totalPath = 0.0
                tempProgress.add(0.0)
                // Adds up segment lengths in metres, keeping a running total after each vertex.
                for (j in 0 until fullTargetPath.size - 1) {
                    totalPath += com.google.maps.android.SphericalUtil.computeDistanceBetween(
                        fullTargetPath[j].a(),
                        fullTargetPath[j + 1].a()
                    )
                    tempProgress.add(totalPath)
                }
                for (j in tempProgress.indices) {
                    // A route of zero length leaves all fractions at 0 and avoids dividing by
                    // zero.
                    if (totalPath != 0.0) {
                        tempProgress[j] = tempProgress[j] / totalPath
                    }
                }
                segmentProgress = tempProgress
                // A new animator replaces the field on each update. The previous one is cancelled
                // first, so only the latest one moves the marker.
                animator.cancel()
                // Runs from 0 to 1 linearly over the chosen interval. The listeners receive the
                // interval and whether to show the popup.
                animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = interval.toLong()
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(PathAnimationUpdateListener(this, interval, showPopup))
                animator.addListener(MarkerAnimatorListener(this, showPopup))
                animator.start()
                animationCount++
            }
            // Notified right after the marker is placed or the animator starts, not when the
            // animation finishes.
            mapListener?.onMapAnimationEnd()
        }
    }

    fun clearPathPolyline() {
        // The reference is dropped, so the next updatePathPolyline creates a new polyline.
        removePolyline(pathPolyline)
        pathPolyline = null
    }

    /**
     * Removes the rider marker from the map and resets the referenced local variable.
     */
    fun clearRiderMarker() {
        riderData = null
        riderMarker?.remove()
        riderMarker = null
        riderInfoWindowMarker?.remove()
        riderInfoWindowMarker = null

        // Listeners come off before cancel, so the old animation sends no further frame or end
        // callbacks.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()

        // Clearing the flags makes the next updatePadding apply padding again.
        isPaddingBottom = false
        isPaddingLeft = false
        isPaddingTop = false
    }

    /**
     * Keeps the user's own location (a pickup order) in the zoom and shows the my-location layer,
     * the reverse of disableMyLocation; without a location permission only the data is kept.
     */
    @SuppressLint("MissingPermission")
    fun updateCurrentLocation(user: MarkerData) {
        userData = user
        activity?.let {
            // Returns only when both fine and coarse location are denied, so either grant is
            // enough. That check is why the lint warning is suppressed.
            if ((ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
            ) {
                return
            }

            // The layer is switched on only once the map exists. Without a map, only userData is
            // kept.
            if (this::googleMap.isInitialized) {
                googleMap.isMyLocationEnabled = true
            }
        }
    }

    /**
     * The padding the map data asks for, in left, top, right, bottom order. It becomes the base
     * that updatePadding adds the rider-edge room to, and is applied at once when the map exists.
     */
    fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        basePaddingLeft = left
        basePaddingTop = top
        basePaddingRight = right
        basePaddingBottom = bottom
        paddingLeft = left
        paddingTop = top
        paddingRight = right
        paddingBottom = bottom
        // If this runs before onMapReady, the half-screen padding set there replaces the applied
        // values. The bases stay for updatePadding.
        if (this::googleMap.isInitialized) {
            googleMap.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * Clearing userData removes the user location from computeBounds. The layer is only switched
     * off with a location permission, since changing isMyLocationEnabled without one throws a
     * SecurityException.
     */
    fun disableMyLocation() {
        userData = null
        activity?.let {
            if ((ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
            ) {
                return
            }

            if (this::googleMap.isInitialized) {
                googleMap.isMyLocationEnabled = false
            }
        }
    }

    fun updateCustomerMarker(customerMarkerData: MarkerData, bitmap: Bitmap?) {
        this.customerData = customerMarkerData
        // Only a visible marker is moved. A hidden one, placed at 0,0, is replaced by a new
        // marker, and the old one is removed.
        val customerPoly = customerMarker?.takeIf { it.isVisible }
        customerPoly?.also {
            it.position = LatLng(customerMarkerData.latitude ?: 0.0, customerMarkerData.longitude ?: 0.0)
        } ?: run {
            activity?.let { activity ->
                customerMarker?.remove()
                val infoView = LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false)
                // An empty title hides the tag text in createMarkerIcon. A 0 coordinate makes
                // createMarker add the marker hidden.
                customerMarker = createMarker(
                    infoView,
                    infoTitle = customerMarkerData.infoTitle?.text ?: "",
                    infoTitleColor = ContextCompat.getColor(activity, R.color.sushi_absolute_black),
                    infoTitleBgColor = ContextCompat.getColor(activity, R.color.color_white),
                    drawable = ContextCompat.getDrawable(activity, R.drawable.pin),
                    lat = ZLatLng(customerMarkerData.latitude ?: 0.0, customerMarkerData.longitude ?: 0.0),
                    bitmap = bitmap,
                    isRider = false
                )
            } ?: return
        }
        // A circle is added only when the data has one and none exists yet, so a later change of
        // radius needs updateAccuracyCircle. If there is no activity, the return above skips this
        // step.
        customerData?.let { data ->
            data.circle?.also {
                accuracyCircle ?: run {
                    accuracyCircle = googleMap.addCircle(createCircleOptions(data))
                }
            }
        }
    }

    /**
     * An existing marker is reused even when hidden. It is moved, and shown once both coordinates
     * are non-zero. Without an activity, a new marker cannot be built, and the method returns.
     */
    fun updateRestaurantMarker(restaurantMarkerData: MarkerData, bitmap: Bitmap?) {
        this.restaurantData = restaurantMarkerData
        restaurantMarker?.also {
            it.position = LatLng(restaurantMarkerData.latitude ?: 0.0, restaurantMarkerData.longitude ?: 0.0)
            if (isMarkerPositionDefined(it)) it.isVisible = true
        } ?: run {
            activity?.let { activity ->
                val infoView = LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false)
                restaurantMarker = createMarker(
                    infoView,
                    infoTitle = restaurantMarkerData.infoTitle?.text,
                    infoTitleColor = ContextCompat.getColor(activity, R.color.sushi_absolute_black),
                    infoTitleBgColor = ContextCompat.getColor(activity, R.color.color_white),
                    drawable = ContextCompat.getDrawable(activity, mapConfigData.mapRestaurantMarkerDrawable),
                    lat = ZLatLng(restaurantMarkerData.latitude ?: 0.0, restaurantMarkerData.longitude ?: 0.0),
                    bitmap = bitmap,
                    isRider = false
                )
            } ?: return
        }
    }

    fun updateRiderMarker(riderMarkerData: MarkerData, bitmap: Bitmap?) {
        this.riderData = riderMarkerData
        // The adapter is chosen on every call: the card adapter when the data has infoWindowData,
        // the flag adapter otherwise. It is not changed while the activity is finishing or
        // destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.also { activity ->
            googleMap.setInfoWindowAdapter(
                riderMarkerData.infoWindowData?.let { CardInfoWindowAdapter(activity) } ?: run {
                    FlagInfoWindowAdapter(activity)
                }
            )
        }
        // The rider marker and its overlay marker are built once. Later calls only update data,
        // info windows and the camera.
        riderMarker ?: run {
            activity?.also { activity ->
                val riderDrawable = ContextCompat.getDrawable(activity, R.drawable.del_boy)
                riderMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_rider_marker_maps, null, false)
                riderMarker = createMarker(
                    view = riderMarkerView!!,
                    infoTitle = null,
                    infoTitleColor = 0,
                    infoTitleBgColor = 0,
                    drawable = riderDrawable,
                    lat = ZLatLng(
                        riderMarkerData.latitude ?: 0.0,
                        riderMarkerData.longitude ?: 0.0
                    ),
                    bitmap = bitmap,
                    isRider = true
                )
                riderInfoWindowOverlayView = LayoutInflater.from(activity).inflate(R.layout.rider_info_window_overlay_marker, null, false)

                // Fallback side length for the overlay view when the rider view is missing.
                val size = ResourceHelper.getDimensionPixelOffset(R.dimen.size_100)

                riderInfoWindowOverlayView.apply {
                    this?.layoutParams = ViewGroup.LayoutParams(
                        riderMarkerView?.width ?: size, riderMarkerView?.height ?: size)
                }

                // The overlay marker uses the transparent drawable and background, and z-index 6
                // like the rider, at the same coordinates.
                riderInfoWindowMarker = createMarker(
                    view = riderInfoWindowOverlayView!!,
                    infoTitle = null,
                    infoTitleColor = 0,
                    infoTitleBgColor = 0,
                    drawable = transparentBackground,
                    lat = ZLatLng(
                        riderMarkerData.latitude ?: 0.0,
                        riderMarkerData.longitude ?: 0.0
                    ),
                    bitmap = bitmap,
                    isRider = false,
                    isTransparentBg = true
                )
            } ?: return
        }
        riderMarkerData.infoWindowData?.let {
            // Impression tracking runs unless the data disables it, and only when a tracking
            // handler is available.
            if (!it.disableImpressionTracking()) {
                AppBridgeHolder.bridge?.trackingHandler?.let { trackingHandler ->
                    um.Z3(trackingHandler, it, null, null, null, 14, null)
                }
            }
            // CardInfoWindowAdapter reads this field when the map renders the window.
            infoWindowData = it

            // Until the card adapter has rendered once, infoWindowView is null. Showing and then
            // hiding the overlay's window gives getInfoWindow, which assigns infoWindowView, a
            // chance to run.
            infoWindowView ?: run {
                riderInfoWindowMarker?.showInfoWindow()
                riderInfoWindowMarker?.hideInfoWindow()
            }

        } ?: run {
            // Tag case: FlagInfoWindowAdapter renders tagData above the rider marker.
            riderMarkerData.tag?.let {
                tagData = it
                riderMarker?.run {
                    showInfoWindow()
                }
            } ?: run {
                // With neither a card nor a tag, any open window on either rider marker is closed.
                riderMarker?.takeIf { it.isInfoWindowShown }?.also {
                    riderMarker?.hideInfoWindow()
                }
                riderInfoWindowMarker?.takeIf { it.isInfoWindowShown }?.also {
                    riderInfoWindowMarker?.hideInfoWindow()
                }
            }
        }
        // The camera is reframed only when a bitmap was passed.
        bitmap?.let {
            updateCamera()
        }
    }

    /**
     * Builds an icon from the view and adds a flat marker. It is hidden when either coordinate is
     * 0, with its info window anchored at the top centre and the icon centred by default. Rider
     * and transparent markers get z-index 6, so they draw above the others at 0.
     */
    fun createMarker(
        view: View,
        infoTitle: String?,
        infoTitleColor: Int,
        infoTitleBgColor: Int,
        drawable: Drawable?,
        lat: ZLatLng,
        bitmap: Bitmap? = null,
        anchorX: Float = .5f,
        anchorY: Float = .5f,
        isRider: Boolean,
        errorState: Boolean = false,
        isTransparentBg: Boolean = false
    ): Marker {

        // Transparent case: the drawable goes straight into the image, over a transparent
        // generator background, and the title and bitmap are ignored.
        val iconGenerator = if (isTransparentBg) {
            IconGenerator(view.context).apply {
                setMarkerImage(view, null, drawable)
                setBackground(ColorDrawable(ContextCompat.getColor(view.context, R.color.color_transparent)))
                setContentView(view)
            }
        } else {
            createMarkerIcon(view, infoTitle, infoTitleColor, infoTitleBgColor, drawable, bitmap)
        }

        val locationExists = lat.latitude != 0.0 && lat.longitude != 0.0

        val options = MarkerOptions()
            .position(lat.a())
            .flat(true)
            .visible(locationExists)
            .infoWindowAnchor(.5f, 0f)
            .anchor(anchorX, anchorY)

        val icon = iconGenerator.makeIcon()
        // If the bitmap cannot be used, the error is logged and the call retries once. The retry
        // uses a freshly inflated layout, no bitmap, errorState true and the plain icon path. A
        // second failure falls through with no icon set.
        try {
            options.icon(BitmapDescriptorFactory.fromBitmap(icon))
        } catch (e: Exception) {
            ZCrashLogger.logException(e)

            val searchView = LayoutInflater.from(activity).inflate(
                if (isRider) {
                    R.layout.item_rider_marker_maps
                } else {
                    R.layout.item_marker_maps
                }, null, false
            )
            var error = errorState
            if (!error) {
                error = true
                return createMarker(
                    searchView,
                    infoTitle,
                    infoTitleColor,
                    infoTitleBgColor,
                    drawable,
                    lat,
                    null,
                    anchorX,
                    anchorY,
                    isRider,
                    errorState = error
                )
            }
        }
        if (isRider || isTransparentBg) {
            options.zIndex(6f)
        } else {
            options.zIndex(0f)
        }
        return this.googleMap.addMarker(options)
    }


    /**
     * Prepares the view for IconGenerator. It sets the tag text and colours and the marker image,
     * and hides the text for a null or empty title. The generator background is copied from the
     * marker image view, or is transparent when there is no such view.
     */
    fun createMarkerIcon(view: View, infoTitle: String?, infoTitleColor: Int, infoTitleBgColor: Int, drawable: Drawable?, bitmap: Bitmap?): IconGenerator {

        (view.findViewById<View>(R.id.text) as? Tag)?.let {
            it.setTagText(infoTitle)
            it.setTagTextColor(infoTitleColor)
            it.setTagColor(infoTitleBgColor)
        }

        setMarkerImage(view, bitmap, drawable)

        val iconGenerator = IconGenerator(view.context)
        if (TextUtils.isEmpty(infoTitle)) {
            view.findViewById<View>(R.id.text).visibility = View.GONE
        }
        if (view.findViewById<View>(R.id.marker) != null) {
            iconGenerator.setBackground(view.findViewById<View>(R.id.marker).background)
        } else {
            iconGenerator.setBackground(ColorDrawable(ContextCompat.getColor(view.context, R.color.color_transparent)))
        }
        // The view must be fully configured before this, since makeIcon later draws the content
        // view as it stands.
        iconGenerator.setContentView(view)

        return iconGenerator
    }


    /**
     * One inflated view serves every marker. Each render reads the fragment's current tagData, so
     * callers set tagData before showing a window.
     */
    inner class FlagInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        val infoView: View = LayoutInflater.from(context).inflate(
            R.layout.item_marker_flag_maps,
            null
        )

        override fun getInfoWindow(marker: Marker): View? {
            val parent = infoView.findViewById<View>(R.id.tagParentView)
            // The background colour comes from tagColorData, falling back to sushi_black, with
            // corner_radius_nano corners drawn into infoWindowBackground.
            setShapeBackground(
                parent,
                infoView.context?.let {
                    getColorFromData(it, tagData?.tagColorData)
                        ?: ContextCompat.getColor(infoView.context, R.color.sushi_black)
                } ?: ContextCompat.getColor(infoView.context, R.color.sushi_black),
                ResourceHelper.getDimension(R.dimen.corner_radius_nano),
                0,
                0,
                infoWindowBackground
            )
            // Without tagData, only the background is refreshed, and the text keeps whatever the
            // last render set.
            if (tagData != null) {
                (infoView.findViewById<View>(R.id.text) as? ZTag)?.let {
                    it.setText(tagData?.tagText?.text)
                }
                (infoView.findViewById<View>(R.id.text) as? ZTag)?.let {
                    it.setTextColor(infoView.context?.let {
                        // Text colour comes from the tag text data, falling back to white.
                        getColorFromData(it, tagData?.tagText?.color)
                            ?: ContextCompat.getColor(infoView.context, R.color.sushi_white)
                    } ?: ContextCompat.getColor(infoView.context, R.color.sushi_white))
                }
                (infoView.findViewById<View>(R.id.text) as? ZTag)?.let {
                    it.setTagColor(infoView.context?.let {
                        getColorFromData(it, tagData?.tagColorData)
                    } ?: ContextCompat.getColor(infoView.context, R.color.sushi_black))
                }
            }
            return infoView
        }

        /**
         * The map calls getInfoContents only when getInfoWindow returns null, which never happens
         * here.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /**
     * Renders the rider card from infoWindowData into one reused view, and stores that view in
     * infoWindowView. updateRiderMarker checks that field to tell whether a render has happened.
     */
    inner class CardInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        val infoView: View = LayoutInflater.from(context).inflate(R.layout.item_marker_info_window_v2, null)

        override fun getInfoWindow(marker: Marker): View? {
            val cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            // Eight radius values, one x,y pair per corner. The pair set to 0 is the square
            // corner. It depends on whether infoWindowOffsetX is negative and whether
            // infoWindowOffsetY is 0 or at least 1. For example, X < 0 with Y = 0 zeroes the fifth
            // and sixth values.
            val radii = when {
                infoWindowOffsetX < 0 -> {
                    when {
                        infoWindowOffsetY == 0f -> {
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                        infoWindowOffsetY >= 1f -> {
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                        else -> {
                            // Offsets strictly between 0 and 1 give an empty array.
                            floatArrayOf()
                        }
                    }

                }
                else -> {
                    when {
                        infoWindowOffsetY == 0f -> {
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                0f,
                                0f
                            )
                        }
                        infoWindowOffsetY >= 1f -> {
                            floatArrayOf(
                                0f,
                                0f,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                        else -> {
                            floatArrayOf()
                        }
                    }
                }
            }
            setCornerRadiiBackground(
                infoView.findViewById<View>(R.id.marker_info_window_v2),
                infoView.context?.let {
                    // The card background comes from the data's bgColor, falling back to
                    // sushi_black.
                    getColorFromData(it, infoWindowData?.bgColor)
                        ?: ContextCompat.getColor(infoView.context, R.color.sushi_black)
                } ?: ContextCompat.getColor(infoView.context, R.color.sushi_black),
                radii
            )

            infoWindowData?.let { data ->
                infoView.findViewById<ConstraintLayout>(R.id.marker_info_window_v2).visibility = View.VISIBLE
                val titleView = infoView.findViewById<ZTextView>(R.id.info_window_title)
                val subtitleView = infoView.findViewById<ZTextView>(R.id.info_window_subtitle)
                val iconView = infoView.findViewById<ZIconFontTextView>(R.id.info_window_left_icon)
                setZTextDataDefault(
                    titleView,
                    ZTextData.create(21,
                        textData = data.title,
                        textColor = R.color.sushi_white)
                )
                // Compound drawable padding is set only when the title has no suffix icon. With an
                // icon, the existing padding stays.
                data.title?.suffixIcon?.let {
                } ?: run {
                    titleView.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }

                setZTextDataDefault(subtitleView,
                    ZTextData.create(10,
                        textData = data.subtitle,
                        textColor = R.color.sushi_white)
                )
                data.subtitle?.suffixIcon?.let {
                } ?: run {
                    subtitleView.compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }

                // The left icon is shown only when the data has one.
                data.leftIcon?.let {
                    iconView.visibility = View.VISIBLE
                    iconView.setIconViewData(it)
                } ?: run {
                    iconView.visibility = View.GONE
                }
            } ?: run {
                // Without infoWindowData, the card body is hidden, but the view is still returned
                // and stored.
                infoView.findViewById<ConstraintLayout>(R.id.marker_info_window_v2).visibility = View.GONE
            }
            infoWindowView = infoView
            return infoView
        }

        /**
         * Not consulted, because getInfoWindow always returns a view.
         */
        override fun getInfoContents(marker: Marker): View? {
            return null
        }

    }
}
