/*
 * Contract for fetching ticket history with caller-chosen query parameters, delivered through a
 * Callback.
 */
package app.network.galvotro

import app.network.Callback
import com.application.zomato.galvotro.data.tickets.TicketHistoryResponse

interface TicketHistoryService {
    fun fetchTicketHistory(
        queryMap: MutableMap<String, String>,
        responseCallback: Callback<in TicketHistoryResponse?>
    )
}
