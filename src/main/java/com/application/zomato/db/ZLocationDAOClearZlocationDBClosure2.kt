package com.application.zomato.db

import app.drafts.storage.LocationRepository
import kotlinx.coroutines.CoroutineScope

// Runs the DAO's delete-all query inside the given coroutine scope
class ZLocationDAOClearZlocationDBClosure2(
    private val dao: LocationRepository
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until deleteAll finishes; the scope is not used, so cancelling it only stops the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dao.deleteAll()
    }
}
