package app.dine.suborder.cart.payment

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.checkbox.ZCheckboxData

/**
 * Covers the user actions the cart screen can trigger and the one-shot event streams it observes.
 */
interface SuborderCartActions {
    fun loadPage()
    fun getPaymentMessageLiveData(): SingleLiveEvent<String>
    fun getProcessingTextLiveData(): SingleLiveEvent<String>
    fun removeItem(orderItem: OrderItem)
    fun editItem(orderItem: OrderItem)
    /** A stepper's plus: the repository adds the item for CartAction.ItemRemove (removeItem). */
    fun incrementItem(orderItem: OrderItem) = removeItem(orderItem)
    /** A stepper's minus: the repository takes the item out for CartAction.ItemEdit (editItem). */
    fun decrementItem(orderItem: OrderItem) = editItem(orderItem)
    fun handleActionItem(data: ActionItemData?)
    /**
     * The section index locates the options row and the option index is the newly chosen position.
     */
    fun updateSingleSelect(sectionIndex: Int, optionIndex: Int, item: ActionItemData, singleSelectData: DineButtonOptionsSingleSelectData)
    fun getProgressLiveData(): SingleLiveEvent<DineActionProgressData>
    /**
     * These event streams carry no payload; only the signal matters.
     */
    fun getCartEmptyLiveData(): SingleLiveEvent<Void>
    fun getErrorDialogLiveData(): SingleLiveEvent<DineSuborderCartErrorDialogData>
    fun onCheckboxChanged(item: ZCheckboxData)
    fun getActivityResultLiveData(): SingleLiveEvent<Pair<Intent, Int>>
    fun getCancelBookingLiveData(): SingleLiveEvent<Void>
    fun getSpecialInstructionsBundle(): SingleLiveEvent<Bundle>
    fun getBookingRepository(): SingleLiveEvent<DinePaymentUserModel>
    fun getPaymentFailureLiveData(): SingleLiveEvent<DineCartPaymentFailureUIData>
    fun onSpecialInstructionsChanged(specialInstructions: String)
    fun getAlertLiveData(): SingleLiveEvent<AlertActionData>
    fun getToastMessage(): SingleLiveEvent<String>
    /**
     * Clears the payment state so a new payment can start.
     */
    fun onRetryPayment()
    fun showAlert(tag: String, alert: AlertActionData)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun getBottomSheetLiveData(): SingleLiveEvent<ZDineBottomSheetData>
    fun getTableReviewLiveData(): SingleLiveEvent<DineTableReviewInitModel>
    fun getPageModel(): LiveData<DineSuborderCartPageModel>
    fun getActionStream(): SingleLiveEvent<ActionItemData>

    /** The cart button's checkout tap: pays, places the order or asks for the user's details. */
    fun handleCheckoutClick()
    /** The payment method part of the cart button: the payment options. */
    fun handlePaymentClick()

    /** The special instructions row's tap: opens the instructions editor. */
    fun handleInstructionHeaderClick()

    /** The special instructions row's cross: clears the instructions. */
    fun handleInstructionCrossClick()
}
