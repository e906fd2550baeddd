package core.app.main.red.image

import android.graphics.Bitmap

/** Gets the showcase image that ShowcaseImageLoader loaded, or null when it could not be loaded. */
interface ImageCallback {
    fun onImageLoaded(bitmap: Bitmap?)
}
