/*
 * Lets the snippet interaction forwarder reach the waitlist fragment's adapter. The adapter is
 * read on each call, so the forwarder gets whatever adapter the fragment holds at that time.
 */
package edition.waitlist

import app.edition.form.interaction.SnippetInteractionForwarder
import com.zomato.library.edition.waitlist.EditionWaitlistFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class WaitlistAdapterProvider(private val fragment: EditionWaitlistFragment) : SnippetInteractionForwarder.AdapterProvider {

    override fun getAdapter(): UniversalAdapter {
        return fragment.adapter
    }
}
