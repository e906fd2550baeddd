/*
 * Carries the top-level event schedule reply: a status string, an optional header, a default tab
 * index and the tabs.
 */
package galvotro.schedule.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * RetrofitScheduleFetcher accepts the reply only when status equals "success"; tabIndex is a plain
 * Int, so it cannot hold null.
 */
data class ZLScheduleResponse(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("header")
    @Expose
    val header: ZLScheduleHeaderData?,

    @SerializedName("default_tab_index")
    @Expose
    val tabIndex: Int,

    @SerializedName("tabs")
    @Expose
    val tabs: List<ZLScheduleTabData>?
)
