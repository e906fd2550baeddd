package app.faw.linking.sheet

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet

/**
 * Shows the outcome of the linking request as a toast; an empty message shows nothing.
 */
class LinkingToastObserver(private val sheet: SyroRexConfirmationBottomSheet) : Observer<String> {
    override fun onChanged(message: String?) {
        val context = sheet.context ?: return
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
