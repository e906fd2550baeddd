/*
 * Passes each incoming text value to the fragment's listener for binding. Non-text values are
 * ignored, and nothing happens while the listener is null.
 */
package app.edition.paybill.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import com.zomato.ui.lib.data.text.TextData

class TextDataObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val text = data as? TextData ?: return
        fragment.listener?.bindText(text)
    }
}
