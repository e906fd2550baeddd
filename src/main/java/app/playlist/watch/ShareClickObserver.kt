/*
 * Turns an emitted pair of playing item and seekbar state into a share action through WatchUtils.
 */
package app.playlist.watch

import androidx.lifecycle.Observer
import com.library.zomato.ordering.watch.WatchUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2ActivitySetupViewModelClosure7x1
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class ShareClickObserver<T>(private val activity: FullScreenVideoPlayer2Activity) : Observer<T> {
    override fun onChanged(pair: T?) {
        (pair as Pair<*, *>?)?.let {
            // Either half of the pair may be null. The share text is null when the item, its video
            // or its share data is missing. The closure receives both values as they are,
            // including nulls.
            val currentPlayingItem = it.first as VideoTextSnippetDataType2?
            val seekBarData = it.second as ZExoSeekbar.SeekbarData?
            WatchUtils.share(
                activity,
                currentPlayingItem?.video?.shareData?.sharableText,
                FullScreenVideoPlayer2ActivitySetupViewModelClosure7x1(currentPlayingItem, seekBarData)
            )
        }
    }
}
