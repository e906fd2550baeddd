package app.switcher

import android.view.View

/**
 * A tap anywhere on the row checks its radio button; an already checked button stays checked.
 */
class RadioClickListener(private val holder: RadioButtonViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!holder.radioButton.isChecked) {
            holder.radioButton.isChecked = true
        }
    }
}
