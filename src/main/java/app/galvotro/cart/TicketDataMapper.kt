package app.galvotro.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.galvotro.data.TicketActivityIM
import com.application.zomato.galvotro.data.tickets.Ticket

/**
 * The ticket that the ticket screen was opened with, read as a TicketSummary: it holds the one
 * ticket of the init model and fetches nothing.
 */
class TicketDataMapper(private val initModel: TicketActivityIM) : TicketSummary {

    private val ticketData = MutableLiveData(initModel.ticket)

    override fun getTicketData(): LiveData<Ticket> = ticketData

    override fun getName(): String? = initModel.ticket.qrCode

    override fun getTotal(): Double = initModel.ticket.totalCost.toDouble()

    override fun getQuantity(): Int = initModel.ticket.quantity

    /** The price of one ticket: the total over the quantity (the total when there is none). */
    override fun getPrice(): Double = if (getQuantity() > 0) getTotal() / getQuantity() else getTotal()

    override fun getLatitude(): Double = initModel.ticket.latitude

    override fun getLongitude(): Double = initModel.ticket.longitude

    override fun getChatEnabled(): Int = initModel.ticket.showChat ?: 0
}
