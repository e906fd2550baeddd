/*
 * Shows or hides the share button from observed share data, and when shown gives it a press
 * animation and a click listener bound to that data.
 */
package app.tvshowdetail

import android.animation.AnimatorInflater
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivitySetupViewModelClosure3x1
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.video.ShareData

class ShareButtonObserver(private val activity: TvShowDetailActivity) :
    Observer<ShareData> {
    override fun onChanged(shareData: ShareData?) {
        // Null share data means no sharing is possible; the else branch hides the button and frees
        // its layout space.
        if (shareData != null) {
            activity.findViewById<View>(R.id.shareButton).visibility = View.VISIBLE
            // The state list animator is reloaded on each non-null emission and replaces any
            // earlier one.
            activity.findViewById<ZIconFontTextView>(R.id.shareButton).stateListAnimator =
                AnimatorInflater.loadStateListAnimator(activity, R.animator.scale_animator)
            // Each non-null emission replaces the click listener, so a click always uses the most
            // recent share data.
            activity.findViewById<ZIconFontTextView>(R.id.shareButton)
                .setOnClickListener(TvShowDetailActivitySetupViewModelClosure3x1(this, shareData))
        } else {
            activity.findViewById<View>(R.id.shareButton).visibility = View.GONE
        }
    }
}
