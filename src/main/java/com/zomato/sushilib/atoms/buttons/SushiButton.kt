package com.zomato.sushilib.atoms.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import app.ui.icons.IconDrawable
import app.ui.theme.ThemeUtils
import com.google.android.material.button.MaterialButton
import com.zomato.ui.lib.R

/**
 * The design system's button: a type (outline 0, solid 1, text 2), a size (large 0, medium 1,
 * small 2), one colour that fills, outlines or tints it by type, and icon-font glyphs before and
 * after the text.
 */
open class SushiButton @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : MaterialButton(ctx, attrs, defStyleAttr) {

    var buttonType: Int = TYPE_SOLID
        @JvmName("assignButtonType") set(value) {
            field = value
            applyColor()
        }

    var buttonDimension: Int = DIMENSION_LARGE
        private set

    /** The colour last set; assigning it recolours the button (callers set it as a property). */
    var buttonColor: Int = currentTextColor
        @JvmName("assignButtonColor") set(value) {
            field = value
            applyColor()
        }

    private var prefixIconCode: String? = null

    private var suffixIconCode: String? = null

    /**
     * Size in pixels of the prefix and suffix glyphs; null sizes them to the text.
     */
    open fun getPrefixIconSize(): Int? = null

    fun setButtonType(type: Int) {
        buttonType = type
    }

    fun setButtonDimension(dimension: Int) {
        buttonDimension = dimension
        val textSizeRes = when (dimension) {
            DIMENSION_LARGE -> R.dimen.sushi_textsize_500
            DIMENSION_MEDIUM -> R.dimen.sushi_textsize_400
            else -> R.dimen.sushi_textsize_300
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSizeRes))
        refreshIcons()
    }

    fun setButtonColor(color: Int) {
        buttonColor = color
        applyColor()
    }

    /** The weight last set, as a property (the tag and dining buttons assign it). */
    var textFontWeight: Int
        get() = textFontWeightValue
        @JvmName("assignTextFontWeight") set(value) = setTextFontWeight(value)

    private var textFontWeightValue: Int = 400

    /**
     * Weights of 600 and up use the semi-bold font, 500 the medium one, lighter ones the regular
     * font (the fonts the theme names), as the text atoms do.
     */
    fun setTextFontWeight(weight: Int) {
        textFontWeightValue = weight
        val attr = when {
            weight >= 600 -> R.attr.fontFamilySemiBold
            weight >= 500 -> R.attr.fontFamilyMedium
            else -> R.attr.fontFamilyRegular
        }
        typeface = ThemeUtils.resolveTypefaceAttr(context, attr)
    }

    fun prefixIcon(code: String?) {
        prefixIconCode = code
        refreshIcons()
    }

    fun suffixIcon(code: String?) {
        suffixIconCode = code
        refreshIcons()
    }

    /**
     * Solid buttons are filled with the colour and keep their text colour; outline buttons get a
     * stroke and text in the colour; text buttons only take the colour for their text.
     */
    private fun applyColor() {
        when (buttonType) {
            TYPE_SOLID -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
                strokeWidth = 0
            }
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(buttonColor)
                strokeWidth = resources.getDimensionPixelSize(R.dimen.border_stroke_width)
                setTextColor(buttonColor)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
                setTextColor(buttonColor)
            }
        }
        refreshIcons()
    }

    private fun refreshIcons() {
        setCompoundDrawablesRelative(glyph(prefixIconCode), null, glyph(suffixIconCode), null)
    }

    private fun glyph(code: String?): IconDrawable? {
        if (code.isNullOrEmpty()) return null
        val builder = IconDrawable.Builder(context)
        builder.setIconCode(code)
        val drawable = builder.drawable
        val size = getPrefixIconSize() ?: textSize.toInt()
        drawable.setBounds(0, 0, size, size)
        drawable.setTintList(textColors)
        return drawable
    }

    companion object {
        const val TYPE_OUTLINE = 0
        const val TYPE_SOLID = 1
        const val TYPE_TEXT = 2
        const val DIMENSION_LARGE = 0
        const val DIMENSION_MEDIUM = 1
        const val DIMENSION_SMALL = 2
    }

    /**
     * Shows the icon glyph code at the end of button (after its text); an empty code clears it.
     */
    fun setDrawableEnd(button: SushiButton, code: String?) = button.suffixIcon(code)
}
