package app.faw.content

import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.foodatwork.fawcontent.FawContentFragment

/**
 * Follows the host's bottom navigation: while it shows, the content keeps the navigation's height
 * free below it; while it is hidden, the content reaches the bottom.
 */
class ContentLoadingObserver(private val fragment: FawContentFragment) : Observer<Boolean?> {
    override fun onChanged(shown: Boolean?) {
        if (shown == true) {
            fragment.applyBottomMargin()
        } else {
            val frame = fragment.view?.findViewById<android.view.View>(R.id.faw_content_frame_layout) ?: return
            val params = frame.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            frame.layoutParams = params
        }
    }
}
