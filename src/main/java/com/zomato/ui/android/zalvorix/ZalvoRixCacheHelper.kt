/*
 * Keeps an in-memory map of cooldown records keyed by id and backed by a database. initialize
 * stores the database and fills the map on the IO dispatcher, getCoolDownData blocks to load it
 * when it is absent or a reload is asked for, and putCoolDownData updates the map at once and
 * writes to the database in the background. Until initialize runs, the database is null and loads
 * produce an empty map.
 */
package com.zomato.ui.android.zalvorix

import android.content.Context

import com.zomato.commons.logging.ZCrashLogger

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object ZalvoRixCacheHelper : CoroutineScope {
    /**
     * The context has no Job, so launched coroutines have no shared parent to cancel them.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext + Dispatchers.Default
    private var database: ZalvoRixDB? = null

    private var cooldownCache: HashMap<String?, ZalvoRixCoolDownData?>? = null

    /**
     * Passing true for fetchFromDB replaces the whole map, and the calling thread waits until the
     * read finishes.
     */
    fun getCoolDownData(zalvoRixId: String?, fetchFromDB: Boolean = false) :ZalvoRixCoolDownData? {
        if(cooldownCache == null || fetchFromDB) {
            runBlocking(exceptionHandler + Dispatchers.IO) {
                populateCacheFromDB()
            }
        }
        return cooldownCache?.get(zalvoRixId)
    }

    fun initialize(ctx: Context) {
        database = ZalvoRixDB.getInstance(ctx)
        launch(exceptionHandler + Dispatchers.IO) {
            populateCacheFromDB()
        }
    }

    /**
     * Records that map to null are dropped, and for a duplicate id the later record wins. The map
     * is built fully and only then assigned.
     */
    private suspend fun populateCacheFromDB() {
        (database?.zalvoRixDao()?.getAllEntities() ?: emptyList()).mapNotNull { it?.mapToData() }.associateTo(hashMapOf<String?, ZalvoRixCoolDownData?>()) {
            Pair(it.zalvoRixId, it)
        }.let {
            cooldownCache = it
        }
    }

    fun putCoolDownData(coolDownData: ZalvoRixCoolDownData) {
        if (cooldownCache == null) {
            cooldownCache = hashMapOf()
        }
        cooldownCache?.put(coolDownData.zalvoRixId, coolDownData)

        launch(exceptionHandler + Dispatchers.IO) {
            database?.zalvoRixDao()?.insertEntity(coolDownData.mapToEntity())
        }
    }

    /**
     * Given to each launch here, so uncaught failures are logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        ZCrashLogger.logException(throwable)
    }
}
