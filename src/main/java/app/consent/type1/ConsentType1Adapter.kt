/*
 * A RecyclerView list adapter that shows each InformationMessageItem as a snippet with an optional
 * text message and an optional image. ListAdapter diffs each submitted list with
 * InformationMessageDiffCallback. getItemViewType maps every item to the single view type
 * constant, onCreateViewHolder inflates an InformationImageViewHolder for it, and onBindViewHolder
 * fills that holder. Each bind sets visibility in both branches, so a recycled holder never keeps
 * the previous item's message or image.
 */
package app.consent.type1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.consent.type1.ConsentType1Item.InformationMessageItem
import app.image.loader.ImageLoader
import payments.verification.adapter.InformationImageBindListener
import payments.verification.adapter.InformationImageViewHolder
import payments.zomato.ui.android.R

internal class ConsentType1Adapter : ListAdapter<ConsentType1Item, RecyclerView.ViewHolder>(InformationMessageDiffCallback()) {

    /**
     * The when is exhaustive over the sealed ConsentType1Item, so adding a subtype fails to
     * compile until it gets a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is InformationMessageItem -> {
                INFORMATION_IMAGE_VIEWTYPE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            INFORMATION_IMAGE_VIEWTYPE -> {
                InformationImageViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.payments_inforamtion_message_snippet, parent, false)
                )
            }
            else -> {
                // Only reached if a view type other than the constant is passed in, which
                // getItemViewType never returns.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InformationImageViewHolder -> {
                // The cast holds because InformationMessageItem is the only item type, and it
                // always maps to this holder.
                val data = getItem(position) as InformationMessageItem
                val informationMessage = data.informationMessage

                // A null, empty or whitespace-only message such as "  " takes the else branch and
                // hides the text view.
                if (!informationMessage.message.isNullOrBlank()) {
                    holder.getMessageView().run {
                        visibility = View.VISIBLE
                        text = informationMessage.message
                    }
                } else {
                    // Resetting to GONE is needed because a recycled holder may still be visible
                    // from an earlier item.
                    holder.getMessageView().visibility = View.GONE
                }

                if (!informationMessage.imageUrl.isNullOrBlank()) {
                    holder.getImageContainer().visibility = View.VISIBLE
                    // The image container is made visible before the load starts, and
                    // InformationImageBindListener receives the holder for the load's callback.
                    ImageLoader.loadImageWithCallback(
                        holder.informationImage as ImageView, null,
                        informationMessage.imageUrl, 0, InformationImageBindListener(holder)
                    )
                } else {
                    holder.getImageContainer().visibility = View.GONE
                }
            }

        }

    }

    companion object {
        private const val INFORMATION_IMAGE_VIEWTYPE = 1
    }
}
