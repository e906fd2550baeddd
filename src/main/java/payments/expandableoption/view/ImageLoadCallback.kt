/*
 * Shows the holder's icon with the loaded description bitmap, or hides the icon if loading fails;
 * the start of a load changes nothing, so the icon keeps whatever visibility bind left.
 */
package payments.expandableoption.view

import android.graphics.Bitmap
import android.view.View
import app.image.loader.ImageLoader

internal class ImageLoadCallback(val holder: ExpandableOptionViewHolder) :
    ImageLoader.ImageLoadCallback {
    override fun onLoadSucceeded(target: View?, bitmap: Bitmap) {
        ExpandableOptionViewHolder.getIconView(holder).visibility = View.VISIBLE
        ExpandableOptionViewHolder.getIconView(holder).setImageBitmap(bitmap)
    }

    override fun onLoadFailed(target: View?) {
        ExpandableOptionViewHolder.getIconView(holder).visibility = View.GONE
    }

    override fun onLoadStarted(target: View?) {

    }
}
