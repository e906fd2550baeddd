/*
 * A suspend closure run by UploadDBWrapper.add, returning addWithContext's Long, or -1L without a
 * database.
 */
package com.application.zomato.upload

import app.drafts.storage.UploadEntity

import kotlinx.coroutines.CoroutineScope

class UploadDBWrapperAddClosure(private val query: UploadEntity) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long = UploadDBWrapper.addWithContext(query)
}
