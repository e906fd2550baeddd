/*
 * Open, Serializable list item that holds every BaseVideoData field and also reports impressions.
 * It adds display flags, spacing, and an item index and resource id that it exposes as strings
 * through the VideoItemData getters. The impression flow works like this: a caller checks
 * shouldTrack, and trackImpression then records the list position, marks the item as tracked and
 * fires the report. As a result, each instance reports at most once unless isTracked is reset.
 * Content is filled through the secondary constructors, which delegate to setFrom.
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
import app.ui.rv.data.ImpressionTrackable
import app.video.info.VideoItemData
import f.j.b.f.h.a.um
import java.io.Serializable

open class VideoSelectiveControlsType1Data : Serializable, UniversalRvData, BaseVideoData,
    VideoViewStrokeData, VideoViewFullscreenData, SpacingConfigurationHolder, VideoItemData,
    ImpressionTrackable {
    override var id: String? = null
    override var url: String? = null
    override var thumbnail: VideoThumbnailData? = null
    override var shareData: ShareData? = null
    override var aspectRatio: Float = 0.5625f
    override var thumbBackgroundColor: Int? = null
    override var totalBufferTime: Long = 0
    override var totalWatchTime: Long = 0
    override var startWatchTime: Long = 0
    override var endWatchTime: Long = 0
    override var totalSeekTime: Long = 0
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
     * Defaults to rounded corners, the opposite of VideoAllControlsType1Data.
     */
    override var makeCornersRounded: Boolean = true
    override var spacingConfiguration: SpacingConfiguration? = null
    /**
     * Stays -1 until trackImpression stores a list position. For example, an item that was never
     * tracked reports "-1" from getVideoItemIndex.
     */
    open var itemIndex: Int = -1
    open var resId: Int = 0
    /**
     * Neither setFrom overload copies this flag, so an item built from another one always starts
     * untracked.
     */
    var isTracked: Boolean = false

    override fun getVideoResID(): String =   resId.toString()

    override fun getVideoItemIndex(): String =  itemIndex.toString()

    /**
     * A null url becomes an empty string, so callers always receive a non-null value.
     */
    override fun getVideoUrl(): String = url ?: ""

    override fun getVideoScreenType(): Int = 3

    constructor()

    constructor(networkVideoData: NetworkVideoData) : this() {
        setFrom(networkVideoData)
    }

    constructor(baseVideoData: BaseVideoData) : this() {
        setFrom(baseVideoData)
    }

    /**
     * Clears timing only; isTracked and itemIndex are left as they are.
     */
    override fun clearVideoSession() {
       totalBufferTime=0
        totalWatchTime=0
        startWatchTime=0
        endWatchTime=0
        totalSeekTime=0
    }

    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)

    /**
     * Returns true until the first trackImpression call, and false after it.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    /**
     * The index is stored before the report fires, so the report sees the current position.
     * Setting isTracked first means a later shouldTrack check returns false even if the report
     * throws.
     */
    override fun trackImpression(position: Int) {
        itemIndex = position
        isTracked = true
        trackVideoImpression()
    }

    /**
     * Open, so a subclass can change how the impression is sent while trackImpression keeps the
     * bookkeeping.
     */
    open fun trackVideoImpression() {
        um.a4(this)
    }

    /**
     * Only forwards to the interface default, so that the open class can let subclasses change the
     * copy.
     */
    override fun setFrom(data: NetworkVideoData?) {
        super.setFrom(data)
    }

    override fun setFrom(data: BaseVideoData?) {
        super.setFrom(data)
    }

}
