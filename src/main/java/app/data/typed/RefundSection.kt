package app.data.typed

import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipItemDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * A section of the membership refund page; its "type" picks the concrete class when parsed.
 */
@JsonAdapter(CancelMembershipItemDeserializer::class)
interface RefundSection {
    val type: String?
}
