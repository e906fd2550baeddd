/*
 * Holds the child views of one edition card so a binder can fill them, and exposes the callback
 * that card clicks are sent to. CardClickListener reads `interaction` from this holder to report
 * which card model was tapped.
 */
package app.edition.onboarding.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class CardViewHolder(
    view: View,
    val interaction: CardInteraction
) : RecyclerView.ViewHolder(view) {

    val root: View = view
    /**
     * Every lookup is assigned to a non-null type, so building the holder throws if the inflated
     * layout lacks any of these ids.
     */
    val ribbonContainer: LinearLayout = view.findViewById(R.id.ll_ribbon_container)
    val ribbonOverlay: ZTextView = view.findViewById(R.id.tv_ribbon_overlay)
    val cardImage: ImageView = view.findViewById(R.id.iv_edition_card)
    val titleView: ZTextView = view.findViewById(R.id.tv_title_edition_card)
    val subtitleView: ZTextView = view.findViewById(R.id.tv_subtitle_edition_card)
    val descriptionView: ZTextView = view.findViewById(R.id.tv_description_edition_card)
    val actionButton: ZButton = view.findViewById(R.id.btn_edition_card)

    /**
     * Implemented by the screen that owns the list. CardClickListener calls it with the model
     * bound to the tapped card.
     */
    interface CardInteraction {
        fun onCardClick(model: EditionCardDisplayModel)
    }
}
