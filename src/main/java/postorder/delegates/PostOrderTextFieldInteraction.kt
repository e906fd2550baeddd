package postorder.delegates

import android.text.Editable
import app.ui.callbacks.BaseListener

interface PostOrderTextFieldInteraction : BaseListener {
    /**
     * Implementations must handle a null editable.
     */
    fun onInputTextChanged(editable: Editable?)
}
