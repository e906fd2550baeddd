/*
 * Renders a title followed by a row of overlapping coloured circles, bound from ZPancakeData
 * through setData. setData shows or hides the whole view and passes the items to
 * setItemsInContainer. That method reuses circle views already in the item container, trims
 * surplus ones and appends new ones, so repeated binds do not rebuild every child. Radius, stroke
 * width and white stroke colour are read from resources once and shared by every circle.
 */
package com.zomato.ui.lib.organisms.snippets.pancake

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.getCircleGradientDrawable
import com.zomato.ui.lib.utils.setMarginsInPxDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class PancakeView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, set, defStyleAttr, defStyleRes), DataReceiver<ZPancakeData?> {

    /**
     * Each circle is offset by this fraction of the radius times its index; with a 10px radius,
     * each one sits 8px further along than the one before.
     */
    private val radiusRatio = 0.8
    private val radius by lazy { resources.getDimension(R.dimen.pancake_radius) }
    /**
     * Computed during construction, which forces the lazy radius; the fraction is dropped before
     * doubling, so a 10.5px radius gives a 20px diameter.
     */
    val diameter = radius.toInt() * 2
    private val whiteColor by lazy { resources.getColor(R.color.sushi_white) }
    private val strokeWidth by lazy { resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico) }

    init {
        inflate(context, R.layout.layout_pancake_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    override fun setData(data: ZPancakeData?) {
        data?.let {
            visibility = View.VISIBLE
            findViewById<ZTextView>(R.id.pancakeTitle).setZTextDataDefault(it.titleData)
            setItemsInContainer(it)
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun setItemsInContainer(data: ZPancakeData) {
        val items = data.items
        // Null or empty items hide only the circle container; the title set in setData stays
        // visible.
        if (items.isNullOrEmpty()) {
            findViewById<FrameLayout>(R.id.pancake_item_container).visibility = View.GONE
            return
        }
        val pancakeContainer = findViewById<FrameLayout>(R.id.pancake_item_container)
        pancakeContainer.visibility = View.VISIBLE
        val childCount = pancakeContainer.childCount
        val noOfItems = items.size
        // Children left over from an earlier, longer list are removed from the end; for example, 5
        // held and 3 items removes indices 3 and 4.
        val noOfChildAddViewHeld = childCount - noOfItems
        if (noOfChildAddViewHeld > 0) {
            pancakeContainer.removeViews(noOfItems, noOfChildAddViewHeld)
        }
        items.forEachIndexed { i, colorData ->
            val heldChild = pancakeContainer.getChildAt(i)
            // A reused child only gets a new background; its margin was set when it was created at
            // this same index, so it still fits.
            heldChild?.let {
                heldChild.background =
                    heldChild.getCircleGradientDrawable(colorData.bgColor, radius, strokeWidth, whiteColor)
            } ?: run {
                val pancakeChild = View(context).apply {
                    id = View.generateViewId()
                    background =
                        getCircleGradientDrawable(colorData.bgColor, radius, strokeWidth, whiteColor)
                    layoutParams = ConstraintLayout.LayoutParams(diameter, diameter)
                    // Shift each circle so that it overlaps the previous one
                    setMarginsInPxDefault((radius * radiusRatio).toInt() * i)
                }
                pancakeContainer.addView(pancakeChild)
            }
        }
    }
}
