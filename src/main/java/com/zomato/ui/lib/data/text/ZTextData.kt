/*
 * Holds one piece of text ready for display: the text with its prefix and suffix, a text size
 * type, a text colour, start and end icons, visibility, line limits, alignment, a markdown flag, a
 * character limit, letter spacing and an ellipsize mode. The constructor is private, so every
 * instance comes from the companion factories. create does the main work: it sorts loosely named
 * int arguments into a size type, a colour attribute or a colour resource, takes the first
 * TextData and alias text it is given, and picks the text by priority. copy reuses another
 * instance's styling with new text. The colour getters resolve against a Context on every call,
 * and icons receive the text colour.
 */
package com.zomato.ui.lib.data.text

import android.content.Context
import android.text.TextUtils
import com.zomato.ui.lib.utils.ListUtils
import app.ui.snippet.contract.ContentDescriptionHolder
import android.view.View
import com.zomato.ui.lib.utils.getTextSizeFromData
import java.io.Serializable

/**
 * Only the companion factories call this constructor; minLines is not a parameter, so create sets
 * it once the object exists.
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

    /**
     * The fewest lines the text should take, when a caller asks for it; null leaves the view's own.
     */
    var minLines: Int? = null

    /**
     * Gives an empty string rather than null when the start icon has no code; getIconColor relies
     * on this to choose which icon's colour to return.
     */
    fun getIconStart(): String {
        return iconStart.icon ?: ""
    }

    /**
     * Same as getIconStart for the end icon: an icon with no code gives an empty string.
     */
    fun getIconEnd(): String {
        return iconEnd.icon ?: ""
    }

    /**
     * Returns the start icon's colour when it has a code, otherwise the end icon's colour, even
     * when the end icon has no code either; both routes pass the text colour to the icon.
     */
    fun getIconColor(context: Context) : Int {
        return if (TextUtils.isEmpty(getIconStart())) getIconEndColor(context) else getIconStartColor(context)
    }

    /**
     * Resolves the text colour first and hands it to the end icon's getColor, so the start and end
     * icons are coloured against the same text colour.
     */
    fun getIconEndColor(context: Context) : Int {
        return iconEnd.getColor(context, getTextColor(context))
    }

    fun getIconStartColor(context: Context) : Int {
        return iconStart.getColor(context, getTextColor(context))
    }

    /**
     * Resolved from the stored ZColorData on each call, so the result follows the Context passed
     * in rather than a cached int.
     */
    fun getTextColor(context: Context) : Int {
        return textColorData.getColor(context)
    }

    fun getTextColor(context: Context, defaultColor: Int) : Int {
        return textColorData.getColor(context, defaultColor)
    }

    companion object {

        /**
         * Tries three sources in order (data.text, then fallbackText1, then fallbackText2), and
         * isPriority decides which of them may be used; the first allowed source that is not empty
         * wins, else "". For example, isPriority { it == 2 } with fallbackText1 = "Hi" gives "Hi"
         * even when data.text is set.
         */
        fun resolveText(data: TextData?, fallbackText1: String?, fallbackText2: CharSequence?, isPriority: (Int) -> Boolean): CharSequence {
            return when {
                isPriority(1) && !TextUtils.isEmpty(data?.text) -> ListUtils.safeString(data?.text)
                isPriority(2) && !TextUtils.isEmpty(fallbackText1) -> ListUtils.safeString(fallbackText1)
                isPriority(3) && !TextUtils.isEmpty(fallbackText2) -> fallbackText2 ?: ""
                else -> ""
            }
        }

        /** The text of [textData] at the size type [defaultTextSize], coloured [textColorRes] unless it names its own. */
        @JvmOverloads
        fun createFromTextData(defaultTextSize: Int, textData: TextData?, textColorRes: Int? = null): ZTextData =
            create(defaultTextSize, textData, textColorRes = textColorRes)

        /**
         * Int.MIN_VALUE marks an int argument as unset and empty strings mark an icon as unset;
         * textPriority 1 makes the TextData's own text win by default.
         */
        @JvmOverloads
        fun create(
            defaultTextSize: Int = Int.MIN_VALUE,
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
            ellipsize: Any? = null,
            type: Int? = null,
            textSize: Int? = null,
            size: Int? = null,
            unit: Int? = null,
            zTextViewType: Int? = null,
            newFont: Int? = null,
            textSnippetType: Int? = null,
            fontSize: Int? = null,
            id: Int? = null,
            sizeType: Int? = null,
            zSize: Int? = null,
            format: Int? = null,
            textSizeType: Int? = null,
            fontFamily: Int? = null,
            zType: Int? = null,
            textAppearanceType: Int? = null,
            typographyType: Int? = null,
            typeToOverride: Int? = null,
            configId: Int? = null,
            bindingType: Int? = null,
            zTextType: Int? = null,
            textType: Int? = null,
            xml_type: Int? = null,
            fontType: Int? = null,
            attrOverrideDefault: Int? = null,
            textAppearanceDefault: Int? = null,
            typeRes: Int? = null,
            usecaseId: Int? = null,
            prefixSuffixType: Int? = null,
            typeFace: Int? = null,
            signature: Int? = null,
            textAppearance: Int? = null,
            textStyle: Int? = null,
            color: Int? = null,
            textColor: Int? = null,
            colorResId: Int? = null,
            textColorAttr: Int? = null,
            colorRes: Int? = null,
            textColorRes: Int? = null,
            colorAttr: Int? = null,
            colorId: Int? = null,
            textColorId: Int? = null,
            textColorResId: Int? = null,
            defaultTextColor: Int? = null,
            colorToken: Int? = null,
            defaultTextColorAttr: Int? = null,
            themeColor: Int? = null,
            defaultColor: Int? = null,
            bgColor: Int? = null,
            attribute: Int? = null,
            bgColorRes: Int? = null,
            textColorData: Int? = null,
            colorData: Int? = null,
            defaultColorRes: Int? = null,
            resColor: Int? = null,
            colorTypeResId: Int? = null,
            staticColor: Int? = null,
            themeColorResID: Int? = null,
            containerColor: Int? = null,
            setResolvedDefaultTextColor: Int? = null,
            fontColorResId: Int? = null,
            colorResource: Int? = null,
            titleTextColor: Int? = null,
            primaryColorRes: Int? = null,
            textColorDefault: Int? = null,
            defaultColorId: Int? = null,
            textAlignment: Int? = null,
            alignment: Int? = null,
            data: TextData? = null,
            zTextData: TextData? = null,
            titleData: TextData? = null,
            spannableData: TextData? = null,
            zTextDataContainer: TextData? = null,
            textElementData: TextData? = null,
            localData: TextData? = null,
            responseData: TextData? = null,
            typeData: TextData? = null,
            primaryData: TextData? = null,
            plainText: TextData? = null,
            text: CharSequence? = null,
            title: CharSequence? = null,
            textToShow: CharSequence? = null,
            rawText: CharSequence? = null,
            textString: CharSequence? = null,
            markdownText: CharSequence? = null,
            formattedText: CharSequence? = null,
            spannableText: CharSequence? = null,
            decoratedText: CharSequence? = null,
            richText: CharSequence? = null,
            inlineSpanProcessor: CharSequence? = null,
            spanText: CharSequence? = null,
            textSpan: CharSequence? = null,
            prefixText: String? = null,
            prefix: String? = null,
            suffixText: String? = null,
            suffix: String? = null,
            maxLines: Int? = null,
            defaultMaxLines: Int? = null,
            maxLinesDefault: Int? = null,
            minLines: Int? = null,
            leftIconCode: String? = null,
            prefixIconFont: String? = null,
            iconFont: String? = null,
            rightIcon: String? = null,
            suffixIconCode: String? = null,
            leftIconColorResId: Int? = null,
            ellipsizeAt: TextUtils.TruncateAt? = null
        ): ZTextData {
            // Callers name the arguments in many ways; each alias feeds the slot its kind names.
            // An int of a size or colour alias that is a resource id (0x01000000 and up) is a
            // colour, a theme attribute when its type byte is 1 (attr), else a colour resource;
            // a smaller int is a text size type.
            var resolvedSizeType = if (defaultTextSize != Int.MIN_VALUE) defaultTextSize else null
            // fallbackColor seeds the attribute slot whatever its bits are, and a seeded slot is
            // never overwritten by the aliases below.
            var resolvedColorAttr = fallbackColor
            // fallbackColorAlpha seeds the colour resource slot in the same way, so it wins over
            // any colour resource alias.
            var resolvedColorRes = fallbackColorAlpha
            // Aliases are scanned in the order listed and only the first value that lands in each
            // slot is kept; defaultTextSize has already filled the size slot when it was given, so
            // no alias can replace it.
            for (value in listOf(type, textSize, size, unit, zTextViewType, newFont, textSnippetType, fontSize, id, sizeType, zSize, format, textSizeType, fontFamily, zType, textAppearanceType, typographyType, typeToOverride, configId, bindingType, zTextType, textType, xml_type, fontType, attrOverrideDefault, textAppearanceDefault, typeRes, usecaseId, prefixSuffixType, typeFace, signature, textAppearance, textStyle, color, textColor, colorResId, textColorAttr, colorRes, textColorRes, colorAttr, colorId, textColorId, textColorResId, defaultTextColor, colorToken, defaultTextColorAttr, themeColor, defaultColor, bgColor, attribute, bgColorRes, textColorData, colorData, defaultColorRes, resColor, colorTypeResId, staticColor, themeColorResID, containerColor, setResolvedDefaultTextColor, fontColorResId, colorResource, titleTextColor, primaryColorRes, textColorDefault, defaultColorId)) {
                // Null and Int.MIN_VALUE both mean the alias was not passed.
                if (value == null || value == Int.MIN_VALUE) continue
                when {
                    // Examples: 2 has a top byte of 0 and becomes the size type; 0x7F010005 has
                    // type byte 0x01 and fills the attribute slot; 0x7F060012 has type byte 0x06
                    // and fills the colour resource slot.
                    !isResourceId(value) -> if (resolvedSizeType == null) resolvedSizeType = value
                    isAttr(value) -> if (resolvedColorAttr == Int.MIN_VALUE) resolvedColorAttr = value
                    else -> if (resolvedColorRes == Int.MIN_VALUE) resolvedColorRes = value
                }
            }
            // An explicit textData wins; otherwise the first non-null TextData alias in this order
            // is used, and that choice drives the text, size, colour, icons, visibility and line
            // limits below.
            val sourceData = textData ?: listOf(data, zTextData, titleData, spannableData, zTextDataContainer, textElementData, localData, responseData, typeData, primaryData, plainText).firstOrNull { it != null }
            // The first non-null alias is taken even when it is empty; later aliases are not
            // consulted.
            val aliasText = listOf(text, title, textToShow, rawText, textString, markdownText, formattedText, spannableText, decoratedText, richText, inlineSpanProcessor, spanText, textSpan).firstOrNull { it != null }
            // A String alias stands in for fallbackText1 only when fallbackText1 is null.
            val text1 = fallbackText1 ?: (aliasText as? String)
            // A non-String alias such as a Spanned goes to the third text source when
            // fallbackText4 is null; a String alias lands here only if text1 is still null, so a
            // String alias is dropped when fallbackText1 is given.
            val text4 = fallbackText4 ?: aliasText.takeIf { text1 == null || it !is String }
            val startIconColor = leftIconColorResId ?: Int.MIN_VALUE
            // The first pass allows only the source whose priority number equals textPriority; for
            // example, textPriority 3 looks only at text4.
            val fallbackStringClauseHigh = resolveText(sourceData, text1, text4, { it == textPriority })
            // A blank result for the requested priority falls back to the first non-empty source.
            val resolvedText = if (fallbackStringClauseHigh.isBlank()) resolveText(sourceData, text1, text4) { true } else fallbackStringClauseHigh
            // The prefix comes from fallbackText2, then prefixText, then prefix, and the suffix
            // comes from fallbackText3, then suffixText, then suffix. A TextData font overrides
            // the resolved size type. Visibility comes from the argument only when there is no
            // TextData, and is 0 (View.VISIBLE) otherwise. maxLines comes from the data, then the
            // aliases, then fallbackMaxLines, so with none of them it is Int.MIN_VALUE. Alignment
            // from the data takes precedence over the int alignment, and minLines is set through
            // also because it is a var outside the constructor.
            return ZTextData(
                resolvedText,
                ListUtils.safeString(fallbackText2 ?: prefixText ?: prefix),
                ListUtils.safeString(fallbackText3 ?: suffixText ?: suffix),
                trimLength,
                sourceData?.font.let { font -> if (font != null) font.getTextSizeFromData() else resolvedSizeType },
                ZColorData.create(sourceData?.color, resolvedColorAttr, resolvedColorRes),
                ZIconData.create(
                    sourceData?.prefixIcon,
                    iconStart.ifEmpty { leftIconCode ?: prefixIconFont ?: "" },
                    iconStartWidth,
                    if (iconStartHeight != Int.MIN_VALUE) iconStartHeight else startIconColor,
                    sourceData?.prefixIcon?.size ?: iconSize
                ),
                ZIconData.create(
                    sourceData?.suffixIcon,
                    iconEnd.ifEmpty { suffixIconCode ?: rightIcon ?: iconFont ?: "" },
                    iconEndWidth,
                    iconEndHeight,
                    sourceData?.suffixIcon?.size
                ),
                if (sourceData == null) visibility else 0,
                sourceData?.contentDescription ?: fallbackContentDescription,
                sourceData?.maxLines ?: listOf(maxLines, defaultMaxLines, maxLinesDefault).firstOrNull { it != null } ?: fallbackMaxLines,
                sourceData?.alignment ?: alignmentName(textAlignment ?: alignment),
                sourceData?.isMarkdown ?: 0,
                sourceData?.maxCharLimit,
                sourceData?.letterSpacing,
                ellipsize = truncateAt(ellipsize ?: ellipsizeAt)
            ).also { it.minLines = minLines }
        }

        /**
         * Resource ids carry their package in the top byte, so any id is at least 0x01000000;
         * text size types are small numbers.
         */
        private fun isResourceId(value: Int): Boolean = (value ushr 24) != 0

        /**
         * Theme attributes are resource type 1 (the first type aapt writes).
         */
        private fun isAttr(value: Int): Boolean = ((value ushr 16) and 0xFF) == 1

        /**
         * A View.TEXT_ALIGNMENT_* value as the alignment name that server data uses; gravity and
         * unknown values give null (the view keeps its own alignment).
         */
        private fun alignmentName(alignment: Int?): String? = when (alignment) {
            // Start and end map to left and right directly, whatever the layout direction is.
            View.TEXT_ALIGNMENT_TEXT_START, View.TEXT_ALIGNMENT_VIEW_START -> TextData.ALIGNMENT.left.name
            View.TEXT_ALIGNMENT_TEXT_END, View.TEXT_ALIGNMENT_VIEW_END -> TextData.ALIGNMENT.right.name
            View.TEXT_ALIGNMENT_CENTER -> TextData.ALIGNMENT.center.name
            else -> null
        }

        /**
         * Ellipsize given as TextUtils.TruncateAt or as the android:ellipsize number (1 start,
         * 2 middle, 3 end, 4 marquee); anything else is none.
         */
        private fun truncateAt(ellipsize: Any?): TextUtils.TruncateAt? = when (ellipsize) {
            is TextUtils.TruncateAt -> ellipsize
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> null
        }

        /**
         * The text of a network TextData (or the fallback text when it has none) at the given
         * text size type, with a default colour resource and line limit for when the data sets none.
         */
        fun fromTextData(
            type: Int,
            textData: TextData? = null,
            fallbackText: String? = null,
            textColor: Int? = null,
            maxLines: Int? = null,
            data: TextData? = null,
            colorResId: Int? = null,
            defaultTextColor: Int? = null
        ): ZTextData = create(
            defaultTextSize = type,
            textData = textData ?: data,
            fallbackText1 = fallbackText,
            textColor = textColor ?: colorResId ?: defaultTextColor,
            maxLines = maxLines
        )

        /**
         * Same as copy with no overrides: the new text with the source's styling, or null when
         * source is null.
         */
        fun createWithText(preferredText: CharSequence?, source: ZTextData?): ZTextData? = copy(preferredText, source)

        /**
         * Identical to createWithText.
         */
        fun copyWithText(preferredText: CharSequence?, source: ZTextData?): ZTextData? = copy(preferredText, source)

        /**
         * Returns null when source is null. Text that is null becomes "". Prefix, suffix and
         * trimLength are reset. The type, colour and start icon can be overridden, and the other
         * styling comes from source. maxCharLimit, letterSpacing, ellipsize and minLines are not
         * carried over and take their defaults.
         */
        fun copy(
            preferredText: CharSequence?,
            source: ZTextData?,
            type: Int? = null,
            textColorData: ZColorData? = null,
            iconStart: ZIconData? = null
        ): ZTextData? {
            // Inside run the companion can read source's private textColorData and iconEnd, which
            // outside code cannot.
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
