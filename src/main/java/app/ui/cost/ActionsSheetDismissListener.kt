/*
 * Dismisses the held actions bottom sheet on any click, whichever view was clicked.
 */
package app.ui.cost

import android.view.View
import com.library.zomato.ordering.views.ActionsBottomSheet

internal class ActionsSheetDismissListener
(private val sheet: ActionsBottomSheet) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        sheet.dismiss()
    }
}
