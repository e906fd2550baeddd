/*
 * Ties the bill section row data to its view: each holder gets its own row view, built with the
 * parent's context and this delegate's interaction.
 */
package app.nutrition.billsection2

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionItemData
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionItemView

/** Renders a nutrition bill section row ([NutritionBillSectionItemData]) in the cart list. */
class NutritionBillSectionDelegate(
    private val interaction: NutritionBillSectionItemView.Interaction? = null
) : CardWidthRenderer<NutritionBillSectionItemData>(NutritionBillSectionItemData::class.java) {

    /**
     * Every view this delegate creates shares the one interaction given to the constructor, which
     * may be null.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<NutritionBillSectionItemData> =
        DelegatingViewHolder(NutritionBillSectionItemView(parent.context, interaction = interaction))
}
