/*
 * Binds tag payloads onto a BaseTag-derived chip: text, size, icons, fill, border and text
 * colours, and visibility. Each bind method resolves every colour through a chain of fallbacks,
 * from the payload down to a resource or theme default. Each sets the fill before the border,
 * because the border's last fallback reads the fill back through getTagColor. The WithVisibility
 * variants hide the view with GONE when there is no text and otherwise show it before binding. The
 * plain TagData variants always bind and show "-" for missing text.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import com.zomato.sushilib.R
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.utils.getColorFromAttr
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getColorFromDataWithTransparency
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.parseColorOrDefault
import com.zomato.ui.lib.utils.setGradientBackground

import uikit.base.atoms.tags.view.BaseTag

import androidx.core.content.ContextCompat

class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tagStyle,
    defStyleRes: Int = R.style.Widget_Sushi_Tag
) : BaseTag(context, attrs, defStyleAttr, defStyleRes) {

    fun bindTagData(
        data: TagData?,
        colorRes: Int = R.color.sushi_grey_500,
        textColorRes: Int = R.color.sushi_white,
        borderColorRes: Int? = null
    ) {
        // Maps the size name to an integer for setTagSize: unknown names get 2, and a missing size
        // or missing data gets 3, the same as "tiny".
        val size = data?.tagSize
        if(size != null) {
            setTagSize(when(size) {
                "large" -> 0
                "tiny" -> 3
                "nano" -> 4
                "medium" -> 1
                else -> 2
            })
        } else  {
            setTagSize(3)
        }
        setText(data?.tagText?.text ?: "-")
        applySuffixIcon(this, data?.tagText?.suffixIcon?.code)
        applyPrefixIcon(this, data?.tagText?.prefixIcon?.code)
        // Fill comes first from tagColorData, then the tagColor string, then colorRes; it must be
        // set before the border, whose last fallback reads it back.
        setTagColor(
            data?.tagColorData?.let { getColorFromData(context, it) }
                ?: data?.tagColor?.parseColorOrDefault(0)
                ?: ContextCompat.getColor(context, colorRes))
        // Transparency is the inverse of alpha: 0.25 gives 0.75, and no value leaves the tag fully
        // opaque.
        alpha = (1.0 - (data?.transparency ?: 0.0)).toFloat()
        // Border falls back to borderColorRes and, if that is null, to the fill just set, so by
        // default the border matches the fill.
        setBorderColor(data?.borderColor?.let { getColorFromData(context, it) }
            ?: (borderColorRes?.let { ContextCompat.getColor(context, it) } ?: getTagColor()))
        setTextColor(getColorFromData(context, data?.tagText?.color)
            ?: ContextCompat.getColor(context, textColorRes))
        // Compound icons take the same colour as the text.
        setCompoundDrawableColor(getColorFromData(context, data?.tagText?.color)
            ?: ContextCompat.getColor(context, textColorRes))
        setCompoundDrawablePadding(getPixelOffset(context, R.dimen.sushi_spacing_micro))
    }

    fun bindTagDataWithVisibility(
        data: TagData?,
        colorRes: Int = R.color.sushi_grey_500,
        textColorRes: Int = R.color.sushi_white,
        borderColorRes: Int? = null
    ) {
        val text = data?.tagText?.text
        // Null or whitespace-only text hides the tag with GONE (8) and skips binding, so it keeps
        // its previous contents; otherwise it is shown with VISIBLE (0).
        if (text == null || text.isBlank()) {
            visibility = 8
            return
        }
        visibility = 0
        bindTagData(data, colorRes, textColorRes, borderColorRes)
    }

    /**
     * A lighter bind than bindTagData: it sets text and colours only, leaves size, icons and alpha
     * as they were, and resolves tagColorData through getColorFromDataWithTransparency.
     */
    fun setTagData(data: TagData?) {
        setText(data?.tagText?.text ?: "-")
        setTagColor(
            data?.tagColorData?.let { getColorFromDataWithTransparency(context, it) }
                ?: data?.tagColor?.parseColorOrDefault(0)
                ?: ContextCompat.getColor(context, R.color.sushi_grey_500))
        setBorderColor(data?.borderColor?.let { getColorFromData(context, it) } ?: getTagColor())
        setTextColor(getColorFromData(context, data?.tagText?.color)
            ?: ContextCompat.getColor(context, R.color.sushi_white))
    }

    /**
     * As [setTagData], with the colours (resources) that a tag naming none of its own takes: the
     * tag's (and border's) colour and its text colour.
     */
    fun setTagData(data: TagData?, defaultTagColorRes: Int, defaultTextColorRes: Int) {
        setText(data?.tagText?.text ?: "-")
        setTagColor(
            data?.tagColorData?.let { getColorFromDataWithTransparency(context, it) }
                ?: data?.tagColor?.parseColorOrDefault(0)
                ?: ContextCompat.getColor(context, defaultTagColorRes))
        setBorderColor(data?.borderColor?.let { getColorFromData(context, it) } ?: getTagColor())
        setTextColor(getColorFromData(context, data?.tagText?.color)
            ?: ContextCompat.getColor(context, defaultTextColorRes))
    }

    fun setTextDrawableEnd(text: String?) {
        // Null and empty strings are both passed on as null.
        applySuffixIcon(
            this@ZTag,
            if (TextUtils.isEmpty(text)) null else text
        )
    }

    fun setTextDrawableStart(text: String?) {
        applyPrefixIcon(
            this@ZTag,
            if (TextUtils.isEmpty(text)) null else text
        )
    }

    fun setZTagData(data: ZTagData?) {
        // Null data returns without touching the view, so the previous binding stays.
        data?.let {
            setTagType(it.tagType)
            setText(it.zTextData.text)
            // Fill falls back to the theme's colorAccent, and the border falls back to that fill.
            setTagColor(it.tagColor.getColor(context, getColorFromAttr(context, R.attr.colorAccent)))
            setBorderColor(it.borderColor?.getColor(context, getTagColor()) ?: getTagColor())
            setTextColor(it.zTextData.getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white)))
            // Applies gradient data after the plain fill has been set.
            this@ZTag.setGradientBackground(it.gradientColorData)
            it.borderWidth?.let { width -> setBorderStrokeWidth(width) }
        }
    }

    fun setZTagDataWithVisibility(data: ZTagData?) {
        // Null data or empty text hides the view with GONE; unlike bindTagDataWithVisibility,
        // whitespace-only text is shown. Unlike setZTagData, this variant sets icons and icon
        // colour but no gradient.
        if (data != null && !data.zTextData.text.isNullOrEmpty()) {
            visibility = 0
            setTagType(data.tagType)
            setText(data.zTextData.text)
            setTagColor(data.tagColor.getColor(context, getColorFromAttr(context, R.attr.colorAccent)))
            setBorderColor(data.borderColor?.getColor(context, getTagColor()) ?: getTagColor())
            setTextColor(data.zTextData.getTextColor(context, ContextCompat.getColor(context, R.color.sushi_white)))
            setTextDrawableStart(data.zTextData.getIconStart())
            setTextDrawableEnd(data.zTextData.getIconEnd())
            setCompoundDrawableColor(data.zTextData.getIconColor(context))
            data.borderWidth?.let { width -> setBorderStrokeWidth(width) }
            return
        }
        visibility = 8
    }
}
