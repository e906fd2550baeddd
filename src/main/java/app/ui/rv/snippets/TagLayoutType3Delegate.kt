/*
 * Creates TagLayoutType3View holders for TagLayoutItemDataType3, built in code with the optional
 * tag listener and passed as both arguments of DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippets.tagtype3.TagLayoutType3View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3

class TagLayoutType3Delegate(
    val interaction: TagLayoutType3View.TagInteractionListener? = null,
) : CardWidthRenderer<TagLayoutItemDataType3>(
    TagLayoutItemDataType3::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TagLayoutItemDataType3> {
        return TagLayoutType3View(
            ctx = parent.context,
            interaction = interaction
        ).run { DelegatingViewHolder(this, this) }
    }
}
