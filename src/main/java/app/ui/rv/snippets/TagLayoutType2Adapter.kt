/*
 * Maps ZTagLayoutItemDataType2 items to TagLayoutType2View holders, each created from the parent's
 * context with the optional interaction. Only the data class reaches CardWidthRenderer, so this
 * adapter takes no view type parameter.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.tag.type2.TagLayoutType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2

class TagLayoutType2Adapter(
    private val interaction: TagLayoutType2View.TagLayoutType2Interaction? = null
): CardWidthRenderer<ZTagLayoutItemDataType2>(
    ZTagLayoutItemDataType2::
    class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTagLayoutItemDataType2> {

        val view = TagLayoutType2View(parent.context, interaction = interaction)
        return DelegatingViewHolder<ZTagLayoutItemDataType2>(view)
    }

}
