/*
 * Action payload holding a collection_id that outside code can read but not set, while Gson fills
 * it by reflection.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

class RemoveCollectionActionData : ActionData {
    @SerializedName("collection_id")
    @Expose
    var collectionId: String? = null
        private set
}
