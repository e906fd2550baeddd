/*
 * Holds a text row's data and the formatted text the view shows. The init block gives item and
 * textContent defaults, so both non-null fields exist before setItem runs. setItem replaces them,
 * formats markdown through RichTextFormatter, records how many characters form the truncated
 * prefix, and notifies observers. ExpandClickListener sets item.expanded on this same instance and
 * then notifies again.
 */
package restaurant.reviews

import android.text.TextUtils
import app.spans.MarkdownTextData
import app.spans.RichTextFormatter
import ui.rv.snap.BaseViewModel
import app.utils.ResourceHelper
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData
import androidx.databinding.Observable

class ItemResTextVM : BaseViewModel<Any?>(), Observable {

    @JvmField
    var item: ItemResTextData

    @JvmField
    var textContent: CharSequence

    @JvmField
    var truncatedLength: Int = 0

    override fun setItem(data: Any?) {
        // A null item is ignored, which leaves the previous content in place and skips
        // notifyChange.
        val res = data as ItemResTextData?
        if (res != null) {
            item = res
            if (res is MarkdownTextData) {
                val mData = res as MarkdownTextData
                // The prefix and the rest are formatted separately so that truncatedLength can be
                // measured on the formatted prefix, which can differ from truncationLength.
                // subSequence and substring throw if truncationLength exceeds the text length.
                if (mData.truncationLength > 0) {
                    val startText = item.text.subSequence(0, item.truncationLength).toString()
                    val textToSpan = item.text.substring(item.truncationLength)
                    val formattedStart = RichTextFormatter.format(startText)
                    val spannedText = RichTextFormatter.format(textToSpan)
                    val concatenated = TextUtils.concat(formattedStart, spannedText)
                    truncatedLength = formattedStart.length
                    textContent = concatenated
                } else {
                    val formattedText = RichTextFormatter.format(item.text)
                    textContent = formattedText
                    truncatedLength = item.truncationLength
                }
            } else {
                textContent = item.text
                truncatedLength = item.truncationLength
            }
            notifyChange()
        }
    }

    init {
        // Defaults are empty text and zero truncation; the padding arguments are read from
        // dimension resources.
        item = ItemResTextData(
            "",
            4,
            0,
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding),
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
        )
        textContent = ""
    }
}
