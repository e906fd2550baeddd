/*
 * Receives the result of a header image load and sets the loaded bitmap as the plan page's
 * background.
 */
package app.pro.planpage.wiring

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.ui.lib.R
import com.zomato.zimageloader.ZImageLoader

class BitmapLoadCallback(val pageFragment: ProPlanPageFragment) : ZImageLoader.ImageLoadCallback {
    override fun onLoadStart(view: View?) {

    }

    /**
     * Load start and failure are ignored, so whatever background was set before stays in place.
     */
    override fun onLoadFailed(view: View?) {}

    /**
     * Nothing is applied once the fragment is detached, its activity is gone or finishing, or the
     * bitmap is null.
     */
    override fun onLoadSuccess(view: View?, bitmap: Bitmap?) {
        pageFragment.takeIf { it.isAdded }?.run {
            val activity = activity
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            if (bitmap != null) {
                val imageDrawable = BitmapDrawable(activity.resources, bitmap)
                // With useSmallDesign the bitmap covers the whole fragment view and the app bar is
                // made transparent so it shows through. Otherwise only the app bar gets the
                // bitmap.
                if (pageFragment.initModel?.useSmallDesign == true) {
                    pageFragment.view?.background = imageDrawable
                    appBarLayout?.setBackgroundColor(activity.resources.getColor(R.color.color_transparent))
                } else {
                    appBarLayout?.background = imageDrawable
                }
            }
        }
    }
}
