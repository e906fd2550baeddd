/*
 * Registers the checkbox snippet with the card renderer. createViewHolder builds a
 * CheckBoxSnippetView from the parent's context, hands it the optional interaction, and wraps it
 * in a DelegatingViewHolder for ZCheckboxSnippetData items.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.ZCheckboxSnippetData
import snippet.checkbox.CheckBoxSnippetView

class CheckboxSnippetAdapter(private val interaction: CheckBoxSnippetView.Interaction? = null) :
    CardWidthRenderer<ZCheckboxSnippetData>(ZCheckboxSnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZCheckboxSnippetData> {
        return DelegatingViewHolder(CheckBoxSnippetView(parent.context, interaction = interaction))
    }

}
