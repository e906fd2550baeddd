/*
 * When invoked, clears the drafts of userId through the DAO and returns the DAO's Int result.
 */
package com.application.zomato.db

class DraftDBWrapperClearClosure(val wrapper: DraftDBWrapper, val userId: Int) : () -> Int {

    override fun invoke(): Int {
        return wrapper.database.draftDao().clearDrafts(userId)
    }
}
