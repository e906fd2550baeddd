package ui.viewpager.type1

import android.graphics.Bitmap
import android.view.View
import com.zomato.zimageloader.ZImageLoader

/**
 * Delivers a loaded title icon to a holder that may have been rebound to another item in the
 * meantime.
 */
class Type1ImageLoadCallback(
    val holder: Type1ViewHolder,
    val url: String
) : ZImageLoader.ImageLoadCallback {
    override fun onLoadFailed(view: View?) {}

    override fun onLoadStart(view: View?) {}

    override fun onLoadSuccess(view: View?, bitmap: Bitmap) {
        // A late load for an earlier url must not overwrite the icon of the item now bound.
        if (url == holder.item?.titleImage?.url) {
            // keep the bitmap only if the holder still shows the same image url
            holder.bitmap = bitmap
        }
        // The title is rebuilt even when the url is stale, from whatever bitmap the holder already
        // holds.
        holder.titleView?.setText(holder.buildTitleText())
    }
}
