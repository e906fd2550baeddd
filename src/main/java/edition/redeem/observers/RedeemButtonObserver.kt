/*
 * Pushes observed button data onto the sheet's redeem button, but only while the sheet is added
 * and its activity is alive.
 */
package edition.redeem.observers

import androidx.lifecycle.Observer
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet
import com.zomato.ui.lib.data.button.ButtonData

class RedeemButtonObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        // Null is not filtered out and reaches setDataWithDefaults.
        val data = t as ButtonData?
        sheet.takeIf { it.isAdded }?.activity
            ?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
            ?.let {
                with(sheet) {
                    btnRedeem?.setDataWithDefaults(data)
                }
            }
    }
}
