package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Video data that can be shown full screen: while isFullscreen is set, the full-screen video
 * config applies instead of the snippet's.
 */
interface VideoViewFullscreenData {
    var isFullscreen: Boolean
}
