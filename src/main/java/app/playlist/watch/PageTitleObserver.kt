/*
 * Shows each emitted title text in the page title and decides, in the same call, whether the share
 * button is visible.
 */
package app.playlist.watch

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

class PageTitleObserver<T>(private val activity: FullScreenVideoPlayer2Activity) :
    Observer<T> {
    override fun onChanged(textData: T) {
        (activity.getCachedView(R.id.pageTitle) as ZTextView).setZTextDataDefault(textData as ZTextData?)

        (activity.getCachedView(R.id.shareButton) as ZIconFontTextView).visibility =
            if (activity.pageViewModel?.getShareData()?.sharableText?.isNullOrBlank() == false) View.VISIBLE else View.GONE
    }
}
