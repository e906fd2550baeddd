/*
 * Gson type token keeping the full generic list type of nullable AddContactRequestDTO elements
 * despite erasure.
 */
package app.obrira

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import java.util.ArrayList

internal class AddContactTypeToken : TypeToken<ArrayList<AddContactRequestDTO?>?>()
