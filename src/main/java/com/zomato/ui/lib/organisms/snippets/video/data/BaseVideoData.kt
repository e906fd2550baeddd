/*
 * Shared, Serializable state of a playable video item: its source, thumbnail, player configs,
 * share data, watch-time counters and playback flags. Implementers supply the storage and
 * clearVideoSession. The two default setFrom overloads copy state either from a network payload or
 * from another video item. The two overloads copy different sets of fields, so the choice of
 * overload decides which values survive.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.VideoThumbnailData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

interface BaseVideoData : Serializable {

    var id: String?
    var url: String?
    var thumbnail: VideoThumbnailData?
    var aspectRatio: Float
    var thumbBackgroundColor: Int?
    var snippetVideoConfig: VideoConfig?
    var fullScreenVideoConfig: VideoConfig?
    var shareData: ShareData?
    var startWatchTime: Long
    var endWatchTime: Long
    var totalBufferTime: Long
    var totalWatchTime: Long
    var totalSeekTime: Long
    var baseTrackingData: BaseTrackingData?
    var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>?
    var isPlaying: Boolean
    var isPaused: Boolean
    var isAutoPlayTracked: Boolean

    /**
     * Resets per-session counters. Each implementation in this document zeroes the five Long time
     * fields and leaves content and flags alone.
     */
    fun clearVideoSession()

    /**
     * A null argument leaves everything unchanged. Only content fields are copied.
     * thumbBackgroundColor, the time counters and the playing, paused and auto-play-tracked flags
     * keep their current values.
     */
    fun setFrom(data: NetworkVideoData?) {
        data ?: return
        // The network video is also the tracking data of this video.
        id = data.id
        url = data.url
        thumbnail = data.thumbnail
        aspectRatio = data.aspectRatio
        shareData = data.shareData
        snippetVideoConfig = data.snippetVideoConfig
        fullScreenVideoConfig = data.fullScreenVideoConfig
        timeDependantSectionArr = data.timeDependantSectionArr
        baseTrackingData = data
    }

    /**
     * Also copies thumbBackgroundColor and the three playback flags, so the copy carries the same
     * play state as the source. Time counters are not copied.
     */
    fun setFrom(data: BaseVideoData?) {
        data ?: return
        id = data.id
        url = data.url
        thumbnail = data.thumbnail
        aspectRatio = data.aspectRatio
        thumbBackgroundColor = data.thumbBackgroundColor
        shareData = data.shareData
        snippetVideoConfig = data.snippetVideoConfig
        fullScreenVideoConfig = data.fullScreenVideoConfig
        timeDependantSectionArr = data.timeDependantSectionArr
        // Unlike the network overload, this reuses the source's own tracking data rather than the
        // source itself.
        baseTrackingData = data.baseTrackingData
        isPlaying = data.isPlaying
        isPaused = data.isPaused
        isAutoPlayTracked = data.isAutoPlayTracked
    }
}
