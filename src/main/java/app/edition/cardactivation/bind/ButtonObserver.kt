/*
 * Observes LiveData of any type and casts each value to nullable ButtonData. It then has the
 * fragment's submit button, if present, update its visibility from that data; null data is passed
 * through as is.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.button.ButtonData
import androidx.lifecycle.Observer

class ButtonObserver<T>(private val fragment: EditionCardActivationFragment): Observer<T> {
    override fun onChanged(t: T) {
        val data = t as ButtonData?
        fragment.submitButton?.updateVisibility(data, R.dimen.dimen_0)
    }
}
