package app.selection

import androidx.databinding.BaseObservable
import com.zomato.library.garsario.reviews.api.model.RatingItem

/**
 * One button of a rating scale: its option, whether it is chosen, and who hears a choice
 * (listener.onItemSelected(option id, extraData)).
 */
class SelectionItem(@JvmField val data: RatingItem, @JvmField val listener: Listener, @JvmField val extraData: Any?) :
    BaseObservable() {
    @JvmField
    var selected: Boolean = false

    fun setSelected(selected: Boolean) {
        this.selected = selected
        notifyChange()
    }

    interface Listener {
        fun onItemSelected(id: Int, extraData: Any?)
    }
}
