/*
 * Makes a tap on the row toggle the holder's checkbox.
 */
package app.switcher

import android.view.View

class CheckBoxClickListener(val holder: CheckBoxViewHolder): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.checkBox.toggle()
    }
}
