/*
 * Subclassing TypeToken keeps TicketCancelActionData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.application.zomato.galvotro.v2.data.TicketCancelActionData
import com.google.gson.reflect.TypeToken

class TicketCancelActionDataToken : TypeToken<TicketCancelActionData>()
