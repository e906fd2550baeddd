/*
 * Forwards each non-null rating result from observed data to the mini fragment's listener, tagged
 * as an overlay rating dialog. Null results are dropped, as are results that arrive while the
 * fragment has no listener.
 */
package app.orderrating

import androidx.lifecycle.Observer
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingDialogType
import com.library.tonguestun.faworderingsdk.orderrating.OrderRatingMiniFragment
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel

class OrderRatingMiniObserver(private val fragment: OrderRatingMiniFragment) :
    Observer<FwOrderRatingResultModel?> {

    override fun onChanged(resultModel: FwOrderRatingResultModel?) {
        this.fragment.let {
            if (resultModel != null) {
                val listener = this.fragment.listener
                listener?.onRatingSubmitted(
                    OrderRatingDialogType.OVERLAY_RATING_DIALOG,
                    resultModel
                )
            }
        }
    }
}
