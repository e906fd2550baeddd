/*
 * Callback contract for a rating dialog: one method for a submitted rating with its dialog type,
 * one for dismissal.
 */
package app.orderrating

import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingDialogType
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel

interface OrderRatingListener {
    fun onRatingSubmitted(dialogType: OrderRatingDialogType,resultModel: FwOrderRatingResultModel)
    fun onDialogDismissed()
}
