package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import java.io.Serializable

/**
 * The video of a video showcase snippet: all-controls video data, filled with setFrom from the
 * snippet's network video.
 */
class VideoShowcaseData : VideoAllControlsType1Data(), Serializable
