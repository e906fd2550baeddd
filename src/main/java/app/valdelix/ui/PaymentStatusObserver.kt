/*
 * Shows the payment success bottom sheet when a status response carries success data, and
 * otherwise closes the host screen with its result.
 */
package app.valdelix.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.valdelix.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.valdelix.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixStatusResponse

internal class PaymentStatusObserver<T>(val view: ValdeLixView, val activity: ValdeLixActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // This is a safe cast, so a value of another type, a null response or missing success data
        // all end in closing the screen.
        val statusResponse = value as? ValdeLixStatusResponse
        val data = statusResponse?.paymentSuccessData
        if (data != null) {
            val model = PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_SUCCESS, postPaymentSuccessData = data)
            activity.showBottomSheet(model)
        } else activity.closeWithResult()
    }
}
