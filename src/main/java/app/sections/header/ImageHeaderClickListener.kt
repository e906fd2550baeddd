/*
 * Forwards a click on any view to onHeaderClick with the captured header, doing nothing when the
 * listener is null.
 */
package app.sections.header

import android.view.View

class ImageHeaderClickListener(val listener: ImageHeaderViewHolder.TopUpOptionsModule?,
                               val item: ImageHeader) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onHeaderClick(item)
    }
}
