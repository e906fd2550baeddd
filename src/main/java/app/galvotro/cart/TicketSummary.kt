package app.galvotro.cart

import androidx.lifecycle.LiveData
import com.application.zomato.galvotro.data.tickets.Ticket

/**
 * Read-only view of one ticket line: unit price, quantity and total.
 */
interface TicketSummary {
    fun getPrice(): Double
    fun getTicketData(): LiveData<Ticket>
    fun getName(): String?
    fun getTotal(): Double
    fun getQuantity(): Int
    /** Where the event takes place, for directions. */
    fun getLatitude(): Double
    fun getLongitude(): Double
    /** 1 when the ticket offers a chat with support. */
    fun getChatEnabled(): Int
}
