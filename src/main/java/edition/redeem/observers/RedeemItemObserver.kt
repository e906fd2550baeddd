/*
 * Forwards a form validation result to the sheet's scrollAndAnimate, passing the row position, the
 * error message and the list view.
 */
package edition.redeem.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import edition.model.EditionFormValidationModel

class RedeemItemObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // The guards below need an added sheet and a live activity.
        val itemChangeHolder = t as EditionFormValidationModel?
        itemChangeHolder?.let { holder ->
            sheet.takeIf { it.isAdded }?.activity
                ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let {
                    with(sheet) {
                        // Without a position, or when the list view is gone, nothing happens; a
                        // null error message is still passed along.
                        holder.position?.let { position ->
                            rvRedeem?.let { rv ->
                                scrollAndAnimate(
                                    position,
                                    holder.errorMessage,
                                    rv
                                )
                            }
                        }
                    }
                }
        }
    }
}
