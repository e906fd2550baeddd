/*
 * Renders each poll response onto the poller activity. It sets the toolbar and status texts, the
 * loader animation, the status image and both buttons, and copies the button click actions into
 * the view model. It also triggers the response's next action when one is present. Null emissions
 * change nothing.
 */
package edition.poller.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.edition.router.EditionDeepLinkRouter
import com.zomato.library.edition.R
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.R as UiR

class PollerStatusObserver<T>(val activity: EditionPollerActivity) : Observer<T> {
    override fun onChanged(t: T?) {
        (t as PollResponse?)?.let {
            activity.toolbar?.setToolbarTitle(ZTextData.create(25, it.statusHeader))
            activity.statusTitleView.setZTextDataDefault(ZTextData.create(13, it.statusTitle))
            activity.statusTextView.setZTextDataDefault(ZTextData.create(13, it.statusSubTitle))
            activity.viewModel.descriptionAction = it.buttonDescription?.clickAction
            activity.descriptionButton?.updateVisibility(it.buttonDescription, UiR.dimen.dimen_0)
            // The animation URL is loaded whenever it is present, whether or not showLottie then
            // shows or hides the view.
            it.loaderAnimation?.animationData?.url?.let {
                activity.lottieView?.setAnimationFromUrl(it)
            }
            // A null showLottie counts as false, so the loader view is hidden unless the flag is
            // explicitly true.
            if (it.showLottie == true) {
                activity.lottieView?.visibility = View.VISIBLE
            } else {
                activity.lottieView?.visibility = View.GONE
            }
            // With no status image, the view is set to GONE so it takes no layout space.
            it.statusImage?.let {
                activity.statusImage?.visibility = View.VISIBLE
                activity.statusImage.setZImageDataWithPlaceholder(
                        ZImageData.fromImageData(it, fallBackColorRes = R.color.color_transparent, type = ImageView.ScaleType.CENTER))
            } ?: run {
                activity.statusImage?.visibility = View.GONE
            }
            it.nextActionItem?.let {
                // Mask 4 leaves the boolean flag at its default value
                (EditionDeepLinkRouter.navigator ?: return@let).handleAction(activity, it)
            }
            activity.viewModel.bottomAction = it.buttonBottom?.clickAction
            activity.bottomActionButton?.updateVisibility(it.buttonBottom, UiR.dimen.dimen_0)
        }
    }

}
