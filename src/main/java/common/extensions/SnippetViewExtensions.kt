package common.extensions

import android.view.View
import android.widget.ImageView
import app.core.json.TrackingHandler
import app.extensions.setImageData
import app.extensions.setOverlayIcon
import app.tracking.track
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.image.ImageData
import f.b.b.a.tracking.TrackingHolder

/** Shows [data] in [view], [size] pixels square, or hides the view when the image has no url. */
fun setImageDataWithSize(view: ImageView, data: ImageData?, size: Int) = view.setImageData(data, size)

/** Shows the image's overlay icon in [iconView] over [overlayView], or hides both when it has none. */
fun setZIconFromIconData(iconView: ZIconFontTextView, data: ImageData?, overlayView: View) =
    iconView.setOverlayIcon(data, overlayView)

/** Sends [trackingHolder]'s tracking at once, as it stands. */
fun TrackingHandler.trackNow(trackingHolder: TrackingHolder?) = track(trackingHolder)
