/*
 * Caps the bank sheet's height at peekRatio of the screen height, then applies the resulting
 * height to both the view and the sheet state.
 */
package app.payments.bank.view

import com.zomato.library.payments.paymentmethods.bank.SelectBankBottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetHeightAdjuster(private val fragment: SelectBankBottomSheetFragment) : Runnable {
    /**
     * Must run after layout, because getHeight returns zero until the view has been measured.
     */
    public override fun run() {
        val containerHeight: Int = SelectBankBottomSheetFragment.getFragmentView(fragment).getHeight()
        // For example, a 2000 px screen with peekRatio 0.6 gives 1200; a 1500 px container is cut
        // to 1200, while a 900 px one stays 900.
        val maxHeight: Int = (ViewUtils.getScreenHeight() * fragment.peekRatio).toInt()
        if (containerHeight > maxHeight) {
            SelectBankBottomSheetFragment.setSheetState(fragment, maxHeight)
            SelectBankBottomSheetFragment.getFragmentView(fragment).getLayoutParams().height = maxHeight
            SelectBankBottomSheetFragment.getFragmentView(fragment).setLayoutParams(SelectBankBottomSheetFragment.getFragmentView(fragment).getLayoutParams())
        } else {
            SelectBankBottomSheetFragment.getFragmentView(fragment).getLayoutParams().height = containerHeight
            SelectBankBottomSheetFragment.setSheetState(fragment, containerHeight)
        }
    }
}
