/*
 * Passes clicks on the right icon to the owning view's expand toggle.
 */
package app.ui.timeline.type1

import android.view.View

class ExpandClickListener(private val owner: TimelineType1View) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.toggleExpanded()
    }
}
