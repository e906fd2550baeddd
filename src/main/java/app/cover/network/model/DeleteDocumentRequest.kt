/*
 * Gson request body for deleteDocument, serialized as a single document_id field.
 */
package app.cover.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteDocumentRequest(
    @Expose @SerializedName("document_id") val documentId: String?
)
