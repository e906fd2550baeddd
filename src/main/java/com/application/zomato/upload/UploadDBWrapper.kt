/*
 * Gives blocking and suspending access to the upload DAO held by UploadDbUpdater. Each blocking
 * call runs a closure object under runBlocking, which holds the calling thread until the work
 * ends. If the database or DAO is null, add returns -1L, getAll returns null, and delete and
 * update do nothing.
 */
package com.application.zomato.upload

import app.eventbus.UploadDbUpdater
import app.drafts.storage.UploadEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object UploadDBWrapper {

    fun add(query: UploadEntity) = runBlocking(block = UploadDBWrapperAddClosure(query))

    suspend fun addWithContext(query: UploadEntity) = withContext(Dispatchers.IO) {
        UploadDbUpdater.uploadDb?.uploadDao()?.add(query) ?: -1L
    }

    fun delete(query: UploadEntity) = runBlocking(block = UploadDBWrapperDeleteClosure(query))

    fun update(query: UploadEntity) = runBlocking(block = UploadDBWrapperUpdateClosure(query))

    fun getAll(userId: Int) = runBlocking(block = UploadDBWrapperGetAllClosure(userId))

    suspend fun getAllWithContext(userId: Int) = withContext(Dispatchers.IO) {
        UploadDbUpdater.uploadDb?.uploadDao()?.getAll(userId)
    }
}
