/*
 * Captures ApiCallActionData for Gson; resolveType returns it for api_call_on_tap.
 */
package app.action.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.ApiCallActionData

class ApiCallActionToken : TypeToken<ApiCallActionData?>()
