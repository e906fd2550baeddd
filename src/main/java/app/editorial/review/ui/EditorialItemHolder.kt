/*
 * Holder for rows typed as GoldPlanBenefitData with an EditorialTextInputItem view model. Its only
 * behaviour is to install a no-op click listener on the root view at construction.
 */
package app.editorial.review.ui

import android.view.View
import app.ui.binding3.ApplyInputBindingBase
import app.membership.model.benefit.GoldPlanBenefitData
import app.restaurant.pager.EditorialTextInputItem
import ui.rv.snap.BaseViewHolder

class EditorialItemHolder(binding: ApplyInputBindingBase, viewModel: EditorialTextInputItem) :
    BaseViewHolder<GoldPlanBenefitData, EditorialTextInputItem>(binding, viewModel) {

    init {
        // Clicks on the root are consumed without any action
        binding.root?.setOnClickListener(EditorialItemClickListener)
    }

    /**
     * One stateless object is shared by every holder instance, so no new listener is allocated per
     * row.
     */
    private object EditorialItemClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }

    companion object EditorialItemHolderFactory
}
