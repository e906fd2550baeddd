/*
 * Renders customisation variant rows with CustomisationVariantAdditionView and passes the optional
 * interaction to each view. On rebind, an ItemCount payload updates the row in place: the bound
 * data's stepper count, the stepper shown and the third subtitle.
 */
package app.nutrition.variant

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import app.ui.snippet.count.ItemCount
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionData
import com.zomato.library.nutrition.views.customisationVariantAdded.CustomisationVariantAdditionView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZStepper

class CustomisationVariantAdapter(private val interaction: CustomisationVariantAdditionView.Interaction? = null)
    : CardWidthRenderer<CustomisationVariantAdditionData>(CustomisationVariantAdditionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CustomisationVariantAdditionData> {
        val view = CustomisationVariantAdditionView(context = parent.context, interaction = interaction)
        return DataViewHolder(view, view)
    }

    override fun rebindView(
        item: CustomisationVariantAdditionData,
        holder: DelegatingViewHolder<CustomisationVariantAdditionData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? CustomisationVariantAdditionView)?.let { variantAdditionView ->
            payloads.forEach { payload ->
                when(payload) {
                    is ItemCount -> {
                        // Writes the new count into the bound data itself, so the stored data
                        // agrees with the animated stepper; nothing changes here if the view has
                        // no bound data or stepper data.
                        variantAdditionView.boundData?.stepperData?.count = payload.count
                        variantAdditionView.findViewById<ZStepper>(R.id.stepper).setCountAnimated(payload.count, true)
                        // Falls back to empty text when there is no bound data or costText, so an
                        // earlier cost does not stay on screen.
                        variantAdditionView.findViewById<ZTextView>(R.id.subtitle3).text = variantAdditionView.boundData?.costText ?: ""
                    }
                }
            }
        }
    }
}
