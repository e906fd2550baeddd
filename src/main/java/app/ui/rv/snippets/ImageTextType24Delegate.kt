package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.infinitybanner.InfinityHomeBanner
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24

/**
 * Renders ImageTextSnippetDataType24 through InfinityHomeBanner views.
 */
class ImageTextType24Delegate(
    val interaction: InfinityHomeBanner.SnippetInteractionListener,
    // The name of the list (RVType) it renders in, where the caller tells lists apart.
    val rvType: String? = null
) : CardWidthRenderer<ImageTextSnippetDataType24>(ImageTextSnippetDataType24::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType24> {
        val context = parent.context
        return InfinityHomeBanner(context).apply {
            // Full parent width and content height are set explicitly since the view is created in
            // code, not inflated into the parent.
            layoutParams = ViewGroup.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            // The banner takes its listener through its setter.
            setInteraction(this@ImageTextType24Delegate.interaction)
        }.let {
            DelegatingViewHolder(it, it)
        }
    }

}
