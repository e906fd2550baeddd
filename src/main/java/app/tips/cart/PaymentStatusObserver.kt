/*
 * Ends the tips sheet on any payment status, null included: it tells the listener to close,
 * forwards a success action only when the status is a TipsPaymentStatusResponse carrying one, then
 * dismisses.
 */
package app.tips.cart

import androidx.lifecycle.Observer
import app.common.ui.PaymentStatusData
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class PaymentStatusObserver(val bottomSheet: TipsCartBottomSheet) : Observer<PaymentStatusData?> {
    override fun onChanged(status: PaymentStatusData?) {

        val successAction = (status as? TipsPaymentStatusResponse)?.successAction
        bottomSheet.listener?.onClose()
        successAction?.let { bottomSheet.listener?.onActionClicked(it) }
        bottomSheet.dismiss()
    }
}
