/*
 * Observer that hands any emitted value to the fragment's action handler, but only when the value
 * is an ActionItemData.
 */
package app.edition.form.listeners

import com.zomato.library.edition.form.basic.views.EditionBasicFormFragment
import com.zomato.ui.lib.data.action.ActionItemData
import androidx.lifecycle.Observer

class ActionItemObserver<T>(val fragment: EditionBasicFormFragment) : Observer<T> {
    override fun onChanged(data: T) {
        (data as? ActionItemData)?.let {
            fragment.openAction(it)
        }
    }
}
