/*
 * Inflates the type-2 text-button layout and binds TextButtonSnippetDataType2 items to its holder.
 * Binding first stores the item on the holder so its tap callbacks see the current data. It then
 * fills the title, subtitle and price text and shows or hides the icon. Last, it styles the
 * stepper and sets its count from the item's extra data.
 */
package snippet.textbutton.type2.delegate

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.utils.getAccentColor
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import snippet.textbutton.type2.TextButtonType2ViewHolder

class TextButtonType2Delegate(
    private val interaction: TextButtonType2ViewHolder.Interaction?,
) : BaseScaleRenderer<TextButtonSnippetDataType2, TextButtonType2ViewHolder>(TextButtonSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): TextButtonType2ViewHolder {

            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_text_button_type_2,parent,false)
            return TextButtonType2ViewHolder(itemView, interaction)
    }

    override fun bindView(
        item: TextButtonSnippetDataType2,
        holder: TextButtonType2ViewHolder?
    ) {
        // The base binding runs first. If the holder is null, nothing else is bound.
        super.bindView(item, holder)
        holder?.apply {
            // This must come first, because the snippetData reads below and the holder's click
            // callbacks depend on it.
            snippetData = item
            val titleTextData = ZTextData.create(
                type = 24,
                localData = item.titleData,
                defaultTextColorAttr = android.R.attr.textColorPrimary
            )
            titleView.setZTextDataDefault(titleTextData)
            ZTextData.create(
                type = 23,
                localData = snippetData?.subtitleData,
                defaultTextColorAttr = android.R.attr.textColorSecondary
            ).let {
                subtitleView.setZTextDataDefault(it)
            }
            ZTextData.create(
                type = 13,
                localData = snippetData?.priceData,
                defaultTextColorAttr = android.R.attr.textColorPrimary
            ).let {
                priceView.setZTextDataDefault(it)
            }

            // A null or empty icon code makes the icon INVISIBLE rather than GONE, so it still
            // takes its space in the row.
            if (snippetData?.iconData?.code?.isNotEmpty() == true) {
                iconView?.visibility = View.VISIBLE
                // Align the icon to the top when the title starts with an uppercase letter
                if((snippetData?.titleData?.text?.isNotEmpty() == true) == true && snippetData?.titleData?.text?.get(0)?.isUpperCase()==true){
                    iconView?.let {
                        // Example: the title "Pizza" sets both the TOP and CENTER_VERTICAL gravity
                        // bits, while "pizza" or an empty title takes the else branch.
                        it.gravity = Gravity.CENTER_VERTICAL.or(Gravity.TOP)
                    }
                }else{
                    iconView?.let {
                        it.gravity = Gravity.CENTER_VERTICAL.or(Gravity.CENTER_HORIZONTAL)
                    }
                }
                iconView?.text = snippetData?.iconData?.code
                // Falls back to the theme accent colour when getColorFromData gives null for the
                // icon's colour data.
                iconView?.setTextColor(itemView.context.getColorFromData(snippetData?.iconData?.color)
                        ?: itemView.context.getAccentColor())
            } else {
                iconView?.visibility = View.INVISIBLE
            }
            actionButton?.apply {
                setZStepperSizeType(2)
                setEnabledColors(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_black
                    ),
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_red_500
                    ),
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_red_500
                    ),
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.sushi_red_050
                    )
                )
            }
            // If the extra data, countType or count is missing, both values fall back to 0. The
            // count is set on every bind with the animation flag true.
            actionButton?.countType = snippetData?.extraData?.countType?:0
            actionButton?.setCountAnimated(snippetData?.extraData?.count?:0,true)
        }
    }
}
