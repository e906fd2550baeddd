/*
 * Shared fetch state: the start response, the pending call and a loaded flag set on success or
 * failure; the blocker link is null until a response is stored.
 */
package app.blocker

import app.ui.action.ActionData2
import retrofit2.Call
import com.application.zomato.appblocker.AppStartResponse

class BlockerRepository : ActionData2<ActionData2.ActionCallback?>() {

    var startResponse: AppStartResponse? = null
    var startCall: Call<AppStartResponse>? = null
    var startLoaded: Boolean = false

    val appBlockerApiResponse: app.blocker.CancellableLink?
        get() = startResponse?.appBlockerApiResponse
}
