/*
 * Shows rows of the kind BankListBuilder produces. Each BankListItem's viewType picks the holder
 * to create. Binding casts the holder back and hands it the listener that matches its row type,
 * taken from the page's BankOptionsCallbacks.
 */
package payments.core.ui.banks.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sections.paymentoption.OptionClickHandler
import payments.core.ui.banks.BankOptionsCallbacks
import payments.core.ui.views.bankrow.BankRowClickHandler
import x9.a.h.v.textheader.OptionClickCallback

/** The bank options list: section headers, bank rows and the popular banks' grid items. */
class BankOptionsAdapter(private val callbacks: BankOptionsCallbacks) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<BankListItem>()

    /**
     * Replaces every row and redraws the whole list. The items are copied into the adapter's own
     * list, so later changes to the passed list do not show.
     */
    fun setBanks(banks: List<BankListItem>) {
        items.clear()
        items.addAll(banks)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * Any view type other than header or grid gets the option row holder, and that includes
     * TYPE_OPTION.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        BankListItem.TYPE_HEADER -> OptionClickCallback.create(parent)
        BankListItem.TYPE_GRID -> BankRowClickHandler.create(parent)
        else -> OptionClickHandler.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold only while each item class maps one to one to its holder class through
        // getItemViewType and onCreateViewHolder.
        when (val item = items[position]) {
            is BankListItem.Header -> (holder as OptionClickCallback).bind(item.header, callbacks.getOptionsModule())
            is BankListItem.Option -> (holder as OptionClickHandler).bind(item.option, callbacks.getItemClickListener())
            is BankListItem.Grid -> (holder as BankRowClickHandler).bind(item.row, callbacks.getRowClickListener())
        }
    }
}
