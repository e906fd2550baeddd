/*
 * Shows a horizontal pill with an icon, title and subtitle taken from ZFloatingPillWidgetData, and
 * reports taps on it. setData stores the data and hides the view on null. Otherwise it fills the
 * child views and, once the view is measured, draws a stroked background with rounded ends. The
 * click listener set in init reads the stored data at tap time, so it sends tracking and forwards
 * the click action to whichever Interaction was set last.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class FloatingPillView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DataReceiver<ZFloatingPillWidgetData?> {
    // The views of the inflated layout, looked up by id.
    private val icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.icon)
    /**
     * Like icon, these getters run a fresh lookup on every access rather than holding the view.
     */
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)


    interface Interaction {
        fun onActionClick(data: ActionItemData?)
    }

    /**
     * The click listener reads this field at tap time instead of capturing it, so a tap always
     * sees the data from the latest setData call.
     */
    private var widgetData: ZFloatingPillWidgetData? = null

    /**
     * When this is unset, taps still send tracking events but the click action is not passed
     * anywhere.
     */
    private var interaction: Interaction? = null

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    init {
        inflate(context, R.layout.layout_floating_pill_view, this)
        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        icon.setOvalBackgroundWithStroke(
                resources.getColor(R.color.color_transparent),
                resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        )
        setOnClickListener {
            // Tracking is sent before the action is forwarded, and it is sent even when
            // clickAction is null.
            AppBridgeHolder.bridge?.trackingHandler?.trackEvents(widgetData?.trackingDataList)
            widgetData?.clickAction?.also {
                interaction?.onActionClick(it)
            }
        }
    }

    override fun setData(data: ZFloatingPillWidgetData?) {
        widgetData = data
        // Null data hides the view entirely instead of leaving empty text and icon views on
        // screen.
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        icon.setIconViewData(data.icon)
        title.setZTextDataDefault(data.titleData)
        subtitle1.setZTextDataDefault(data.subtitle1Data)
        // The callback waits for the next pre-draw so that height holds a measured value; a radius
        // of height / 2 makes the ends fully round, e.g. a 48 px tall pill gets 24 px corners.
        OneShotPreDrawListener.add(this) {
            setStrokedBackgroundDefault(
                    resources.getColor(R.color.sushi_white),
                    height / 2,
                    resources.getColor(R.color.sushi_grey_200),
                    resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
            )
        }
    }
}
