/*
 * Builds holders for ActionSnippetType3Data items: each holder wraps a new ActionSnippetType3View
 * that shares the single interaction given to the renderer. numberOfItems, default 1, is handed to
 * CardWidthRenderer as viewWidth.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import ui.snippet.actiontype3.ActionSnippetType3Interaction
import ui.snippet.actiontype3.ActionSnippetType3View

class ActionSnippetType3Renderer(
    private val interaction: ActionSnippetType3Interaction,
    numberOfItems: Int = 1
) : CardWidthRenderer<ActionSnippetType3Data>(
    clazz = ActionSnippetType3Data::class.java,
    viewWidth = numberOfItems
) {
    /**
     * Each call creates a fresh view from the parent's context and only wraps it; data is not
     * bound here.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ActionSnippetType3Data> = ActionSnippetType3View(
        context = parent.context,
        interaction = interaction
    ).let { DelegatingViewHolder<ActionSnippetType3Data>(it) }
}
