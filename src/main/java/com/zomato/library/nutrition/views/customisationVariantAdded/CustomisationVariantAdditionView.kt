/*
 * Draws one variant-addition row and passes stepper taps to an optional Interaction. The
 * constructor inflates the layout into this horizontal LinearLayout and sets up the stepper
 * listener once. setData then stores the data in boundData and fills in the texts, margins and
 * count. The stepper callbacks read boundData, so taps made before any non-null setData are
 * ignored.
 */
package com.zomato.library.nutrition.views.customisationVariantAdded

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.library.nutrition.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.setMarginsInPxDefault
import com.zomato.ui.lib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault

class CustomisationVariantAdditionView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0,
    val interaction: Interaction? = null
): LinearLayout(context, attributeSet, defStyle), DataReceiver<CustomisationVariantAdditionData?> {
    interface Interaction {
        fun onAdd(data: CustomisationVariantAdditionData)
        fun onRemove(data: CustomisationVariantAdditionData)
    }

    var boundData: CustomisationVariantAdditionData? = null
    /**
     * These child views are looked up with findViewById on each access, not cached, so they can
     * only be found after inflate in init has run.
     */
    private val title: ZTextView get() = findViewById(R.id.title)
    private val subtitle: ZTextView get() = findViewById(R.id.subtitle)
    private val subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
    private val subtitle3: ZTextView get() = findViewById(R.id.subtitle3)
    private val stepper: ZStepper get() = findViewById(R.id.stepper)
    private val titleDrawableStartMargin by lazy { resources.getDimensionPixelOffset(R.dimen.size20) }
    private val dimen0 by lazy { resources.getDimensionPixelOffset(R.dimen.dimen_0) }

    init {
        inflate(context, R.layout.layout_variant_addition_snippet, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.START
        orientation = HORIZONTAL

        // The listener reads boundData at tap time, so binding new data does not need a new
        // listener.
        stepper.setStepperInterface(object: ZStepper.StepperInterface {
            override fun onRemoveClicked() {
                val data = boundData ?: return
                interaction?.onRemove(data)
            }

            override fun onAddClicked() {
                val data = boundData ?: return
                interaction?.onAdd(data)
            }

            override fun onMaxCountReached() {
            }

        })
    }

    override fun setData(data: CustomisationVariantAdditionData?) {
        // A null argument is ignored, and the previous binding and views stay as they were.
        data?.let {
            boundData = data
            setPaddingFromLayoutConfig(data.paddingLayoutConfigData)
            title.setZTextDataDefault(data.title)
            subtitle.setZTextDataDefault(data.subtitle)
            subtitle2.setZTextDataDefault(data.subtitle2)
            subtitle3.text = data.costText
            // If the title has a start icon, both subtitles get the size20 offset; otherwise they
            // get dimen_0, so a rebound view does not keep the earlier offset.
            if (!data.title.getIconStart().isBlank()) {
                subtitle.setMarginsInPxDefault(titleDrawableStartMargin)
                subtitle2.setMarginsInPxDefault(titleDrawableStartMargin)
            } else {
                subtitle.setMarginsInPxDefault(dimen0)
                subtitle2.setMarginsInPxDefault(dimen0)
            }
            // Only the count is taken from stepperData.
            stepper.setCount(data.stepperData.count)
        }
    }
}
