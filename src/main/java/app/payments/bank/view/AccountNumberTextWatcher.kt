package app.payments.bank.view

import android.text.Editable
import android.text.TextWatcher
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity

/**
 * Tells the add-account form whether the account number is filled in: any text that is not
 * blank counts as valid, and the form's validity follows it.
 */
class AccountNumberTextWatcher(private val activity: AddBankActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel.accountNumberValid.value = !s.isNullOrBlank()
    }
}
