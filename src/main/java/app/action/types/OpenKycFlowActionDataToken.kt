/*
 * Subclassing TypeToken keeps OpenKycFlowActionData available at runtime for Gson to deserialize.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData

class OpenKycFlowActionDataToken : TypeToken<OpenKycFlowActionData>()
