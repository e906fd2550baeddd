/*
 * Renders edition radio options in a RecyclerView. Each bind fills the title and subtitle,
 * restores the selected state, wires row clicks and check changes to the holder's listeners, and
 * greys out disabled options.
 */
package edition.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.switcher.RadioButtonViewHolder
import app.switcher.RadioCheckedListener
import app.switcher.RadioClickListener
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig
import com.zomato.ui.lib.utils.setZTextDataDefault

class RadioButtonRenderer(val interaction: RadioButtonViewHolder.RadioInteraction) : BaseScaleRenderer<EditionZRadioButtonData, RecyclerView.ViewHolder>(EditionZRadioButtonData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.layout_radio_button_type_1, parent, false)
        return RadioButtonViewHolder(rootView, interaction)
    }

    override fun bindView(data: EditionZRadioButtonData, t: RecyclerView.ViewHolder?) {
        val radioData = data as EditionZRadioButtonData
        super.bindView(data, t)
        (t as RadioButtonViewHolder?)?.let { holder ->
            holder.radioButton.setOnCheckedChangeListener(null)
            holder.titleView.setZTextDataDefault(ZTextData.create(24, radioData.radioButtonData?.titleData))
            holder.subtitleView.setZTextDataDefault(ZTextData.create(13, radioData.radioButtonData?.subtitleData))
            // The checked-change listener was cleared just above. Restoring isSelected on a
            // recycled holder therefore does not fire an old RadioCheckedListener, and this item's
            // listener is attached only afterwards.
            holder.radioButton.isChecked = radioData.isSelected
            // Row taps go to RadioClickListener, which receives the holder rather than the item
            // data.
            holder.rootView.setOnClickListener(RadioClickListener(holder))
            holder.radioButton.setOnCheckedChangeListener(RadioCheckedListener(holder, radioData))
            // A disabled option turns off both the button and the row and overrides the text
            // colors. A null radioButtonData counts as enabled.
            if (radioData.radioButtonData?.isDisabled == true) {
                holder.radioButton.isEnabled = false
                holder.titleView.setTextColor(ContextCompat.getColor(holder.radioButton.context, R.color.sushi_grey_500))
                holder.subtitleView.setTextColor(ContextCompat.getColor(holder.radioButton.context, R.color.sushi_grey_300))
                holder.rootView.isEnabled = false
            } else {
                holder.radioButton.isEnabled = true
                // Re-apply the text data to restore the regular text colors
                holder.titleView.setZTextDataDefault(ZTextData.create(24, radioData.radioButtonData?.titleData))
                holder.subtitleView.setZTextDataDefault(ZTextData.create(13, radioData.radioButtonData?.subtitleData))
                holder.rootView.isEnabled = true
            }
            // Margins come from the item's layout config in both branches.
            holder.rootView.setMarginsFromLayoutConfig(radioData.layoutConfigData)
        }
    }

}
