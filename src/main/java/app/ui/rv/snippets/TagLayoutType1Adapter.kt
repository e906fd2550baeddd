/*
 * Maps TagLayoutDataType1 items to TagLayoutType1View holders. The optional interaction is handed
 * to the view, and the view type goes to CardWidthRenderer. No sizing or rebind override is
 * applied beyond creating the view.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.tag.type1.TagLayoutType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1

class TagLayoutType1Adapter(
    private val interaction: TagLayoutType1View.TagLayoutType1Interaction? = null,
    viewType: Int = 1
) :
    CardWidthRenderer<TagLayoutDataType1>(
        TagLayoutDataType1::
        class.java, viewType
    ) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TagLayoutDataType1> {
        // The interaction is handed to the view for its tag taps.
        val view = TagLayoutType1View(parent.context, interaction = interaction)
        return DelegatingViewHolder<TagLayoutDataType1>(view)
    }
}
