/*
 * Shows one line of text in which each character entry can carry its own color. createViewHolder
 * builds the text view in code, not from a layout, at full width and wrapped height. bindView
 * turns the item's characters into a spannable string, sets the letter spacing, then hands the
 * string to the text view as its text data.
 */
package app.lornevio.snippets.views

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.zomatoPay.views.MultiColorTextData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

class MultiColorTextDelegate : BaseScaleRenderer<MultiColorTextData, MultiColorTextDelegate.MultiColorTextViewHolder>(
    MultiColorTextData::class.java
) {

    /**
     * The secondary constructor creates the ZTextView itself, so the holder's item view and
     * textView are the same object.
     */
    class MultiColorTextViewHolder(view: ZTextView) : RecyclerView.ViewHolder(view) {
        val textView: ZTextView = view

        constructor(parent: ViewGroup) : this(
            ZTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun createViewHolder(parent: ViewGroup): MultiColorTextViewHolder {
        return MultiColorTextViewHolder(parent)
    }

    override fun bindView(
        item: MultiColorTextData,
        holder: MultiColorTextViewHolder?
    ) {
        super.bindView(item, holder)
        val builder = SpannableStringBuilder()
        // The text is built only when a context is available. With a null holder the builder stays
        // empty and the safe calls below do nothing.
        holder?.textView?.context?.let {
            for (char in item.characters) {
                // A color that does not resolve from the data appends the text uncolored. For
                // example, A with a resolvable color followed by B without one gives AB with only
                // A tinted. SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends from taking on the
                // earlier span.
                val color = getColorFromData(it, char.color)?.toInt()
                if (color != null) {
                    builder.append(char.text, ForegroundColorSpan(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(char.text)
                }
            }
        }
        holder?.textView?.letterSpacing = item.letterSpacing
        // An empty character list yields an empty builder, which is still set as the text.
        holder?.textView?.setZTextDataDefault(
            ZTextData.create(38, spannableText = builder)
        )
    }
}
