/*
 * Toggles a rating tag's selection on click, with a null isSelected treated as unselected,
 * notifies the interaction, then recolours the tag's title button.
 */
package app.crystal.rv.delegates

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData

class RatingTagClickListener(private val itemView: View, private val delegate: RatingTagDelegate, private val data: RatingTagData): View.OnClickListener {
    override fun onClick(view: View?) {
        data.isSelected = !(data.isSelected ?: false)
        delegate.interaction.onChanged()
        delegate.updateButtonState(itemView.findViewById(R.id.title), data.isSelected ?: false, data.rating ?: 0)
    }
}
