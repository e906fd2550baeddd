/*
 * Callbacks for an API call action's start, its response, which may be null, and its finish.
 */
package app.ui.snippet.callback

import com.zomato.ui.lib.data.action.ApiCallActionResponse

interface ApiCallbacks {
  fun onResponse(response: ApiCallActionResponse?)
  fun onStart2()
  fun onFinish()
}
