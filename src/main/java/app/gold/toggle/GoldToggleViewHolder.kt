/*
 * Binds one ToggleData to a switch-based toggle view and keeps its look in step with the switch's
 * checked state. bind sets the switch, writes the "gold_mode_status" preference, attaches the
 * change listener, builds the state-list thumb and track, and calls updateBackground and
 * bindToggleIcon, both of which branch on the switch's current isChecked. When the data carries
 * toast text, bind fades in a coloured toast and posts a HideToastTask that fades it out 9000 ms
 * later. slideUp and slideDown share the isShifted flag, show slides the view back in, and
 * trackStateChange logs an analytics event only for the page source held in trackedSource.
 */
package app.gold.toggle

import android.animation.ObjectAnimator
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.goldtoggle.ToggleData
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.createGradientDrawable
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.core.AppContextHolder as OrderRequestHub
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.search.fragment.listeners.AutoSuggestTrackingFactory
import app.utils.Prefs
import app.utils.ResourceHelper

/**
 * Every child view is looked up by id on each access, so the layout must contain gold_switch,
 * toggle_icon, toggle_container_root, toast_container, triangle_view, title and subtitle.
 */
class GoldToggleViewHolder(val itemView: View) {
    /**
     * Set to true by slideUp and back to false by slideDown, so a second call in the same
     * direction starts no new animation.
     */
    var isShifted = false
    /**
     * show cancels this before storing its own slide-in animator here.
     */
    var translationAnimator: ViewPropertyAnimator? = null
    var alphaAnimator: ViewPropertyAnimator? = null
    /**
     * trackStateChange logs only when its pageSource equals this; while it is null nothing is
     * logged, because pageSource can't be null.
     */
    var trackedSource: String? = null
    /**
     * When true, the next matching trackStateChange call is swallowed and the flag is cleared, so
     * exactly one event is skipped.
     */
    var skipNextChange = false
    companion object {
        const val ZERO = 0
    }

    /**
     * Last non-null data given to bind; null until then.
     */
    var toggleData : ToggleData? = null

    fun bind(
        data: ToggleData?,
        onCheckedChange: CompoundButton.OnCheckedChangeListener
    ) {

        // Null data hides the whole view and leaves toggleData, listeners and drawables from any
        // earlier bind untouched.
        if (data == null) {
            itemView.visibility = View.GONE
            return
        }
        this.toggleData = data
        // Runs before the new listener is attached below, so this programmatic change reaches only
        // the listener from an earlier bind, if there is one; a null isSelected counts as
        // unchecked.
        itemView.findViewById<Switch>(R.id.gold_switch).isChecked = data.isSelected ?: false
        // The preference is written only when it differs from isSelected; a null isSelected never
        // equals the stored Boolean, so false is written on every such bind.
        if(Prefs.getBoolean("gold_mode_status", false) != data.isSelected){
            Prefs.putBoolean2("gold_mode_status", data.isSelected ?: false)
        }
        // Runs after isChecked is set, so the background matches the new state.
        updateBackground(data)

        itemView.findViewById<Switch>(R.id.gold_switch).apply {
            // Each bind attaches a new listener that wraps the caller's listener together with
            // this holder and the data.
            setOnCheckedChangeListener(GoldToggleDelayedListener(this@GoldToggleViewHolder, data, onCheckedChange))
        }

        itemView.findViewById<Switch>(R.id.gold_switch).apply {
            contentDescription = data.accessibilityText?.text
        }


        val uiConfig = data.uiConfig


        // The same spacing_extra offset serves as both width and height of the thumb.
        val thumbPaddingRadius = OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

        // This white colour is the thumb's stroke colour, and rightPadding gives the stroke width.
        val whiteTopPadding = OrderRequestHub.appContext.resources.getColor(R.color.sushi_white)
        val rightPadding = OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)


        val selectedSwitchTintColor  = getColorFromData(OrderRequestHub.appContext, uiConfig?.switchTintColor)
        val unselectedSwitchTintColor = getColorFromData(OrderRequestHub.appContext, uiConfig?.unSelectedSwitchTintColor)

        val thumbDrawable = StateListDrawable()

        val thumbSelectedBg = createGradientDrawable(
            shape = 1,
            width = thumbPaddingRadius,
            height = thumbPaddingRadius,
            bgColor =  selectedSwitchTintColor,
            strokeWidth = rightPadding,
            strokeColor = whiteTopPadding,
        )

        val thumbUnSelectedBg = createGradientDrawable(
            shape = 1,
            width = thumbPaddingRadius,
            height = thumbPaddingRadius,
            bgColor =  unselectedSwitchTintColor,
            strokeWidth = rightPadding,
            strokeColor = whiteTopPadding,
        )

        // -state_checked matches any unchecked state and state_checked any checked one, so each
        // state picks exactly one of the two entries.
        thumbDrawable.addState(intArrayOf(-android.R.attr.state_checked), thumbUnSelectedBg)
        thumbDrawable.addState(intArrayOf(android.R.attr.state_checked), thumbSelectedBg)

        // Starts the drawable in the switch's current state, so the first draw shows the right
        // thumb colour.
        if(itemView.findViewById<Switch>(R.id.gold_switch).isChecked) {
            thumbDrawable.state = intArrayOf(android.R.attr.state_checked)
        } else {
            thumbDrawable.state = intArrayOf(-android.R.attr.state_checked)
        }

        itemView.findViewById<Switch>(R.id.gold_switch).apply {
            this.thumbDrawable = thumbDrawable

        }


        // The track reuses spacing_extra for its size and takes size_100 as its corner radius.
        val trackSelectedPadding = OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        val trackSelectedRadius = OrderRequestHub.appContext.resources.getDimensionPixelOffset(R.dimen.size_100).toFloat()

        val selectedTrackColor = OrderRequestHub.appContext.resources.getColor(R.color.sushi_grey_300)
        val unselectedTrackColor = OrderRequestHub.appContext.resources.getColor(R.color.sushi_grey_100)

        val trackSelectedDrawable = StateListDrawable()

        val trackSelectedDrawableObj = createGradientDrawable(
            shape = 0,
            width = trackSelectedPadding,
            height = trackSelectedPadding,
            strokeColor = selectedTrackColor,
            cornerRadius = trackSelectedRadius
        )

        val trackUnSelectedDrawableObj = createGradientDrawable(
            shape = 0,
            width = trackSelectedPadding,
            height = trackSelectedPadding,
            strokeColor = unselectedTrackColor,
            cornerRadius = trackSelectedRadius
        )

        trackSelectedDrawable.addState(intArrayOf(-android.R.attr.state_checked), trackSelectedDrawableObj)
        trackSelectedDrawable.addState(intArrayOf(android.R.attr.state_checked), trackUnSelectedDrawableObj)

        if(itemView.findViewById<Switch>(R.id.gold_switch).isChecked) {
            trackSelectedDrawable.state = intArrayOf(android.R.attr.state_checked)
        } else {
            trackSelectedDrawable.state = intArrayOf(-android.R.attr.state_checked)
        }

        itemView.findViewById<Switch>(R.id.gold_switch).apply {
            trackDrawable = trackSelectedDrawable
        }
        // Runs after isChecked is set, so the icon chosen matches the current state.
        bindToggleIcon(data)
        val toastData = data.toast
        // Without tagText the toast only fades to alpha 0; its visibility is not changed, so it
        // still takes up its space in the layout.
        if(toastData?.tagText == null) {
            hideToast()
        } else {
            // A ViewPropertyAnimator starts on the next frame, so setting the duration after alpha
            // still applies to this fade.
            itemView.findViewById<LinearLayout>(R.id.toast_container).animate().alpha(1f).duration = 500
            itemView.findViewById<ZTriangle>(R.id.triangle_view).animate().alpha(1f).duration = 500
            itemView.findViewById<LinearLayout>(R.id.toast_container).visibility = View.VISIBLE
            itemView.findViewById<ZTriangle>(R.id.triangle_view).visibility = View.VISIBLE
            itemView.findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(33, toastData.tagText, containerColor = R.color.sushi_white))
            itemView.findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(ZTextData.create(11, toastData.subtitle, containerColor = R.color.sushi_white))
            // When tagColorData gives no colour, color_accent is used, and the same colour fills
            // the box, the triangle and the rounded background.
            itemView.findViewById<LinearLayout>(R.id.toast_container).setBackgroundColor(getColorFromData(OrderRequestHub.appContext, toastData.tagColorData) ?: ResourceHelper.getColor(R.color.color_accent))
            itemView.findViewById<ZTriangle>(R.id.triangle_view).setColor(getColorFromData(OrderRequestHub.appContext, toastData.tagColorData) ?: ResourceHelper.getColor(R.color.color_accent))
            val defaultRadius = getPixelOffset(OrderRequestHub.appContext, R.dimen.sushi_spacing_macro).toFloat()
            // Eight equal radii round all four corners; the stroke is transparent with a
            // sushi_spacing_femto width.
            itemView.findViewById<LinearLayout>(R.id.toast_container).setRoundedStrokeBackground(getColorFromData(OrderRequestHub.appContext, toastData.tagColorData) ?: ResourceHelper.getColor(R.color.color_accent)
,  floatArrayOf(
    defaultRadius, defaultRadius,
    defaultRadius, defaultRadius,
    defaultRadius, defaultRadius,
    defaultRadius, defaultRadius
),  ResourceHelper.getColor(R.color.color_transparent), getPixelOffset(OrderRequestHub.appContext, R.dimen.sushi_spacing_femto))

            // Fade the toast out again after a delay
            Handler().postDelayed(HideToastTask(this), 9000)
        }
    }
    /**
     * Fades both toast views to alpha 0 over 500 ms without changing their visibility;
     * HideToastTask calls this after the delay.
     */
    fun hideToast() {
        itemView.findViewById<LinearLayout>(R.id.toast_container).animate().alpha(0f).duration = 500
        itemView.findViewById<ZTriangle>(R.id.triangle_view).animate().alpha(0f).duration = 500
    }


    /**
     * Animates translationY back to 0 over 300 ms, and only when slideUp has moved the view.
     */
    fun slideDown() {
        if (isShifted) {
            isShifted = false
    
            // ObjectAnimator reaches the view's setTranslationY through the property name.
            val animator = ObjectAnimator.ofFloat(itemView, "translationY", 0f)
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Moves the view up by size_48 pixels, hence the negative offset, over 300 ms.
     */
    fun slideUp() {
        if (!isShifted) {
            isShifted = true

            ObjectAnimator.ofFloat(
                itemView,
                "translationY",
                -getPixelOffset(OrderRequestHub.appContext, R.dimen.size_48).toFloat()
            ).apply {
                duration = 300
                start()
            }
        }
    }

    /**
     * Colours follow the switch's current isChecked, not data.isSelected, so the switch must be
     * set before this runs.
     */
    fun updateBackground(data: ToggleData) {
        val cornerRadius = getPixelOffset(itemView.context, R.dimen.size_100).toFloat()

        val mainBgColor =
            if (itemView.findViewById<Switch>(R.id.gold_switch).isChecked) {

                // Falls back to white when checked and to grey_900 when unchecked if uiConfig
                // gives no colour.
                getColorFromData(OrderRequestHub.appContext, data.uiConfig?.selectedBgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_white)
            } else {


                getColorFromData(OrderRequestHub.appContext, data.uiConfig?.unselectedBgColor)
                    ?: ResourceHelper.getColor(R.color.sushi_grey_900)
            }

        // Eight values, an x and a y radius for each of the four corners, all equal.
        val radius = floatArrayOf(cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius)
        // One dpi_1 offset is the border's stroke width.
        val backgroundDensityPixel = getPixelOffset(OrderRequestHub.appContext, R.dimen.dpi_1)

        // Border color falls back to the switch tint, then to the default pink
        val backgroundColor =
            if (itemView.findViewById<Switch>(R.id.gold_switch).isChecked) {
                getColorFromData(OrderRequestHub.appContext, data.uiConfig?.selectedBorderColor)
                    ?: (getColorFromData(OrderRequestHub.appContext, data.uiConfig?.switchTintColor)
                        ?: ResourceHelper.getColor(R.color.sushi_pink_400))
            } else {
                getColorFromData(OrderRequestHub.appContext, data.uiConfig?.unselectedBorderColor)
                    ?: (getColorFromData(OrderRequestHub.appContext, data.uiConfig?.switchTintColor)
                        ?: ResourceHelper.getColor(R.color.sushi_pink_400))
            }

        itemView.findViewById<LinearLayout>(R.id.toggle_container_root).setRoundedStrokeBackground(
            bgColor = mainBgColor,
            cornerRadii = radius,
            strokeColor = backgroundColor,
            strokeWidth = backgroundDensityPixel,
        )
    }

    /**
     * A tap on the icon toggles the switch, which fires the switch's checked-change listener just
     * as a tap on the switch does.
     */
    fun bindToggleIcon(data: ToggleData) {
        itemView.findViewById<ZIconFontTextView>(R.id.toggle_icon).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    itemView.findViewById<Switch>(R.id.gold_switch).toggle()
                }
            })

        }

        itemView.findViewById<ZIconFontTextView>(R.id.toggle_icon).apply {
            contentDescription = data.accessibilityText?.text
        }


        // The icon comes from the switch state at the time of this call.
        val selectedTag = if (itemView.findViewById<Switch>(R.id.gold_switch).isChecked) {
            data.uiConfig?.selectedIcon
        }
        else{
            data.uiConfig?.unselectedIcon
        }
        val code = selectedTag?.code
        // A missing icon config sets null text, which clears the icon.
        itemView.findViewById<ZIconFontTextView>(R.id.toggle_icon).text = code
        val iconColor = selectedTag?.color
        // The text colour changes only when both the icon colour and its resolved value are
        // non-null; otherwise the earlier colour stays.
        if(iconColor != null){
            getColorFromData(OrderRequestHub.appContext, iconColor)?.toInt()?.let {
                itemView.findViewById<ZIconFontTextView>(R.id.toggle_icon).setTextColor(it)
            }

        }

    }

    /**
     * Running animations are cancelled first so the new 300 ms slide to translationX 0 does not
     * compete with them.
     */
    fun show() {
        itemView.visibility = View.VISIBLE
        alphaAnimator?.cancel()
        translationAnimator?.cancel()
        translationAnimator = itemView.animate().translationX(0f).setDuration(300)
        translationAnimator?.start()
    }



    /**
     * pageShown null is sent as an empty string.
     */
    fun trackStateChange(pageShown : String?, pageSource : String ){
        if(pageSource == trackedSource) {
            if (skipNextChange) {
                skipNextChange = false
                return
            }


            // Reads the switch as it is at call time, so variable1 is "1" when it is on and "0"
            // when it is off.
            val isChecked = itemView.findViewById<Switch>(R.id.gold_switch).isChecked
            val pageShownString = pageShown ?: ""
            val trackingData = AutoSuggestTrackingFactory.createTrackingData()
            val eventBuilder = AnalyticsEvent.builder()
            eventBuilder.eventName = "GoldToggleStateChanged"
            eventBuilder.variable1 = if (isChecked) "1" else "0"
            eventBuilder.variable2 = pageSource
            eventBuilder.variable3 = pageShownString
            eventBuilder.variable4 = trackingData.entityType ?: ""
            eventBuilder.variable5 = trackingData.entityId ?: ""
            eventBuilder.variable6 = trackingData.placeType ?: ""
            // Slots 7 and 8 go through putVariable, and any missing tracking field is sent as an
            // empty string.
            eventBuilder.putVariable(7, trackingData.placeID ?: "")
            eventBuilder.putVariable(8, trackingData.placeName ?: "")
            AnalyticsTracker.trackEvent(eventBuilder.build(), "")
        }
    }
}
