/*
 * A data-binding observable that holds optional stroke data; this class itself makes no notify
 * calls.
 */
package app.video.controls.ui

import androidx.databinding.BaseObservable
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

class VideoStrokeViewModel(var strokeData: VideoViewStrokeData? = null) : BaseObservable()
