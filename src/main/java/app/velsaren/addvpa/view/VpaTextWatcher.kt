/*
 * Revalidates the typed VPA after every edit and writes the result to the view model's isValid
 * flag.
 */
package app.velsaren.addvpa.view

import android.text.Editable
import android.text.TextWatcher
import com.zomato.library.payments.upicollect.View.AddVPAActivity

class VpaTextWatcher(private var activity: AddVPAActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.viewModel?.run {
            // A VPA has the form handle@provider
            val regex = Regex("^(.+)@(\\w+)$")
            val text = activity.vpaTextField?.text.toString()
            isValid.value = regex.matches(text)
        }
    }
}
