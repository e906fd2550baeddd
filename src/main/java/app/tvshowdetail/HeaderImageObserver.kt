/*
 * Shows the header image of the TV show detail screen: each emitted image is loaded into the
 * header view with a placeholder, then the view is faded in.
 */
package app.tvshowdetail

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import app.animation.AnimationHelper

class HeaderImageObserver(private val activity: TvShowDetailActivity) :
    Observer<ZImageData>{
    override fun onChanged(headerImageData: ZImageData) {
        activity.findViewById<ZRoundedImageView>(R.id.headerImage).let {
            // The safe call skips loading when the current layout has no header image view.
            it?.setZImageDataWithPlaceholder(headerImageData)
        }
        // The fade-in runs on every emission, after the image has been handed to the view.
        AnimationHelper.fadeIn(activity.findViewById<View>(R.id.headerImage), true)
    }
}
