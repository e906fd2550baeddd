/*
 * Handles taps on the page's bottom button, using the page response captured when the listener was
 * set.
 */
package app.gifting.ui

import android.view.View
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse

class BottomButtonClickListener(
    private val fragment: GiftingFragment,
    private val response: GiftingPageFetchResponse
) : View.OnClickListener {
    override fun onClick(v: View) {
        response.bottomButton?.run {
            // With a button that has a click action, the action runs; a missing button or action
            // sends the page's postbackParams to updateGiftingParams instead.
            clickAction?.let { clickAction ->
                fragment.handleClickActionUsingData(clickAction)
            } ?: run {
                fragment.updateGiftingParams(response.postbackParams)
            }
        } ?: run {
            fragment.updateGiftingParams(response.postbackParams)
        }
    }
}
