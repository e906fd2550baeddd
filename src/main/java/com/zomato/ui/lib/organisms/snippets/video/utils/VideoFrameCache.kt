package com.zomato.ui.lib.organisms.snippets.video.utils

import android.graphics.Bitmap
import java.util.WeakHashMap

class VideoFrameCache private constructor() {

    object InstanceHolder {
        val instance = VideoFrameCache()
    }

    companion object {
        val instance: VideoFrameCache by lazy { InstanceHolder.instance }
    }

    /**
     * Weak keys let entries go once their id strings are no longer referenced elsewhere. Made on
     * first use; a screen that leaves clears it through value.
     */
    val bitmapMap: Lazy<WeakHashMap<String, Bitmap>> = lazy { WeakHashMap<String, Bitmap>() }

    /**
     * A null list evicts nothing; ids not in the map are ignored.
     */
    fun evict(ids: Iterable<String>?) {
        ids?.forEach { bitmapMap.value.remove(it) }
    }
}
