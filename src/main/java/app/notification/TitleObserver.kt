/*
 * Keeps the toolbar title in step with the view model's title data, each change being wrapped in
 * text data and set on the title view.
 */
package app.notification

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.notification.NotificationPrefsFragment
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault

/** Shows the page's title in the fragment's toolbar; no title hides it. */
class TitleObserver(private val fragment: NotificationPrefsFragment) : Observer<TextData?> {
    override fun onChanged(value: TextData?) {
        // If the fragment has no view yet or any more, or the title view is not found, the value
        // is dropped.
        fragment.view?.findViewById<ZTextView>(R.id.toolbar_title)?.setZTextDataDefault(ZTextData.create(35, value))
    }
}
