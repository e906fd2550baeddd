/*
 * Rebuilds the map's marker and path overlay each time new MapData arrives. The fragment's shared
 * collections and its title container are emptied first, then filled again from the data. Each
 * marker with both coordinates gets an icon on the map and a title view placed at its screen
 * position. Each aerial path with both end points gets a dashed arc and a distance label at its
 * middle. Title views are added hidden, a PoiTitleShowRunnable is posted 200 ms later, and click
 * handling is wired through MarkerCameraClickListener.
 */
package address.view.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import app.utils.ResourceHelper
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment
import com.zomato.commons.ZLatLng
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.map.MapData

/**
 * Keeps no state of its own: everything it touches lives on the fragment and is rewritten on every
 * emission.
 */
internal class MapDataObserver(private val fragment: LocationMapFragment) : Observer<MapData> {
    override fun onChanged(mapData: MapData) {
        //reset
        fragment.map.clear()
        fragment.poiMarkers.clear()
        fragment.displayedPoiMarkers.clear()
        fragment.binding.poiTitleContainer.removeAllViews()
        // The title text is set again below only when a marker lies within 10 metres of the camera
        // target.
        fragment.viewmodel.textLiveData.value = null
        fragment.promptMarkers.clear()
        fragment.aerialPaths.clear()

        //create
        val markers = mapData.markerList
        // When markerList is null or empty nothing is drawn, not even aerial paths, because every
        // create step sits inside this check.
        if (!markers.isNullOrEmpty()) {
            val markerSize = markers.size
            for (i1 in 0 until markerSize) {
                // Entries without a latitude or a longitude are skipped, while a null tag is kept
                // as it is.
                val latitude = markers.getOrNull(i1)?.latitude
                if (latitude != null) {
                    val longitude = markers.getOrNull(i1)?.longitude
                    if (longitude != null) {
                        val zLatLng = ZLatLng(latitude, longitude)
                        val poiMarkerData = markers.getOrNull(i1)?.tag
                        fragment.promptMarkers.add(LocationMapFragment.promptMarkerData(zLatLng, poiMarkerData))
                    }
                }
            }

            // Null paths are dropped here, and paths with missing coordinates are skipped later in
            // the drawing loop.
            mapData.aerialPaths?.filterNotNull()?.forEach {
                fragment.aerialPaths.add(it)
            }
            // The marker drawable is rendered once into an ARGB bitmap at its intrinsic size, and
            // that one descriptor is shared by every marker.
            val bitmapDrawable = ResourceHelper.getDrawable(R.drawable.location_correction_poi_marker)
            val bitmap = bitmapDrawable.run {
                Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(bitmap)
            bitmapDrawable.setBounds(0, 0, canvas.width, canvas.height)
            bitmapDrawable.draw(canvas)
            val bitmapDescriptor =
                BitmapDescriptorFactory.fromBitmap(bitmap)
            for (data in fragment.promptMarkers) {
                // An anchor of 0.5, 0.5 centres the icon on the coordinate.
                val marker = fragment.map.addMarker(MarkerOptions()
                    .position(LatLng(data.latLng.latitude, data.latLng.longitude))
                    .icon(bitmapDescriptor)
                    .anchor(0.5f, 0.5f).also { it.visible(true) })

                // The title view's margins equal the marker's screen pixel position for the camera
                // as it is right now, so the placement matches only this camera position.
                val point = fragment.map.projection.toScreenLocation(LatLng(data.latLng.latitude, data.latLng.longitude))
                val layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.leftMargin = point.x
                layoutParams.topMargin = point.y
                // It is inflated without a parent, so its layout params are set explicitly.
                val poiView: View =
                    LayoutInflater.from(fragment.activity).inflate(R.layout.poi_layout, null, false)
                        .also { it.layoutParams = layoutParams }
                poiView.findViewById<ZTextView>(R.id.poi_title_lt).apply { text = data.markerTag?.tagText?.text }
                poiView.findViewById<ZTextView>(R.id.poi_title_lt).setTextColor(ResourceHelper.getColor(R.color.sushi_color_white))
                // One drawable instance is shared by all four arrow corners. It is tinted with the
                // tag colour only when the tag has no border colour; otherwise it is left
                // untinted.
                val arrowDrawable: Drawable? = fragment.context?.run { AppCompatResources.getDrawable(this, R.drawable.poi_triangle_white_black) }
                val arrowColor = ViewUtils.resolveColor(
                    fragment.context,
                    data.markerTag?.tagColorData,
                    ResourceHelper.getColor(R.color.sushi_color_black)
                )
                val shouldSetBorderColor = data.markerTag?.borderColor == null
                if (shouldSetBorderColor) {
                    arrowDrawable?.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP)
                }
                poiView.findViewById<ZImageView>(R.id.top_left_arrow)?.setImageDrawable(arrowDrawable)
                poiView.findViewById<ZImageView>(R.id.top_right_arrow)?.setImageDrawable(arrowDrawable)
                poiView.findViewById<ZImageView>(R.id.bottom_left_arrow)?.setImageDrawable(arrowDrawable)
                poiView.findViewById<ZImageView>(R.id.bottom_right_arrow)?.setImageDrawable(arrowDrawable)
                // The fill uses tagColorData. The stroke uses borderColor, falling back to
                // tagColorData and then to black, and its width is the pico spacing.
                ViewUtils.setStrokedBackground(
                    poiView.findViewById(R.id.poi_title_lt),
                    ViewUtils.resolveColor(
                        fragment.context,
                        data.markerTag?.tagColorData,
                        ResourceHelper.getColor(R.color.sushi_color_black)
                    ),
                    ResourceHelper.getDimension(R.dimen.sushi_corner_radius),
                    ViewUtils.resolveColor(
                        fragment.context,
                        data.markerTag?.borderColor ?: data.markerTag?.tagColorData,
                        ResourceHelper.getColor(R.color.sushi_color_black)
                    ),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                )
                // This replaces the white text colour set earlier with the tag's text colour, with
                // black as the given default.
                poiView.findViewById<ZTextView>(R.id.poi_title_lt).apply {
                    setTextColor(
                        ViewUtils.resolveColor(
                            fragment.context,
                            data.markerTag?.tagText?.color,
                            ResourceHelper.getColor(R.color.sushi_color_black)
                        )
                    )
                }
                poiView.isClickable = false
                // Touches on the title view go to the fragment, which therefore acts as a
                // View.OnTouchListener.
                poiView.setOnTouchListener(fragment)
                // Distance is in metres from the marker to the camera target. A marker within 10
                // m, for example one directly under the pin, keeps its floating title GONE and
                // puts its text into textLiveData. Any farther marker is laid out but stays
                // INVISIBLE.
                val zParsePinData = SphericalUtil.computeDistanceBetween(data.latLng.toLatLng(), fragment.map.cameraPosition.target)
                if (zParsePinData <= 10) {
                    poiView.visibility = View.GONE
                    fragment.viewmodel.textLiveData.value = data.markerTag?.tagText?.text
                } else {
                    poiView.visibility = View.INVISIBLE
                }
                fragment.binding.poiTitleContainer.addView(poiView)
                // Every displayed marker starts out with RIGHT and BOTTOM orientation.
                fragment.displayedPoiMarkers.add(
                    LocationMapFragment.PoiMarker(
                        marker,
                        poiView,
                        LocationMapFragment.POIOrientation.RIGHT,
                        LocationMapFragment.POIOrientation.BOTTOM,
                        data
                    )
                )
            }
            // The runnable is posted once, after every title view has been added to the container.
            fragment.binding.poiTitleContainer.postDelayed(PoiTitleShowRunnable(fragment), 200L)
            for (data in fragment.displayedPoiMarkers) {
                // Click listeners are attached in a second pass, once displayedPoiMarkers is
                // complete.
                data.view.setOnClickListener(MarkerCameraClickListener(data, fragment))
            }

            for (data in fragment.aerialPaths) {
                val polylineOptions = PolylineOptions()
                var curveEndPoint: LatLng? = null
                var startPoint: LatLng? = null
                var endPoint: LatLng? = null

                // A path is skipped when its source or destination, or any of their latitudes or
                // longitudes, is missing.
                val sourceLat = data.source?.latitude
                val sourceLng = data.source?.longitude
                val destinationLat = data.destination?.latitude
                val destinationLng = data.destination?.longitude
                if (sourceLat == null || sourceLng == null || destinationLat == null || destinationLng == null) continue
                startPoint = LatLng(sourceLat, sourceLng)
                endPoint = LatLng(destinationLat, destinationLng)
                // The middle point is reached by moving half the great-circle distance from the
                // start along the initial heading, which runs in degrees from north between -180
                // and 180.
                val distance = SphericalUtil.computeDistanceBetween(startPoint, endPoint)
                var angle = SphericalUtil.computeHeading(startPoint, endPoint)
                val middlePoint = SphericalUtil.computeOffset(startPoint, distance * 0.5, angle)
                val content = data.title?.text

                val textView = LayoutInflater.from(fragment.context)
                    .inflate(R.layout.map_distance_text_view, null, false)
                // The label is rotated by the heading minus 90 when the heading is positive and
                // plus 90 otherwise. For example, heading 90 (due east) gives a rotation of 0, and
                // heading -90 also gives 0.
                val textViewAngle = if (angle > 0 && angle <= 180) angle - 90 else if (angle <= 0 && angle >= -180) angle + 90 else angle
                textView?.findViewById<TextView>(R.id.distance)?.rotation = textViewAngle.toFloat()

                // The heading is then turned 90 degrees the other way, across the chord, to give
                // the direction of the arc centre: 90 becomes 180, 0 becomes -90 and -90 becomes
                // -180.
                angle = if (angle > 0 && angle <= 180) angle + 90 else if (angle <= 0 && angle >= -180) angle - 90 else angle

                textView?.findViewById<TextView>(R.id.distance)?.text = content
                // The label is drawn into a bitmap on a transparent background and placed centred
                // on the chord's middle point.
                val bitmapGenerator = IconGenerator(fragment.context)
                bitmapGenerator.setBackground(
                    ColorDrawable(
                        ResourceHelper.getColor(
                            R.color.color_transparent
                        )
                    )
                )
                bitmapGenerator.setContentView(textView)
                val aerialTextBitmap = bitmapGenerator.makeIcon()
                val aerialTextDescriptor =
                    BitmapDescriptorFactory.fromBitmap(aerialTextBitmap)
                fragment.map.addMarker(
                    MarkerOptions().icon(aerialTextDescriptor)
                        .position(middlePoint).anchor(0.5f, 0.5f)
                )

                // Arc through both end points: its radius and the offset of its centre from the chord's middle point
                val curveHeight = 0.1
                // With curveHeight 0.1 and a 1000 m chord, the radius is 1.01 × 500 / 0.2 = 2525 m
                // and the centre lies 0.99 × 500 / 0.2 = 2475 m from the middle point. The arc
                // therefore bulges 50 m, a tenth of the half-chord, away from the straight line.
                val radius = (1 + curveHeight * curveHeight) * distance * 0.5 / (2 * curveHeight)
                // This point serves as the centre of the arc drawn below.
                val aerialEndPoint = SphericalUtil.computeOffset(
                    middlePoint,
                    (1 - curveHeight * curveHeight) * distance * 0.5 / (2 * curveHeight),
                    angle
                )

                val listDash = listOf<PatternItem>(Dash(30F), Gap(20f))
                val startingPointAngle = SphericalUtil.computeHeading(aerialEndPoint, startPoint)
                val endingPointAngle = SphericalUtil.computeHeading(aerialEndPoint, endPoint)
                // The sweep between the headings from the centre to each end is split into 100
                // equal steps. Only steps 1 to 100 are added, so the first vertex lies one step
                // past the start point and the last one falls on the end point.
                val diff = (endingPointAngle - startingPointAngle) / 100
                repeat(100) {
                    curveEndPoint = SphericalUtil.computeOffset(aerialEndPoint, radius, startingPointAngle + (it + 1) * diff)
                    polylineOptions.add(curveEndPoint)
                }
                // Geodesic is off, so the vertices are joined by straight segments, dashed with 30
                // px dashes and 20 px gaps at a width of 3.
                polylineOptions.pattern(listDash).width(3f).geodesic(false)
                fragment.map.addPolyline(polylineOptions)
            }
        }
    }
}
