/*
 * Binds ButtonData to a themed button: its text, type, size, colours, border and icon glyphs.
 * bindData is the core method, and setDataWithDefaults, setButtonData and updateVisibility all
 * delegate to it. bindData stores the data in currentData, which getPrefixIconSize reads later.
 * setButtonText picks one of three forms: plain text, text under a dashed underline, or text
 * followed by a smaller subtext line. updateVisibility hides the button when it has nothing to
 * show, and binds it otherwise.
 */
package com.zomato.ui.lib.atom

import android.graphics.drawable.Drawable
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getSecondaryTextColor
import com.zomato.ui.lib.utils.getUnderlineDashGap
import com.zomato.ui.lib.utils.sizeNameToValue
import app.snippet.types.DashedUnderlineConfig
import app.snippet.types.DashedUnderlineSpan
import app.snippet.types.SubtextSpan
import app.ui.theme.ThemeAttributeUtils
import f.j.b.f.h.a.um

class ZButton @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.buttonStyle,
    defStyleRes: Int = 0
) : SushiButton(ctx, attributeSet, defStyleAttr, defStyleRes) {

    companion object {

        @JvmField
        val SOLID_TYPES = arrayOf("solid")

        @JvmField
        val UNDERLINE_TYPES = arrayOf("text", "underline", "underlined")

        @JvmField
        val OUTLINE_TYPES = arrayOf("outline", "outlined")

        /** Every button type the view draws: solid, underlined and outlined. */
        @JvmField
        val BUTTON_TYPES = SOLID_TYPES + UNDERLINE_TYPES + OUTLINE_TYPES

        /** The button type of a toggle button among a row of buttons. */
        const val TOGGLE_BUTTON_TYPE = "toggle"

        /** The static form of setDataWithVisibility, for a button that may be absent. */
        @JvmStatic
        fun setDataWithVisibility(viewToShowOrHide: ZButton?, data: ButtonData?) = viewToShowOrHide?.updateVisibility(data)
    }

    /**
     * Null until the first non-null bindData call, and a later null call leaves it unchanged.
     */
    var currentData: ButtonData? = null

    init {
        // Corner radius is set once at construction, and nothing else in this class changes it.
        cornerRadius = context.getPixelOffset(R.dimen.sushi_spacing_macro)
    }

    private fun setButtonText(data: ButtonData) {

        if (data.subtext.isNullOrEmpty()) {

            val buttonType = data.type

            // Only the types "underlined" and "underline" get the dashed span, so "text" and other
            // types fall back to plain text even when underlineData is present.
            if (data.underlineData == null ||
                buttonType != "underlined" && buttonType != "underline") {
                text = data.text
                return
            }

            val text = data.text
            val underlineData = data.underlineData
            val builder = SpannableStringBuilder(text)
            val margin = um.J2(text)

            // An unresolvable or absent underline colour falls back to the theme's secondary text
            // colour.
            val underlineColor = context.getColorFromData(
                underlineData?.color
            ) ?: context.getSecondaryTextColor()

            // Each dimension falls back to 0f when resources are unavailable. yOffset and
            // strokeSize use the resource given in underlineData, or a default dimension when none
            // is given.
            val marginStart = context?.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
            val yOffset = context?.resources?.getDimension(underlineData?.yOffset ?: R.dimen.sushi_spacing_between) ?: 0f
            val strokeSize = context?.resources?.getDimension(underlineData?.strokeSize ?: R.dimen.border_stroke_width) ?: 0f

            val dashedUnderlineSpan = DashedUnderlineSpan(
                margin,
                DashedUnderlineConfig(
                    underlineColor,
                    marginStart,
                    yOffset,
                    strokeSize,
                    context?.getUnderlineDashGap(underlineData) ?: 0f
                )
            )

            // The span covers the whole label, from 0 to its length.
            builder.setSpan(dashedUnderlineSpan, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(SpannableString(builder), TextView.BufferType.SPANNABLE)
        } else {
            setText(
                buildTextWithSubtext(data.text, data.subtext, data.color),
                TextView.BufferType.SPANNABLE
            )
        }
    }

    override fun getPrefixIconSize(): Int? {
        // Null when no data has been bound or the bound data has no prefix icon size.
        return currentData?.prefixIcon?.size
    }

    /** Shows the icon font glyph [code] before the button's text (none for null). */
    fun setIconFont(button: ZButton, code: String?) = button.prefixIcon(code)

    /** Makes [drawable] [button]'s icon (none for null). */
    fun setButtonIcon(button: ZButton, drawable: Drawable?) {
        button.icon = drawable
    }

    /** Shows [drawable] after [button]'s text (none for null). */
    fun setButtonDrawable(button: ZButton, drawable: Drawable?) =
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

    /** Shows the icon font glyph [code] before [button]'s text (none for null). */
    fun setPrefixIcon(button: ZButton, code: String?) = button.prefixIcon(code)

    /** Shows the icon font glyph [code] after [button]'s text (none for null). */
    fun setSuffixIcon(button: ZButton, code: String?) = button.suffixIcon(code)

    fun buildTextWithSubtext(
        text: String?,
        subtext: String?,
        color: ColorData?
    ): CharSequence {

        val subText = subtext

        if (subText.isNullOrEmpty()) {
            return um.J2(text)
        }

        // Text and subtext sit on separate lines, and the span starts where the subtext starts.
        // Example: "Pay" and "Now" give "Pay\nNow" of length 7, so the span runs from 7 - 3 = 4 to
        // 7.
        val fullString = "$text\n$subText"
        val spannable = SpannableStringBuilder(fullString)
        // The subtext defaults to white when the colour data does not resolve.
        val color = context.getColorFromData(color) ?: Color.WHITE

        val tf = ThemeAttributeUtils.getFontFromAttr(context, R.attr.fontFamilyRegular)

        // using scale here for multiplying because subtext is relative to text size provided by user
        val subtextSize = textSize * 0.75f

        spannable.setSpan(
            SubtextSpan(tf, color, subtextSize),
            fullString.length - subText.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return SpannableString(spannable)
    }

    @JvmOverloads
    fun bindData(
        data: ButtonData?,
        @DimenRes iconsPadding: Int = R.dimen.dimen_0,
        isVisible: Boolean = true,
        // False when the caller sets a text of its own (for example an icon spanned label).
        shouldSetText: Boolean = true
    ) {
        // A null data returns before anything changes, so the view keeps its previous state.
        if (data == null) {
            return
        }
        currentData = data
        if (shouldSetText) {
            setButtonText(data)
        }

        contentDescription = data.contentDescription
        // The type string and the size name are turned into codes by the helpers before they are
        // applied.
        setButtonType(getButtonSizeType(data.type))
        setButtonDimension(sizeNameToValue(data.size))
        // A button with no bgColor gets the red 500 colour data as its background.
        setButtonColorData(data.bgColor ?: ColorData("red", "500"))

        val textColor = context.getColorFromData(data.color)
        val borderColor = context.getColorFromData(data.borderColor)

        // An explicit border colour takes precedence. Otherwise a type code of 1 takes its stroke
        // from the text colour, and any other case leaves the stroke untouched.
        if (borderColor != null) {
            strokeColor = ColorStateList.valueOf(borderColor)
        } else if (getButtonSizeType(data.type) == 1 && textColor != null) {
            strokeColor = ColorStateList.valueOf(textColor)
        }

        if (textColor != null) {
            setTextColor(textColor)
        }

        when {
            // With isVisible false both icons are cleared, whatever the data holds.
            isVisible.not() -> {
                suffixIcon(null)
                prefixIcon(null)
            }
            else -> {
                suffixIcon(data.suffixIcon?.code)
                prefixIcon(data.prefixIcon?.code)
            }
        }

        // The default dimen_0 gives no gap between the icons and the text.
        compoundDrawablePadding = context.getPixelOffset(iconsPadding)
    }

    /**
     * The name most callers use for bindData, with the same defaults.
     */
    @JvmOverloads
    fun setDataWithDefaults(
        data: ButtonData?,
        @DimenRes iconsPadding: Int = R.dimen.dimen_0,
        isVisible: Boolean = true,
        shouldSetText: Boolean = true
    ) = bindData(data, iconsPadding, isVisible, shouldSetText)

    @JvmOverloads
    fun setDataWithVisibility(data: ButtonData?, @DimenRes iconsPadding: Int = R.dimen.dimen_0) = updateVisibility(data, iconsPadding)

    fun updateVisibility(data: ButtonData?, @DimenRes iconsPadding: Int = R.dimen.dimen_0) {
        // The button is GONE only when text, prefix icon code and suffix icon code are all null or
        // blank, and a null data counts as all three. In any other case it binds with isVisible
        // set to false and becomes VISIBLE. When GONE, bindData is not called, so the earlier text
        // and currentData remain.
        visibility = when {
            data?.text.isNullOrBlank() -> {
                when {
                    data?.prefixIcon?.code.isNullOrBlank() -> {
                        when {
                            data?.suffixIcon?.code.isNullOrBlank() -> View.GONE
                            else -> {
                                bindData(data, iconsPadding, false)
                                View.VISIBLE
                            }
                        }
                    }

                    else -> {
                        bindData(data, iconsPadding, false)
                        View.VISIBLE
                    }
                }
            }

            else -> {
                bindData(data, iconsPadding, false)
                View.VISIBLE
            }
        }
    }

    fun setButtonColorData(data: ColorData?) {
        if (data != null) {
            // A null data or an unresolvable colour leaves the current button colour as it is.
            val number = context.getColorFromData(data)
            if (number != null) {
                setButtonColor(number)
            }
        }
    }

    /**
     * The name the order history cards use for [bindData].
     */
    fun setButtonData(data: ButtonData?, @DimenRes iconsPadding: Int, isVisible: Boolean) =
        bindData(data, iconsPadding, isVisible)
}
