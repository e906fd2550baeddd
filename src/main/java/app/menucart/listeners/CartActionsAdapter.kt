/*
 * Routes taps from the cart's on-time-or-free and priority delivery rows to the cart fragment's
 * view model. Two shared view-model flags drive the row's animations: isSubmitting decides
 * checkbox visibility and hasPendingUpdate decides whether an animation plays, and each is cleared
 * by its matching callback. Selecting a row either opens a confirmation dialog or writes the
 * charge straight into the cart repository. Every call is skipped while cartViewModel is null.
 */
package app.menucart.listeners

import app.analytics.cart.CartDialogTracker
import app.analytics5.ConsumableEvent
import app.cart.billing.holders.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class CartActionsAdapter(private val fragment: CartFragment) : CartOnTimeOrFreeViewHolder.CartOnTimeOrFreeClickListener {
    override fun onActionClicked(data: ActionItemData?) {
        fragment.cartViewModel?.handleActionItem(data)
    }

    override fun onImageAnimationFinished() {
        // Clearing this flag makes isCheckboxVisible return false from now on.
        fragment.cartViewModel?.isSubmitting = false
    }

    override fun isCheckboxVisible(): Boolean {
        // Without a view model, this reports false.
        return fragment.cartViewModel?.isSubmitting ?: false
    }

    override fun isPlayAnimationEnabled(): Boolean {
        // Only a pending update plays the animation; onCheckboxAnimated clears the flag so it
        // plays once per update.
        return fragment.cartViewModel?.hasPendingUpdate?: false
    }

    override fun onCheckboxAnimated() {
        fragment.cartViewModel?.hasPendingUpdate = false
    }

    override fun onItemSelected(
        isChecked: Boolean,
        price: Double,
        itemName: String,
        popupObject: PopupObject?,
        type: DELIVERY_FEATURE_SNIPPET_TYPE?
    ) {
        // A row of no known feature changes nothing.
        val snippetType = type ?: return
        // When the row carries a popup, the checkbox change is not applied. The user sees a dialog
        // instead.
        if (popupObject != null) {
            fragment.cartViewModel?.let { vm ->
                CartDialogTracker.trackCartDialog(
                    CartDialogTrackingData(
                        eName = when (snippetType) {
                            // The event name depends on the row type, so both kinds of popup share
                            // this one path.
                            DELIVERY_FEATURE_SNIPPET_TYPE.OTOF -> "OTOFPopupShown"
                            DELIVERY_FEATURE_SNIPPET_TYPE.PRIORIY_DELIVERY -> "PriorityDeliveryPopupShown"
                        },
                        var1 = vm.cartRepo.resId.toString(),
                        var2 = popupObject.type,
                    )
                )

                // The dialog's next action is always CHANGE_PAYMENT. Its "action tapped" tracking
                // data is built now but travels inside the dialog data instead of being sent here.
                val nextActionType = NextActionType.CHANGE_PAYMENT
                val data = CartDialogTrackingData(
                    eName =  when (snippetType) {
                        DELIVERY_FEATURE_SNIPPET_TYPE.OTOF -> "OTOFPopupActionTapped"
                        DELIVERY_FEATURE_SNIPPET_TYPE.PRIORIY_DELIVERY -> "PriorityDeliveryPopupActionTapped"
                    },
                    var1 = vm.cartRepo.resId.toString(),
                    var2 = popupObject.type,
                    var3 = nextActionType.name,
                )

                // postValue hands the dialog event to the main thread, so it also works when
                // called off it.
                vm.dialogData.postValue(
                    ConsumableEvent(
                        CartDialogData(
                            popupObject.title,
                            popupObject.msg,
                            "",
                            popupObject.btnLabel,
                            popupObject.cancelBtnLabel,
                            false,
                            nextActionData = nextActionType,
                            cartDialogTrackingData = data,
                        )
                    )
                )
            }
        } else {
            fragment.cartViewModel?.let {
                // Both types are covered here, so this when needs no else branch.
                when(snippetType){
                    DELIVERY_FEATURE_SNIPPET_TYPE.OTOF -> {
                        // Unchecking keeps the item name but sends a price of 0.0. For example,
                        // checking a 25.0 row sends 25.0, and unchecking it sends 0.0.
                        if (isChecked) it.cartRepo.addOnTimeOrFree(price, itemName, isChecked)
                        else it.cartRepo.addOnTimeOrFree(0.0, itemName, isChecked)
                    }
                    DELIVERY_FEATURE_SNIPPET_TYPE.PRIORIY_DELIVERY-> {
                        if (isChecked) it.cartRepo.addPriorityDelivery(price, itemName, isChecked)
                        else it.cartRepo.addPriorityDelivery(0.0, itemName, isChecked)
                    }
                }
            }
        }
    }

    override fun onBottomContainerClicked(data: ActionItemData?) {
        fragment.cartViewModel?.handleActionItem(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        fragment.cartViewModel?.handleActionItem(data)
    }
}
