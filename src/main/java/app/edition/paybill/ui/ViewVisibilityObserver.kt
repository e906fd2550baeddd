/*
 * Shows the keyboard for the view in an observed pair when its flag is true, and otherwise hides
 * it for the fragment's activity. At runtime only Pair is checked, not the types of its elements.
 */
package app.edition.paybill.ui

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.edition.paybill.EditionPayBillFragment
import app.utils.KeyboardHelper

class ViewVisibilityObserver<T>(
    val fragment: EditionPayBillFragment,
) : Observer<T> {
    override fun onChanged(data: T) {
        val pair = data as? Pair<Boolean, View> ?: return
        if (pair.first) KeyboardHelper.showKeyboard(pair.second) else KeyboardHelper.hideKeyboard(fragment.activity)
    }
}
