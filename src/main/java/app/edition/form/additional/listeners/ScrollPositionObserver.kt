/*
 * Scrolls the list to a failed field when a validation result arrives, passing its error message
 * along; results without a position, or a fragment without a recycler view, do nothing.
 */
package app.edition.form.additional.listeners

import androidx.lifecycle.Observer
import edition.model.EditionFormValidationModel
import com.zomato.library.edition.form.additional.views.EditionFormAdditionalFragment

class ScrollPositionObserver<T>(val fragment: EditionFormAdditionalFragment): Observer<T> {
    override fun onChanged(t: T) {
        val model = t as EditionFormValidationModel?

        model?.let { m ->
            fragment?.let {
                val postion = m.position?.toInt()
                if (postion != null) {
                    it.recyclerView?.let { rv ->
                        it.scrollAndAnimate(postion, m.errorMessage, rv)
                    }
                }
            }
        }
    }
}
