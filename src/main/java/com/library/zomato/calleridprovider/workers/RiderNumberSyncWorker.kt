/*
 * Background work that downloads the rider number directory, flattens every provider's directories
 * into E.164 masked-number rows and swaps them into the caller-id database in one transaction. A
 * thrown request asks WorkManager to retry, while an unsuccessful status or empty body fails the
 * run. Analytics events mark start and completion, and the sync time is saved to prefs before
 * reporting success.
 */
package com.library.zomato.calleridprovider.workers

import android.content.Context
import android.telephony.PhoneNumberUtils
import androidx.room.withTransaction
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.utils.Prefs
import app.contacts.rider.RiderNumbersService
import app.analytics2.AnalyticsEvent
import com.library.zomato.calleridprovider.api.RiderNumbersResponse
import com.library.zomato.calleridprovider.db.CalleridDb
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class RiderNumberSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // Everything, including the network call and the Room writes, runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            AnalyticsEvent.builder().apply {
                eventName = "callerid_sync_started"
            }.send()

            val service = RetrofitHelper.createService(RiderNumbersService::class.java)

            // A failed request is retried later; an unsuccessful or empty response fails the work
            val response: Response<RiderNumbersResponse?> =
                try { service.fetchRiderNumbers() } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                    return@withContext Result.retry()
                }
            if (!response.isSuccessful) return@withContext Result.failure()
            val body: RiderNumbersResponse = response.body() ?: return@withContext Result.failure()

            val numbers = ArrayList<CalleridDb.MaskedNumber>()

            // The num label lets an empty provider list leave early: the table is left untouched,
            // yet the sync time is still saved and the run succeeds. A null data or providers
            // skips the block the same way.
            run num@{
                body.data?.providers?.apply {
                    if (isEmpty()) return@num
                    forEach { provider ->
                        provider.directory?.forEach { directory ->
                            directory.numbers?.forEach { number ->
                                val e164Number = PhoneNumberUtils.formatNumberToE164(
                                    number,
                                    directory.countryCode ?: "IN"
                                )
                                numbers.add(
                                    CalleridDb.MaskedNumber(
                                        e164Number,
                                        provider.name ?: "",
                                        directory.type ?: ""
                                    )
                                )
                            }
                        }
                    }

                    // Replace the stored directory with the freshly fetched numbers
                    CalleridDb.getDatabase(applicationContext).apply {
                        // Clearing and inserting share one transaction, so a failing insert rolls
                        // back the delete and the old numbers remain.
                        withTransaction {
                            getNumberDao().clear()
                            getNumberDao().insertAll(numbers)
                        }
                    }

                    AnalyticsEvent.builder().apply {
                        eventName = "callerid_sync_done"
                        // variable1 carries the row count, e.g. two providers with three numbers
                        // each send 6.
                        variable1 = numbers.size.toString()
                    }.send()
                }
            }

            Prefs.putLong("last_directory_sync", System.currentTimeMillis())
            return@withContext Result.success()
        }
    }

    companion object {
        val TAG: String = RiderNumberSyncWorker::class.java.simpleName
    }
}
