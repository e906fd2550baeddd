/*
 * Gson-readable modal payload that acts as both ActionData and tracking data, carrying a source,
 * an id and a follow-up ActionItemData.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.BaseTrackingData

class SaveBookmarkCollectionModalData : BaseTrackingData(), ActionData {
    @SerializedName("source")
    @Expose
    val source: String? = null

    @SerializedName("res_id")
    @Expose
    val resId: String? = null

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null

    /**
     * The page_size key maps to size as a string, so any caller needing a number must parse it and
     * handle null.
     */
    @SerializedName("page_size")
    @Expose
    val size: String? = null
}
