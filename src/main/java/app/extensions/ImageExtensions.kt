package app.extensions

import android.view.View
import android.widget.ImageView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.image.ImageType
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setOverlayIcon as showOverlayIcon

/** Shows [data] in this image, [size] pixels square, or hides the image when it has no url. */
fun ImageView.setImageData(data: ImageData?, size: Int) {
    layoutParams?.let {
        it.width = size
        it.height = size
        layoutParams = it
    }
    setImageDataOrHide(data)
}

/**
 * Shapes the image after its [type]: a circle (half its width), rounded (the base corner radius)
 * or a plain rectangle. Returns the corner radius it set, so backgrounds around it can match.
 */
fun ZRoundedImageView.setZIcon(type: ImageType?): Float {
    val radius = when (type) {
        ImageType.CIRCLE -> (layoutParams?.width?.takeIf { it > 0 } ?: width) / 2f
        ImageType.ROUNDED -> resources.getDimension(R.dimen.corner_radius_base)
        else -> 0f
    }
    cornerRadius = radius
    return radius
}

/** Shows the image's overlay icon in this view over [overlayView], or hides both when it has none. */
fun ZIconFontTextView.setOverlayIcon(data: ImageData?, overlayView: View) =
    showOverlayIcon(overlayView, this, data?.overlayIcon)
