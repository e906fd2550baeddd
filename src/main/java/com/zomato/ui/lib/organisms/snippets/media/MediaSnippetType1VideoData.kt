package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import java.io.Serializable

/**
 * The video of a media snippet (type 1): all-controls video data, filled with setFrom from the
 * snippet's network video.
 */
class MediaSnippetType1VideoData : VideoAllControlsType1Data(), Serializable
