/*
 * Passes each non-null footer TextData to the fragment's listener for binding. Null data, or a
 * fragment with no listener, changes nothing.
 */
package app.cardactivation

import androidx.lifecycle.Observer
import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.lib.data.text.TextData

class FooterTextObserver(val fragment: EditionCardTrackingFragment) : Observer<TextData?> {
    override fun onChanged(data: TextData?) {
        data ?: return
        fragment.listener?.bindText(data)
    }
}
