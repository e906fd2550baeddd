/*
 * Turns snippet interactions on the cart list into changes on the fragment's cart view model. Most
 * handlers write into cartData, such as promo code, activation code, plan id and amount, then call
 * interaction.refreshCart(true) so the cart is calculated again with the new values. The checkbox
 * only updates the cart button, and focus events attach the fragment's scroll listener to its
 * RecyclerView. Promo removal and application also fire tracking events.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import com.application.zomato.gold.newgold.cart.models.ApplyPromoActionData
import com.application.zomato.gold.newgold.cart.models.ProCartRefreshActionData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.PlanSnippetDataType3State
import com.zomato.ui.lib.organisms.snippets.lanromex.type3.LanroMexSnippetDataType3
import com.zomato.ui.lib.uitracking.TrackingDataProvider
import androidx.fragment.app.FragmentActivity

class CyraTixFragmentSetAdapterClosure(
    private val fragment: CyraTixFragment,
    activity: FragmentActivity,
    source: String
) : SnippetInteractionProvider(activity, source) {

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        fragment.getCartViewModel().apply {
            // Clearing the code before the refresh makes the recalculated cart leave the promo
            // out.
            cartData.promoCode = null
            interaction.refreshCart(true)
        }
        val trackingDataProvider = data?.button as TrackingDataProvider
        fragment.getCartViewModel().fireTrackRemovePromoEvent(trackingDataProvider)
    }

    override fun handleFormField(formField: FormFieldData) {
        if (formField is TextFieldData) {
            // Whatever the text field holds becomes the activation code; null text stores null.
            fragment.getCartViewModel().cartData.activationCode = formField.text?.text
        }

        if (formField is CheckBoxModel) {
            fragment.getCartViewModel().apply {
                // isChecked is nullable: only true maps to 1, while false or null map to 0.
                cartData.fromGoldCheckState = if((formField.isChecked) == true) 1 else 0
                updateCartButton()
            }
        }
    }

    override fun onLanroMexSnippetType3Click(view: View, item: LanroMexSnippetDataType3?) {
        if (item == null) {
            return
        }
        fragment.getCartViewModel().apply {
            val state = item.state
            // onPlanSelected runs only for a plan not already selected.
            if (state != PlanSnippetDataType3State.SELECTED) {
                interaction.onPlanSelected(view, item)
            }
            // The action is read for the item's state as it was before the click; only
            // ProCartRefreshActionData changes the plan and amount and triggers a refresh.
            val planSubscriptionData = (item.stateConfig?.get(state)
                ?.clickAction)?.actionData
            (planSubscriptionData as? ProCartRefreshActionData)?.let {
                cartData.planId = it.planId
                cartData.amount = it.amount
                interaction.refreshCart(true)
            }
        }
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        // Focus on the form input attaches fragment.recycler as a scroll listener.
        fragment.binding?.recyclerView?.addOnScrollListener(fragment.recycler)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        fragment.binding?.recyclerView?.addOnScrollListener(fragment.recycler)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence?, actionButtonView: View?) {
        fragment.listener?.hideKeyboard(actionButtonView)
        fragment.getCartViewModel().apply {
            val inputString: String = inputFieldText?.toString().orEmpty()
            // Blank input such as spaces leaves promoCode unchanged and skips the refresh.
            val isContentEmpty = inputString.isBlank()
            if (!isContentEmpty) {
                cartData.promoCode = inputString
                // formKey becomes null when the button's action data is not ApplyPromoActionData.
                cartData.formKey = (data?.actionButton?.clickAction?.actionData as? ApplyPromoActionData)?.formKey
                interaction.refreshCart(true)
            }
        }

        val trackingDataProvider = data?.actionButton as TrackingDataProvider
        // Tracking fires even for blank input, reporting the earlier promo code or an empty string
        // when none is set.
        fragment.getCartViewModel().fireTrackApplyPromoEvent(
            trackingDataProvider,
            fragment.getCartViewModel().cartData.promoCode ?: ""
        )
    }
}
