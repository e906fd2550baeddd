/*
 * Binds a DishRatingSnippetData into a dish rating row with a title, a reset button and a star
 * rating bar. The holder's updateResetButton is given whether the dish already has a rating. Star
 * changes are handled by a CrystalDishRatingVHBindClosure4 built from the holder and the bound
 * data. The DishRatingInteraction passed in goes to each holder in createViewHolder.
 */
package app.crystal.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.alert.popup.DishRatingViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.dishrating.DishRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.view.viewholder.CrystalDishRatingVHBindClosure4
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * A DishRatingDelegate renders a DishRatingSnippetData object.
 */
class DishRatingDelegate(private val interaction: DishRatingViewHolder.DishRatingInteraction) :
    BaseScaleRenderer<DishRatingSnippetData, DishRatingViewHolder>(DishRatingSnippetData::class.java) {
    override fun bindView(
        data: DishRatingSnippetData,
        viewHolder: DishRatingViewHolder?
    ) {
        super.bindView(data, viewHolder)
        viewHolder?.let {
            val ratingTitle = it.itemView.findViewById<ZTextView>(R.id.title)
            ratingTitle?.setZTextDataDefault(
                ZTextData.create(
                    22,
                    data.title,
                    colorResId = R.color.sushi_grey_700
                )
            )
            ZButton.setDataWithVisibility(it.itemView.findViewById(R.id.reset_button),data.resetButton)
             // A null or zero rating counts as unrated, so a value of 3 passes true to
             // updateResetButton and a value of 0 passes false.
             val rating : Int? = data.rating?.value?.toInt()
             it.updateResetButton(rating != null && rating != 0,it.itemView,data)

             val ratingBar = it.itemView.findViewById<ZStarRatingBar>(R.id.dishRatingBar)
            // A missing rating shows zero stars, which clears stars left from an earlier bind of
            // this view.
            ratingBar?.rating = data.rating?.value?.toInt() ?: 0
            // The listener is replaced on each bind, so a change always refers to the data bound
            // now.
            ratingBar?.setOnRatingChangeListener(CrystalDishRatingVHBindClosure4(it,data))
        }
    }
    override fun createViewHolder(group: ViewGroup): DishRatingViewHolder {
        val itemView = LayoutInflater.from(group.context)
            .inflate(R.layout.layout_crystal_dish_rating, group, false)
        return DishRatingViewHolder(itemView, interaction)
    }
}
