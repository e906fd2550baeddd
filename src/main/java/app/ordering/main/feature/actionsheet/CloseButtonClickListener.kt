package app.ordering.main.feature.actionsheet

import android.view.View
import com.library.zomato.ordering.views.ActionsBottomSheet

/**
 * The action sheet's close button: dismisses the sheet with no action chosen.
 */
class CloseButtonClickListener(private val sheet: ActionsBottomSheet) : View.OnClickListener {
    override fun onClick(view: View?) {
        sheet.dismiss()
    }
}
