/*
 * Resizes the form snippet's input text as its content changes. An empty field uses text-size type
 * index 22, and any content, even spaces, uses 23. Sizes come from dimension resources in pixels
 * and are set as pixel units, so no further scaling is applied.
 */
package form.snippet

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.molecules.ZTextInputField

class FormTextWatcher(private val snippetView: FormSnippetView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val typeIndex = if (s?.toString()?.isEmpty() == true) 22 else 23
        snippetView.findViewById<ZTextInputField>(R.id.inputField).editText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            snippetView.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(typeIndex)).toFloat()
        )
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
