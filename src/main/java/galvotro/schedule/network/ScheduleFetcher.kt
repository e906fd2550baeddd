/*
 * Abstracts loading one event tab's schedule and reporting the result through a Callback.
 */
package galvotro.schedule.network

import app.network.Callback
import galvotro.schedule.data.ZLScheduleResponse

interface ScheduleFetcher {
    fun fetchSchedule(responseCallback: Callback<ZLScheduleResponse>, eventId: Int, tab: String?)
}
