package gold.history.tabs

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The answer of generic_tab_data: one page of a history tab's snippets, and the message shown
 * when the tab has none.
 */
class GenericTabData : Serializable {
    @SerializedName("results")
    @Expose
    var snippets: List<SnippetResponseData>? = null

    @SerializedName("error_message")
    @Expose
    var errorMessage: ErrorMessage = ErrorMessage()

    class ErrorMessage : Serializable {
        @SerializedName("message")
        @Expose
        var message: String? = null
    }
}
