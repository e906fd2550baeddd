/*
 * Footer of the next-page bookmark collection, holding an optional button, a private-collection
 * snippet and a note input. Because it is Serializable, Java serialization succeeds only if each
 * non-null field's class is serializable too.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

data class NextPageBookmarkCollectionFooterSection(
    @Expose @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose @SerializedName("collection_private_snippet")
    val collectionPrivateSnippet: CollectionPrivateSection? = null,
    @Expose @SerializedName("collection_note")
    val note: TextInputField? = null
) : Serializable
