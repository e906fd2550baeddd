package com.zomato.ui.lib.organisms.snippets.video.utils.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * What the video cache knows of each video: the size in bytes of its content, by video URL, as
 * recorded by whoever loads the video.
 */
object VideoCacheHolder {
    @JvmField
    val contentSizeMap: MutableMap<String, Long> = ConcurrentHashMap()
}
