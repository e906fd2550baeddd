/*
 * Optional listeners for seek start, progress updates and seek end, each receiving the video data.
 */
package app.video.controls.ui

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

interface VideoSeekCallbacks {
    fun getOnSeekStartListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?
    fun getOnProgressUpdateListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?
    fun getOnSeekEndListener(): ((BaseVideoData) -> Unit)?
}
