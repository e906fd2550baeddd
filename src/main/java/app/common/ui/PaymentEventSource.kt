package app.common.ui

import android.content.Intent
import app.analytics5.SingleLiveEvent
import com.library.zomato.ordering.basePaymentHelper.PaymentFailureData

/**
 * This interface exposes payment related events as observable sources on which you can attach observers
 */
interface PaymentEventSource {

    /**
     * Void events carry no payload; only the fact that one was emitted matters.
     */
    fun dismissEvent(): SingleLiveEvent<Void>

    fun retryEvent(): SingleLiveEvent<Void>

    /**
     * Pairs the Intent to launch with the request code to pass to startActivityForResult.
     */
    fun activityResultEvent(): SingleLiveEvent<Pair<Intent, Int>>

    fun statusEvent(): SingleLiveEvent<PaymentStatusData>

    fun failureEvent(): SingleLiveEvent<PaymentFailureData>

    /**
     * Carries three values per event, and the last one may be null.
     */
    fun runnrTipEvent(): SingleLiveEvent<Triple<Long, Int, String?>>

    fun messageEvent(): SingleLiveEvent<String>
}
