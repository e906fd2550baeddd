/*
 * Holds one popular-bank grid item. create inflates payments_bank_row_item under the list without
 * attaching it. bind loads the icon, sets the name and sends taps on the whole item to a listener.
 */
package payments.core.ui.views.bankrow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.utils.bindText
import app.ui.view.utils.loadImage
import payments.zomato.paymentkit.R

/** Holder for one bank icon with its name; a tap goes to the [BankRowClickListener]. */
class BankRowClickHandler private constructor(view: View) : RecyclerView.ViewHolder(view) {

    interface BankRowClickListener {
        fun onRowClick(item: BankRowItem)
    }

    private val icon: ImageView = view.findViewById(R.id.bank_icon)
    private val title: TextView = view.findViewById(R.id.bank_name)

    fun bind(item: BankRowItem, listener: BankRowClickListener?) {
        loadImage(icon, item.imageUrl)
        bindText(title, item.title)
        // The click listener is replaced on every bind, so a recycled holder reports only its
        // latest item. With a null listener, taps do nothing.
        itemView.setOnClickListener { listener?.onRowClick(item) }
    }

    companion object {
        fun create(parent: ViewGroup): BankRowClickHandler =
                BankRowClickHandler(LayoutInflater.from(parent.context).inflate(R.layout.payments_bank_row_item, parent, false))
    }
}
