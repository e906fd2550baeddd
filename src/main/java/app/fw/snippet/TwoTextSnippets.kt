/*
 * Builds SnippetTwoTextData for one text item from TextData and a layout config. When a prefix is
 * present, the prefix and the text are combined through SpanTextUtils with a bold StyleSpan, and
 * any suffix is then added with no style. Decorated text like this may take three lines instead of
 * one. The padding resources in the layout config are resolved to pixel offsets.
 */
package app.fw.snippet

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import app.snippet.twotext.PaddingData
import app.ui.SpanTextUtils
import app.utils.ResourceHelper
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.viewrender.snippettwotext.SnippetTwoTextData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

class TwoTextSnippets {

    companion object {
        /**
         * Resolved once, when the companion object is first used.
         */
        val baseSpacing = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

        fun build (data: TextData?, type: Int,
            snippetId: Int, layoutConfigData: LayoutConfigData): SnippetTwoTextData {
            // Example: with a prefix and a suffix, decoratedText ends up set and maxLines is 3.
            // With neither, it stays null and maxLines is 1.
            var decoratedText: SpannableString? = null
            val prefixText = data?.prefixText

            // A suffix with no prefix builds nothing, because the suffix is only appended to text
            // that has already been decorated.
            if (prefixText != null || data?.suffixText != null) {
                if (prefixText != null) {
                    decoratedText =
                        SpanTextUtils.spanSubstring(
                            prefixText,
                            data?.text ?: "",
                            null,
                            StyleSpan(Typeface.BOLD)
                        )
                }
                // The suffix is appended unstyled to the text built above.
                data?.suffixText?.let {suffixText ->
                    decoratedText?.let {
                        decoratedText = SpanTextUtils.spanSubstring(it, suffixText, null, null)
                    }
                }
            }

            // Decorated text may span three lines, plain text stays on one
            val textData = ZTextData.create(
                type,
                data,
                decoratedText = decoratedText,
                maxLines = 3.takeIf { decoratedText != null } ?: 1
            )

            // The arguments are passed as top, bottom, start and end, and each is a dimension
            // resource from the layout config turned into pixels.
            val padding = PaddingData(
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingTop),
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingBottom),
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingStart),
                ResourceHelper.getDimensionPixelOffset(layoutConfigData.paddingEnd)
            )

            return SnippetTwoTextData(
                textData,
                snippetId,
                padding = padding
            )
        }
    }
}
