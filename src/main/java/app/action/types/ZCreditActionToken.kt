/*
 * Captures ZCreditActionData for Gson; resolveType returns it for zcredit_action.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.ZCreditActionData

class ZCreditActionToken : TypeToken<ZCreditActionData?>()
