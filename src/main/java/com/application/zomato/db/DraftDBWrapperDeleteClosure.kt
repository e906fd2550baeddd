/*
 * When invoked, deletes the draft matching id, userId and experience, and returns the DAO's Int
 * result.
 */
package com.application.zomato.db

class DraftDBWrapperDeleteClosure(val wrapper: DraftDBWrapper, val id: Int, val userId: Int, val experience: String): () -> Int {

    override fun invoke(): Int {
        return wrapper.database.draftDao().deleteDraftById(id, userId, experience)
    }
}
