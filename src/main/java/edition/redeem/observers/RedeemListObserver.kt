/*
 * Replaces the redeem list's contents with each observed list, then hands the sheet and that list
 * to a step run via executeAfterRvAnimations.
 */
package edition.redeem.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.library.edition.redeem.EditionRedeemBottomSheetSetDataToListInlinedRunSafelyLambda1
import com.zomato.ui.lib.utils.executeAfterRvAnimations

class RedeemListObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val data = t as List<Nothing>?
        data?.let { list ->
            // Only while the sheet is added and its activity is still alive
            sheet.takeIf { it.isAdded }?.activity
                ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let {
                    with(sheet) {
                        // Clearing before inserting makes each emission a full replacement rather
                        // than an append.
                        adapter.clear()
                        adapter.insertItems(list)
                        rvRedeem?.executeAfterRvAnimations(
                            EditionRedeemBottomSheetSetDataToListInlinedRunSafelyLambda1(sheet, list)
                        )
                    }
                }
        }
    }
}
