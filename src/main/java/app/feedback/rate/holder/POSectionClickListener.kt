/*
 * Passes a tap to the holder's listener with the section data bound at that moment. It does
 * nothing while no data is bound.
 */
package app.feedback.rate.holder

import android.view.View

class POSectionClickListener(val holder: POSectionViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.snippetData?.let { holder.listener?.onSectionClicked(it) }
    }

}
