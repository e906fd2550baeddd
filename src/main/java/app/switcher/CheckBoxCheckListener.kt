package app.switcher

import android.widget.CompoundButton
import com.zomato.ui.lib.data.checkbox.ZCheckBox2Data

class CheckBoxCheckListener(
    val holder: CheckBoxViewHolder,
    val checkBoxData: ZCheckBox2Data
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when the checked state of a compound button has changed.
     *
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(buttonView != null) {
            // Data is updated before the listener is notified, so the listener and any rebind see
            // the new state.
            checkBoxData.isChecked = isChecked
            // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is being removed
            // or an adapter update is still pending.
            holder.listener.onCheckChanged(holder.adapterPosition, checkBoxData.checkboxGroupID, isChecked)
        }

    }
}
