/*
 * Gson type token for a list of nullable contact id strings.
 */
package app.obrira

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class ContactIdListTypeToken : TypeToken<ArrayList<String?>?>()
