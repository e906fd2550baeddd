/*
 * Applies one snapshot of map data to a CrystalMapView: map and button padding first, then the
 * customer, restaurant and rider markers, the first route path, the tag, info-window and
 * accuracy-circle state, the directions button, current location, camera, and finally gesture
 * settings. All of the state lives on the view's mapFragment, which the closure reads and
 * rewrites. Most drawing steps run only when the fragment exists and isMapReady() is true, so a
 * call made before the map is ready changes little beyond padding and buttons.
 * DirectionsClickListener keeps a reference to this closure so it can reach the view when the
 * directions button is tapped.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import app.map.DefaultDragListener
import app.map.listener.MarkerBadgeLoadCallback
import app.map.listener.MarkerLabelLoadCallback
import app.map.listener.MarkerPinLoadCallback
import app.crystal.map.PathMath
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.data.MapAnimator
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.tags.Tag
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import java.util.ArrayList

/**
 * A Function0 so the view can store it and run it later. The second element of the pair is padding
 * in the order left, top, right, bottom; any missing or null entry counts as 0.
 */
class CrystalMapViewSetMapDataClosure(
    val view: CrystalMapView,
    private val mapData: Pair<MapData?, ArrayList<Int?>>
) : Function0<Unit?> {


    /**
     * Returns null when there is no MapData, after only the padding has been applied; otherwise
     * every later step runs in the order written and the result is that of the last one.
     */
    override fun invoke(): Unit? {
        val padding = mapData.second
        // set padding, leaving extra room at the bottom when a directions button is shown
        view.mapFragment?.apply {
            val left = padding.getOrNull(0) ?: 0
            val top = padding.getOrNull(1) ?: 0
            val right = padding.getOrNull(2) ?: 0
            // If the bottom entry is null, bottom stays 0 even with a directions button; for
            // example, [0, 0, 0, 100] with a button gives 120.
            val bottom = padding.getOrNull(3)?.plus(if (mapData.first?.directionsButton != null) 20 else 0)
                ?: 0

            updateMapPadding(left, top, right, bottom)
        }

        // Button margins move only when a bottom padding exists and the reset button has been laid
        // out; each button gets the base spacing plus that padding.
        padding.getOrNull(3)?.takeIf {
            ViewCompat.isLaidOut(view.findViewById<ZIconFontTextView>(R.id.reset_button))
        }?.let { bottomPadding ->
            view.findViewById<ZIconFontTextView>(R.id.reset_button).setMarginsIfChangedDefault(
                bottom = view.resources.getDimension(R.dimen.sushi_spacing_base).toInt() + bottomPadding
            )

            // The directions button is updated inside the same check, so it also keeps its old
            // margin until the reset button is laid out.
            view.findViewById<ConstraintLayout>(R.id.directions_button).setMarginsIfChangedDefault(
                bottom = bottomPadding + view.resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            )
        }

        // In each marker block the elvis branch runs only when the details are missing or lack a
        // coordinate. Whenever a fragment exists the inner block yields Unit, even if the map is
        // not ready, so an existing marker is not removed just because the map is not ready.
        return mapData.first?.let {
            // set customer data
            it.getCustomerDetails()?.takeIf { item -> item.latitude != null && item.longitude != null }
                ?.let { circle ->
                    view.mapFragment?.let { fragment ->
                        if (fragment.isMapReady()) {
                            val inflater = LayoutInflater.from(view.context)
                            // The view is inflated without a parent only so its marker image view
                            // can load the icon; the load callback receives the view and details.
                            val markerView: View = inflater.inflate(R.layout.item_marker_maps, null, false)
                            val tag: Tag = markerView.findViewById(R.id.text)
                            tag.visibility = View.GONE

                            // With no icon URL the marker is updated at once with a null image;
                            // otherwise the update is left to the load callback.
                            if (circle.icon?.url.isNullOrEmpty()) {
                                view.mapFragment?.updateCustomerMarker(circle, null)
                            } else {
                                markerView.findViewById<ZImageView>(R.id.marker)
                                    .setImageDataDefault(circle.icon, listener = MarkerPinLoadCallback(view, circle))
                            }
                        }
                    }
                } ?: run {
                view.mapFragment?.apply {
                    customerData = null
                    customerMarker?.remove()
                    customerMarker = null
                }
            }

            // set restaurant data
            it.getRestaurantDetails()?.takeIf { item -> item.latitude != null && item.longitude != null }
                ?.let { circle ->
                    view.mapFragment?.let { fragment ->
                        if (fragment.isMapReady()) {
                            val inflater = LayoutInflater.from(view.context)
                            val markerView: View = inflater.inflate(R.layout.item_marker_maps, null, false)
                            val tag: Tag = markerView.findViewById(R.id.text)
                            tag.visibility = View.GONE

                            if (circle.icon?.url.isNullOrEmpty()) {
                                view.mapFragment?.updateRestaurantMarker(circle, null)
                            } else {
                                markerView.findViewById<ZImageView>(R.id.marker)
                                    .setImageDataDefault(circle.icon, listener = MarkerBadgeLoadCallback(view, circle))
                            }
                        }
                    }
                } ?: run {
                view.mapFragment?.apply {
                    restaurantData = null
                    restaurantMarker?.remove()
                    restaurantMarker = null
                }
            }

            // set rider data
            it.getRiderDetails()?.takeIf { item -> item.latitude != null && item.longitude != null }
                ?.let { circle ->
                    view.mapFragment?.let { fragment ->
                        if (fragment.isMapReady()) {
                            val inflater = LayoutInflater.from(view.context)
                            val markerView: View = inflater.inflate(R.layout.item_marker_maps, null, false)
                            val tag: Tag = markerView.findViewById(R.id.text)
                            tag.visibility = View.GONE

                            if (circle.icon?.url.isNullOrEmpty()) {
                                view.mapFragment?.updateRiderMarker(circle, null)
                            } else {
                                markerView.findViewById<ZImageView>(R.id.marker)
                                    .setImageDataDefault(circle.icon, listener = MarkerLabelLoadCallback(view, circle))
                            }
                        }
                    }
                } ?: view.mapFragment?.clearRiderMarker()

            // set paths
            val paths = it.paths?.takeIf { item -> item.isNotEmpty() }
            if (paths != null) {
                // Only the first path is drawn; any later entries are ignored.
                paths.getOrNull(0)?.let { data ->
                    view.mapFragment?.pathData = data
                    // path type ordinals 0 and 1 draw the encoded route, 2 shows the aerial path
                    when (data.type?.ordinal) {
                        0, 1 -> {
                            view.mapFragment?.apply {
                                if (isMapReady()) {
                                    // The secondary and tertiary polylines are removed before the
                                    // main path is redrawn.
                                    removePolyline(secondaryPolyline)
                                    secondaryPolyline = null
                                    removePolyline(tertiaryPolyline)
                                    tertiaryPolyline = null

                                    if (!data.polyline.isNullOrEmpty() && data.type != null) {
                                        this@CrystalMapViewSetMapDataClosure.view.mapFragment?.let { mapFragment ->
                                            if (mapFragment.isMapReady()) {
                                                data.type?.let { type ->
                                                    this@CrystalMapViewSetMapDataClosure.view.mapFragment?.apply {
                                                        // The decoded route is stored as defaultPath before
                                                        // branching, so the animator and both polyline
                                                        // updates use the same points.
                                                        defaultPath = PathMath.decode(data.polyline.orEmpty())
                                                        // Ordinal 1 stops every animation; ordinal 0
                                                        // animates the route only when the current polyline
                                                        // is hidden, then updates the polyline.
                                                        if (type.ordinal != 0) {
                                                            MapAnimator.getInstance().removeAll()
                                                        } else {
                                                            pathPolyline?.let { polyline ->
                                                                if (!polyline.isVisible) {
                                                                    MapAnimator.getInstance().animateRoute(googleMap, defaultPath)
                                                                }
                                                            }
                                                            updatePathPolyline(defaultPath)
                                                        }

                                                        // The return targets the data.type let and skips the
                                                        // second update. For example, ordinal 1 with
                                                        // PathMath disabled stops all animations and updates
                                                        // the polyline once, while ordinal 0 with PathMath
                                                        // enabled and a visible polyline updates it once.
                                                        if (PathMath.enabled && (defaultPath.isNullOrEmpty() || (pathPolyline != null && pathPolyline!!.isVisible))) {
                                                            return@let
                                                        }

                                                        updatePathPolyline(defaultPath)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        2 -> {
                            view.mapFragment?.clearPathPolyline()
                            // The aerial-path closure is stored first; it runs and is cleared at
                            // once only when a fragment exists, and otherwise stays on the view.
                            view.mapCallback = CrystalMapViewInitializeShowAerialPathClosure(view)
                            view.mapFragment?.let {
                                view.mapCallback?.invoke()
                                view.mapCallback = null
                            }
                        }

                        else -> {
                            // A null type also lands here, and clears every polyline when the map
                            // is ready.
                            view.mapFragment?.let { cf ->
                                if (cf.isMapReady()) {
                                    view.mapFragment?.clearPathPolyline()
                                    view.mapFragment?.apply {
                                        removePolyline(secondaryPolyline)
                                        secondaryPolyline = null
                                        removePolyline(tertiaryPolyline)
                                        tertiaryPolyline = null
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                view.mapFragment?.apply {
                    pathData = null
                    clearPathPolyline()
                    MapAnimator.getInstance().removeAll()
                }
            }

            // Tag and info-window data are cleared when there is no rider, or when the rider
            // carries neither.
            if (it.getRiderDetails() == null || (it.getRiderDetails()?.tag == null && it.getRiderDetails()?.infoWindowData == null)) {
                view.mapFragment?.apply {
                    tagData = null
                    infoWindowData = null
                }
            }

            // The accuracy circle is drawn only when the customer is the sole point, with
            // coordinates and circle data present.
            if (it.getCustomerDetails() != null && it.getCustomerDetails()!!.latitude != null && it.getCustomerDetails()!!.longitude != null && it.getRiderDetails() == null && it.getRestaurantDetails() == null && it.getCustomerDetails()!!.circle != null) {
                view.mapFragment?.updateAccuracyCircle(it.getCustomerDetails()!!)
            }



            it.directionsButton?.let { data ->
                view.updateDirectionsButton(data)
                val actionItem = data.clickAction
                val directionsButton =
                    actionItem?.let { view.findViewById<ConstraintLayout?>(R.id.directions_button) }

                // With no click action, any earlier listener stays attached; the explicit Unit
                // keeps this branch non-null, so the hiding path below is skipped.
                if (actionItem != null && directionsButton != null) {
                    val clickListener = DirectionsClickListener(actionItem, data, this@CrystalMapViewSetMapDataClosure)
                    directionsButton.setOnClickListener(clickListener)
                } else {
                    Unit
                }
            } ?: run {
                // Without button data the button is hidden and loses its listener, and the reset
                // button's end margin falls back to the page-side spacing.
                val childClickView: ConstraintLayout? = view.findViewById(R.id.directions_button)
                childClickView?.visibility = View.GONE
                val directionsButton2: ConstraintLayout? = view.findViewById(R.id.directions_button)
                directionsButton2?.setOnClickListener(null)
                val paddingSide = view.resources.getDimension(R.dimen.sushi_spacing_page_side).toInt()
                view.findViewById<ZIconFontTextView>(R.id.reset_button)
                    .setMarginsIfChangedDefault(end = paddingSide)
            }

            // set current location data
            it.getIfPickupOrder()?.let { user ->
                view.mapFragment?.updateCurrentLocation(user)
            } ?: view.mapFragment?.disableMyLocation()

            // The camera is updated after padding, markers and paths are set, and only when the
            // map is ready.
            view.mapFragment?.let { mapFragment ->
                if (mapFragment.isMapReady()) {
                    view.mapFragment?.updateCamera()
                }
            }

            // A true flag turns off all gestures and gives the container the default drag
            // listener. Both the fragment's listener and container are then set to null, so a
            // later call with a false flag has no listener or container to restore.
            it.shouldDisableMapInteraction?.takeIf { value -> value }?.let {
                view.mapFragment?.apply { googleMap.uiSettings.setAllGesturesEnabled(false) }
                view.mapFragment?.let { fragment ->
                    fragment.container?.let { container ->
                        container.setOnDragListener(DefaultDragListener.INSTANCE)
                        fragment.dragListener = null
                    }
                    fragment.container = null
                }
            } ?: run {
                // A false or null flag reapplies the fragment's UI settings and reattaches its own
                // drag listener.
                view.mapFragment?.configureUiSettings()
                view.mapFragment?.let { fragment ->
                    fragment.container?.setOnDragListener(fragment.dragListener)
                    Unit
                }
            }
        }
    }
}
