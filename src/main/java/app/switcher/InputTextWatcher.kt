/*
 * Copies each edit into the bound data's text and asks the owning view to validate it.
 */
package app.switcher

import android.text.Editable
import android.text.TextWatcher
import com.zomato.ui.lib.data.inputtext.ZInputType2Data

class InputTextWatcher(
    private val owner: InputType2View,
    private val data: ZInputType2Data
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s ?: return

        data.text = s.toString()

        // Empty text skips validation, so clearing the field leaves any earlier error in place.
        if (s.isNotEmpty()) {
            owner.invalidateText(data, s.toString())
        }
    }

}
