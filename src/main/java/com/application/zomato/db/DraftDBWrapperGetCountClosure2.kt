/*
 * A suspending function object that takes a CoroutineScope and returns the DAO's draft count for
 * userId.
 */
package com.application.zomato.db

import kotlinx.coroutines.CoroutineScope

class DraftDBWrapperGetCountClosure2(val wrapper: DraftDBWrapper, val userId: Int) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        return wrapper.database.draftDao().getCount(userId)
    }
}
