/*
 * Reacts to refresh events by invoking a refresh closure built around this observer. It does so
 * only when the event carries an EditionRefreshPagesModel whose page type equals the KYC options
 * page type's value. Null events, other payload types and other pages are ignored.
 */
package app.edition.kyc.options

import androidx.lifecycle.Observer
import app.events.Event
import com.zomato.library.edition.misc.helpers.EditionPageType
import com.zomato.library.edition.misc.models.EditionRefreshPagesModel
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.library.edition.options.EditionKYCOptionsFragmentSetupObserversClosure10x1

class EditionRefreshObserver(val fragment: EditionKYCOptionsFragment) : Observer<Event> {

    override fun onChanged(event: Event?) {
        if (event != null) {
            val pageType = EditionPageType.KYC_OPTIONS
            // The closure is created on every non-null event, before the page check, but is
            // invoked only when the check passes.
            val refreshFunction = EditionKYCOptionsFragmentSetupObserversClosure10x1(this)
            // Refresh only when the event targets this page
            val model = event.data as? EditionRefreshPagesModel
            if (model != null && pageType.value == model.pageType) {
                refreshFunction.invoke(event)
            }
        }
    }

}
