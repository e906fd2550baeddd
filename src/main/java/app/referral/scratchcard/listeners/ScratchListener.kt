/*
 * Reveal listener for the detail activity's scratch view. Once the card is revealed, it hides the
 * scratch layer and drops the stored overlay container. It animates in the offer detail, share
 * text and share button. It fires the success API call when the success action is an API call,
 * then handles the revealed background's animation.
 */
package app.referral.scratchcard.listeners

import android.view.View
import app.location.ApiCallHandler
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZScratchViewV2
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ApiCallActionData

class ScratchListener(val activity: ReferralScratchCardDetailActivity) : ZScratchViewV2.RevealListener {

    override fun onRevealed(v: ZScratchViewV2) {
        v?.visibility = View.GONE
        v?.clearCenter()
        activity.scratchCardData?.overlayContainer = null

        val views = arrayOf<View?>(
                activity.findViewById<ZTextView>(R.id.offer_detail),
                activity.findViewById<ZTextView>(R.id.share_content),
                activity.findViewById<ZButton>(R.id.share))

        activity.animateViews(true, true, *views)
        val successActionData = (activity.scratchCardData?.successAction?.actionData as? ApiCallActionData)

        (successActionData?.let {
            // The same action data goes to the callback, so the refresh event it publishes carries
            // that data.
            ApiCallHandler.callApi(successActionData, ScratchCardSuccessCallback(successActionData, activity))
        })

        // A null or empty URL hides the animation view. A URL is loaded and shown only when
        // hasNoOverlay is true; otherwise the view is left as it was.
        activity.scratchCardData?.revealedData?.bgImage?.animationData?.url.let {
            if (!it.isNullOrEmpty()) {
                if (activity.hasNoOverlay()) {
                    (activity.findViewById<ZLottieAnimationView>(R.id.animatedImage)).setAnimationFromUrl(it)
                    (activity.findViewById<ZLottieAnimationView>(R.id.animatedImage)).visibility = View.VISIBLE
                }
            } else {
                (activity.findViewById<ZLottieAnimationView>(R.id.animatedImage)).visibility = View.GONE
            }
        }
    }

    override fun onScratchStarted() {

    }

    override fun onProgressChanged(v: ZScratchViewV2, percent: Float) {

    }
}
