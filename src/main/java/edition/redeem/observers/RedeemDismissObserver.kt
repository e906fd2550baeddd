/*
 * Closes the redeem sheet when the observed flag becomes true, first telling the listener to
 * retry.
 */
package edition.redeem.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet

class RedeemDismissObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // False and null do nothing; a true value also needs an added sheet and a live activity.
        val onDismiss = t as Boolean?
        onDismiss?.let { dismissed ->
            if (dismissed) {
                sheet.takeIf { it.isAdded }?.activity
                    ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                    ?.let {
                        with(sheet) {
                            listener?.onRetry()
                            dismiss()
                        }
                    }
            }
        }
    }
}
