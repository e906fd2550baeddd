/*
 * Renders EditionZTextViewData as a generic text row. It only inflates the view and creates the
 * holder, leaving binding to DataBindingRenderer, and the click listener may be null.
 */
package edition.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.ui.text.item.TextItemViewHolder
import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.ui.lib.R

class TextGenericRenderer(var interaction: TextItemViewHolder.ItemClickListener? = null) : DataBindingRenderer<EditionZTextViewData>(EditionZTextViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_res_text_generic, parent, false)
        return TextItemViewHolder(view, interaction)
    }

}
