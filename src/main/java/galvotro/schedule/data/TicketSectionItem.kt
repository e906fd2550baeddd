package galvotro.schedule.data

import com.application.zomato.galvotro.v2.data.ZLTicketSectionItemDeserializer
import com.google.gson.annotations.JsonAdapter

/**
 * Gson always builds implementations through this deserializer, which picks the concrete item
 * type.
 */
@JsonAdapter(ZLTicketSectionItemDeserializer::class)
interface TicketSectionItem {
    /** The section's type, as the server sends it; set again after parsing when the item is tagged. */
    var type: String?
}
