/*
 * Creates the RecyclerView view holder for ImageTextSnippetDataType14 items. It builds an
 * ImageTextType14Snippet that receives the optional interaction and fills the parent's width at a
 * content-sized height, then wraps it in a DelegatingViewHolder. getClickView points the base
 * renderer at the snippet's root_container child.
 */
package app.ui.rv.snippets

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import snippets.imagetext.type14.ImageTextType14Snippet

class ImageTextType14Delegate(
    private val interaction: ImageTextType14Snippet.Type14Interaction? = null,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType14> {
        val view = ImageTextType14Snippet(
            ctx = parent.context,
            interaction = interaction
        ).apply {
            // Width follows the parent and height follows the content. The params are built as
            // ConstraintLayout params, not plain ViewGroup ones.
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT
            ) }
        return DelegatingViewHolder<ImageTextSnippetDataType14>(view)
    }

    /**
     * Looks up root_container inside the created snippet and yields null when the layout has no
     * view with that id.
     */
    override fun getClickView(view: View): View? {
        return view?.findViewById(R.id.root_container)
    }
}
