/*
 * Creates TagType4View holders for TagLayoutDataType4. The view gets only a context, with no
 * listener, and serves as both DelegatingViewHolder arguments, while viewType, default 1, goes to
 * CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.tag.type4.TagType4View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4.TagLayoutDataType4

class TagLayoutType4Delegate(viewType: Int = 1) :
    CardWidthRenderer<TagLayoutDataType4>(TagLayoutDataType4::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TagLayoutDataType4> {
        val tagType4 = TagType4View(parent.context)
        return DelegatingViewHolder(tagType4, tagType4)
    }
}
