/*
 * Retry click handler that starts a new playlist fetch through the owner's repository.
 */
package app.playlist.watch

import android.view.View
import app.core.click.listener.ClickListener

class RetryClickListener(private val owner: PlaylistViewModel) : ClickListener {
    override fun onClick(view: View?) {
        owner.repository.refreshPlaylist()
    }
}
