package app.ui.organisms.vallavo

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.vallavo.ButtonClickListener
import app.vallavo.VallaVoView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.VallaVoType2Items

/**
 * Renders an info rail (info_rail_type_2: VallaVoType2Items) in a VallaVoView; a rail item's button
 * hands its click action to the interaction.
 */
class VallaVoType2Renderer(private val interaction: ButtonClickListener?, itemWidth: Int = 1) :
    CardWidthRenderer<VallaVoType2Items>(VallaVoType2Items::class.java, itemWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<VallaVoType2Items> {
        val view = VallaVoView(parent.context, interaction = interaction)
        return DelegatingViewHolder<VallaVoType2Items>(view, view)
    }
}
