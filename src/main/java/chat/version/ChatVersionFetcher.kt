/*
 * Fetches the chat version configuration through a Retrofit service and routes the reply through
 * ChatVersionCallback. Each request sends the locally known chat version and a header map. The
 * header map is built once, when the instance is constructed, and every call reuses it.
 */
package chat.version

import app.network.Callback
import app.config.token.NetworkUtils
import app.utils.Prefs
import app.chat.ChatPrefs
import app.cache.ChatVersionService
import app.ordering.config.AppConfigResponse
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.network.retrofit.RetrofitHelper

class ChatVersionFetcher : ChatVersionApi {
    private val service = RetrofitHelper.createService(ChatVersionService::class.java)
    private val headers = NetworkUtils.getVersionMap()

    init {
        // The network type is read only at construction, so a later change of network does not
        // show up in this instance's headers.
        headers["network_type"] = NetworkUtils.getNetworkDescription(OrderSDK.getInstance().context)
    }

    override fun fetchChatVersion(callback: Callback<in AppConfigResponse>) {
        // The stored OTA chat version is sent when present, and ChatPrefs' chat version is the
        // fallback.
        val currentVersion = Prefs.getString(
            "ota_chat_version",
            ChatPrefs.getChatVersion()
        )
        service.getVersion(currentVersion, headers).enqueue(ChatVersionCallback(callback))
    }
}
