/*
 * On click, retries the rating submission only when the network is available. It first re-enables
 * editing and the submit control. Offline clicks do nothing.
 */
package app.review.submit

import android.view.View
import app.config.token.NetworkUtils

class RefreshListenerAdapter(val presenter: WriteReviewViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (NetworkUtils.isNetworkAvailable()) {
            (presenter.run { editingDisabled = false; this }).ratingUnset = presenter.selectedRating == 0
            presenter.writeReviewListener?.setSubmitEnabled(true)
            presenter.repository?.submitRating(presenter.selectedRating, presenter.experienceType)
        }
    }
}
