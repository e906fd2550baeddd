/*
 * A single shared runnable that turns video autoplay on in the video preferences when run.
 */
package f.a.a.a.fullscreen.state

import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

object EnableVideoAutoplayRunnable : Runnable {
    override fun run() {
        VideoPreferences.setAutoplayEnabled(true)
    }
}
