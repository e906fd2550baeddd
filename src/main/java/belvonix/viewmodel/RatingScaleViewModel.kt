package belvonix.viewmodel

import androidx.databinding.BaseObservable
import app.selection.SelectionItem
import com.zomato.library.garsario.reviews.api.model.RatingPageItemData

/**
 * A rating question: its title (titleData) and one button per option. Choosing one clears the
 * others and hands the option id and question id to the page's interaction.
 */
class RatingScaleViewModel(@JvmField val titleData: RatingPageItemData) : BaseObservable(), SelectionItem.Listener {
    var interaction: BelvoNixViewModel2? = null
    val buttons: List<SelectionItem> = titleData.ratingItems.orEmpty().map { SelectionItem(it, this, titleData.questionId) }

    override fun onItemSelected(id: Int, extraData: Any?) {
        buttons.forEach { if (it.selected && it.data.id != id) it.setSelected(false) }
        interaction?.onItemSelected(id, extraData)
    }
}
