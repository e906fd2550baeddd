/*
 * Click listener that dismisses the given input bottom sheet on every click.
 */
package app.ui.cost

import android.view.View
import com.library.zomato.ordering.views.InputTextBottomSheet

class CloseClickListener(val sheet: InputTextBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
