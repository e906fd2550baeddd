/*
 * Shows a horizontally scrolling row of tip pills built from ZTipPillViewData and tracks which
 * pill is selected. setTipOptions rebuilds the row, writes each option's position into viewindex
 * and registers this view as every pill's toggle listener, so pill taps come back through
 * onTipCardClicked and onTipAmountSet. Those callbacks show or hide a pill's text input, move the
 * selected colours, report to CartRiderTipOptionViewListener and post a delayed TipOptionScroller
 * toward the affected pill. All scroll requests share one Handler, whose pending posts are cleared
 * before each new one and on detach.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ui.cost.TipOptionScroller
import app.utils.ResourceHelper
import app.switcher.TipPillView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.R.id
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import f.j.b.f.h.a.um

class CartRiderTipOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), TipPillView.TipToggleListener {

    /**
     * Single child of the scroll view; its child order matches the tip option order, so a
     * viewindex doubles as a child index.
     */
    private val tipContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * Shared by every delayed scroll post so that a new request can cancel the one still pending.
     */
    private val handler = Handler()

    /** The row that holds one TipPillView per tip option, in option order. */
    val tipPillContainer: LinearLayout
        get() = tipContainer
    var listener: CartRiderTipOptionViewListener? = null

    /**
     * Colours passed to applyColors for the selected pill; set them before setTipOptions for them
     * to affect the initial selection.
     */
    var selectedBgColor: ColorData = ColorData("red", "050")
    var selectedBgBorderColour: ColorData = ColorData("red", "400")

    /**
     * Gates updateSelection, which moves selection styling only while this is false, so with the
     * default true value taps leave lastSelectedChildIndex unchanged.
     */
    private var incrementTipLogicEnabled: Boolean = true

    init {
        addView(tipContainer)
        isHorizontalScrollBarEnabled = false
    }

    /**
     * Child index of the pill that carries the selected colours, or -1 for none; it is also
     * compared against a tapped pill to detect a second tap on the same pill.
     */
    var lastSelectedChildIndex: Int = -1

    /**
     * @param goToTheVeryEnd: this notifies if we want to set the first and last items with full spacing
     */

    fun setTipOptions(tipButtons: List<ZTipPillViewData>, currentSelectedIndex: Int = -1, goToTheVeryEnd: Boolean = true) {
        // Reset before rebuilding so no index from the old row survives.
        lastSelectedChildIndex = -1
        tipContainer.removeAllViews()
        if (tipButtons.isNotEmpty()) {
            for ((i, buttonData) in tipButtons.withIndex()) {
                // Written into the data so callbacks that receive only the data can find the
                // matching child again.
                buttonData.viewindex = i
                buttonData.textfield?.apply {
                    // A default dismiss label is filled in only when the right button has none.
                    if (rightButton?.dismissText == null) {
                        rightButton?.dismissText = ResourceHelper.getString(R.string.ordersdk_close)
                    }
                }
                // Example with goToTheVeryEnd true and three options: pill 0 gets page-side start
                // spacing, pills 1 and 2 get macro start spacing, and pill 2 also gets page-side
                // end spacing; with goToTheVeryEnd false the first and last pills get no outer
                // spacing.
                val startSpacingId = when {
                    goToTheVeryEnd && i == 0 -> R.dimen.sushi_spacing_page_side
                    i > 0 -> R.dimen.sushi_spacing_macro
                    else -> null
                }

                val endSpacingId = if (goToTheVeryEnd && i == tipButtons.size - 1) R.dimen.sushi_spacing_page_side else null
                val v = TipPillView(context)
                v.setData(buttonData)
                v.setTipToggleClickListener(this)
                v.setAsEnlarged(buttonData.isEnlarged ?: false)
                tipContainer.addView(v)
                v.setMarginsFromResourcesDefault(startSpacingId, null, endSpacingId, null)

            }
        }

        // currentSelectedIndex must be -1 or a valid position in tipButtons, because the posted
        // block below indexes the list directly.
        if(currentSelectedIndex != -1) {
            lastSelectedChildIndex = currentSelectedIndex
            val v = tipContainer.getChildAt(currentSelectedIndex) as? TipPillView
            v?.applyColors(selectedBgColor, selectedBgBorderColour)
        }

        this.postWhenAttached {
            var viewToScrollTo: View? = null

            // Case where view gets created in selected state
            if (currentSelectedIndex != -1) {
                val zTipButtonData = tipButtons[currentSelectedIndex]
                val v = (tipContainer.getChildAt(currentSelectedIndex) as? TipPillView)
                // The pill's input is opened only when the option has a text field, the pill
                // exists and um.w2 returns false for its amount.
                if (zTipButtonData.textfield != null && !um.w2(zTipButtonData.amount) && v != null) v.setPillTextVisible(true)
                viewToScrollTo = v
            }

            // The first pill whose text field is visible starts out selected
            val index = tipButtons.indexOfFirst { it.textfield?.isVisible == true }

            // A pill whose text field is visible takes precedence over currentSelectedIndex as the
            // scroll target.
            if (index >= 0) {
                val v = tipContainer.getChildAt(index) as? TipPillView
                v?.applyColors(selectedBgColor, selectedBgBorderColour)
                v?.setPillTextVisible(true)
                viewToScrollTo = v
            }

            // The target's position and width are read in a later post, after the text visibility
            // changes above.
            this.postWhenAttached {

                viewToScrollTo?.let {v ->
                    val initialXCoordinate = v.x.toInt()
                    val viewWidth = v.measuredWidth
                    // Dropping pending posts first means only the latest scroll request runs, 100
                    // ms later.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(TipOptionScroller(this, initialXCoordinate, viewWidth), 100)
                }
            }
        }
    }

    /**
     * Pills with a text field toggle their inline input; other pills close every open input,
     * report the action and move the selection. Either way the row then scrolls toward the tapped
     * pill, or toward x 0 with width 0 when no child matches viewindex.
     */
    override fun onTipCardClicked(data: ZTipPillViewData?) {
        data?.apply {
            val v = tipContainer.getChildAt(viewindex) as? TipPillView

            if (data.textfield != null) {
                v?.apply {
                    val container = this.findViewById<View>(R.id.pill_text_container) as ConstraintLayout?
                    val showField = container == null || container.visibility != View.VISIBLE
                    v.setPillTextVisible(showField)

                    if (showField)
                        v.applyColors(selectedBgColor, selectedBgBorderColour)
                    else
                        if (!um.w2(data.amount)) styleCard()

                    listener?.onPillToggled(v, showField)
                    listener?.onInputToggled(showField)
                }
            } else {
                deselectAll()
                // True when the recorded selection is tapped again, e.g. lastSelectedChildIndex 2
                // and viewindex 2.
                val isTipClicked = lastSelectedChildIndex == data.viewindex && data.viewindex != -1

                listener?.onPillAction(data, isTipClicked)
                updateSelection(data)
            }

            this@CartRiderTipOptionView.postWhenAttached {
                val x = v?.x?.toInt() ?: 0
                val width = v?.measuredWidth ?: 0
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(TipOptionScroller(this@CartRiderTipOptionView, x, width), 100)
            }
        }
    }

    /**
     * Null data falls back to child 0. When the right button's dismiss flag is set the input is
     * closed and reported as a save press; otherwise selection moves and every input closes before
     * onPillAction. onPillToggled fires in both cases, with this scroll view rather than a pill.
     */
    override fun onTipAmountSet(data: ZTipPillViewData?) {
        val index = data?.viewindex ?: 0
        val v = tipContainer.getChildAt(index) as? TipPillView

        if (data != null && data.textfield != null && data.textfield?.rightButton != null && data.textfield?.rightButton?.dismiss == true && v != null) {
            v.setPillTextVisible(false)
            if (!um.w2(data.amount)) v.styleCard()
            listener?.onInputToggled(false, true)
        } else {
            updateSelection(data)

            deselectAll()
            listener?.onPillAction(data, false)
        }

        listener?.onPillToggled(this, false)
    }

    /**
     * Hides the text input of every pill in the row without touching colours.
     */
    private fun deselectAll() {
        for (v in tipContainer.children) {
            val tipPill = v as? TipPillView
            tipPill?.setPillTextVisible(false)
        }
    }

    private fun updateSelection(data: ZTipPillViewData?) {
        // Moves the selected styling to the given pill, or clears it when the selected pill is picked again
        if (!incrementTipLogicEnabled) {
            if (lastSelectedChildIndex != -1) {
                val unselectedView = tipContainer.getChildAt(lastSelectedChildIndex) as? TipPillView
                unselectedView?.styleCard()
            }

            // Example: lastSelectedChildIndex 2 and viewindex 2 restyles pill 2 and clears the
            // selection to -1; viewindex 4 instead restyles pill 2, colours pill 4 and records 4.
            if (lastSelectedChildIndex == data?.viewindex || data?.viewindex == -1) {
                lastSelectedChildIndex = -1
            } else {
                val v = tipContainer.getChildAt(data?.viewindex ?: 0) as? TipPillView
                v?.applyColors(selectedBgColor, selectedBgBorderColour)
                lastSelectedChildIndex = data?.viewindex?: -1

            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels any scroll still waiting in the handler so it does not run after the view leaves
        // the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setCartRiderTipOptionViewListener(listener: CartRiderTipOptionViewListener?) {
        this.listener = listener
    }

    /**
     * Writes the same flag as setIsIncrementTipLogicEnabled.
     */
    fun setIncrementLogicActive(isActive: Boolean) {
        incrementTipLogicEnabled = isActive
    }

    fun setIsIncrementTipLogicEnabled(enabled: Boolean) {
        this.incrementTipLogicEnabled  = enabled
    }

    interface CartRiderTipOptionViewListener {

        fun onPillToggled(pill: View?, isToggled: Boolean)
        fun onPillAction(zTipPillViewData: ZTipPillViewData?, isToggled: Boolean)

        /**
         * isSaveButtonPressed is passed as true only from the dismiss path of onTipAmountSet.
         */
        fun onInputToggled(isToggled: Boolean, isSaveButtonPressed: Boolean = false)
    }
}
