/*
 * Binds each new page title to the fragment's listener, and does nothing when the listener or the
 * title is null.
 */
package app.edition.transactions

import androidx.lifecycle.Observer
import com.zomato.library.edition.transactions.EditionTransactionsFragment
import com.zomato.ui.lib.data.text.TextData

class TitleObserver(private val fragment: EditionTransactionsFragment) : Observer<TextData?> {
    override fun onChanged(t: TextData?) {
        fragment.listener?.let { listener -> t?.let { listener.bindText(it) } }
    }
}
