/*
 * Subclassing TypeToken keeps VerifyPrimaryNumberActionData available at runtime so Gson can
 * deserialize it.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.orderForSomeOne.data.VerifyPrimaryNumberActionData

class VerifyPrimaryNumberActionDataToken : TypeToken<VerifyPrimaryNumberActionData>() {}
