package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Video data that may draw a stroke around the video and round its corners.
 */
interface VideoViewStrokeData {
    var showStroke: Boolean
    var makeCornersRounded: Boolean
}
