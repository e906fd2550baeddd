/*
 * Subclassing TypeToken lets Gson obtain OffersSection's Type for deserialization.
 */
package f.c.a.a.a.a.models

import com.google.gson.reflect.TypeToken

class OffersSectionTypeToken : TypeToken<OffersSection>()
