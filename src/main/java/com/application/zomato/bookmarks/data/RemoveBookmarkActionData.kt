/*
 * Action payload holding a bookmark's res_id; the private setter lets outside code only read it.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

class RemoveBookmarkActionData : ActionData {
    @SerializedName("res_id")
    @Expose
    var resId: String? = null
        private set
}
