/*
 * Creates the RecyclerView view holder for ImageTextSnippetDataType15 items. It builds a
 * ZImageTextSnippetType15 from the parent's context, gives it full-width, content-height layout
 * params, and passes it the required, non-null interaction. No viewWidth is forwarded here, so
 * CardWidthRenderer's own default applies.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15

class ImageTextType15Delegate(
    private val interaction: ZImageTextSnippetType15.Interaction
) : CardWidthRenderer<ImageTextSnippetDataType15>(ImageTextSnippetDataType15::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType15> {

        // Inside apply the snippet is the receiver. The labelled this@ImageTextType15Delegate
        // below makes sure the delegate's interaction is the one passed in.
        val view = ZImageTextSnippetType15(
            ctx = parent.context
        ).apply {
            // Plain ViewGroup params: width matches the parent and height wraps the content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Interaction is assigned after construction because this snippet takes it as a
            // setter, not a constructor argument.
            setInteraction(this@ImageTextType15Delegate.interaction)
        }

        return DelegatingViewHolder<ImageTextSnippetDataType15>(view)
    }
}
