/*
 * Creates list items for type-6 crystal snippet data and hands span, 1 by default, to the base
 * renderer. Each createViewHolder call builds a new CrystalSnippetType6View that shares the
 * factory's interaction, its optional audio player contract and its lifecycle owner. The view is
 * sized to the row width and its content height, then wrapped in a DelegatingViewHolder.
 */
package app.crystal.rv.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.tag.viewmodel.AudioPlayerContract
import crystal.snippet.type6.view.CrystalSnippetInteraction
import crystal.snippet.type6.view.CrystalSnippetType6View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6

class CrystalSnippetType6ViewHolderFactory(
    val interaction: CrystalSnippetInteraction,
    val audioPlayerContract: AudioPlayerContract?,
    val edvCustomisationListener: androidx.lifecycle.LifecycleOwner,
    span: Int = 1
) : CardWidthRenderer<CrystalSnippetDataType6>(CrystalSnippetDataType6::class.java, span) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType6> {
        val view = CrystalSnippetType6View(
            parent.context,
            audioPlayerVM = audioPlayerContract,
            lifecycleOwner = edvCustomisationListener,
            interaction = interaction
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DelegatingViewHolder(view, view)
    }
}
