/*
 * Renders menu item rows. createViewHolder wires each new view model to a QuantityStepperListener
 * that reports quantity changes to the optional ItemCountListener, and bindView lays out item tags
 * after the standard binding. The one listener given to the constructor is shared by every holder
 * this delegate creates.
 */
package app.menu.delegate.menuitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.orderrating.ui.MenuItemBinding
import app.rv.holders.DataBindingRenderer
import app.snippets.imagetext.type39.ImageTextSnippetType39View
import ui.rv.snap.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.library.tonguestun.faworderingsdk.R
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class MenuItemDelegate(
    private val listener: ItemCountListener? = null
) : DataBindingRenderer<MenuItemData>(MenuItemData::class.java) {

    override fun bindView(item: MenuItemData, holder: RecyclerView.ViewHolder?) {
        val dataModel = item
        val baseViewHolder = holder as BaseViewHolder<*, *>?
        super.bindView(dataModel, baseViewHolder)
        baseViewHolder?.let {
            // Tags go into a flexbox found by id; if the layout has no such view, this step does
            // nothing.
            val containerLayout = it.itemView?.findViewById<FlexboxLayout>(R.id.itemTagsContainer)
            containerLayout?.let {  layout ->
                if(dataModel.itemTags.isNullOrEmpty()) {
                    // Null or empty tags hide the container, so a recycled row does not show a
                    // previous item's tags.
                    layout.visibility = View.GONE
                } else {
                    layout.visibility = View.VISIBLE
                    ImageTextSnippetType39View.addTags(layout, dataModel.itemTags.orEmpty(), 2)
                }
            }
        }
    }

    /**
     * Receives the new and old counts, the price and the item itself, whose quantity has already
     * been changed by the time this is called.
     */
    public interface ItemCountListener {
        fun onItemCountChanged(
            itemId: String,
            counterId: String,
            newQuantity: Int,
            oldQuantity: Int,
            price: Double,
            item: MenuItemData
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = MenuItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        val viewModel = MenuItemViewModel()
        binding.setItem(viewModel)

        // Stepper clicks reach the view model first, and it forwards them here only for enabled
        // items.
        viewModel.listener = QuantityStepperListener(viewModel, listener)

        return BaseViewHolder<MenuItemData, MenuItemViewModel>(binding,viewModel)
    }


}
