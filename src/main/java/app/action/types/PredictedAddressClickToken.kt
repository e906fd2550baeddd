/*
 * Captures PredictedAddressClickActionData for Gson; resolveType returns it for the edit_address
 * key.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData

class PredictedAddressClickToken : TypeToken<PredictedAddressClickActionData?>()
