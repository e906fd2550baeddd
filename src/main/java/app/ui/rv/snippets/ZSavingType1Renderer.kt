/*
 * Renders ZSavingSnippetDataType1 items as SavingSnippetType1View instances that fill the parent's
 * width and wrap their height, each given the optional shared interaction. getClickView picks the
 * view with id bottomContainerButton inside the given container.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.savings.type1.SavingSnippetType1View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1

class ZSavingType1Renderer(private val interaction: SavingSnippetType1View.SavingSnippetInteraction? = null) : CardWidthRenderer<ZSavingSnippetDataType1>(ZSavingSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZSavingSnippetDataType1> {
        val view = SavingSnippetType1View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder<ZSavingSnippetDataType1>(view)
    }

    override fun getClickView(clickableContainer: View): View? {
        // findViewById yields null when the container has no such id, and that null is returned as
        // the click view.
        return clickableContainer?.findViewById(R.id.bottomContainerButton)
    }
}
