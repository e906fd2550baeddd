/*
 * Extends CheckBoxBase with setters that style its primary text, secondary text and compound
 * button. Each setter goes through a nullable view reference and does nothing when that view is
 * null.
 */
package app.switcher

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.widget.checkbox.CheckBoxBase

open class TextCheckBoxView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    layout: Int = 0,
    val reverseLayout: Boolean = false,
    spacing: Int = 0
) : CheckBoxBase(ctx, attrs, defStyle, defStyleRes, layout, reverseLayout, spacing) {

    companion object

    fun setCheckBoxGravity(gravity: Int) {
        compoundButton?.setGravity(gravity)
    }

    /**
     * Omitted sides default to 0, so setting one side clears the others; start and end follow
     * layout direction.
     */
    fun setSecondaryPadding(
        start: Int = 0,
        top: Int = 0,
        end: Int = 0,
        bottom: Int = 0
    ) {
        secondaryTextView?.setPaddingRelative(start, top, end, bottom)
    }

    fun setPrimaryTextColor(color: Int) {
        primaryTextView?.setTextColor(color)
    }

    fun setPrimaryTextAppearance(resId: Int) {
        primaryTextView?.setTextAppearance(context, resId)
    }

    fun setCompoundTextAppearance(resId: Int) {
        compoundButton?.setTextAppearance(context, resId)
    }

    fun setCompoundButtonTextColor(color: Int) {
        compoundButton?.setTextColor(color)
    }

    fun setSecondaryTextColor(color: Int) {
        secondaryTextView?.setTextColor(color)
    }

    fun setSecondaryTextAppearance(resId: Int) {
        secondaryTextView?.setTextAppearance(context, resId)
    }

    fun setSecondaryTextSpannable(text: CharSequence) {
        // SPANNABLE makes the view store the text as a Spannable, so its spans are kept and can be
        // changed later.
        secondaryTextView?.setText(text, TextView.BufferType.SPANNABLE)
    }

    /**
     * Keeps each view's current typeface and applies the given style, such as Typeface.BOLD, to
     * all three views alike.
     */
    fun setTextViewTypeFace(style: Int) {
        primaryTextView?.setTypeface(primaryTextView?.typeface, style)
        secondaryTextView?.setTypeface(secondaryTextView?.typeface, style)
        compoundButton?.setTypeface(compoundButton?.typeface, style)
    }
}
