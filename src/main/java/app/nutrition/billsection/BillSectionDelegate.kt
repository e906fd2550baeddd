/*
 * Renders NutritionBillSectionData cards by wrapping a new BillSectionView in a
 * DelegatingViewHolder. Each view gets the optional interaction passed to this delegate. On a
 * partial rebind, the base rebind runs first. The progress bar is then shown once for each
 * BillSectionConstants payload.
 */
package app.nutrition.billsection

import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import android.view.ViewGroup
import com.zomato.library.nutrition.views.billSection.NutritionBillSectionData

class BillSectionDelegate(
    private val interaction: BillSectionView.BillSectionInteraction? = null
) : CardWidthRenderer<NutritionBillSectionData>(NutritionBillSectionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<NutritionBillSectionData> {
        return DelegatingViewHolder(
            BillSectionView(
                parent.context,
                interaction = interaction
            )
        )
    }

    override fun rebindView(
        data: NutritionBillSectionData,
        holder: DelegatingViewHolder<NutritionBillSectionData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        (holder?.itemView as? BillSectionView)?.run {
            payloads.forEach {
                // Payloads of any other type are skipped here, so the base rebind is all they get.
                when(it) {
                    is BillSectionConstants -> setProgressVisible(true)
                }
            }
        }
    }
}
