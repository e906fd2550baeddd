/*
 * Process-wide nullable slot for the full-screen player view model.
 */
package player.gesture

import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1VM

object PlayerHolder {
  @JvmField
  var viewModel: FullScreenVideoPlayer1VM? = null
}
