/*
 * Forwards a click on an edition card to the interaction held by its view holder, passing along
 * the card model bound to that listener.
 */
package app.edition.onboarding.viewholder

import android.view.View
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel

class CardClickListener(
    val holder: CardViewHolder,
    val model: EditionCardDisplayModel
) : View.OnClickListener {
    /**
     * The clicked view is ignored. The model is the one captured at construction, so a holder
     * rebound to another card needs a new listener.
     */
    override fun onClick(v: View?) {
        return holder.interaction.onCardClick(model)
    }

}
