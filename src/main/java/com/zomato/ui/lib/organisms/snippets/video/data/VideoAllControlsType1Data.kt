/*
 * Open, Serializable list item that stores every BaseVideoData field and adds display state:
 * stroke, rounded corners, fullscreen, auto-hiding controls and item spacing. Every field starts
 * at a default. A field is filled either by direct assignment or through the secondary
 * constructors, which pass their argument to the interface's setFrom copy logic. The spacing
 * getters read the optional SpacingConfiguration and report zero for a missing value.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.data.video.VideoThumbnailData
import com.zomato.ui.lib.data.video.timeDependant.VideoTimeDependantSection
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.video.controls2.VideoAutoHideData
import app.ui.recycler.decor.VideoStateData
import f.j.b.f.h.a.um
import java.io.Serializable

open class VideoAllControlsType1Data : Serializable, UniversalRvData, BaseVideoData,
    VideoViewStrokeData, VideoViewFullscreenData, VideoAutoHideData, VideoStateData,
    SpacingConfigurationHolder {
    override var url: String? = null
    override var id: String? = null
    override var thumbnail: VideoThumbnailData? = null
    override var shareData: ShareData? = null
    /**
     * 0.5625 is 9/16. It stays in effect only until a setFrom(NetworkVideoData) or
     * setFrom(BaseVideoData) call with non-null data overwrites it.
     */
    override var aspectRatio: Float = 0.5625f
    override var thumbBackgroundColor: Int? = null
    override var totalBufferTime: Long = 0
    override var totalWatchTime: Long = 0
    override var startWatchTime: Long = 0
    override var endWatchTime: Long = 0
    override var totalSeekTime: Long = 0
    /**
     * Controls hide automatically unless a caller sets this to false.
     */
    override var autoHideControls: Boolean = true
    override var snippetVideoConfig: VideoConfig? = null
    override var fullScreenVideoConfig: VideoConfig? = null
    override var baseTrackingData: BaseTrackingData? = null
    override var timeDependantSectionArr: ArrayList<VideoTimeDependantSection>? = null
    override var isPlaying: Boolean = false
    override var isPaused: Boolean = false
    override var isAutoPlayTracked: Boolean = false
    override var isFullscreen: Boolean = false
    override var showStroke: Boolean = false
    /**
     * Defaults to square corners here; a caller must set this to true for rounded ones.
     */
    override var makeCornersRounded: Boolean = false
    override var spacingConfiguration: SpacingConfiguration? = null

    /**
     * Clears only timing, so content, flags and spacing survive between sessions.
     */
    override fun clearVideoSession() {
        totalBufferTime = 0
        totalWatchTime = 0
        startWatchTime = 0
        endWatchTime = 0
        totalSeekTime = 0
    }

    /**
     * Example: with no spacingConfiguration, or a configuration whose bottomSpacing is null, this
     * returns 0.
     */
    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)

    /**
     * Only forwards to the interface default. Because the class is open, a subclass can override
     * the copy here.
     */
    override fun setFrom(data: NetworkVideoData?) {
        super.setFrom(data)
    }

    override fun setFrom(data: BaseVideoData?) {
        super.setFrom(data)
    }

    constructor()

    /**
     * Runs the no-arg constructor first, so the defaults are in place before setFrom overwrites
     * the content fields.
     */
    constructor(networkVideoData: NetworkVideoData) : this() {
        setFrom(networkVideoData)
    }

    /**
     * thumbBackgroundColor and the playback flags also come across, because the BaseVideoData
     * overload copies them.
     */
    constructor(baseVideoData: BaseVideoData) : this() {
        setFrom(baseVideoData)
    }
}
