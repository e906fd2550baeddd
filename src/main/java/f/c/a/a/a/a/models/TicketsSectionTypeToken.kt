/*
 * Subclassing TypeToken lets Gson obtain TicketsSection's Type for deserialization.
 */
package f.c.a.a.a.a.models

import com.google.gson.reflect.TypeToken

class TicketsSectionTypeToken : TypeToken<TicketsSection>()
