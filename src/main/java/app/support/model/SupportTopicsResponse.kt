/*
 * Gson envelope of the support topics reply, whose data array holds the categories.
 */
package app.support.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupportTopicsResponse {
    @Expose
    @SerializedName("data")
    var data: ArrayList<SupportTopic>? = null
        private set
}
