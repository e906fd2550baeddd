/*
 * A paged event list response parsed by Gson, holding the events payload, ctls, a title and
 * callback data. The two-argument constructor merges a newly loaded page into the previous
 * response, so the list of events grows with each page.
 */
package app.search.dates.model

import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.search.events.model.EventCtl
import com.application.zomato.search.events.model.EventData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class EventCtlResponse {

    @Expose
    @SerializedName("events")
    private val events: EventsPayload?

    @Expose @SerializedName("ctls")
    val ctls: List<EventCtl>?

    @Expose @SerializedName("ctl_title")
    val ctlTitle: String

    @Expose @SerializedName("callback_data")
    val callbackData: CallbackData?

    constructor() {
        // The default payload has hasMore 0 and a null list, so eventData stays null until a page
        // is merged in.
        events = EventsPayload()
        ctls = null
        ctlTitle = ResourceHelper.getString(R.string.event_list_title)
        callbackData = null
    }

    val eventData : List<EventData>?
        get() = events?.payload

    val hasMore : Int?
        get() = events?.hasMore

    /**
     * Events are the old ones followed by the new ones: 10 old plus 5 new gives 15. hasMore and
     * callbackData come from the new page, and so does the title unless it is absent. ctls stay
     * from the old response unless it had none.
     */
    constructor(old: EventCtlResponse?, newResponse: EventCtlResponse?) {
        val hasMore = newResponse?.hasMore
        val oldEvents = old?.eventData
        val newEvents = newResponse?.eventData
        events = EventsPayload(
            hasMore,
            mutableListOf<EventData>().apply {
                addAll(oldEvents.orEmpty())
                addAll(newEvents.orEmpty())
            }
        )
        ctls = old?.ctls?.takeIf { it.isNotEmpty() } ?: newResponse?.ctls
        ctlTitle = newResponse?.ctlTitle ?: ResourceHelper.getString(R.string.event_list_title)
        callbackData = newResponse?.callbackData
    }

    class EventsPayload (
        @Expose @SerializedName("has_more")
        val hasMore: Int? = 0,

        @Expose @SerializedName("payload")
        val payload: List<EventData>? = null
    )

    class CallbackData {
        @Expose @SerializedName("start")
        private val start: Int? = 0

        override fun toString(): String {
            // Rendered as JSON text: a start of 20 gives {"start":20}, and a null start prints
            // null.
            return "{\"start\":$start}"
        }
    }
}
