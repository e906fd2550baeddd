/*
 * Renders EditionSpaceData as vertical spacer rows. createViewHolder inflates the space layout
 * into a PlainViewHolder, and bindView sets the root view's height from the model's dimension
 * resource.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.PlainViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionSpaceData

class SpaceDelegate : BaseScaleRenderer<EditionSpaceData, RecyclerView.ViewHolder>(EditionSpaceData::class.java) {

    override fun bindView(data: EditionSpaceData, c: RecyclerView.ViewHolder?) {
        super.bindView(data, c)
        val holder = c as PlainViewHolder?
        holder?.apply {
            rootView.context?.let {
                val lp = rootView.layoutParams
                // heightPadding is a dimension resource id resolved to whole pixels. Reassigning
                // layoutParams afterwards makes the view pick up the new height.
                lp.height = it.resources.getDimensionPixelSize(data.heightPadding)
                rootView.layoutParams = lp
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return PlainViewHolder(inflater.inflate(R.layout.list_item_edition_space, parent, false))
    }


}
