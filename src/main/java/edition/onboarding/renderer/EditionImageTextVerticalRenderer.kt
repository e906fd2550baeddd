/*
 * Supplies cards that show an EditionImageTextVerticalSnippetType3Model: each holder wraps an
 * EditionImageTextSnippet view sized from a dimension resource and itemsPerScreen, and binding
 * hands the whole model to the holder's delegate.
 */
package edition.onboarding.renderer

import android.view.ViewGroup
import app.edition.onboarding.viewholder.EditionImageTextSnippet
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.edition.R
import com.zomato.library.edition.onboarding.models.EditionImageTextVerticalSnippetType3Model
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class EditionImageTextVerticalRenderer(val itemsPerScreen: Int = 1) :
    CardWidthRenderer<EditionImageTextVerticalSnippetType3Model>(EditionImageTextVerticalSnippetType3Model::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<EditionImageTextVerticalSnippetType3Model> {
        return EditionImageTextSnippet(parent.context).let {
            // Sizing happens once at creation, not on bind, so every holder from one renderer
            // shares the same itemsPerScreen setting.
            it.applyParamsForNumberOfItemsFromResources(R.dimen.edition_items_per_screen_image_text, itemsPerScreen)
            // The snippet instance is passed as both arguments of DelegatingViewHolder.
            DelegatingViewHolder(it, it)
        }
    }

    override fun bindView(
        item: EditionImageTextVerticalSnippetType3Model,
        holder: DelegatingViewHolder<EditionImageTextVerticalSnippetType3Model>?
    ) {
        super.bindView(item, holder)
        holder?.apply {
            delegate.setData(item)
        }
    }
}
