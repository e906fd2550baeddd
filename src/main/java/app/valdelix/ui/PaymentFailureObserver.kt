/*
 * Turns a payment failure emission into the failure bottom sheet on the host screen, or closes the
 * screen with its result when the emission is null. Before the sheet is shown, the change-method
 * and retry callbacks are set on the failure data, and each is built around this observer.
 */
package app.valdelix.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData
import com.library.zomato.ordering.crystalrevolution.valdelix.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.valdelix.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivity
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivitySetupViewModelInlinedApplyLambda2x1
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixActivitySetupViewModelInlinedApplyLambda2x2

internal class PaymentFailureObserver<T>(val view: ValdeLixView, val activity: ValdeLixActivity) :
        Observer<T> {
    override fun onChanged(value: T) {
        // A value of any other type makes the cast throw, while null means there is no failure to
        // show.
        val failureData = value as PaymentFailureData?
        if (failureData != null) {
            failureData.changePaymentMethodLambda = ValdeLixActivitySetupViewModelInlinedApplyLambda2x1(this)
            failureData.retryPaymentLambda = ValdeLixActivitySetupViewModelInlinedApplyLambda2x2(this)
            val model = PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE,
                    paymentFailureData = failureData)
            activity.showBottomSheet(model)
        } else activity.closeWithResult()
    }
}
