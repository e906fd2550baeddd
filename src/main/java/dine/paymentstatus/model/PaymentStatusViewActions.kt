package dine.paymentstatus.model

import androidx.lifecycle.LiveData
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Action items and results are delivered through SingleLiveEvent, while the page model is plain
 * LiveData.
 */
interface PaymentStatusViewActions{
    fun refreshPage()

    fun setErrorState(errorCode: Int)

    fun setLoading(loading: Boolean)

    fun getActionItemDataLD(): SingleLiveEvent<ActionItemData?>

    fun getPageModel(): LiveData<DinePaymentStatusPageModel>

    fun handleAction(data: ActionItemData)

    fun getResultLiveData(): SingleLiveEvent<DinePaymentStatusOrdersData?>
}
