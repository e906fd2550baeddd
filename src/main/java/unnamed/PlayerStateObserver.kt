package unnamed

import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextData

/**
 * Shows the current video's texts on the full-screen player page: [kind] 0 the title, 1 the
 * description. A missing text hides its view.
 */
class PlayerStateObserver(private val kind: Int, private val activity: FullScreenVideoPlayer1Activity) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val binding = activity.binding ?: return
        when (kind) {
            0 -> setZTextData(binding.videoTitleX, value as ZTextData?)
            1 -> setZTextData(binding.videoDescriptionX, value as ZTextData?)
        }
    }
}
