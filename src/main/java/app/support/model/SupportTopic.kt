package app.support.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.support.api.models.SupportData

/**
 * One category with its topics; both stay null if missing from the JSON.
 */
class SupportTopic {
    @Expose @SerializedName("category") private var category: String? = null
    @Expose @SerializedName("topics") private var topics: ArrayList<SupportData>? = null

    fun getCategory(): String? = category
    fun getTopics(): ArrayList<SupportData>? = topics
}
