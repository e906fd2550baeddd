/*
 * Supplies the cards of a CardStackView from one CardStackItemsRendererData. getItemCount reports
 * the size of cardItems, and createView inflates and fills one CardView for each position. Each
 * card shows a title, subtitle, background, optional tag, image and item-count badge. Each card
 * also gets an ActionCardClickListener built from the owning CardStackViewHolder, the card's
 * additional data and the item. The data and holder are fixed for the adapter's lifetime, and it
 * keeps no other state.
 */
package app.restaurant.renderers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.cardview.widget.CardView
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.loadImageWithPlaceholder
import app.restaurant.viewholders.ActionCardClickListener
import app.restaurant.viewholders.CardStackViewHolder
import app.ui.cardstack.CardStackView
import com.zomato.ui.android.utils.ViewUtils
import app.utils.ResourceHelper

class CardStackAdapter(private val cardStackData: CardStackItemsRendererData, private val viewHolder: CardStackViewHolder) : CardStackView.Adapter {
    override fun getItemCount(): Int {
        // A null cardItems list counts as zero cards.
        return cardStackData.cardItems?.size ?: 0
    }

    override fun createView(parent: ViewGroup, position: Int): View {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.layout_card_item, parent, false) as CardView
        view.apply {
            // Elevation grows by 4dp per position, so position 0 gets 4dp and position 2 gets
            // 12dp; later cards always sit higher.
            cardElevation = (position+1) * ViewUtils.dpToPx(4f)
            // A null entry leaves the newly inflated card with only its elevation set.
            cardStackData.cardItems?.get(position)?.let { item ->
                val additionalData = item.actionCardData?.additionalData as? BaseAdditionalActionCardData?
                findViewById<ZTextView>(R.id.titleTextView).setZTextDataDefault(ZTextData.createFromTextData(25, item.actionCardData?.title, textColorRes = R.color.sushi_grey_900))
                findViewById<ZTextView>(R.id.subtitleTextView).setZTextDataDefault(ZTextData.createFromTextData(13, item.actionCardData?.subtitle, textColorRes = R.color.sushi_grey_500))
                setCardBackgroundColor(context.getColorFromData(item.actionCardData?.bgColor) ?: ResourceHelper.getColor(R.color.sushi_white))
                // The tag appears only when its text is non-blank. The Space is only ever switched
                // to visible here; otherwise it keeps the visibility it has in the inflated
                // layout.
                if(item.actionCardData?.tag?.tagText?.text.isNullOrBlank().not()) {
                    findViewById<ZTag>(R.id.cardTag).setZTagData(ZTagData.fromTagData(item.actionCardData?.tag))
                    findViewById<ZTag>(R.id.cardTag).visibility = View.VISIBLE
                    findViewById<Space>(R.id.space).visibility = View.VISIBLE
                } else {
                    findViewById<ZTag>(R.id.cardTag).visibility = View.GONE
                }
                findViewById<ZRoundedImageView>(R.id.iconImageView).loadImageWithPlaceholder(imageUrl = additionalData?.image?.url)
                // Clicks are handled by ActionCardClickListener, which gets the stack's holder,
                // the possibly null additional data and the item.
                setOnClickListener(ActionCardClickListener(viewHolder, additionalData, item))
                // When itemCount is null, the icon and count views keep their layout visibility.
                // Otherwise both show only for counts above zero: 0 hides them, while 3 shows them
                // with "3".
                item.actionCardData?.itemCount?.toInt()?.let { itemCount ->
                    findViewById<ZIconFontTextView>(R.id.icon).visibility = if(itemCount > 0) View.VISIBLE else View.GONE
                    findViewById<ZTextView>(R.id.itemCount).apply {
                        visibility = if(itemCount > 0) View.VISIBLE else View.GONE
                        text = "$itemCount"
                    }
                }
            }
        }
        return view
    }
}
