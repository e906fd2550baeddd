package postorder.delegates

import android.text.Editable
import android.text.TextWatcher
import com.library.zomato.ordering.postorder.data.PostOrderTextFieldRvData

/**
 * Hands every change of a post-order text field (the row's item) to the page's text field
 * interaction, once the text has changed.
 */
class PostOrderTextFieldWatcher(
    private val delegate: PostOrderTextFieldDelegate,
    private val item: PostOrderTextFieldRvData
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        delegate.interaction.onInputTextChanged(s)
    }
}
