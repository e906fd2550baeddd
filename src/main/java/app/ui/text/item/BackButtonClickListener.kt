/*
 * Forwards any click to the holder's interaction; a null holder throws when clicked.
 */
package app.ui.text.item

import android.view.View

class BackButtonClickListener internal constructor(private val holder: HeaderViewHolder?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        holder!!.interaction.onInteractionClicked()
    }
}
