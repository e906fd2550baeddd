/*
 * Fetches the dine welcome page again and again for as long as the result still carries
 * sanitization data. Every fetch is passed to the communicator, and the wait between fetches is
 * the fixed pollDelay.
 */
package com.library.zomato.ordering.dine.welcome.data

import app.dine.network.DineApiService
import app.common.ZUtil
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller

class DineTableSanitizationPoller(
    private val initModel: DineWelcomeInitModel,
    private val pollDelay: Long,
    private val communicator: Communicator
) : LifecycleAwarePoller<DineWelcomePageData>() {

    interface Communicator {
        fun handleNewWelcomePageData(pageData: DineWelcomePageData?)
    }

    private val dineService =
        RetrofitHelper.createService(DineApiService::class.java)

    /**
     * The init model's query map is sent as form fields, and execute() blocks until the response
     * arrives; a non-2xx response has a null body, which is returned as null.
     */
    override suspend fun doWork(): DineWelcomePageData? =
        dineService.getWelcomePage(
            ZUtil.getFormBuilderFromHashMap(initModel.queryMap)
                .build()
        ).execute().body()

    override fun nextIntervalDelayInMillis(t: DineWelcomePageData?): Long = pollDelay
    override fun shouldContinuePolling(t: DineWelcomePageData?): Boolean {
        communicator.handleNewWelcomePageData(t)
        // Polling stops on a null result or once sanitizationPageData is gone, and the
        // communicator has already received that final result.
        return t?.sanitizationPageData != null
    }
}
