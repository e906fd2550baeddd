/*
 * Creates CheckBox3View rows for ZCheckBox3Data items under the card-width renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.switcher.CheckBox3View
import app.switcher.CheckBox3View.CheckBox3Interaction
import com.zomato.ui.lib.data.checkbox.ZCheckBox3Data

class CheckBox3Delegate(val interaction: CheckBox3Interaction) :
CardWidthRenderer<ZCheckBox3Data>(ZCheckBox3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZCheckBox3Data> {
        CheckBox3View(parent.context).let {
            // The listener is set before the holder exists, so the view has it from the first bind
            // onward.
            it.interaction = interaction
            return DelegatingViewHolder(it, it)
        }
    }
}
