/*
 * Gives the snippet interaction forwarder the tracking fragment's adapter, read from the fragment
 * on each call.
 */
package app.cardactivation

import com.zomato.library.edition.cardtracking.EditionCardTrackingFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.edition.form.interaction.SnippetInteractionForwarder

class AdapterProvider(val fragment: EditionCardTrackingFragment) : SnippetInteractionForwarder.AdapterProvider {
    override fun getAdapter(): UniversalAdapter = fragment.adapter
}
