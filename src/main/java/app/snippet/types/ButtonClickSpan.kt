/*
 * Clickable text span that hands the click action of its ButtonData, or null when there is no
 * data, to the supplied listener, and can drop the link underline.
 */
package app.snippet.types

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData

class ButtonClickSpan(
    val clickListener: (ActionItemData?) -> Unit,
    builder: SpannableStringBuilder,
    val buttonData: ButtonData?,
    val shouldRemoveLinkUnderline: Boolean
) : ClickableSpan() {
    override fun onClick(textView: View) = clickListener(buttonData?.clickAction)

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        // This runs after the superclass has set up the paint, so turning the underline off here
        // overrides it.
        if (shouldRemoveLinkUnderline) {
            ds.isUnderlineText = false
        }
    }
}
