/*
 * Button handler for a payment-failure bottom sheet. It runs one of the two callbacks carried by
 * PaymentFailureData and then closes the sheet. The failure data and either callback may be null,
 * in which case the sheet still closes without running anything. Both branches mark the sheet
 * completed before dismissing it.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData;
import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for ValdeLixBottomSheet buttons: classId 0 retries the payment and classId
 * 1 changes the payment method. Any other classId throws a NullPointerException.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Held as Object and cast to ValdeLixBottomSheet on each click. It must not be null, because
     * setCompleted and dismiss are called unconditionally.
     */
    public final Object bottomSheet;
    public final Object failureData;

    public RetryClickListener(int i, Object obj, Object obj2) {
        this.classId = i;
        this.bottomSheet = obj;
        this.failureData = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        if (i == 0) {
            PaymentFailureData paymentFailureData = (PaymentFailureData) this.failureData;
            if (paymentFailureData != null) {
                Function0<Unit> retryPaymentLambda = paymentFailureData.getRetryPaymentLambda();
                if (retryPaymentLambda != null) {
                    retryPaymentLambda.invoke();
                }
            }
            ValdeLixBottomSheet valdeLixBottomSheet = (ValdeLixBottomSheet) this.bottomSheet;
            // The flag is set before dismiss, so it is already true by the time the sheet is
            // dismissed.
            valdeLixBottomSheet.setCompleted(true);
            valdeLixBottomSheet.dismiss();
        } else if (i == 1) {
            PaymentFailureData paymentFailureData2 = (PaymentFailureData) this.failureData;
            if (paymentFailureData2 != null) {
                Function0<Unit> changePaymentMethodLambda = paymentFailureData2.getChangePaymentMethodLambda();
                if (changePaymentMethodLambda != null) {
                    changePaymentMethodLambda.invoke();
                }
            }
            ValdeLixBottomSheet valdeLixBottomSheet2 = (ValdeLixBottomSheet) this.bottomSheet;
            valdeLixBottomSheet2.setCompleted(true);
            valdeLixBottomSheet2.dismiss();
        } else {
            throw null;
        }
    }
}
