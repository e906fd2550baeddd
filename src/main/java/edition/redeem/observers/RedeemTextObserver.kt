/*
 * Renders observed text into the sheet's footer, either as formatted rich text with tappable spans
 * or as plain text.
 */
package edition.redeem.observers

import android.text.method.LinkMovementMethod
import androidx.lifecycle.Observer
import app.spans.RichTextFormatter
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setTextDataWithVisibility as updateAndUpdateVisibility

class RedeemTextObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        val textData = t as TextData?
        sheet.takeIf { it.isAdded }?.activity
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let {
                with(sheet) {
                    val text = textData?.text
                    // Markdown is used only when isMarkdown equals 1 and text is present; any
                    // other flag, a null text or a null TextData takes the plain branch.
                    if (textData != null && textData.isMarkdown == 1 && text != null) {
                        val formattedText = RichTextFormatter.format(text, true, activity)
                        // Only color and font carry over; the formatted spans supply the text.
                        val data =
                            ZTextData.Companion.create(
                                13,
                                TextData(null, textData.color, textData.font),
                                spanText = formattedText
                            )
                        tvFooter?.updateAndUpdateVisibility(data)
                        // Lets clickable spans in the footer respond to taps.
                        tvFooter?.movementMethod = LinkMovementMethod.getInstance()
                        tvFooter?.isClickable
                    } else {
                        tvFooter?.updateAndUpdateVisibility(
                            ZTextData.Companion.create(13, textData)
                        )
                        // Clearing the movement method undoes a link setup left by an earlier
                        // markdown emission on the same view.
                        tvFooter?.movementMethod = null
                    }
                }
            }
    }
}
