/*
 * Polls a server action again and again on a schedule. Each round turns the communicator's request
 * params into a form body and posts it through a Retrofit service. The parsed CallServerData, or
 * null, goes back to the communicator. The delay between rounds comes from the poll config when it
 * is set, otherwise from the default, and the code here never asks to stop.
 */
package app.menucart.models

import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.polling.PollDataConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import app.cart.menu.MenuCartView
import app.cache.ChatVersionService
import app.location.CurrencyFormatter

class CallServerPoller(
    private val repo: MenuCartView,
    private val communicator: CallServerCommunicator,
    private val pollConfig: PollDataConfig,
    private val defaultIntervalSeconds: Long
) : LifecycleAwarePoller<CallServerData>() {

    private val service = RetrofitHelper.createService(ChatVersionService::class.java)

    override suspend fun doWork(): CallServerData? {
        val formBody = CurrencyFormatter.getFormBuilderFrom(communicator.getRequestParams()).build()

        // execute() blocks until the response arrives; for a non-success HTTP status body() is
        // null, so the round returns null.
        val response = service.callServerAction(formBody).execute()
        return response.body()
    }

    /**
     * The result is ignored here. A configured pollDelayInSeconds overrides defaultIntervalSeconds
     * and is then turned into milliseconds: a config of 5 gives 5000, and no config with a default
     * of 10 gives 10000.
     */
    override fun nextIntervalDelayInMillis(result: CallServerData?): Long? {
        var nextDelay = defaultIntervalSeconds

        val configDelay = pollConfig.pollDelayInSeconds

        if (configDelay != null) {
            nextDelay = configDelay
        }

        return nextDelay * 1000
    }

    /**
     * Also serves as the delivery point: every result, null included, is passed to the
     * communicator, and returning true asks for polling to go on.
     */
    override fun shouldContinuePolling(result: CallServerData?): Boolean {
        communicator.onServerDataReceived(result)
        return true
    }

    interface CallServerCommunicator {
        fun onServerDataReceived(callServerData: CallServerData?)
        fun getRequestParams(): Map<String, String>
    }
}
