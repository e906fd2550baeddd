/*
 * Carries the content of a ticket cancellation prompt as an ActionData: the ticket id, left and
 * right buttons, and the ticket and refund details. Every field is nullable and read from its JSON
 * key.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.button.ButtonData

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object.
 */
class TicketCancelActionData(
    @Expose @SerializedName("ticket_id") val ticketId: Int?,
    @Expose @SerializedName("left_button") val buttonLeft: ButtonData?,
    @Expose @SerializedName("right_button") val buttonRight: ButtonData?,
    @Expose @SerializedName("ticket_detail") val ticketDetail: ZLTicketDetail?,
    @Expose @SerializedName("refund_detail") val refundDetail: ZLTicketRefundDetail?
): ActionData
