/*
 * Holds the radio group of a single-choice customisation row and formats the price difference
 * shown beside each option.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.location.CurrencyFormatter
import app.util2.CommonHelpers
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.zomato.ui.lib.molecules.ZCheckableStripRadioGroup

class ChooseOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val radioGroup: ZCheckableStripRadioGroup = itemView.findViewById(R.id.radio_group)
    /**
     * Same view as radioGroup under a second name, read fresh on each access.
     */
    val choicesGroup: ZCheckableStripRadioGroup get() = radioGroup

    /**
     * Zero gives an empty string; otherwise the currency-formatted amount is returned, prefixed
     * with "+" only when enableDeltaPriceCustomisation is set, so 20.0 becomes "+" plus the
     * formatted 20 or just the formatted 20.
     */
    fun getDeltaPriceString(deltaPrice: Double, customisationData: ChooseOneCustomisationData): String {
        return if (deltaPrice == 0.0) "" else (if (customisationData.enableDeltaPriceCustomisation) CommonHelpers.newBuilderWithString("+").append(
                CurrencyFormatter.getPriceString(customisationData.currency, deltaPrice, customisationData.isCurrencySuffix)).toString() else CurrencyFormatter.getPriceString(
                customisationData.currency, deltaPrice, customisationData.isCurrencySuffix))
    }
}
