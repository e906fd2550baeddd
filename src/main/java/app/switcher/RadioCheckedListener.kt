package app.switcher

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

/**
 * Keeps the row's data in step with its radio button; a new selection is reported to the holder's
 * interaction with the row's position (nothing is reported while the row is unbound).
 */
class RadioCheckedListener(
    private val holder: RadioButtonViewHolder,
    private val data: ZRadioButtonData
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        data.isSelected = isChecked
        val position = holder.adapterPosition
        if (isChecked && position != RecyclerView.NO_POSITION) {
            holder.interaction?.onItemSelected(data, position)
        }
    }
}
