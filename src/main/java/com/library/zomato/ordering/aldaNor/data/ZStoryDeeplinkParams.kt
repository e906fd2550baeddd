/*
 * Gson model of a deeplink request: an action string plus the collection-id params, with companion
 * constants for the same JSON keys.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZStoryDeeplinkParams(
    @SerializedName("params")
    @Expose
    val params: ZStoryCollectionIdParams,
    @SerializedName("action")
    @Expose
    val action: String
) {
    /**
     * The key constants equal the SerializedName strings, so a map built with them has the same
     * shape as this class's JSON.
     */
    companion object {
        const val DEEPLINK_PARAMS_KEY_PARAMS_KEY = "params"
        const val DEEPLINK_PARAMS_KEY_ACTION_VALUE = "get_collections_snippet"
        const val DEEPLINK_PARAMS_KEY_COLLECTION_IDS_KEY = "collection_ids"
        const val DEEPLINK_PARAMS_KEY_ACTION_KEY = "action"
    }
}
