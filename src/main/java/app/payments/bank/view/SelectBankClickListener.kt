/*
 * On a debounced click, opens the bank picker sheet and passes it the currently loaded banks and
 * the current selection.
 */
package app.payments.bank.view

import android.os.Bundle
import android.view.View
import app.snippet.types.DebouncedClickListener
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity
import com.zomato.library.payments.paymentmethods.bank.SelectBankBottomSheetFragment
import com.zomato.library.payments.paymentmethods.bank.data.SelectBankInitModel

class SelectBankClickListener(private val activity: AddBankActivity) : DebouncedClickListener() {
    public override fun onDebouncedClick(v: View) {
        // Built at click time from the list reference held then, so a later fetch that replaces
        // the list does not reach this sheet.
        val initModel: SelectBankInitModel = activity.viewModel.repository.buildInitModel()
        val selectBankBottomSheetFragment: SelectBankBottomSheetFragment = SelectBankBottomSheetFragment()
        val bundle: Bundle = Bundle()
        // Stored under the key "init_model", which requires the model type to be Serializable.
        bundle.putSerializable("init_model", initModel)
        selectBankBottomSheetFragment.setArguments(bundle)
        selectBankBottomSheetFragment.show(activity.getSupportFragmentManager(), "SelectBankBottomSheetFragment")
    }
}
