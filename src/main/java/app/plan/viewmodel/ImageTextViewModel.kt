/*
 * Keeps the renewal snippet item set through setItem and notifies observers for each non-null
 * item; actions is the type-15 snippet interaction.
 */
package app.plan.viewmodel

import app.membership.model.benefit.RenewalSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ZImageTextSnippetType15
import ui.rv.snap.BaseViewModel

class ImageTextViewModel(val actions: ZImageTextSnippetType15.Interaction?): BaseViewModel<Any?>() {

    var data: RenewalSnippetData? = null

    override fun setItem(item: Any?) {
        (item as RenewalSnippetData?)?.let {
            data = it
            notifyChange()
        }
    }
}
