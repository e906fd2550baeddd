/*
 * Shows each emitted message as a short toast, but only while the sheet is added to an activity
 * that is neither finishing nor destroyed; otherwise the message is dropped.
 */
package app.tips.cart

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class TipsToastObserver(private val sheet: TipsCartBottomSheet) : Observer<String> {
    override fun onChanged(message: String?) {
        sheet.takeIf { it.isAdded }?.activity?.run {
            if (!isFinishing && !isDestroyed) {
                Toast.makeText(sheet.context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
