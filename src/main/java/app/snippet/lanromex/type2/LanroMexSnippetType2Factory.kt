/*
 * Builds RecyclerView holders for LanroMexSnippetType2Data. It creates a LanroMexSnippetType2View
 * with the optional interaction and wraps it in a DelegatingViewHolder, passing that same view for
 * both constructor arguments.
 */
package app.snippet.lanromex.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.lanromex.type2.LanroMexSnippetType2Data

class LanroMexSnippetType2Factory(
        private val interaction: LanroMexSnippetType2View.Interaction? = null
) : CardWidthRenderer<LanroMexSnippetType2Data>(LanroMexSnippetType2Data::class.java, 1) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<LanroMexSnippetType2Data> {
        return LanroMexSnippetType2View(parent.context, interaction = interaction).let {
            DelegatingViewHolder(it, it)
        }
    }
}
