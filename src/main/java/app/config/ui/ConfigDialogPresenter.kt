/*
 * Fetches a showcase dialog at most once per process and hands the created Dialog to observers
 * through its SingleLiveEvent value. Becoming active starts the fetch. The readiness callback
 * marks the page viewed, the creation callback publishes the dialog, and action taps dismiss it
 * and open deeplinks.
 */
package app.config.ui

import android.app.Dialog
import android.content.Context
import app.analytics5.SingleLiveEvent
import app.config.token.NetworkUtils
import app.location.TrackingDispatcher
import app.ui.snippet.listener.ActionHandler
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.BaseTrackingData
import dialog.showcase.ShowcaseDialogCallback
import app.common.ActivityUtils

class ConfigDialogPresenter(val context: Context) :SingleLiveEvent<Dialog>(),
    ShowcaseDialogCallback, ActionHandler {
    override fun onDialogCreated(dialog: Dialog) {
        this.setValue(dialog)
    }

    val fetcher: ShowcaseFetcher = ShowcaseRepository()
    var trackingListener: TrackingListener? = null
    var pageId:Int? = null

    /**
     * These flags are shared by every instance, so once one presenter starts a fetch, no later
     * presenter fetches again.
     */
    companion object {
        var shown: Boolean = false
        var fetched: Boolean = false
    }

    override fun onShowcaseReady() {
        pageId?.let {
            // This is skipped when pageId is null, but fetched is still set.
            val call = ShowcaseServiceHolder().service.markViewed(it, NetworkUtils.getVersionMap())
            call.enqueue(ViewedTrackCallback())
        }
        fetched = true
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        // The current dialog is dismissed first, even for actions that are not deeplinks; those
        // are otherwise ignored.
        this.value?.dismiss()
        when (val action: Any? = data?.actionData) {
            is DeeplinkActionData -> {
                ActivityUtils.openDeeplink(context, action.url, null)
                if (trackingListener!= null && trackingData!= null) {
                    TrackingDispatcher.trackEvents(trackingData, "tap")
                }
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // shown is set before the fetch, so a fetch that never reports ready still blocks later
        // attempts.
        if(!fetched && !shown){
            shown=true
            fetcher.fetchShowcase(ShowcaseResponseCallback(this))
        }
    }
}
