/*
 * Each text change calls the data binding listener so that the bound value is read back from the
 * view; a null listener makes the watcher do nothing.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

class TextChangeListener(private val callback: InverseBindingListener?) : TextWatcher {
    override fun afterTextChanged(s: Editable) = Unit

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callback?.onChange()
    }
}
