/*
 * Gson-readable action payload with two nullable string fields, each left null when its JSON key
 * is absent.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

class RemoveFromCollectionActionData : ActionData {
    @SerializedName("res_id")
    @Expose
    val resId: String? = null

    /**
     * Kept as one raw string, not parsed into a list.
     */
    @SerializedName("removed_collection_id_list")
    @Expose
    val removedCollections: String? = null
}
