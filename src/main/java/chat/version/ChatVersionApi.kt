/*
 * Requests the chat version configuration asynchronously and reports the result through a
 * callback.
 */
package chat.version

import app.network.Callback
import app.ordering.config.AppConfigResponse

interface ChatVersionApi {
    fun fetchChatVersion(callback: Callback<in AppConfigResponse>)
}
