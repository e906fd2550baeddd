/*
 * Binds EditionButtonData rows to EditionButtonViewHolders, each built with the click listener
 * given to this delegate. bindView fills the button from the data, derives enabled, clickable and
 * click-handler state from the data's disabled flag, then applies margins from the layout config
 * and gravity from the alignment.
 */
package app.edition.snippet

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.edition.snippet.imagetext.ButtonClickHandler
import app.edition.snippet.imagetext.EditionButtonViewHolder
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.ui.lib.utils.getGravityFromAlignment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setMarginsFromLayoutConfig

class ButtonDelegate(private val interaction: EditionButtonViewHolder.ButtonClickListener) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionButtonData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val data = item as EditionButtonData
        val mHolder = holder as EditionButtonViewHolder?

        super.bindView(data, mHolder)

        mHolder?.run {

            button.setDataWithDefaults(data)

            // Despite its name, this is true when data.isDisabled is false or null, so a missing
            // flag leaves the button enabled and clickable.
            val isDisabled = !(data.isDisabled ?: false)
            button.isEnabled = isDisabled
            button.isClickable = isDisabled
            if (isDisabled) {
                button.setOnClickListener(ButtonClickHandler(this, data))
            } else {
                button.setOnClickListener(null)
            }

            setMarginsFromLayoutConfig(button, data.layoutConfigData)
            // The alignment enum's name is lowercased before lookup; a null alignment falls back
            // to Gravity.CENTER.
            button.setGravity(data.buttonAlignment?.name?.lowercase()?.run { getGravityFromAlignment(this) }
                ?: Gravity.CENTER)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EditionButtonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_edition_button, parent, false),
            interaction)
    }

}
