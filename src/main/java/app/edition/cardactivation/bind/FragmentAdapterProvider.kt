/*
 * Lets SnippetInteractionForwarder reach the fragment's UniversalAdapter. It reads the fragment's
 * adapter property on every getAdapter call instead of keeping a reference.
 */
package app.edition.cardactivation.bind

import com.zomato.library.edition.cardactivation.EditionCardActivationFragment
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import app.edition.form.interaction.SnippetInteractionForwarder

class FragmentAdapterProvider(private val fragment: EditionCardActivationFragment): SnippetInteractionForwarder.AdapterProvider {
    override fun getAdapter(): UniversalAdapter {
        return fragment.adapter
    }
}
