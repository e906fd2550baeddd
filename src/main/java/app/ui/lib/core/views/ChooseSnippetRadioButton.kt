package app.ui.lib.core.views

import android.content.Context
import android.content.res.ColorStateList
import app.switcher.TextCheckBoxView

/**
 * One choice of a "choose one" snippet: the title and the optional subtitle, with the check control
 * after them, in a CheckableGroup that keeps one choice checked. [styletitle] and [stylesubtitle]
 * are the texts' appearances (0 keeps the default); [type] is the snippet's choice type.
 */
class ChooseSnippetRadioButton(
    context: Context,
    styletitle: Int = 0,
    stylesubtitle: Int = 0,
    val type: Int = 0
) : TextCheckBoxView(context, reverseLayout = true) {

    /** The control's colour while unchecked; null tints it with the control colour in every state. */
    private var defaultColor: Int? = null

    init {
        if (styletitle != 0) setPrimaryTextAppearance(styletitle)
        if (stylesubtitle != 0) setSecondaryTextAppearance(stylesubtitle)
    }

    fun setTitleColor(color: Int) = setPrimaryTextColor(color)

    fun setDefaultColor(color: Int) {
        defaultColor = color
        applyControlTint()
    }

    override fun setControlColor(color: Int) {
        super.setControlColor(color)
        applyControlTint()
    }

    /** Checked takes the control colour, unchecked the default colour. */
    private fun applyControlTint() {
        val unchecked = defaultColor ?: return
        compoundButton.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(controlColor, unchecked)
        )
    }
}
