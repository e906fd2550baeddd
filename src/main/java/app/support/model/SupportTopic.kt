/*
 * Gson model for one support category and its topics; Gson fills the fields, and the private
 * setters keep other code from changing them.
 */
package app.support.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData

class SupportTopic {
    @Expose @SerializedName("category") var category: String? = null
        private set
    @Expose @SerializedName("topics") var topics: ArrayList<SupportData>? = null
        private set
}
