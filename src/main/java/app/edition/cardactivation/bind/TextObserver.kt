/*
 * Passes each non-null TextData emission to the fragment's listener to bind. Nulls are ignored,
 * and so is every emission while the fragment has no listener.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.ui.lib.data.text.TextData
import androidx.lifecycle.Observer

class TextObserver<T>(private val fragment: EditionCardActivationFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as TextData?
        data?.let {
            fragment.listener?.bindText(it)
        }
    }
}
