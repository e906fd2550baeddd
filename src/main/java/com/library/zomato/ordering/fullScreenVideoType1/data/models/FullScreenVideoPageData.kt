/*
 * Carries full-screen video page state across an Android Parcel: the video, playback info,
 * previous sound state, previous page type, a resource id and a landscape flag. writeToParcel and
 * the parcel constructor must handle the fields in the same order. CREATOR rebuilds instances
 * through that constructor.
 */
package com.library.zomato.ordering.fullScreenVideoType1.data.models

import android.os.Parcel
import android.os.Parcelable
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

class FullScreenVideoPageData() : Parcelable {
    var videoData: BaseVideoData? = null
    var playbackInfo = PlaybackInfo()
    /**
     * Takes PREVIOUS_SOUND_STATE_MUTED (0) or PREVIOUS_SOUND_STATE_UNMUTED (1).
     */
    var previousSoundState = PREVIOUS_SOUND_STATE_MUTED
    var previousPageType = -1
    var resId = 0
    var forceLandscapeMode = 0

    /**
     * Reads in the order writeToParcel writes. A null or mismatched serializable leaves videoData
     * null and replaces playbackInfo with a new PlaybackInfo.
     */
    constructor(parcel: Parcel) : this() {
        videoData = (parcel.readSerializable() as? BaseVideoData?)
        playbackInfo = parcel.readSerializable() as? PlaybackInfo ?: PlaybackInfo()
        previousSoundState = parcel.readInt()
        previousPageType = parcel.readInt()
        resId = parcel.readInt()
        forceLandscapeMode = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(videoData)
        dest.writeSerializable(playbackInfo)
        dest.writeInt(previousSoundState)
        dest.writeInt(previousPageType)
        dest.writeInt(resId)
        dest.writeInt(forceLandscapeMode)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<FullScreenVideoPageData> {

        const val PREVIOUS_SOUND_STATE_MUTED = 0
        const val PREVIOUS_SOUND_STATE_UNMUTED = 1

        override fun createFromParcel(parcel: Parcel): FullScreenVideoPageData {
            return FullScreenVideoPageData(parcel)
        }

        override fun newArray(size: Int): Array<FullScreenVideoPageData?> {
            return arrayOfNulls(size)
        }
    }
}
