package app.faw.linking.sheet

import android.view.View
import com.application.zomato.privolia.syrorex.view.SyroRexConfirmationBottomSheet

/**
 * The close button of the linking confirmation sheet: closes the sheet.
 */
class DismissClickListener(private val sheet: SyroRexConfirmationBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
