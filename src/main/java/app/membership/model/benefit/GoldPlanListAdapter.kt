/*
 * Builds a view holder for each view type of the gold plan page's rows, matching the types that
 * the page's data classes return from getType (for example 1103 from PlanItemData and 1107 from
 * TextInfoData). Most cases first make the row's view model, passing it the interaction cast to
 * that view model's listener interface. They then inflate the layout, bind the view model into it
 * and wrap both in a holder. Any view type without a case gets a bare View with no binder.
 */
package app.membership.model.benefit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cart.viewholder.ActionButtonViewHolder
import app.cart.viewmodel.ActionButtonViewModel
import app.cyratix.redirect.view.ShareSnippetViewHolder
import app.editorial.review.ui.EditorialItemHolder
import app.editorial.review.ui.SnippetSpacingHolder
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.plan.holder.PlanDetailHolder
import app.plan.holder.PlanHolder
import app.plan.holder.PlanItemHolder
import app.plan.holder.PlanListHolder
import app.plan.holder.PlanTitleHolder
import app.plan.holder.SuspendedPlanHolder
import app.plan.viewmodel.FaqSectionViewModel
import app.plan.viewmodel.GoldBannerViewModel
import app.plan.viewmodel.PlanDetailViewModel
import app.plan.viewmodel.PlanItemViewModel
import app.plan.viewmodel.PlanListViewModel
import app.plan.viewmodel.PlanTitleViewModel
import app.plan.viewmodel.SuspendedPlanViewModel
import app.plan.viewmodel.TextInfoViewModel
import app.restaurant.pager.EditorialTextInputItem
import app.restaurant.pager.ReviewItem
import app.ui.binding3.ApplyInputBindingBase
import app.ui.binding3.CircularImageTextBinding
import app.ui.binding3.FaqSectionItemBinding
import app.ui.binding3.ImageTextBinding2
import app.ui.binding3.ItemGoldBannerBinding
import app.ui.binding3.NitroTextBindingBase
import app.ui.binding3.NitroTextGroupBinding
import app.ui.binding3.RoundedImageTextBinding
import app.ui.binding3.SnippetBinding
import app.ui.binding3.TextCardBinding
import app.ui.snippet.share.ShareSnippetView
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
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

    /**
     * Each cast uses as?, so a failed cast gives null rather than an exception: a page whose
     * interaction lacks a listener type still gets the holder, with a null listener.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, out ItemBinder<*>> {
        // The view type is the row's getType value.
        return when (viewType) {
            // Type 110 is what RenewalSnippetData returns, so renewal rows use the image-text type
            // 15 holder.
            110 -> PlanHolder.create(parent, interaction as? ZImageTextSnippetType15.Interaction)
            // Type 1050 rows are action buttons; they report to the interaction only when it is an
            // ActionButtonCallback.
            1050 -> ActionButtonViewHolder.create(parent, interaction as? ActionButtonViewModel.ActionButtonCallback)
            // the page's plan tiles, vertical plan list, suspended plan and story rows, each bound to its view model
            1103 -> PlanItemViewModel(interaction as? PlanItemViewModel.PlanItemActions).let { vm ->
                PlanItemHolder(inflate<TextCardBinding>(parent, R.layout.item_horizontal_plan).apply { setData(vm) }, vm)
            }
            // Type 1104 is PlanListData's type: a single row that holds all the vertical plans and
            // the selected index.
            1104 -> PlanListViewModel(interaction as? PlanListViewModel.PlanListActions).let { vm ->
                PlanListHolder(inflate<SnippetBinding>(parent, R.layout.item_vertical_plan).apply { setModel(vm) }, vm)
            }
            // Type 1106 is SuspendedPlanData's type; its view model gets the suspended plan
            // listener, or null.
            1106 -> SuspendedPlanViewModel(interaction as? SuspendedPlanViewModel.SuspendedPlanActions).let { vm ->
                SuspendedPlanHolder(inflate<NitroTextGroupBinding>(parent, R.layout.item_suspended_plan_section).apply { setViewModel(vm) }, vm)
            }
            // PlanDetailData steps (1109) take no listener, so their view model is built without
            // the interaction.
            1109 -> PlanDetailViewModel().let { vm ->
                PlanDetailHolder(inflate<NitroTextBindingBase>(parent, R.layout.item_plan_story).apply { setViewModel(vm) }, vm)
            }
            // the headings of the sections, the disclaimer and the info texts
            1101 -> ReviewItem().let { vm ->
                SnippetSpacingHolder(RoundedImageTextBinding(DataBindingUtil.getDefaultComponent(),
                        LayoutInflater.from(parent.context).inflate(R.layout.item_plan_heading, parent, false)).apply { setCardModel(vm) }, vm)
            }
            // the steps of a tutorial section
            1108 -> PlanTitleViewModel().let { vm ->
                PlanTitleHolder(CircularImageTextBinding(DataBindingUtil.getDefaultComponent(),
                        LayoutInflater.from(parent.context).inflate(R.layout.item_plan_title, parent, false)).apply { setModel(vm) }, vm)
            }
            // the items of an offer section
            1107 -> TextInfoViewModel(interaction as? TextInfoViewModel.TextInfoActions).let { vm ->
                BaseViewHolder<TextInfoData, TextInfoViewModel>(ImageTextBinding2(DataBindingUtil.getDefaultComponent(),
                        LayoutInflater.from(parent.context).inflate(R.layout.item_plan_info, parent, false)).apply { setItem(vm) }, vm)
            }
            // the FAQ rows and the activation code row
            103 -> FaqSectionViewModel(interaction as? FaqSectionViewModel.FaqSectionActions).let { vm ->
                BaseViewHolder<ItemFaqSectionData, FaqSectionViewModel>(inflate<FaqSectionItemBinding>(parent, R.layout.faq_section_item).apply { setViewModel(vm) }, vm)
            }
            // The code input row reuses the editorial input item and holder; its events reach the
            // interaction only if the interaction implements EditorialTextInputItem.InputListener.
            1023 -> EditorialTextInputItem(interaction as? EditorialTextInputItem.InputListener).let { vm ->
                EditorialItemHolder(inflate<ApplyInputBindingBase>(parent, R.layout.item_enter_code_snippet).apply { setViewData(vm) }, vm)
            }
            // the banners of a banner section, and the share card with its code
            108 -> GoldBannerViewModel(interaction as? GoldBannerViewModel.GoldBannerActions).let { vm ->
                BaseViewHolder<Any?, GoldBannerViewModel>(ItemGoldBannerBinding(DataBindingUtil.getDefaultComponent(),
                        LayoutInflater.from(parent.context).inflate(R.layout.item_gold_banner, parent, false)).apply { setItem(vm) }, vm)
            }
            // The share card is a plain view, not a data-bound layout, and the same listener,
            // possibly null, goes to both the view and the holder.
            153 -> (interaction as? ShareSnippetView.Interaction).let { listener ->
                ShareSnippetViewHolder(ShareSnippetView(parent.context, interaction = listener), listener)
            }
            else -> BaseViewHolder<Typed, ItemBinder<Typed>>(View(parent.context), null)
        }
    }

    /**
     * The binding class comes from the call's type argument, so it must be the one generated for
     * the given layout; the view is inflated unattached so the RecyclerView can add it.
     */
    private fun <T : ViewDataBinding> inflate(parent: ViewGroup, layout: Int): T =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
}
