/*
 * A Runnable that calls restartPlayback on its view model each time it runs.
 */
package app.video.controls

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

class VideoAutoPlayRunnable(val viewModel: BaseVideoVM) : Runnable {
    override fun run() {
        viewModel.restartPlayback()
    }
}
