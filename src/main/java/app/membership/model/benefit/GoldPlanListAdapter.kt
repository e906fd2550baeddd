package app.membership.model.benefit

import android.view.View
import android.view.ViewGroup
import app.cart.viewholder.ActionButtonViewHolder
import app.cart.viewmodel.ActionButtonViewModel
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.plan.holder.PlanHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * The list of the gold plan page. The page's view model is the interaction: it is passed to the
 * holders, cast to each holder's own listener type, as the unlock list does.
 */
class GoldPlanListAdapter(
        var interaction: LegacyItem
) : GenericItemAdapter<Typed>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, out ItemBinder<*>> {
        return when (viewType) {
            110 -> PlanHolder.create(parent, interaction as? ZImageTextSnippetType15.Interaction)
            1050 -> ActionButtonViewHolder.create(parent, interaction as? ActionButtonViewModel.ActionButtonCallback)
            else -> BaseViewHolder<Typed, ItemBinder<Typed>>(View(parent.context), null)
        }
    }
}
