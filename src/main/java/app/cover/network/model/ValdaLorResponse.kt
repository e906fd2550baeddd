/*
 * Gson-mapped reply to submitAction and submitActionWithParams, holding an optional header, a
 * bottom button and a list of snippet results, all nullable.
 */
package app.cover.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ValdaLorResponse(
    @Expose @SerializedName("header_data") val headerData: HeaderData?,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>?
) {
    override fun toString(): String {
        // Prints headerData under the label headerTitle, and each nested object through its own
        // toString.
        return "ValdaLorResponse(headerTitle=$headerData, bottomButton=$bottomButton," +
                " results=$results)"
    }
}
