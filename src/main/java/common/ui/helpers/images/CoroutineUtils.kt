package common.ui.helpers.images

import android.widget.ImageView
import app.ui.view.utils.loadImage as load

/**
 * Image loading of the payment kit's sheets.
 */
object CoroutineUtils {

    /** Loads [url] into [imageView]; without a url the view is hidden. */
    fun loadImage(imageView: ImageView, url: String?) = load(imageView, url)
}
