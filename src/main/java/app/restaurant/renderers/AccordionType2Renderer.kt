/*
 * Binds type 2 accordion rows. createViewHolder inflates item_accordion_type_2 through data
 * binding and gives each AccordionViewHolder the listener passed to this renderer, so every holder
 * it creates shares that one listener. bindView then fills the holder's image, title, subtitle,
 * button and expand icon from an AccordionType2Data.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.restaurant.viewholders.AccordionActionsListener
import app.restaurant.viewholders.AccordionViewHolder
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.utils.setImageDataWithGlide
import com.zomato.ui.lib.utils.setZTextDataDefault

class AccordionType2Renderer(private val accordionListener: AccordionActionsListener) : BaseScaleRenderer<AccordionType2Data, AccordionViewHolder>(AccordionType2Data::class.java) {

    override fun bindView(item: AccordionType2Data, holder: AccordionViewHolder?) {
        // The base class binding runs first; when the holder is null, no view below is touched.
        super.bindView(item, holder)

        holder?.apply {
            binding.image.setImageDataWithGlide(item.image)
            // The title and subtitle are rebuilt with ZTextData.copy, using their own text plus
            // the fixed values 36 and 13 shown here.
            binding.titleText.setZTextDataDefault(ZTextData.copy(item.title?.text, item.title, 36))
            binding.subtitleText.setZTextDataDefault(ZTextData.copy(item.subtitle?.text, item.subtitle, 13))
            binding.button.updateVisibility(item.bottomButton)
            // Both branches set an icon, so a recycled holder never keeps the previous row's plus
            // or minus.
            binding.icon.setImageResource(if (item.isExpanded) R.drawable.atom_minus else R.drawable.atom_plus)
        }
    }

    override fun createViewHolder(parent: ViewGroup): AccordionViewHolder {
        return AccordionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_accordion_type_2, parent, false), accordionListener)
    }
}
