/*
 * Renders contact rows. It inflates other_contact_item_new for each holder and binds a
 * ContactSectionItem to the row's selection checkbox, title, subtitle and optional right button.
 * Right button clicks go through ActionClickListener and row clicks go through ItemClickListener.
 * Both call back into the Interaction given to the constructor, so the host decides what
 * verifying, deleting and selecting do. When hideSelection is true, the checkbox is hidden on
 * every row.
 */
package obrira.view.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import app.rv.holders.SimpleViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setZTextDataDefault
import android.widget.CompoundButton
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class ContactSectionAdapter(
    val interaction: Interaction,
    val hideSelection: Boolean = false
) : BaseScaleRenderer<ContactSectionItem, SimpleViewHolder>(ContactSectionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so the view is not added to parent here; parent is passed so the
        // layout params resolve against it.
        val inflatedView = inflater.inflate(R.layout.other_contact_item_new, parent,
            false
        )
        return SimpleViewHolder(inflatedView)
    }

    override fun bindView(data: ContactSectionItem, holder: SimpleViewHolder?) {
        super.bindView(data, holder)
        holder?.itemView?.let {
            if (hideSelection) {
                it.findViewById<CompoundButton>(R.id.selected).visibility = View.GONE
            } else {
                // The checked state is set from the item on every bind, so the checkbox always
                // matches isSelected.
                it.findViewById<CompoundButton>(R.id.selected).apply {
                    visibility = View.VISIBLE
                    data.let {
                        isChecked = it.isSelected
                    }
                }
            }
            it.findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                ZTextData.create(
                    24,
                    data.titleData,
                    color = com.zomato.ui.lib.R.color.sushi_black
                )
            )
            it.findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(
                ZTextData.create(
                    24,
                    data.subtitleData,
                    color = com.zomato.ui.lib.R.color.sushi_black
                )
            )
            // The button shows only when rightButton exists and its text is neither null nor
            // blank; text " ", for example, hides it. A button that has text but no clickAction is
            // still shown but made unclickable.
            data.rightButton?.takeIf { !it.text.isNullOrBlank() }
                ?.also { _ ->
                    it.findViewById<ZButton>(R.id.click_action).bindData(data.rightButton)
                    it.findViewById<ZButton>(R.id.click_action).visibility = View.VISIBLE
                    data.rightButton?.clickAction?.also { action ->
                        it.findViewById<ZButton>(R.id.click_action).isClickable = true
                        it.findViewById<ZButton>(R.id.click_action).setOnClickListener(ActionClickListener(action, it, this, data))
                    } ?: run {
                        it.findViewById<ZButton>(R.id.click_action).isClickable = false
                    }
                } ?: run {
                it.findViewById<ZButton>(R.id.click_action).visibility = View.GONE
            }
            // Each bind replaces the row listener with one bound to the current item.
            it.setOnClickListener(ItemClickListener(this, data))
        }
    }

    /**
     * Callbacks the host implements: ActionClickListener calls the first two and ItemClickListener
     * calls the third.
     */
    interface Interaction {
        fun onActionRequested(action: ActionData)

        fun onDeleteContact(contact: ContactSectionItem)

        fun onContactClicked(contact: ContactSectionItem)
    }
}
