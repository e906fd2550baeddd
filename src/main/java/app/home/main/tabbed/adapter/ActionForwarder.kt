/*
 * Relays TextItemView text clicks to the owning TabItemAdapter's listener, when set.
 */
package app.home.main.tabbed.adapter

import app.feed.view.TextItemView

internal class ActionForwarder(private val owner: TabItemAdapter<*>) : TextItemView.TextClickCallback {
    override fun onTextClick(text: String?) {
        owner.listener?.onTextClick(text)
    }
}
