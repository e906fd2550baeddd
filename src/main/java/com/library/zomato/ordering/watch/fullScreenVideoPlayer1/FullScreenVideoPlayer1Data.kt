/*
 * Video data that can be serialized for the full-screen player. It adds a link to the parent
 * snippet and an aspect ratio, which starts at 9f / 16f until it is changed.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

import java.io.Serializable

class FullScreenVideoPlayer1Data : VideoAllControlsType1Data(), Serializable {

    var parentData: ImageTextSnippetDataType20? = null
    var originalAspectRatio: Float = (9f / 16f)
}
