/*
 * Click listener that passes the owner's current item subtitle, possibly null, to its callback if
 * one is set.
 */
package app.feed.view

import android.view.View

class TextClickHandler(private val owner : TextItemView) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.callback?.onTextClick(owner.item?.subtitle)
    }
}
