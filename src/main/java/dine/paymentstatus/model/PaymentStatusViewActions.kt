package dine.paymentstatus.model

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * The payment status page's view model, as its fragment and listeners call it. Action items and
 * results are delivered through SingleLiveEvent, while the page model is plain LiveData.
 */
interface PaymentStatusViewActions{
    /** Hands the current active orders to the page (the order switcher). */
    fun publishState()

    /** Switches the page to the active order at [index]. */
    fun selectOrder(index: Int)

    /** Loads the page; a refresh keeps the header of the selected order while it loads. */
    fun loadPage(isRefresh: Boolean)

    fun getActionItemDataLD(): SingleLiveEvent<ActionItemData?>

    fun getPageModel(): LiveData<DinePaymentStatusPageModel>

    fun showActionItem(data: ActionItemData?)

    fun getResultLiveData(): SingleLiveEvent<DinePaymentStatusOrdersData?>
}
