/*
 * Click handler that dismisses the instructions bottom sheet, whichever view was clicked.
 */
package app.crystal.listeners

import android.view.View
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet

class SheetDismissClickListener(private val sheet: InstructionsBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }

}
