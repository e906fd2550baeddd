/*
 * Replaces each '$' marker in a text with a placeholder string, gives each inserted placeholder
 * its own color and font size, and keeps the spans the input already had. formatSpannedText works
 * in three passes: it swaps the markers from left to right while recording where each placeholder
 * starts, builds the result spannable, and then adds one styling span per placeholder before
 * putting back the original spans.
 */
package app.snippet.types

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

import app.ui.theme.ThemeAttributeUtils
import com.zomato.ui.lib.R
import java.util.Locale

class SpannableTextFormatter {

    companion object {

        fun formatSpannedText(
            context: Context,
            text: CharSequence,
            placeholders: Array<String>?,
            colors: IntArray?,
            fontSizes: FloatArray?,
            allCaps: Boolean,
            defaultFontSizePx: Float,
            defaultColor: Int
        ): CharSequence {
            // With no placeholders or with empty text, the input comes back unchanged.
            if (placeholders == null || TextUtils.isEmpty(text)) return text

            // Spans are read here because the StringBuilder below keeps only the characters, not
            // the spans.
            val originalSpannable = SpannableString(text)
            val spansOfOriginalSpannable =
                originalSpannable.getSpans(0, text.length, Any::class.java)

            val colorWrapperStringBuilder = StringBuilder(text)
            val indexes = IntArray(placeholders.size)

            for (i in placeholders.indices) {
                // Each search starts from the beginning of the partly replaced text: for "Pay $ or
                // $" with ["10","20"], the marker at 4 becomes "10", the next one is then found at
                // 10, and the result is "Pay 10 or 20" with indexes [4, 10].
                val index = colorWrapperStringBuilder.indexOf("$")
                // If there are fewer markers than placeholders, the whole call stops and returns
                // the original text.
                if (index < 0) {
                    return text
                }
                colorWrapperStringBuilder.replace(index, index + 1, placeholders[i])
                indexes[i] = index
            }

            val spannable: Spannable =
                if (allCaps) SpannableString(colorWrapperStringBuilder.toString().uppercase(Locale.getDefault()))
                else SpannableString(colorWrapperStringBuilder.toString())


            for (i in placeholders.indices) {
                // When an array is null or too short, that placeholder falls back to the default,
                // so a colors array of size 1 gives its own color only to the first placeholder.
                val color = if (colors != null && colors.size > i) colors[i] else defaultColor
                val fontSize = if (fontSizes != null && fontSizes.size > i) fontSizes[i] else defaultFontSizePx

                // If the font lookup throws Resources.NotFoundException, that placeholder is left
                // unstyled and the loop goes on to the next one.
                try {
                    spannable.setSpan(
                        SubtextSpan(ThemeAttributeUtils.getFontFromAttr(context, R.attr.fontFamilyIcon), color, fontSize),
                        indexes[i],
                        indexes[i] + placeholders[i].length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (ignore: Resources.NotFoundException) {
                }
            }

            // The original spans are put back at the offsets they had in the input text, with
            // flags 0.
            for (previousSpan in spansOfOriginalSpannable) {
                spannable.setSpan(
                    previousSpan,
                    originalSpannable.getSpanStart(previousSpan),
                    originalSpannable.getSpanEnd(previousSpan),
                    0
                )
            }
            return spannable
        }
    }
}
