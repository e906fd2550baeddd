/*
 * A suspend closure for UploadDBWrapper.getAll. It defers to getAllWithContext, so the query runs
 * on Dispatchers.IO.
 */
package com.application.zomato.upload

import app.drafts.storage.UploadEntity

import kotlinx.coroutines.CoroutineScope

class UploadDBWrapperGetAllClosure(private val userId: Int) : suspend (CoroutineScope) -> List<UploadEntity>? {

    override suspend fun invoke(scope: CoroutineScope): List<UploadEntity>? =
        UploadDBWrapper.getAllWithContext(userId)
}
