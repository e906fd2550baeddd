/*
 * Switches the input field's hint on focus changes: the title text while focused, and the
 * placeholder text otherwise. Each falls back to an empty string.
 */
package postorder.delegates

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.data.PostOrderTexFieldData
import com.zomato.ui.lib.molecules.ZTextInputField

class PostOrderTextFieldFocusListener(
    private val itemView: View,
    private val textFieldData: PostOrderTexFieldData
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // The field is looked up from the stored row view, not from the view argument. The
        // non-null cast throws if the row has no inputLayout.
        val inputLayout = itemView.findViewById(R.id.inputLayout) as ZTextInputField
        inputLayout.editText.hint = if (hasFocus ) {
            textFieldData.title?.title?.text ?: ""
        } else {
            textFieldData.placeholder?.title?.text ?: ""
        }
    }

}
