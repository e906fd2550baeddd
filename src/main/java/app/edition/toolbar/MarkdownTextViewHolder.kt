/*
 * Binds a TextData onto a ZTextView inside a checkbox view holder. It renders the text as
 * formatted rich text with tappable links when the data is flagged as markdown, and as plain
 * styled text otherwise.
 */
package app.edition.toolbar

import android.text.method.LinkMovementMethod
import android.view.View
import app.spans.RichTextFormatter
import app.switcher.CheckBoxViewHolder as BaseViewHolder
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class MarkdownTextViewHolder internal constructor(
    view: View,
    interaction: BaseViewHolder.CheckBoxListener,
) : BaseViewHolder(view, interaction) {

    /**
     * Markdown is used only when isMarkdown equals 1 and the text is non-null; a null TextData or
     * any other flag value takes the plain branch. Both branches use size 13.
     */
    internal fun bindText(textView: ZTextView, textData: TextData?) {
        val textStr = textData?.text
        val markdown = textData?.isMarkdown
        if (markdown != null && markdown == 1 && textStr != null) {
            val richText = RichTextFormatter.format(textStr, true, itemView.context)
            // Only the colour and font are carried over; the text itself comes from the formatted markdown
            val textValue = ZTextData.create(13, TextData(null, textData?.color, textData?.font), text = richText)
            textView.setZTextDataDefault(textValue)
            // Lets links inside the formatted text respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.isClickable
        } else {
            val textValue = ZTextData.create(13, textData)
            textView.setZTextDataDefault(textValue)
            // Resetting the movement method stops a reused view from keeping link handling after
            // it showed markdown.
            textView.movementMethod = null
        }
    }
}
