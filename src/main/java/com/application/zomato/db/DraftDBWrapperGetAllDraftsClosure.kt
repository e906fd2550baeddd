/*
 * When invoked, fetches new drafts from the DAO with limit and converts each entity to a Draft
 * through the wrapper's toDraft.
 */
package com.application.zomato.db

import com.zomato.library.garsario.model.Draft

class DraftDBWrapperGetAllDraftsClosure(val wrapper: DraftDBWrapper, val limit: Int) : () -> List<Draft> {

    override fun invoke(): List<Draft> {
        val listDrafts = wrapper.database.draftDao().getAllNewDrafts(limit);
        // Keeps the DAO's order.
        val finalList = ArrayList<Draft>()
       listDrafts.forEach {
           finalList.add(wrapper.toDraft(it))
       }
        return finalList
    }
}
