package com.zomato.ui.lib.organisms.snippets.video.utils.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * What the video cache knows of each video: the size in bytes of its content, by video URL, as
 * recorded by whoever loads the video.
 */
object VideoCacheHolder {
    @JvmField
    val contentSizeMap: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * The cache manager of lists that keep each video's playback by its order in the list, so a
     * video scrolled away and back resumes (a Container caches with any manager but NoOpMarker.NONE).
     */
    @JvmField
    val cacheManager: Any = Any()

    /** The recorded content size in bytes of the video at this URL, 0 when none is recorded. */
    @JvmStatic
    fun getCacheSizeForVideo(url: String?): Long = url?.let { contentSizeMap[it] } ?: 0L
}
