/*
 * Serializable response holding a user's collection list with status, message and an optional
 * toast.
 */
package com.application.zomato.bookmarks.data

import collection.model.response.CollectionApiResponseV2Container
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ToastType2ActionData
import java.io.Serializable

/**
 * Declared open, so other response types can extend it and inherit these four fields.
 */
open class UserCollectionResponse : Serializable {
    /**
     * Null when the key is missing, which differs from an empty list.
     */
    @SerializedName("user_collections")
    @Expose
    val collections: List<CollectionApiResponseV2Container>? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("toast")
    @Expose
    val toastSnippet: ToastType2ActionData? = null
}
