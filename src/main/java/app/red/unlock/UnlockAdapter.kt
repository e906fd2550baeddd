/*
 * Maps each view type number to a recycler view holder. The single interaction object given to the
 * adapter goes to every holder that takes callbacks, either cast to the interface that holder
 * needs or, for the wide button, gold card and renewal holders, passed as it stands. Some types
 * are built inline by inflating a layout and binding a fresh model; any type not listed gets a
 * holder around a bare View with a null binder.
 */
package app.red.unlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cart.viewholder.ActionButtonViewHolder
import app.cart.viewmodel.ActionButtonViewModel
import app.editorial.review.ui.EditorialHeaderHolder
import app.gold.ui.GoldActivatedViewHolder
import app.gold.ui.GoldCardViewHolder
import app.gold.ui.GoldDisclaimerViewHolder
import app.gold.ui.GoldImageViewHolder
import app.gold.ui.GoldRatingViewHolder
import app.gold.ui.GoldRenewalViewHolder
import app.gold.ui.GoldTextViewHolder
import app.list.item.GenericItemAdapter
import app.list.item.LegacyItem
import app.list.item.Typed
import app.ui.pageheader.PageHeaderViewHolder
import app.plan.holder.PlanHolder
import app.ui.binding2.OptionsBinding
import app.ui.binding3.ListItemBinding
import app.ui.zbutton.ZButtonClickListener
import app.ui.zbutton.ZButtonViewHolder
import app.ui.zbutton.create
import app.user.profile.feed.SeparatorItemViewModel
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentPageHeaderItem
import com.zomato.ui.android.R
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import ui.pageheader.PageHeaderViewModel
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

/**
 * interaction is a var, so replacing it affects only holders created after the change.
 */
class UnlockAdapter(
        var interaction: LegacyItem
) : GenericItemAdapter<Typed>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, out ItemBinder<*>> {
        return when (viewType) {
            0 -> {
                val rootView = LayoutInflater.from(parent.context)
                        .inflate(com.zomato.library.payments.R.layout.page_header_layout_uikit, parent, false)
                // Any padding the inflated layout sets is cleared to zero on all four sides.
                rootView.setPadding(0, 0, 0, 0)
                // The header model starts from an empty PaymentPageHeaderItem.
                val vm = PageHeaderViewModel(PaymentPageHeaderItem())
                PageHeaderViewHolder(
                        OptionsBinding.bind(rootView).apply {
                            this.item = vm
                        }, vm)
            }
            // If interaction does not implement the snippet's Interaction, the cast gives null and
            // PlanHolder is created with null.
            110 -> PlanHolder.create(parent, interaction as? ZImageTextSnippetType15.Interaction)
            501 -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.generic_separator_layout, parent, false)
                val itemBinding = ListItemBinding.bind(rootView).apply {
                    viewModel = SeparatorItemViewModel()
                }
                // The model is read back from the binding, so binding and holder share the
                // separator model set just above.
                BaseViewHolder<Typed, SeparatorItemViewModel>(itemBinding, itemBinding.viewModel)
            }
            1005 -> EditorialHeaderHolder.create(parent)
            // 3067 is the type GoldTextRVData reports, so those rows land here.
            3067 -> GoldTextViewHolder.create(parent)
            9999 -> GoldRatingViewHolder.create(parent)
            1049 -> {
                ZButtonViewHolder.create(parent, interaction as? ZButtonClickListener)
            }
            1050 -> {
                ActionButtonViewHolder.create(parent, interaction as? ActionButtonViewModel.ActionButtonCallback)
            }
            // Unlike its neighbours, this holder receives interaction without a cast.
            1007 -> WideButton.WideButtonHolder.create(parent, interaction)
            1008 -> GoldActivatedViewHolder.create(parent)
            1009 -> {
                GoldCardViewHolder.create(parent, interaction)
            }
            1010 -> GoldDisclaimerViewHolder.create(parent)
            1011 -> {
                GoldRenewalViewHolder.create(parent, interaction)
            }
            1012 -> GoldImageViewHolder.create(parent)
            else -> BaseViewHolder<Typed, ItemBinder<Typed>>(View(parent.context), null)
        }
    }
}
