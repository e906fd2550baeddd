/*
 * Binds a gold-purchase terms row made of a formatted title, an optional checkbox and a spacer
 * that shows only when the checkbox is hidden. When the checkbox is shown, a tap on the title
 * toggles it, and each check change goes to the host view model's setGoldTncChecked through the
 * listener, used as a CartGoldTncListener. On each bind the checkbox listener is removed before
 * the checked state is set and put back afterwards, so setting the state doesn't report a change.
 * A null item or null inner data hides the whole row.
 */
package app.cart.gold

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.Space
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldPurchaseTncData
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.GoldPurchaseTncRvData
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.cart.payment.CartGoldTncListener
import app.spans.RichTextFormatter
import f.j.b.f.h.a.um
import ui.rv.snap.BaseViewHolder
import ui.rv.snap.ItemBinder

class GoldPurchaseTncViewHolder(
    itemView: View,
    private val listener: TncListener?
) : BaseViewHolder<GoldPurchaseTncRvData?, ItemBinder<in GoldPurchaseTncRvData?>>(itemView, null) {

    init {
        itemView.findViewById<ZTextView>(R.id.title)?.apply {
            // Set once per holder so any link spans in the title respond to taps, while the text
            // itself changes on each bind.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun bindItem(data: GoldPurchaseTncRvData?) {
        data?.data?.let { tncData ->
            val title = um.J2(tncData.message?.text).let {
                RichTextFormatter.format(it, true, itemView.context)
            }
            val size = tncData.message?.font
            val color = tncData.message?.color

            val textData = TextData(null, color, size)
            val zTextData = ZTextData.create(
                23, textData, null, null, null, null, title,
                android.R.attr.textColorPrimary, maxLines = 8
            )
            itemView.findViewById<ZTextView>(R.id.title)?.apply {
                setZTextDataDefault(zTextData)

                // The title toggles the checkbox only when the checkbox is shown; otherwise taps
                // on the title are not handled.
                if (tncData.showCheckBox == true) {
                    setOnClickListener(TncRowClickListener(zTextData, tncData, this@GoldPurchaseTncViewHolder, data))
                } else {
                    isClickable = false
                }
            }

            itemView.findViewById<ZCheckBox>(R.id.checkbox)?.apply {
                // Cleared first so that setting isChecked for this bind doesn't fire a listener
                // left over from an earlier item.
                setOnCheckedChangeListener(null)
                val defaultSelection = tncData.isDefaultSelected
                // A default selection wins and is also pushed to the view model directly. With no
                // listener, the run branch sets data.selected instead, so the default applies only
                // when a listener exists.
                if (defaultSelection != null) {
                    isChecked = defaultSelection
                    listener?.let {
                        (it as CartGoldTncListener).host.viewModel.setGoldTncChecked(defaultSelection)
                    } ?: run {
                        isChecked = data.selected
                    }
                } else {
                    isChecked = data.selected
                }
                setOnCheckedChangeListener(
                    TncCheckedChangeListener(
                        tncData,
                        this@GoldPurchaseTncViewHolder,
                        data
                    )
                )
                visibility = if (tncData.showCheckBox == true) View.VISIBLE else View.GONE
            }

            itemView.findViewById<Space?>(R.id.between_space)?.apply {
                visibility = if (tncData.showCheckBox == true) View.GONE else View.VISIBLE
            }

            itemView.visibility = View.VISIBLE
        } ?: run {
            itemView.visibility = View.GONE
        }

    }

    private class TncCheckedChangeListener(
        tncData: GoldPurchaseTncData,
        private val viewHolder: GoldPurchaseTncViewHolder,
        rvData: GoldPurchaseTncRvData
    ) : CompoundButton.OnCheckedChangeListener {
        /**
         * Reads the state from the checkbox view rather than from the isChecked argument, and does
         * nothing when there is no listener.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            viewHolder.listener?.let {
                viewHolder.itemView.findViewById<ZCheckBox>(R.id.checkbox)?.let { checkBox ->
                    (it as CartGoldTncListener).host.viewModel.setGoldTncChecked(checkBox.isChecked)
                }
            }
        }
    }

    interface TncListener

    private class TncRowClickListener(
        zTextData: ZTextData,
        data: GoldPurchaseTncData,
        private val viewHolder: GoldPurchaseTncViewHolder,
        rvData: GoldPurchaseTncRvData
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // toggle flips the box and so fires TncCheckedChangeListener, which reports the new
            // state.
            viewHolder.itemView.findViewById<ZCheckBox>(R.id.checkbox)?.toggle()
        }
    }
}
