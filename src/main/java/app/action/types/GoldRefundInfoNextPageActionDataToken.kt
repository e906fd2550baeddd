package app.action.types

import com.application.zomato.red.screens.cancelmembership.data.GoldRefundInfoNextPageActionData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic argument at runtime, so Gson can deserialize
 * GoldRefundInfoNextPageActionData.
 */
class GoldRefundInfoNextPageActionDataToken : TypeToken<GoldRefundInfoNextPageActionData?>()
