/*
 * An adapter delegate that creates one EditionKYCCardView per view holder and gives each the
 * shared submit listener. After the base class binds a model, it stores the holder's adapter
 * position on the view, so a tap reports which card was pressed.
 */
package app.edition.kyc.options

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.options.EditionKYCCardModel
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder

class EditionKYCCardDelegate(
    spanCount: Int = 1,
    cornerRadius: Int? = null,
    val interaction: EditionKYCCardView.OnInteractionListener
) : CardWidthRenderer<EditionKYCCardModel>(
    EditionKYCCardModel::class.java,
    spanCount
) {

    override fun bindView(
        item: EditionKYCCardModel,
        e1: DelegatingViewHolder<EditionKYCCardModel>?
    ) {
        // The base binding runs first. The position is set only when the delegate casts to
        // EditionKYCCardView; otherwise the cast yields null and nothing happens.
        super.bindView(item, e1)
        (e1?.delegate as? EditionKYCCardView)?.apply {
            mPosition = e1?.adapterPosition
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionKYCCardModel> {
        val view = EditionKYCCardView(parent.context)
        view.interaction = interaction
        // The same view is passed as both arguments, which is what lets bindView cast the delegate
        // back to the card.
        return DelegatingViewHolder(view, view)
    }
}
