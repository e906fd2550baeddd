/*
 * Repeatedly sends a polling request to the form-check URL, letting each response decide the wait
 * before the next poll, the retry count sent next time and whether to keep going.
 */
package app.form.basic

import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.library.edition.form.basic.models.EditionFormBasicPollingRequest
import java.util.concurrent.TimeUnit

class FormPoller(var retryCount: Int?) : LifecycleAwarePoller<Any>() {

    val service: EditionApi =
        RetrofitHelper.createService(EditionApi::class.java)

    override suspend fun doWork(): Any? {
        return service.pollFormBasic(
            EditionDeepLinkRouter.qdeCheckUrl,
            EditionFormBasicPollingRequest(retryCount ?: 3)
        )
    }

    override fun nextIntervalDelayInMillis(result: Any?): Long? {
        result as EditionFormBasicPollerModel?
        this.retryCount = result?.retryCount
        // pollingInterval is in seconds, so 5 becomes 5000 ms; a missing interval gives 0.
        return TimeUnit.SECONDS.toMillis(result?.pollingInterval?.toLong() ?: 0L)
    }

    override fun shouldContinuePolling(result: Any?): Boolean {
        result as EditionFormBasicPollerModel?
        return result?.shouldPoll == true
    }
}
