/*
 * A suspend closure for UploadDBWrapper.delete. It calls the DAO directly on the blocked thread
 * without switching dispatchers, and skips the delete when there is no database.
 */
package com.application.zomato.upload

import app.eventbus.UploadDbUpdater
import app.drafts.storage.UploadEntity

import kotlinx.coroutines.CoroutineScope

class UploadDBWrapperDeleteClosure(private val query: UploadEntity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        UploadDbUpdater.uploadDb?.uploadDao()?.delete(query)
    }
}
