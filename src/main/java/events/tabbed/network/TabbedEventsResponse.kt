/*
 * Gson model of the tabbed events reply, exposing the EventCtlResponse found under its data key.
 */
package events.tabbed.network

import app.search.dates.model.EventCtlResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TabbedEventsResponse {
    @Expose
    @SerializedName("data")
    val data: EventCtlResponse? = null
}
