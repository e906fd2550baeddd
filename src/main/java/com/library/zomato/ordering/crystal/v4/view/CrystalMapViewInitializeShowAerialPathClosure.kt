/*
 * Draws, once per fragment, two dashed lines from the restaurant to the customer on the fragment's
 * Google map: a straight grey line and a curved black arc. When the rider's aerialPathCovered is
 * above 1, it also places the rider marker on the arc at that percentage. Everything runs inside
 * the fragment's scope, reading its restaurantData, customerData and riderData and writing its
 * polylines and cached markerBitmap. The result is null when the view has no fragment.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.utils.ResourceUtils
import app.common.ActivityUtils
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil
import com.library.zomato.ordering.R
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.map.AerialPathData
import com.zomato.ui.lib.data.map.Coordinates

class CrystalMapViewInitializeShowAerialPathClosure(
    private val mapView: CrystalMapView
) : () -> Unit? {
    override fun invoke(): Unit? = mapView.mapFragment?.run {
        // The polylines below are added through pathHelper.map, so it must point at the current
        // map before any drawing.
        pathHelper.map = googleMap

        // If both lines already exist, nothing is redrawn and the rider marker is not moved by
        // this closure.
        if (tertiaryPolyline == null || secondaryPolyline == null) {
            val rData = restaurantData // Source
            val cData = customerData // Destination

            val aerialData = rData?.let {
                cData?.let {
                    // A missing latitude or longitude falls back to 0.0. The path data is built
                    // only when both restaurant and customer data are non-null.
                    val sourceLatLng = LatLng(rData.latitude ?: 0.0, rData.longitude ?: 0.0)
                    val destinationLatLng = LatLng(cData.latitude ?: 0.0, cData.longitude ?: 0.0)
                    AerialPathData(
                        source = Coordinates(
                            sourceLatLng.latitude,
                            sourceLatLng.longitude
                        ),
                        destination = Coordinates(
                            destinationLatLng.latitude,
                            destinationLatLng.longitude
                        )
                    )
                }
            }
            aerialData?.let { data ->

                // Straight dashed line between source and destination
                secondaryPolyline = with(PolylineOptions()) {
                    val srcLng = data.source?.longitude
                    val srcLat = data.source?.latitude
                    val destLng = data.destination?.longitude
                    val destLat = data.destination?.latitude
                    var secLine: Polyline? = null
                    if (srcLng != null
                        && srcLat != null
                        && destLng != null
                        && destLat != null) {

                        val startLatLng = LatLng(srcLat, srcLng)
                        val endLatLng = LatLng(destLat, destLng)

                        // The line is made from points along a fixed heading from the source, not
                        // from a single straight segment.
                        val dist = SphericalUtil.computeDistanceBetween(startLatLng, endLatLng)
                        val bearing = SphericalUtil.computeHeading(startLatLng, endLatLng)
                        val patternList: List<PatternItem> = listOf(
                            Dash(20F),
                            Gap(15F)
                        )
                        // The distance is split into 10000 steps; for example, 5000 m gives 0.5 m
                        // steps. The loop starts at i = 1, so the first point is one step past the
                        // source and the last lands at full distance.
                        val totalPoints = 10000
                        val increment = dist / totalPoints
                        for (i in 1..totalPoints) {
                            add(SphericalUtil.computeOffset(startLatLng, i * increment, bearing))
                        }
                        pattern(patternList)
                            .width(6f)
                            .geodesic(false)
                            .color(ResourceUtils.getColor(com.zomato.ui.android.R.color.color_disabled_grey_with_alpha))
                        startCap(RoundCap())
                        endCap(RoundCap())
                        // The result is null if the map is null or any coordinate is missing,
                        // which leaves secondaryPolyline null.
                        secLine = pathHelper.map?.addPolyline(this)
                    }
                    secLine
                }

                // Curved dashed line: an arc around a centre point offset sideways from the midpoint
                tertiaryPolyline = with(PolylineOptions()) {
                    var startLatLng: LatLng? = null
                    var endLatLng: LatLng? = null
                    if (data.source != null && data.destination != null) {
                        startLatLng = LatLng(
                            data.source?.latitude!!,
                            data.source?.longitude!!
                        )
                        endLatLng = LatLng(
                            data.destination?.latitude!!,
                            data.destination?.longitude!!
                        )
                    }

                    // The arc's centre is the midpoint pushed sideways by rad, which works out to
                    // 0.9375 × dist. The radius works out to 1.0625 × dist. Because 0.5² + 0.9375²
                    // = 1.0625², the radius equals the centre's distance to either endpoint on a
                    // flat approximation, so the arc runs from source to destination.
                    val dist = SphericalUtil.computeDistanceBetween(startLatLng, endLatLng)
                    var bearing = SphericalUtil.computeHeading(startLatLng, endLatLng)
                    val centerPoint = SphericalUtil.computeOffset(startLatLng,
                        dist * 0.5, bearing)
                    val rad =
                        (1 - 0.0625) * dist * 0.5 / (2 * 0.25)
                    val radius =
                        (1 + 0.0625) * dist * 0.5 / (2 * 0.25)
                    // Headings run from -180 to 180. A heading of 45 becomes 135, and -30 becomes
                    // -120, so the centre moves perpendicular to the route, to the right for
                    // positive headings and to the left for the rest.
                    bearing =
                        if (bearing <= 0 && bearing >= -180)
                            bearing - 90
                        else if (bearing > 0 && bearing <= 180)
                            bearing + 90
                        else
                            bearing
                    val centerPointAadjusted = SphericalUtil.computeOffset(centerPoint,
                        rad, bearing)
                    val patternList: List<PatternItem> = listOf(
                        Dash(20F),
                        Gap(15F)
                    )
                    val totalPoints = 100

                    val pStart = SphericalUtil.computeHeading(
                        centerPointAadjusted,
                        startLatLng
                    )
                    val pEnd = SphericalUtil.computeHeading(
                        centerPointAadjusted,
                        endLatLng
                    )
                    // Sweeps 100 equal heading steps from the centre, from pStart toward pEnd.
                    // Starting at i = 1 skips the exact start point and ends exactly on pEnd.
                    val pScale = (pEnd - pStart) / totalPoints
                    for (i in 1..totalPoints) {
                        add(SphericalUtil.computeOffset(centerPointAadjusted, radius, i * pScale + pStart))
                    }

                    pattern(patternList)
                        .width(6f)
                        .geodesic(false)
                        .color(Color.BLACK)
                    startCap(RoundCap())
                    endCap(RoundCap())
                    val tempLine = pathHelper.map?.addPolyline(this)
                    tempLine
                }

                // The arc's points become the rider path as ZLatLng. The path is null when the arc
                // could not be added, and in that case no marker is placed.
                val points = tertiaryPolyline?.points
                val pointList = with(tertiaryPolyline) {
                    points?.map { ZLatLng(it.latitude, it.longitude) }
                        ?.toList()
                }
                val path: ArrayList<ZLatLng>?
                        = if (pointList != null) ArrayList(pointList) else null

                path?.also { path ->
                    if ((riderData?.aerialPathCovered ?: 0.0) > 1.0) {
                        this.riderData?.let {
                            val userDrawable: Drawable? = ResourceUtils.getDrawable(R.drawable.aerial_rider)
                            val markerWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.zbutton_minimum_width_large)
                            val markerHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.zbutton_minimum_width_large)

                            // Progress is capped at 100 and then mapped to an arc index; for
                            // example, 50 on a 100-point path gives index (0.5 × 99) = 49.
                            val percent = if (it.aerialPathCovered != null && it.aerialPathCovered!! > 100) {
                                100.0
                            } else {
                                it.aerialPathCovered ?: 1.0
                            }
                            val index = (percent / 100.0 * (path.size - 1)).toInt()

                            // The rider's stored position is overwritten with the arc point, so
                            // the marker follows the drawn curve rather than the reported
                            // coordinates.
                            it.latitude = path[index].latitude
                            it.longitude = path[index].longitude

                            // The marker icon is built once and cached in markerBitmap. It stays
                            // null if the activity is invalid, and is then retried on a later run.
                            if (markerBitmap == null) {
                                markerBitmap = (if (!ActivityUtils.isActivityInvalid(activity)) {
                                    createMarkerIcon(
                                        LayoutInflater.from(activity).inflate(R.layout.item_marker_maps, null, false).apply {
                                            val markerImageView = findViewById<ImageView>(R.id.marker)
                                            markerImageView.layoutParams =
                                                markerImageView.layoutParams.apply {
                                                    width = markerWidth
                                                    height = markerHeight
                                                }
                                        }, "",
                                        ContextCompat.getColor(
                                            activity,
                                            R.color.sushi_absolute_black
                                        ),
                                        ContextCompat.getColor(
                                            activity,
                                            R.color.color_white
                                        ),
                                        userDrawable, null
                                    )
                                } else {
                                    null
                                })?.makeIcon()
                            }

                            // The rider marker is updated with the arc position and the cached
                            // icon, which may be null.
                            updateRiderMarker(it, markerBitmap)
                        }
                    }
                }
            }
        }
    }
}
