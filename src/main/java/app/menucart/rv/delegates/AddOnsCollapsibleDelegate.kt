/*
 * Renders a collapsible add-ons toggle row in a recycler list. createViewHolder inflates the
 * button layout into a ClickableTextViewHolder that carries the click listener given to the
 * constructor. bindView then sets the row's label and prefix icon from the item's expanded flag.
 * Items are cast to AddOnsCollapsibleData and holders to ClickableTextViewHolder, so the renderer
 * must only receive items of that class. rebindView adds nothing beyond these casts before it
 * hands off to the base class.
 */
package app.menucart.rv.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.herorail.ClickableTextViewHolder
import app.menu.herorail.ViewHolderClickListener
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class AddOnsCollapsibleDelegate(private var interaction: ClickableTextViewHolder.ItemClickListener) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(AddOnsCollapsibleData::class.java){

    override fun rebindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any>) {
        val itemData = data as AddOnsCollapsibleData
        // Casting to a nullable type lets a null holder through, and the apply block is then
        // skipped; a holder of any other type throws ClassCastException.
        val viewHolder = holder as ClickableTextViewHolder?
        super.rebindView(itemData, viewHolder, payloads)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val itemData = data as AddOnsCollapsibleData
        val viewHolder = holder as ClickableTextViewHolder?
        super.bindView(itemData, viewHolder)
        viewHolder?.apply {
            // An expanded row shows the fixed see-less string, while a collapsed row shows the
            // item's collapse label, which becomes an empty string when collapseData or its label
            // is null.
            val title =
                if (itemData.isExpanded)
                    ResourceHelper.getString(R.string.see_less)
                else
                    itemData.collapseData?.collapseLabel?.text ?: ""

            // Icon-font codes: collapse arrow while expanded, expand arrow otherwise
            val iconData = if (itemData.isExpanded) {
                IconData("e824")
            } else {
                IconData("e821")
            }

            textView?.setZTextDataDefault(
                ZTextData.create(
                    25,TextData(text = title, color = ColorData("red", "500"), font = TextSizeData("regular", "300"), prefixIcon = iconData)))

            // The listener is set again on every bind and wraps this holder, which holds the
            // interaction passed in at creation, so a recycled row routes clicks through its
            // current holder.
            itemView.setOnClickListener(ViewHolderClickListener(this))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ClickableTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_ons_collapsible_button, parent, false ),interaction)
    }

}
