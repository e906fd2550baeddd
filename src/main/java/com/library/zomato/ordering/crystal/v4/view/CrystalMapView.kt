/*
 * Hosts a CrystalMapFragment inside this frame and connects its callbacks to the view's public
 * listener fields. The fragment is added through the hosting Activity's platform fragment manager
 * into the map_fragment container of the inflated layout. Map data is applied as a closure held in
 * pendingMapAction. That closure runs at once if the map is ready, or otherwise when the
 * fragment's cameraListener reports the map loaded. The reset button appears only after a drag,
 * and hides on reset, on animation end and on new data. Detaching clears listeners, resets the map
 * and removes the fragment.
 */
package com.library.zomato.ordering.crystal.v4.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.utils.ResourceUtils
import app.crystal.map.CrystalMapFragment
import app.map.DefaultDragListener
import app.map.DragTouchLayout
import app.map.listener.ActionItemListener
import app.map.listener.MapLoadedListener as OnMapLoadedListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.MapData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsIfChangedDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var mapCallback: (() -> Unit?)? = null

    // Runs once the map fragment reports that the map is ready
    var pendingMapAction: (() -> Unit?)? = null
    var mapDataSource: ActionItemListener? = null
    /**
     * Invoked with the clicked view after the reset button has already asked the fragment to
     * recentre the camera.
     */
    var resetClickListener: OnClickListener? = null
    /**
     * Notified before any pending map action runs, each time the fragment reports the map loaded.
     */
    var mapLoadedListener: OnMapLoadedListener? = null
    var riderInfoWindowListener: RiderInfoWindowClickListener? = null
    /**
     * Created in init and exposed as a plain field to Java; the aerial-path closure reads it to
     * reach the map.
     */
    @JvmField var mapFragment: CrystalMapFragment? = null

    /**
     * Each getter calls findViewById on every access, so these work only after init has inflated
     * the layout.
     */
    private val reset_button: ZIconFontTextView get() = findViewById(R.id.reset_button)
    private val directions_button: ConstraintLayout get() = findViewById(R.id.directions_button)
    private val directions_button_text: ZTextView get() = findViewById(R.id.directions_button_text)
    private val directions_button_prefix_icon: ZIconFontTextView get() = findViewById(R.id.directions_button_prefix_icon)

    interface MapAnimationListener {
        fun onMapAnimationEnd()
    }

    interface MapLoadedListener {
        fun onMapLoaded()
    }

    interface RiderInfoWindowClickListener {
        fun onRiderInfoWindowClick(actionItemData: ActionItemData)
    }

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.crystal_v4_map_item, this, true)

        ViewUtils.setRippleBorderBackground(
            reset_button,
            ResourceUtils.getColor(R.color.color_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
            ResourceUtils.getColor(R.color.color_light_grey),
            ResourceUtils.getColor(R.color.white_feedback_color)
        )
        reset_button.apply {
            // Adds dimen_point_seven to the existing left and right padding, leaving top and
            // bottom unchanged.
            setPadding(
                paddingLeft + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_seven),
                paddingTop,
                paddingRight + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_seven),
                paddingBottom
            )
        }

        ViewUtils.setRippleBorderBackground(
            directions_button,
            ResourceUtils.getColor(R.color.color_white),
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat(),
            ResourceUtils.getColor(R.color.color_light_grey),
            ResourceUtils.getColor(R.color.white_feedback_color)
        )

        val fragment = CrystalMapFragment()
        mapFragment = fragment

        // If no Activity can be unwrapped from the context, the fragment is still created and
        // wired below but is never added.
        context.findActivity()?.fragmentManager?.beginTransaction()?.apply {
            add(R.id.map_fragment, fragment)
            commit()
        }

        // Order matters: the camera is recentred first, then the outer listener is told, then the
        // button hides until the next drag.
        reset_button.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                mapFragment?.updateCamera()
                resetClickListener?.onClick(v)
                reset_button.visibility = View.GONE
            }
        })

        // A finished camera animation also hides the reset button.
        mapFragment?.mapListener = (object : MapAnimationListener {
            override fun onMapAnimationEnd() {
                reset_button.visibility = View.GONE
            }
        })

        // Runs the outer listener and then the queued action, then clears the queue so that action
        // runs only once per queueing.
        mapFragment?.cameraListener = (object : MapLoadedListener {
            override fun onMapLoaded() {
                mapLoadedListener?.onMapLoaded()
                pendingMapAction?.invoke()
                pendingMapAction = null
            }
        })

        mapFragment?.eventListener = (object : RiderInfoWindowClickListener {
            override fun onRiderInfoWindowClick(actionItemData: ActionItemData) {
                riderInfoWindowListener?.onRiderInfoWindowClick(actionItemData)
            }
        })

    }

    /**
     * Returns early when the pair or its MapData is null. Otherwise it replaces any earlier
     * pending closure, so only the latest data is applied once the map loads.
     */
    fun setMapData(data: Pair<MapData, ArrayList<Int>>?) {
        if (data?.first == null) return
        pendingMapAction = CrystalMapViewSetMapDataClosure(this, data as Pair<MapData?, ArrayList<Int?>>)
        if (mapFragment?.isMapReady() == true) {
            pendingMapAction?.invoke()
            pendingMapAction = null
        }
        // New data always hides the reset button, whether the closure ran now or is still waiting.
        reset_button.visibility = View.GONE
    }

    /** Moves the camera back around the map's markers, as the reset button does. */
    fun resetCameraAroundMarker() {
        mapFragment?.updateCamera()
    }

    /**
     * When the map is not ready the data is dropped, not queued, so callers must send it again
     * later.
     */
    fun updateDirectionsButton(data: ButtonData) {
        if (mapFragment?.isMapReady() == true) {
            setDirectionsButtonData(data)
        }
    }

    private fun setDirectionsButtonData(data: ButtonData) {
        // Shows the directions button and sets its text in style type 22 with grey 600, only when
        // text is non-null.
        directions_button?.also {
            it.visibility = View.VISIBLE
        }
        data.apply {
            text?.also {
                directions_button_text.setZTextDataDefault(
                    ZTextData.create(
                        type = 22,
                        text = it,
                        colorResId = R.color.sushi_grey_600
                    )
                )
            }
            directions_button_prefix_icon.setIconViewData(data.prefixIcon)
            // Sets the reset button's bottom margin to sushi_spacing_macro while the directions
            // button is shown.
            reset_button.setMarginsIfChangedDefault(
                bottom = resources.getDimension(R.dimen.sushi_spacing_macro).toInt()
            )
        }
    }

    /**
     * Wraps the caller's listener so every drag first shows the reset button. The same wrapper
     * goes on the fragment's container and into its dragListener, and nothing happens if the
     * fragment is null.
     */
    fun setMapDragListener(listener: DragTouchLayout.DragListener) {
        val container = mapFragment
        container?.also {
            val mergedListener = object : DragTouchLayout.DragListener {
                override fun onDrag(event: MotionEvent?) {
                    reset_button.visibility = View.VISIBLE
                    listener.onDrag(event)
                }
            }
            container.container?.setOnDragListener(mergedListener)
            container.dragListener = mergedListener
        }
    }

    /**
     * Walks up through ContextThemeWrapper base contexts until it reaches an Activity; any other
     * context type gives null.
     */
    fun Context?.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextThemeWrapper -> baseContext.findActivity()
        else -> null
    }

    /**
     * Drops the outer listeners; riderInfoWindowListener and pendingMapAction are left as they
     * are.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mapDataSource = null
        resetClickListener = null
        mapLoadedListener = null
        mapFragment?.also { fragment ->
            fragment.container?.let {
                // Puts the default drag listener back on the container before the fragment's
                // references to it are cleared.
                it.setOnDragListener(DefaultDragListener.INSTANCE)
                fragment.dragListener = null
            }
            fragment.container = null
        }
        mapFragment?.resetMap()

        mapFragment?.let { fragment ->
            val context = context.findActivity()
            // Removal happens only when an Activity is found that is neither destroyed nor
            // finishing. commitAllowingStateLoss lets this run even after the state has been
            // saved.
            if (context == null || !context.isDestroyed && !context.isFinishing)
                context?.fragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
        }
    }

    companion object
}
