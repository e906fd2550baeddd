package app.ui.library.base.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.theme.ThemeUtils
import com.zomato.ui.lib.R

/**
 * A form field: an edit text whose start and end drawables can be tapped (for example a cross
 * that clears the field).
 */
open class FormFieldWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context)

    /** The same edit text, under the name some callers use. */
    val inputEditText: EditText
        get() = editText

    /** Where the edit text sits within the field, as a linear layout's gravity places its children. */
    var gravity: Int
        get() = (editText.layoutParams as? LayoutParams)?.gravity ?: Gravity.NO_GRAVITY
        set(value) {
            (editText.layoutParams as? LayoutParams)?.let {
                it.gravity = value
                editText.layoutParams = it
            }
        }

    private var edgeDrawableClickListener: EdgeDrawableClickListener? = null

    /** Whether the field shows a hint label of its own; with none, the edit text's own hint stands. */
    var isHintEnabled: Boolean = true

    init {
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        editText.setOnTouchListener(EdgeTouchListener())
    }

    /** The hint that the empty field shows. */
    fun setHint(hint: CharSequence?) {
        editText.hint = hint
    }

    /** The error shown on the field, in the error text colour when one is set; an empty one clears it. */
    var error: CharSequence?
        get() = editText.error
        set(value) {
            editText.error = if (value.isNullOrEmpty()) null else inErrorColor(value)
        }

    private var errorColor: ColorStateList? = null

    /** The colour of the error text; it applies to the error shown now and to later ones. */
    fun setErrorTextColor(color: ColorStateList?) {
        errorColor = color
        error = editText.error
    }

    private fun inErrorColor(text: CharSequence): CharSequence {
        val color = errorColor ?: return text
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color.defaultColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Whether the field shows errors; turning it off clears the one shown. */
    var isErrorEnabled: Boolean = true
        set(value) {
            field = value
            if (!value) editText.error = null
        }

    /** Rounds the corners of the field's box: top left, top right, bottom left, bottom right. */
    fun setBoxCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        background = GradientDrawable().apply {
            cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
    }

    fun setEdgeDrawableClickListener(listener: EdgeDrawableClickListener?) {
        edgeDrawableClickListener = listener
    }

    private var counterView: TextView? = null
    private var counterMaxLength = -1

    /** Shows or hides a character counter ("count/max") at the field's bottom end. */
    fun setCounterEnabled(enabled: Boolean) {
        if (enabled && counterView == null) {
            counterView = TextView(context).also {
                addView(it, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) = updateCounter()
                })
            }
        }
        counterView?.visibility = if (enabled) VISIBLE else GONE
        updateCounter()
    }

    /** The length the counter measures against; the text itself is not cut. */
    fun setCounterMaxLength(maxLength: Int) {
        counterMaxLength = maxLength
        updateCounter()
    }

    private fun updateCounter() {
        val length = editText.text?.length ?: 0
        counterView?.text = if (counterMaxLength > 0) "$length/$counterMaxLength" else length.toString()
    }

    /**
     * Weights of 600 and up use the semi-bold font, 500 the medium one, lighter ones the regular
     * font.
     */
    fun setTextFontWeight(weight: Int) {
        val attr = when {
            weight >= 600 -> R.attr.fontFamilySemiBold
            weight >= 500 -> R.attr.fontFamilyMedium
            else -> R.attr.fontFamilyRegular
        }
        editText.typeface = ThemeUtils.resolveTypefaceAttr(context, attr)
    }

    interface EdgeDrawableClickListener {
        fun onEndDrawableClicked()

        fun onStartDrawableClicked()
    }

    /**
     * A tap that ends on the start or end drawable goes to the listener instead of the text.
     */
    private inner class EdgeTouchListener : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: android.view.View?, event: MotionEvent): Boolean {
            val listener = edgeDrawableClickListener ?: return false
            if (event.action != MotionEvent.ACTION_UP) return false
            val drawables = editText.compoundDrawablesRelative
            val rtl = editText.layoutDirection == LAYOUT_DIRECTION_RTL
            val start = drawables[0]
            val end = drawables[2]
            val x = event.x
            val width = editText.width
            val onStart = start != null && if (rtl) x >= width - editText.paddingRight - start.bounds.width() else x <= editText.paddingLeft + start.bounds.width()
            val onEnd = end != null && if (rtl) x <= editText.paddingLeft + end.bounds.width() else x >= width - editText.paddingRight - end.bounds.width()
            return when {
                onEnd -> {
                    listener.onEndDrawableClicked()
                    true
                }
                onStart -> {
                    listener.onStartDrawableClicked()
                    true
                }
                else -> false
            }
        }
    }
}
