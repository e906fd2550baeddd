/*
 * WorkManager job that pulls pending StringFilter items from the SessionManager singleton's api
 * and runs test on each, with the class's simple name as input; it returns retry when any test is
 * false and success otherwise.
 */
package com.zomato.commons.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics5.SessionManager
import f.b.filter.StringFilter

class PeriodicSyncWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    private var shouldRetry = false
    private var syncItems : List<StringFilter> = ArrayList()

    override fun doWork(): Result {
        val sessionManager = SessionManager.getInstance()
        // A null list counts as empty, so the run returns success.
        syncItems = sessionManager.api.getPendingItems()?: ArrayList()
        // every filter is run, even after one has already failed
        for (stringFilter in syncItems) {
            shouldRetry = !stringFilter.test(TAG) || shouldRetry
        }
        return if(shouldRetry) Result.retry() else Result.success()
    }

    companion object {
        val TAG : String = PeriodicSyncWorker::class.java.simpleName
    }
}
