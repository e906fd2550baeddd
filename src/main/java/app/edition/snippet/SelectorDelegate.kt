/*
 * Renders EditionSelectorData rows. createViewHolder inflates the selector layout into a
 * SelectorViewHolder that holds the interaction. bindView attaches a SelectorClickListener built
 * from the holder and the current model, then fills the title, subtitle, enabled state and an
 * optional tag.
 */
package app.edition.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.SelectorClickListener
import app.edition.snippet.imagetext.SelectorViewHolder
import app.edition.snippet.imagetext.SelectorViewHolder.SelectorInteraction
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionSelectorData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class SelectorDelegate(private val interaction: SelectorInteraction) :
    BaseScaleRenderer<EditionSelectorData, RecyclerView.ViewHolder>(EditionSelectorData::class.java) {

    override fun bindView(data: EditionSelectorData, c: RecyclerView.ViewHolder?) {
        super.bindView(data, c)
        val holder = c as SelectorViewHolder?
        holder?.apply {
            // A new listener is created on every bind, so a click always sees the model bound last
            // rather than one from an earlier use of this holder.
            itemView.setOnClickListener(SelectorClickListener(this, data))

            titleView.setZTextDataDefault(ZTextData.create(24, data.titleData))

            subtitleView.setZTextDataDefault(ZTextData.create(13, data.subTitleData))

            // Only a true isDisabled disables the row; null or false leave it enabled. The else
            // branch still sets isEnabled because the holder may be reused from a disabled row.
            if (data.isDisabled == true) {
                titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.sushi_grey_500))
                subtitleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.sushi_grey_300))
                itemView.isEnabled = false
            } else {
                itemView.isEnabled = true
            }

            // GONE rather than INVISIBLE means the tag takes no space when tagData is null.
            if (data.tagData != null) {
                tagView.visibility = View.VISIBLE
                tagView.setZTagData(ZTagData.fromTagData(data.tagData))
            } else {
                tagView.visibility = View.GONE
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SelectorViewHolder(inflater.inflate(R.layout.list_item_edition_selector, parent, false), interaction)
    }
}
