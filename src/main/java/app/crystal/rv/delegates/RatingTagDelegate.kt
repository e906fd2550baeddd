/*
 * Shows each RatingTagData as a toggleable ZButton. bindView sets the text, the colours and a
 * RatingTagClickListener. The click listener flips the data's isSelected, calls
 * RatingTagInteraction.onChanged and then calls back into updateButtonState. Selection is kept on
 * the data object itself, so a rebind shows whatever the last click left.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.zomato.ui.lib.atom.ZButton

/**
 * A RatingTagDelegate renders a RatingTagData object as a selectable tag button.
 */
class RatingTagDelegate(val interaction: RatingTagInteraction) :
    BaseScaleRenderer<RatingTagData, SimpleViewHolder>(RatingTagData::class.java) {
    override fun bindView(data: RatingTagData, holder: SimpleViewHolder?) {
        super.bindView(data, holder)
        holder?.let { viewHolder ->
            viewHolder.itemView?.let { itemView ->
              itemView.findViewById<ZButton>(R.id.title)?.let{zButton->
                zButton.text = data.title?.text
                // A null isSelected counts as unselected and a null rating as 0, so such a tag
                // gets the grey unselected look.
                updateButtonState(zButton,data.isSelected ?: false,data.rating ?: 0)
              }
                // The listener gets the whole item view so it can look up the title button again
                // when clicked.
                itemView.findViewById<ZButton>(R.id.title)
                    ?.setOnClickListener(RatingTagClickListener(itemView,this,data))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_crystal_feedback_options, parent, false)
        return SimpleViewHolder(itemView)
    }

    /**
     * Selected tags use button type 0, white text and a colour chosen by rating, while unselected
     * tags use type 1 with grey button and text. For example, rating 4 when selected gives
     * sushi_green_600, and a rating of 0 or 6 falls back to sushi_grey_500.
     */
    fun updateButtonState(zButton: ZButton?,isSelected :Boolean,rating : Int){
        if (isSelected){
            zButton?.setButtonType(0)
            zButton?.setButtonColor(ResourceHelper.getColor(when(rating){
                1 -> R.color.sushi_red_500
                2 -> R.color.sushi_red_400
                3 -> R.color.sushi_yellow_600
                4 -> R.color.sushi_green_600
                5 -> R.color.sushi_green_800
                else -> R.color.sushi_grey_500
            }))
            zButton?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
        }else{
            zButton?.setButtonType(1)
            zButton?.setButtonColor(ResourceHelper.getColor(R.color.sushi_grey_500))
            zButton?.setTextColor(ResourceHelper.getColor(R.color.sushi_grey_500))
        }
    }
}
