/*
 * Once the tracking handler reports tracking enabled, this callback disables playback, rebuilds a
 * playback session on the view model's handler and passes it to onVideoPrepared, then unregisters
 * itself.
 */
package app.video.controls

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import app.core.state.AppBridgeHolder
import app.ui.kit.core.organisms.snippets.video.player.PlaybackSession.PlaybackSessionBuilder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class NetworkChangeCallback(val videoViewModel: BaseVideoVM) : ConnectivityManager.NetworkCallback() {
    /**
     * Drops the model's reference to this callback when no network turns up.
     */
    override fun onUnavailable() {
        videoViewModel.networkCallback = null
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // Skipped entirely when the bridge or its tracking handler is null.
        if (AppBridgeHolder.bridge?.trackingHandler?.isTrackingEnabled() == true) {
            videoViewModel.setPlaybackEnabled(false)
            // This block is only queued here, so unregisterNetworkCallback below runs before it;
            // with a null handler no session is built.
            videoViewModel.handler?.post {
                PlaybackSessionBuilder().run {
                    playerView = videoViewModel.playerView
                    playerUri = Uri.parse(videoViewModel.data?.url)
                    playerConfig = videoViewModel.data?.snippetVideoConfig

                    // A null session from build leaves onVideoPrepared uncalled.
                    build()?.let {
                        videoViewModel.onVideoPrepared(it)
                    }
                }
            }
            videoViewModel.unregisterNetworkCallback()
        }
    }
}
