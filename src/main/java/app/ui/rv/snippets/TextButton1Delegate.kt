/*
 * Binds ZTextButton1Data into a TextButtonViewHolder inflated from
 * layout_text_button_snippet_type_1 with the required listener. bindView runs the base binding
 * first. It then fills the title, subtitle and description through ZTextData.create with
 * typography type 13 and the item's text data. Finally it gives the button its data with defaults
 * and a TextButtonClickListener built from the holder and this item.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import snippet.textbutton.type2.TextButtonClickListener
import snippet.textbutton.type2.TextButtonViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.data.textbutton.ZTextButton1Data
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextButton1Delegate(
    val interaction: TextButtonViewHolder.Listener,
) : BaseScaleRenderer<ZTextButton1Data, TextButtonViewHolder>(
    ZTextButton1Data::class.java
) {

    /**
     * The holder is nullable; when it is null, every step after the base call is skipped.
     */
    override fun bindView(item: ZTextButton1Data, holder: TextButtonViewHolder?) {
        super.bindView(item, holder)
        holder?.apply {
            titleView.setZTextDataDefault(
                ZTextData.create(
                    typographyType = 13,
                    zTextData = item.textButton1Data.titleData,
                )
            )
            subtitleView.setZTextDataDefault(
                ZTextData.create(
                    typographyType = 13,
                    zTextData = item.textButton1Data.subtitleData
                )
            )
            button.setDataWithDefaults(item.textButton1Data.buttonData)
            // A new listener is set on every bind, so a recycled holder reports the item now bound
            // to it, not an earlier one.
            button.setOnClickListener(TextButtonClickListener(this, item))
            descriptionView.setZTextDataDefault(
                ZTextData.create(
                    typographyType = 13,
                    zTextData = item.textButton1Data.buttonDescription
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextButtonViewHolder {
        return TextButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_text_button_snippet_type_1, parent, false
            ),
            interaction
        )
    }
}
