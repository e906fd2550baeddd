package com.zomato.ui.lib.data.text

import android.content.Context
import android.text.TextUtils
import app.common.utils.text.format.helper.ListUtils
import app.ui.snippet.contract.ContentDescriptionHolder
import com.zomato.ui.lib.utils.getTextSizeFromData
import java.io.Serializable

/**
 * Instances come only from create or copy; the private constructor keeps the fallback rules in one
 * place.
 */
class ZTextData private constructor(
    val text: CharSequence?,
    val prefixText: CharSequence?,
    val suffixText: CharSequence?,
    val trimLength: Int?,
    val type: Int?,
    private val textColorData: ZColorData,
    val iconStart: ZIconData,
    private val iconEnd: ZIconData,
    val visibility: Int,
    override val contentDescription: String?,
    val maxLines: Int,
    val textAlignment: String?,
    val isMarkdownText: Int = 0,
    val maxCharLimit: Int? = null,
    val letterSpacing: Float? = null,
    val ellipsize: TextUtils.TruncateAt? = null
) : Serializable, ContentDescriptionHolder {

    fun getIconStart(): String {
        return iconStart.icon ?: ""
    }

    fun getIconEnd(): String {
        return iconEnd.icon ?: ""
    }

    /**
     * Start icon colour wins; the end icon colour is used only when the start icon string is
     * empty.
     */
    fun getIconColor(context: Context) : Int {
        return if (TextUtils.isEmpty(getIconStart())) getIconEndColor(context) else getIconStartColor(context)
    }

    /**
     * The end icon colour defaults to the text colour when the icon data supplies no colour of its
     * own.
     */
    fun getIconEndColor(context: Context) : Int {
        return iconEnd.getColor(context, getTextColor(context))
    }

    fun getIconStartColor(context: Context) : Int {
        return iconStart.getColor(context, getTextColor(context))
    }

    fun getTextColor(context: Context) : Int {
        return textColorData.getColor(context)
    }

    /**
     * defaultColor is handed to the colour data for use when it cannot resolve a colour itself.
     */
    fun getTextColor(context: Context, defaultColor: Int) : Int {
        return textColorData.getColor(context, defaultColor)
    }

    companion object {

        /**
         * Returns the first non-empty source, tried in rank order 1 to 3, whose rank passes
         * isPriority; never returns null, and "" when no source qualifies.
         */
        fun resolveText(data: TextData?, fallbackText1: String?, fallbackText2: CharSequence?, isPriority: (Int) -> Boolean): CharSequence {
            return when {
                isPriority(1) && !TextUtils.isEmpty(data?.text) -> ListUtils.safeString(data?.text)
                isPriority(2) && !TextUtils.isEmpty(fallbackText1) -> ListUtils.safeString(fallbackText1)
                isPriority(3) && !TextUtils.isEmpty(fallbackText2) -> fallbackText2 ?: ""
                else -> ""
            }
        }

        @JvmOverloads
        fun create(
            defaultTextSize: Int,
            textData: TextData? = null,
            fallbackText1: String? = null,
            fallbackText2: String? = null,
            fallbackText3: String? = null,
            trimLength: Int? = 0,
            fallbackText4: CharSequence? = null,
            fallbackColor: Int = Int.MIN_VALUE,
            fallbackColorAlpha: Int = Int.MIN_VALUE,
            iconStart: String = "",
            iconStartWidth: Int = Int.MIN_VALUE,
            iconStartHeight: Int = Int.MIN_VALUE,
            iconSize: Int? = null,
            iconEnd: String = "",
            iconEndWidth: Int = Int.MIN_VALUE,
            iconEndHeight: Int = Int.MIN_VALUE,
            visibility: Int = 0,
            fallbackContentDescription: String? = null,
            textPriority: Int = 1,
            fallbackMaxLines: Int = Int.MIN_VALUE,
            reserved: String? = null,
            ellipsize: TextUtils.TruncateAt? = null
        ): ZTextData {
            // First pass keeps only the source whose rank equals textPriority (1 = textData.text,
            // 2 = fallbackText1, 3 = fallbackText4), so textPriority 2 with an empty fallbackText1
            // yields "" here.
            val fallbackStringClauseHigh = resolveText(textData, fallbackText1, fallbackText4, { it == textPriority })
            // A blank result for the requested priority falls back to the first non-empty source.
            val text = if (fallbackStringClauseHigh.isBlank()) resolveText(textData, fallbackText1, fallbackText4) { true } else fallbackStringClauseHigh
            // fallbackText2 and fallbackText3 become prefix and suffix text; the type slot holds
            // the resolved text size, from textData.font when present, else defaultTextSize.
            return ZTextData(
                text,
                ListUtils.safeString(fallbackText2),
                ListUtils.safeString(fallbackText3),
                trimLength,
                textData?.font.let { font -> if (font != null) getTextSizeFromData(font) else defaultTextSize },
                ZColorData.create(textData?.color, fallbackColor, fallbackColorAlpha),
                ZIconData.create(
                    textData?.prefixIcon,
                    iconStart,
                    iconStartWidth,
                    iconStartHeight,
                    textData?.prefixIcon?.size ?: iconSize
                ),
                ZIconData.create(
                    textData?.suffixIcon,
                    iconEnd,
                    iconEndWidth,
                    iconEndHeight,
                    textData?.suffixIcon?.size
                ),
                if (textData == null) visibility else 0,
                textData?.contentDescription ?: fallbackContentDescription,
                textData?.maxLines ?: fallbackMaxLines,
                textData?.alignment,
                textData?.isMarkdown ?: 0,
                textData?.maxCharLimit,
                textData?.letterSpacing,
                ellipsize = ellipsize
            )
        }

        /**
         * Builds a variant of source with new text, returning null when source is null; prefix,
         * suffix and trim length are reset, while maxCharLimit, letterSpacing and ellipsize fall
         * back to their constructor defaults.
         */
        fun copy(
            preferredText: CharSequence?,
            source: ZTextData?,
            type: Int? = null,
            textColorData: ZColorData? = null,
            iconStart: ZIconData? = null
        ): ZTextData? {
            return source?.run {
                ZTextData(
                    text = preferredText ?: "",
                    prefixText = "",
                    suffixText = "",
                    trimLength = 0,
                    type = type ?: source.type,
                    textColorData = textColorData ?: source.textColorData,
                    iconStart = iconStart ?: source.iconStart,
                    iconEnd = source.iconEnd,
                    visibility = source.visibility,
                    contentDescription = source.contentDescription,
                    maxLines = source.maxLines,
                    textAlignment = source.textAlignment,
                    isMarkdownText = source.isMarkdownText
                )
            }
        }

    }
}
