/*
 * Subclassing TypeToken lets Gson obtain TncSection's Type for deserialization.
 */
package f.c.a.a.a.a.models

import com.google.gson.reflect.TypeToken

class TncSectionTypeToken : TypeToken<TncSection>()
