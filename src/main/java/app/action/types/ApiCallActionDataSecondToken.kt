package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ApiCallActionData

/**
 * A second token for ApiCallActionData; it resolves to the same type as ApiCallActionDataToken.
 */
class ApiCallActionDataSecondToken : TypeToken<ApiCallActionData?>()
