/*
 * Supplies CardWidthRenderer with holders for EditionCreditLimitData. Each one wraps a new
 * EditionCardSnippetType2View, passed as both DelegatingViewHolder arguments, after copying this
 * delegate's interaction onto it.
 */
package app.edition.snippet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.views.EditionCardSnippetType2View

/**
 * The interaction defaults to null, and in that case every created view receives null as its
 * interaction.
 */
class CreditLimitDelegate(
    private val interaction: EditionCardSnippetType2View.Interaction? = null,
    cardWidth: Int = 1
) : CardWidthRenderer<EditionCreditLimitData>(EditionCreditLimitData::class.java, cardWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionCreditLimitData> {
        val view = EditionCardSnippetType2View(parent.context).apply {
            this.interaction = this@CreditLimitDelegate.interaction
        }
        return DelegatingViewHolder(view, view)
    }

}
