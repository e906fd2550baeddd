/*
 * Serializable model carrying a ticket ID, its Ticket and a toolbar title that defaults to empty.
 */
package com.application.zomato.galvotro.data

import com.application.zomato.galvotro.data.tickets.Ticket
import java.io.Serializable

class TicketActivityIM (
  val ticketId: Int,
  val toolbarTitle: String = "",
  val ticket: Ticket
) : Serializable
