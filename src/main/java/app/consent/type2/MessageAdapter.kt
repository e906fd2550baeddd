/*
 * A RecyclerView list adapter that renders each MessageItem as an icon plus text row. Lists are
 * diffed by MessageDiffCallback. Every item maps to one view type, which onCreateViewHolder
 * inflates as an IconMessageViewHolder. onBindViewHolder then fills the icon and text through the
 * setIconData and setTextData helpers.
 */
package app.consent.type2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.consent.type2.ConsentType2Item.MessageItem
import app.ui.view.utils.setIconData
import app.ui.view.utils.setTextData
import payments.verification.adapter.IconMessageViewHolder
import payments.zomato.ui.android.R

internal class MessageAdapter : ListAdapter<ConsentType2Item, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * The when is exhaustive over the sealed ConsentType2Item, so a new subtype needs a branch
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MessageItem -> INFORMATION_IMAGE_VIEWTYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        INFORMATION_IMAGE_VIEWTYPE -> IconMessageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.payments_information_message_type2_snippet, parent, false)
        )
        else -> {
            // getItemViewType only returns the constant, so this throws only for a view type from
            // elsewhere.
            throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IconMessageViewHolder -> {
                // The cast holds because MessageItem is the only item type and maps to this holder
                // type.
                val data = getItem(position) as MessageItem
                val informationMessage = data.message
                (holder.icon as TextView).setIconData(informationMessage.leftIcon)
                (holder.informationMessage as TextView).setTextData(informationMessage.message)
            }
        }
    }

    companion object {
        private const val INFORMATION_IMAGE_VIEWTYPE = 1
    }
}
