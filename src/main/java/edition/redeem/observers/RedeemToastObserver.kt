/*
 * Shows each non-null observed message as a short toast centred on screen and keeps it in the
 * sheet's toast field.
 */
package edition.redeem.observers

import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.library.edition.redeem.EditionRedeemBottomSheet

class RedeemToastObserver<T>(val sheet: EditionRedeemBottomSheet) : Observer<T> {
    override fun onChanged(t: T) {
        val statusMessage = t as String?
        statusMessage?.let { message ->
            sheet.activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }
                ?.let { activity ->
                    with(sheet) {
                        // Only a live activity is checked, not whether the sheet is added; each
                        // message replaces the stored toast reference.
                        toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                        toast?.setGravity(Gravity.CENTER, 0, 0)
                        toast?.show()
                    }
                }
        }
    }
}
