package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.vallavo.ButtonClickListener
import app.vallavo.VallaVoView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items

/**
 * Renders VallaVoType2Items with VallaVoView. interaction is required, and no spanCount is
 * passed, so CardWidthRenderer's single-argument form applies.
 */
class VallaVoType2Delegate(
    val interaction: ButtonClickListener
) : CardWidthRenderer<VallaVoType2Items>(
    VallaVoType2Items::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<VallaVoType2Items> {
        val context = parent.context
        val view = VallaVoView(context, interaction = interaction)
        return DelegatingViewHolder<VallaVoType2Items>(view)
    }
}
