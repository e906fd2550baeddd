package core.app.main.red.image

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.zimageloader.ZImageLoader
import com.application.zomato.R

/**
 * Loads the gold showcase image (the picture the gold dialogs show, 960 by 513, drawn at the
 * device's width) and hands the bitmap, or null on failure, to the callback.
 */
object ShowcaseImageLoader {

    private const val SHOWCASE_IMAGE = R.drawable.poster_gold_showcase

    @JvmStatic
    fun load(context: Context?, callback: ImageCallback) {
        if (context == null) {
            callback.onImageLoaded(null)
            return
        }
        val width = ViewUtils.getDeviceWidth()
        ZImageLoader.loadResourceWithContext(context, SHOWCASE_IMAGE, width, (width * 513.0f / 960.0f).toInt(),
            object : ZImageLoader.ImageLoadCallback {
                override fun onLoadStart(view: View?) {}

                override fun onLoadFailed(view: View?) {
                    callback.onImageLoaded(null)
                }

                override fun onLoadSuccess(view: View?, bitmap: Bitmap?) {
                    callback.onImageLoaded(bitmap)
                }
            })
    }
}
