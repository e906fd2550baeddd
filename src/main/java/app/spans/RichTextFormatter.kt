/*
 * Formats marked-up text into spans in two stages. parse walks the text once, drops each tag
 * string found in the parser map, and pairs a tag with its next occurrence through a stack, so the
 * matching TagParser styles the range between them. applyParsers then runs the span parsers in
 * list order on that output. When a context is given, it handles color and style markers inline
 * instead of through those parsers, and it can also add links. The format overloads return "" for
 * null or empty input; otherwise format2 creates the fresh stack and builder that parse needs.
 */
package app.spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import app.snippet.types.DashedUnderlineConfig
import app.utils.ResourceHelper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.sushilib.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getTextSizeFromData
import java.util.ArrayDeque
import java.util.Deque

object RichTextFormatter {
    @JvmField
    var parsers: HashMap<String, TagParser> = createParserMap(BoldParser(1), ItalicParser(1), StrikeParser(1), UnderlineParser())

    @JvmField
    var spanParsers: List<SpanParser> = listOf(
        StyleSpanParser(),
        ColorSpanParser()
    )

    /**
     * Copies untagged characters of sequence into ssb and uses tags to open or close ranges. For
     * example, "a<u>b<u>c" yields "abc" and applyUnderline(ssb, 1, 2). Only the top of the stack
     * is compared, so in A B A the second A opens a new entry instead of closing the first. A tag
     * that is never closed stays on the stack and gets no span.
     */
    @JvmStatic
    fun parse(sequence: CharSequence, stack: Deque<Pair<Int, String>>, ssb : SpannableStringBuilder, map: HashMap<String, TagParser>) {
        var ssb = ssb
        val text = sequence.toString()
        var i = 0
        // The keys are copied once into a list for indexed iteration. The first tag in this order
        // that starts at i wins.
        val tags = ArrayList(map.keys)

        while (i < sequence.length) {
            var matched = false
            for (j in tags.indices) {
                val tag = tags[j]

                if (text.startsWith(tag, i)) {
                    i += tag.length
                    val top = stack.peek()
                    // the same tag on top of the stack closes the span it opened
                    if (top != null && top.second == tag) {
                        val pair = stack.pop()

                        // The popped tag came from the map's keys, so the lookup finds a parser.
                        // The range runs from where the tag opened to the current end of the
                        // output.
                        ssb = map[pair.second]?.applyUnderline(ssb, pair.first, ssb.length)!!

                    } else {
                        val pair = Pair(ssb.length, tags[j])
                        stack.push(pair)
                    }

                    // we've found a match, so skip other tags
                    matched = true
                    break
                }
            }
            if (!matched) {
                // No tag starts here, so one character is copied and the walk moves on.
                ssb.append(sequence[i])
                i++
            }
        }
    }

    @JvmStatic
    fun createParserMap(vararg parsers: TagParser): HashMap<String, TagParser> {
        val map = HashMap<String, TagParser>()
        parsers.forEach { map[it.getTag()] = it }
        return map
    }

    /**
     * Feeds the builder through each span parser in turn, and each result is passed to the next.
     * With a context, color markers also accept "name-number" values and style markers set size
     * and text appearance. Without a context, each parser's own apply is used. The returned
     * builder may not be the one passed in.
     */
    @JvmStatic
    @JvmOverloads
    fun applyParsers(
        stringBuilder: SpannableStringBuilder,
        linkify: Boolean = false,
        context: Context? = null
    ): SpannableStringBuilder {
        var ssb = stringBuilder
        spanParsers.forEach { parser ->
            if (parser is ColorSpanParser && context != null) {
                // Works on a copy, so the incoming builder keeps its markers.
                val tempSsb = SpannableStringBuilder(ssb)
                var tempcolorMatcher = ColorSpanParser.COLOR_TAG_PATTERN.matcher(tempSsb)

                while (tempcolorMatcher.find()) {
                    val color = tempcolorMatcher.group(2)
                    var start = -1
                    var end = -1
                    try {
                        start = tempcolorMatcher.start(4)
                        end = tempcolorMatcher.end(4)
                    } catch (e: IllegalStateException) {
                        ZCrashLogger.logException(e)
                    }

                    if (start != -1 && end != -1) {
                        val textSubsequence = tempSsb.subSequence(start, end)
                        // The color starts out as the by-name lookup. A value such as "red-500"
                        // splits into two parts with a numeric second part, so it is resolved
                        // through ColorData instead, and a null result gives 0. A value with three
                        // parts or a non-numeric suffix keeps the by-name color.
                        var clr = ResourceHelper.getColorByName(color)
                        if( color != null && color.contains("-")) {
                            val colorArr = color.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if( colorArr.size == 2 && ViewUtils.isNumeric(colorArr[1])){
                               clr = getColorFromData(
                                    context,
                                    ColorData(colorArr[0],colorArr[1])) ?: 0

                            }
                        }
                        // The whole marker is replaced by its inner text before the span is set,
                        // so the match start is where that text now begins.
                        tempSsb.replace(
                            tempcolorMatcher.start(),
                            tempcolorMatcher.end(),
                            textSubsequence
                        )
                        val colorSpan = ForegroundColorSpan(clr)
                        tempSsb.setSpan(
                            colorSpan,
                            tempcolorMatcher.start(),
                            tempcolorMatcher.start() + textSubsequence.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Offsets changed, so the scan restarts on the edited text.
                    tempcolorMatcher = ColorSpanParser.COLOR_TAG_PATTERN.matcher(tempSsb)
                }
                ssb = tempSsb
            } else if (parser is StyleSpanParser && context != null) {
                val tempSsb = SpannableStringBuilder(ssb)
                var matcher = StyleSpanParser.STYLE_TAG_PATTERN.matcher(tempSsb)
                while (matcher.find()) {
                    val tag = matcher.group(2)
                    var start = -1
                    var end = -1
                    try {
                        start = matcher.start(4)
                        end = matcher.end(4)
                    } catch (e: IllegalStateException) {
                        ZCrashLogger.logException(e)
                    }
                    if (start != -1 && end != -1) {
                        val textSubsequence = tempSsb.subSequence(start, end)
                        // The tag reads as "weight-size", so "bold-600" gives "bold" and "600". A
                        // missing part falls back to "regular" or "500".
                        val parts = tag?.split(StyleSpanParser.SEPARATOR_REGEX)
                        val weight = parts?.getOrNull(0) ?: "regular"
                        val size = parts?.getOrNull(1) ?: "500"
                        val textWeight = TextSizeData(weight, size).getTextSizeFromData()
                        val textAppearanceId =
                            when ((textWeight / 10 + 3) * 100) {
                                100 -> R.style.TextAppearance_Sushi_Thin
                                200 -> R.style.TextAppearance_Sushi_ExtraLight
                                300 -> R.style.TextAppearance_Sushi_Light
                                500 -> R.style.TextAppearance_Sushi_Medium
                                600 -> R.style.TextAppearance_Sushi_SemiBold
                                700 -> R.style.TextAppearance_Sushi_Bold
                                800 -> R.style.TextAppearance_Sushi_ExtraBold
                                else -> R.style.TextAppearance_Sushi_Regular
                            }
                        // The same value picks a dimension resource, which is then converted to
                        // whole pixels.
                        val textDimensionRes = ZTextView.getTextSizeResource(textWeight)
                        val textSize = context.resources.getDimensionPixelSize(textDimensionRes)
                        tempSsb.replace(matcher.start(), matcher.end(), textSubsequence)
                        tempSsb.setSpan(
                            AbsoluteSizeSpan(textSize),
                            matcher.start(),
                            matcher.start() + textSubsequence.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Both spans cover the same range, so the text gets the size and the
                        // appearance together.
                        tempSsb.setSpan(
                            TextAppearanceSpan(context, textAppearanceId),
                            matcher.start(),
                            matcher.start() + textSubsequence.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    matcher = StyleSpanParser.STYLE_TAG_PATTERN.matcher(tempSsb)
                }
                ssb = tempSsb
            } else {
                // Handles parsers of other types, and the two above when no context is given.
                ssb = parser.apply(ssb)
            }
        }

        if (linkify) {
            // LinkParser edits ssb in place, so its return value is not needed.
            LinkParser().apply(ssb)
        }

        return ssb
    }

    @JvmStatic
    fun format(sequence: CharSequence?): CharSequence {
        return format(sequence, false)
    }

    @JvmStatic
    fun format(sequence: CharSequence?, linkify: Boolean): CharSequence {
        // Null or empty input returns "" without parsing.
        if (sequence.isNullOrEmpty()) return ""
        return format2(sequence, linkify, null)
    }

    @JvmStatic
    fun format(sequence: CharSequence?, linkify: Boolean, context: Context?): CharSequence {
        if (sequence.isNullOrEmpty()) return ""
        return format2(sequence, linkify, context)
    }

    @JvmStatic
    fun format2(sequence: CharSequence?, linkify: Boolean, context: Context?): CharSequence {

        val stack = ArrayDeque<Pair<Int, String>>()
        val ssb = SpannableStringBuilder()

        parse(sequence!!, stack, ssb, parsers)

        return applyParsers(ssb, linkify, context)
    }

    @JvmStatic
    @JvmOverloads
    fun formatWithStyle(sequence: CharSequence?, linkify: Boolean, context: Context? = null, typeface: Int, underlineStyle: DashedUnderlineConfig? = null): CharSequence {

        underlineStyle?.let { setUnderlineStyle(it) }

        if (sequence.isNullOrEmpty()) return ""
        val stack = ArrayDeque<Pair<Int, String>>()
        val ssb = SpannableStringBuilder()

        if(typeface == 1) {
            parse(sequence, stack, ssb, parsers)
        }else{
            parse(sequence, stack, ssb, createParserMap(BoldParser(typeface), ItalicParser(typeface), StrikeParser(typeface),UnderlineParser()))
        }

        return applyParsers(ssb, linkify, context)
    }

    @JvmStatic
    fun setUnderlineStyle(style: DashedUnderlineConfig?) {
        // Changes the style only when the map holds a "<u>" parser and a style is given. The cast
        // expects that entry to be an UnderlineParser.
        if (parsers["<u>"] != null && style != null) {
            (parsers["<u>"] as UnderlineParser).style = style
        }
    }
}
