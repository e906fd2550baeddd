/*
 * Loads one carousel image into an ImageView in one of two ways. The corner-shaped path loads the
 * full url straight into the view with a placeholder. The other path loads the thumbnail through
 * Glide into a custom target and hands the drawable, the view and any failure to the callback cast
 * to ImageLoadCallback, so that callback must put the image on screen. Both paths crop to the
 * screen width minus twice the page side spacing, by the height180 dimension. The JvmName lets
 * Java call the function as CarouselImageLoader.loadImage.
 */
@file:JvmName("CarouselImageLoader")

package app.carousel.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.common.helpers.ListUtils
import com.bumptech.glide.RequestManager as ImageRequestManager
import app.common.ActivityUtils
import app.utils.ResourceHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.restaurantkit.R
import com.zomato.ui.android.utils.ViewUtils
import restaurant.photo.carousel2.ImageLoadCallback

/**
 * imageType is used only as the placeholder of the corner-shaped path, while callback and context
 * are used only by the thumbnail path.
 */
fun loadImage(
        imageView: ImageView,
        thumbUrl: String,
        url: String,
        imageType: Int,
        callback: ImageActionCallback?,
        isCornerShapedLoader: Boolean,
        context: Context
) {
    // The corner-shaped path never notifies the callback.
    if (isCornerShapedLoader) {
        // If the screen is 1080 px wide and the side spacing is 16 px, the requested width is 1080
        // - 32 = 1048 px.
        ListUtils.with(imageView.context)
                .load(url)
                .centerCrop()
                .override(ViewUtils.getScreenWidth() - 2 * ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side), ResourceHelper.getDimensionPixelSize(R.dimen.height180))
                .placeholder(imageType)
                .into(imageView)
    } else {
        (Glide.with(context) as ImageRequestManager)
                .load(thumbUrl)
                .centerCrop()
                .override(ViewUtils.getScreenWidth() - 2 * ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side), ResourceHelper.getDimensionPixelSize(R.dimen.height180))
                .into(object : CustomTarget<Drawable>() {

                    // The drawable is not set on the view here; the callback receives it along
                    // with the view. Anything the callback throws is passed back to it as a load
                    // failure and then logged.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        try {
                            (callback as ImageLoadCallback?)?.onResourceReady(resource, imageView)
                        } catch (e: Exception) {
                            (callback as ImageLoadCallback?)?.onLoadFailed(e)
                            ZCrashLogger.logMessage("Customisation carousel throws exception from onResourceReady")
                            ZCrashLogger.logException(e)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Only clear the view while the hosting activity is still alive
                        if (context != null && !ActivityUtils.isDestroyed(ListUtils.getActivity(context)))
                            // Clearing through the same loader the corner path uses may throw; the
                            // error goes to the callback and is logged instead of propagating.
                            try {
                                ListUtils.with(context).clear(imageView)
                            } catch (e: Exception) {
                                (callback as ImageLoadCallback?)?.onLoadFailed(e)
                                ZCrashLogger.logMessage("Customisation carousel throws exception from onLoadCleared")
                                ZCrashLogger.logException(e)
                            }
                    }

                    // Glide gives no exception here, so the callback gets onLoadFailed(null) and
                    // the error drawable is dropped.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        try {
                            (callback as ImageLoadCallback?)?.onLoadFailed(null)
                        } catch (e: Exception) {
                            (callback as ImageLoadCallback?)?.onLoadFailed(e)
                            // Logs the message first and then the exception, the same pattern as
                            // the other two overrides.
                            ZCrashLogger.logMessage("Customisation carousel throws exception from onLoadFailed")
                            ZCrashLogger.logException(e)
                        }
                    }

                })
    }
}
