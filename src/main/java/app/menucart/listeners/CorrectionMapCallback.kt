/*
 * Draws the location-correction map once Google Maps hands over its map. Each entry of the map
 * data becomes a custom pin marker, its position is appended to the shared markerPoints list, and
 * the camera is then fitted around all collected points. markerPoints is a Ref.ObjectRef held by
 * the caller, so the points gathered here stay visible outside this callback, and a null element
 * means no points are recorded. Each pin icon is rendered from an inflated layout into a bitmap
 * and also stored in the fragment's static markerIcon. The finished map is left static, with
 * gestures and zoom controls turned off.
 */
package app.menucart.listeners

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.map.MapData
import f.j.b.f.h.a.um
import app.utils.ResourceHelper
import kotlin.jvm.internal.Ref

class CorrectionMapCallback(
    val fragment: LocationCorrectionPromptFragment,
    val mapData: MapData?,
    val markerPoints: Ref.ObjectRef<MutableList<LatLng>?>,
) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap?) {
        // The map view is set up before the null check, so it receives the map even when googleMap
        // is null.
        LocationCorrectionPromptFragment.mapView?.setUpWithMap(googleMap)
        MapsInitializer.initialize(fragment.activity)
        if (googleMap == null) return

        mapData?.markerList?.size?.let { count ->
            for (i in 0 until count) {
                val markerData = um.K1(mapData?.markerList, i)
                // Missing coordinates fall back to 0.0, so an entry without latitude or longitude
                // is plotted at 0,0 and counted in the camera bounds.
                markerPoints.element?.add(LatLng(markerData?.latitude ?: 0.0, markerData?.longitude ?: 0.0))
                val point = markerPoints.element?.let { um.K1(it, i) }
                // A missing point still reaches addMarker, as null options
                val markerOptions = if (point != null) {
                    // Each marker inflates its own pin layout with no parent, and IconGenerator
                    // later renders that view to a bitmap.
                    with(LayoutInflater.from(fragment.context).inflate(R.layout.layout_correction_flow_marker_pin, null, false)) {
                        findViewById<ZImageView>(R.id.pin_image_view)!!.apply {
                            // The pin is tinted with the marker's bgColor, with the sushi_black
                            // color passed as the fallback when that color cannot be resolved.
                            androidx.core.widget.ImageViewCompat.setImageTintList(
                                this,
                                ColorStateList.valueOf(
                                    ViewUtils.resolveColor(
                                        fragment.context,
                                        markerData?.markerIcon?.bgColor,
                                        ResourceHelper.getColor(R.color.sushi_black),
                                    ),
                                ),
                            )
                        }
                        findViewById<ZImageView>(R.id.pin_image_view_background)?.apply {
                            layoutParams?.also {
                                it.width = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                                it.height = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_44)
                            }
                            // Reassigning layoutParams to itself applies the size changed above,
                            // since mutating the params object alone does not request a new
                            // layout.
                            layoutParams = layoutParams
                        }
                        findViewById<ZImageView>(R.id.pin_image_view)?.apply {
                            layoutParams?.also {
                                it.width = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
                                it.height = ResourceHelper.getDimensionPixelSize(R.dimen.nitro_vertical_padding_44)
                            }
                            layoutParams = layoutParams
                        }
                        findViewById<ZIconFontTextView>(R.id.pin_icon)?.apply {
                            text = markerData?.markerIcon?.iconData?.code
                        }
                        findViewById<ZTag>(R.id.title_ZTag)?.apply {
                            setText(markerData?.tag?.tagText?.text)
                            setTagColor(
                                ViewUtils.resolveColor(
                                    fragment.context,
                                    markerData?.markerIcon?.bgColor,
                                    ResourceHelper.getColor(R.color.sushi_color_black),
                                ),
                            )
                        }
                        // Every marker built overwrites the fragment's static markerIcon, so it
                        // ends up holding the last one.
                        LocationCorrectionPromptFragment.markerIcon =
                            IconGenerator(fragment.context).apply {
                                setBackground(ColorDrawable(ResourceHelper.getColor(R.color.color_transparent)))
                                setContentView(this@with)
                            }.makeIcon().run {
                                BitmapDescriptorFactory.fromBitmap(this)
                            }
                        // Anchor (0.5, 1.0) puts the bottom centre of the pin image on the point,
                        // so the pin's tip marks the location.
                        MarkerOptions()
                            .position(LatLng(point.latitude, point.longitude))
                            .icon(LocationCorrectionPromptFragment.markerIcon)
                            .title(markerData?.tag?.tagText?.text)
                            .anchor(0.5f, 1.0f)
                    }
                } else {
                    null
                }
                googleMap.addMarker(markerOptions)
            }
        }

        val builder = LatLngBounds.builder()
        markerPoints.element?.forEach { builder.include(it) }
        // Fits the bounds into a screen-wide area of height282 with map_padding100 padding;
        // building the bounds throws when no point was included, and that or any other failure
        // falls back to the default zoom without moving the centre.
        try {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtils.getScreenWidth(), ResourceHelper.getDimension(R.dimen.height282).toInt(), ResourceHelper.getDimension(R.dimen.map_padding100).toInt()))
        } catch (e: Exception) {
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(LocationCorrectionPromptFragment.DEFAULT_ZOOM))
        }
        // Turns off every gesture and the zoom buttons, so the user cannot pan or zoom away from
        // the fitted view.
        googleMap.uiSettings.setAllGesturesEnabled(false)
        googleMap.uiSettings.isZoomGesturesEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
    }
}
