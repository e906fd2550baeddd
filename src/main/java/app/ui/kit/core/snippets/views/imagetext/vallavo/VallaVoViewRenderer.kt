package app.ui.kit.core.snippets.views.imagetext.vallavo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.vallavo.VallaVoSnippetDataType1
import java.lang.ref.WeakReference

/**
 * Each holder gets its own VallaVoSnippetView. The listener is wrapped weakly so views do not
 * keep it alive.
 */
class VallaVoViewRenderer(
    private val interaction: ItemInteractionListener,
    itemWidth: Int = 1
) : CardWidthRenderer<VallaVoSnippetDataType1>(
    VallaVoSnippetDataType1::class.java,
    itemWidth
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<VallaVoSnippetDataType1> {
        val view = VallaVoSnippetView(
            parent.context,
            interaction = WeakReference(interaction)
        )
        // The view is both the holder's item view and its data receiver.
        return DelegatingViewHolder<VallaVoSnippetDataType1>(view)
    }
}
