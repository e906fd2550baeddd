/*
 * Dismisses the tips cart bottom sheet when the clicked view is tapped.
 */
package app.tips.cart

import android.view.View
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet

class TipsDismissClickListener(val bottomSheet: TipsCartBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        bottomSheet.dismiss()
    }
}
