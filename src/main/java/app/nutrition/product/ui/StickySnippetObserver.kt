/*
 * Shows the observed text snippet data in the fragment's sticky snippet view, passing null to
 * setData unchanged.
 */
package app.nutrition.product.ui

import androidx.lifecycle.Observer
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductFragment
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data

class StickySnippetObserver(private val fragment: NutritionProductFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any non-null value of another type makes this cast throw, and requireView below needs
        // the fragment's view to exist.
        t as ZTextSnippetType7Data?
        fragment.requireView().findViewById<ZTextSnippetType7>(R.id.stickySnippet).setData(t)
    }
}
