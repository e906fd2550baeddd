/*
 * Replaces the onboarding list's contents whenever a new earnings list is emitted, then updates
 * the earnings value once the list has finished animating.
 */
package edition.onboarding.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragmentUpdateEarningsValueClosure
import com.zomato.ui.lib.utils.executeAfterRvAnimations
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class EarningsListObserver(val fragment: EditionOnboardingFragment) : Observer<List<UniversalRvData>?> {
    override fun onChanged(list: List<UniversalRvData>?) {
        list ?: return

        // Clearing before inserting makes each emission a full replacement, not an append.
        fragment.adapter.clear()
        fragment.adapter.insertItems(list)
        // The update is deferred until RecyclerView animations end, so it runs against the newly
        // inserted items. If the fragment has no RecyclerView, no update is scheduled.
        fragment.recyclerView?.executeAfterRvAnimations(
            EditionOnboardingFragmentUpdateEarningsValueClosure(fragment)
        )
    }
}
