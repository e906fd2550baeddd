/*
 * Renders a cart line item into a CartViewHolder. Creation inflates the layout and gives the
 * shared CartItemListener to each holder, and binding copies the fields of an ICartRvItem onto the
 * holder's views. Because holders are recycled, each optional view is shown and filled or hidden
 * on every bind, and the tag container is cleared before it is refilled. The quantity stepper gets
 * a new listener on each bind, tied to the current holder and item. Each footer view's original
 * colors are cached so that a later item without a color can restore them.
 */
package app.items

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewholder.QuantityStepperListener as CartStepperListener
import app.cart.viewholder.CartItemViewHolder as CartViewHolder
import app.cart.viewholder.DescriptionClickListener as ReadMoreListener
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.zimageloader.ZImageLoader
import java.util.WeakHashMap

class CartRvItemAdapter(private val listener: CartItemListener) :
    BaseScaleRenderer<ICartRvItem, RecyclerView.ViewHolder>(ICartRvItem::class.java) {

    /**
     * Keyed weakly by footer view, so cached colors don't keep recycled views alive.
     */
    private val defaultFooterColors = WeakHashMap<TextView, ColorStateList>()

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent!!.context).inflate(R.layout.item_cart, parent, false)
        return CartViewHolder(viewHolder, listener)
    }

    override fun bindView(
        iCartRvItem: ICartRvItem,
        recyclerViewHolder: RecyclerView.ViewHolder?) {

        // Runs before the null check, so the base renderer is called even for a null holder.
        super.bindView(iCartRvItem, recyclerViewHolder)

        if (recyclerViewHolder == null)
            return
        // Throws ClassCastException for any other holder type; from here on the holder is typed as
        // CartViewHolder.
        recyclerViewHolder as CartViewHolder

        recyclerViewHolder.itemView.setBackgroundColor(ResourceHelper.getColor(iCartRvItem.getItemBackgroundColor()))
        // Left and right padding come from one dimension resource, top and bottom from the item.
        recyclerViewHolder.itemView.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            iCartRvItem.getItemTopPadding(),
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            iCartRvItem.getItemBottomPadding())

        recyclerViewHolder.titleView.text = iCartRvItem.getTitle()

        if(TextUtils.isEmpty(iCartRvItem.getSubtitle()))
            recyclerViewHolder.subTextView.visibility = View.GONE
        else{
            recyclerViewHolder.subTextView.visibility = View.VISIBLE
            recyclerViewHolder.subTextView.text = iCartRvItem.getSubtitle()
        }

        val costVerbose=iCartRvItem.getCostVerbose()
        // The text is set even when the view is hidden, so an empty value also clears old text.
        recyclerViewHolder.totalPriceView.visibility = if(TextUtils.isEmpty(costVerbose)) View.GONE else View.VISIBLE
        recyclerViewHolder.totalPriceView.text = costVerbose

        if (TextUtils.isEmpty(iCartRvItem.getDescription())) {
            recyclerViewHolder.descView.visibility = View.GONE
        } else {
            recyclerViewHolder.descView.visibility = View.VISIBLE
            // Non-expandable descriptions go through setClickableLinkWithColor with the read-more
            // and ellipsis strings and a ReadMoreListener for this holder and item; expandable
            // ones get the full text as is.
            if (!iCartRvItem.isDescriptionExpandable()) {
                recyclerViewHolder.descView.setClickableLinkWithColor(
                    iCartRvItem.getDescription(),
                    ResourceHelper.getString(R.string.small_read_more),
                    80,
                    ResourceHelper.getString(R.string.triple_dotted),
                    ReadMoreListener(recyclerViewHolder, iCartRvItem),
                    NitroTextView.getColorForType(0)
                )
            }
            else {
                recyclerViewHolder.descView.text = iCartRvItem.getDescription()
            }
        }

        if (TextUtils.isEmpty(iCartRvItem.getPreviousPrice())) {
            recyclerViewHolder.priceView.text = iCartRvItem.getCurrentPrice()
            recyclerViewHolder.oldPriceView.visibility = View.GONE
        } else {
            recyclerViewHolder.oldPriceView.visibility = View.VISIBLE
            recyclerViewHolder.oldPriceView.text = iCartRvItem.getPreviousPrice()
            // OR keeps the view's other paint flags. The flag is never cleared, but this view is
            // hidden whenever there is no previous price.
            recyclerViewHolder.oldPriceView.paintFlags =
                recyclerViewHolder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            recyclerViewHolder.priceView.text = iCartRvItem.getCurrentPrice()
        }

        // When customization is unavailable, only visibility changes; the caps and color settings
        // remain from the last visible bind.
        if (iCartRvItem.isCustomizationAvailable()) {
            recyclerViewHolder.customizationView.visibility = View.VISIBLE
            recyclerViewHolder.customizationView.isAllCaps = false
            recyclerViewHolder.customizationView.setTextColor(
                ResourceHelper.getColor(
                    R.color.customization_available
                )
            )
        }
        else
            recyclerViewHolder.customizationView.visibility = View.GONE

        // Tag icons are square, a 25th of the screen width in integer pixels: on a 1080 px wide
        // screen, 1080 / 25 = 43 px.
        val quantityIconMaxDimen = (ViewUtils.getScreenWidth() / 25)

        if (!TextUtils.isEmpty(iCartRvItem.getTagImageUrl())) {
            ZImageLoader.loadImage(recyclerViewHolder.vegNonVegIcon, null, iCartRvItem.getTagImageUrl())
            recyclerViewHolder.vegNonVegIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE, unlike the GONE used elsewhere, keeps the icon's space so the row layout
            // does not shift.
            recyclerViewHolder.vegNonVegIcon.visibility = View.INVISIBLE
        }

        if (iCartRvItem.isBogoActive()) {
            recyclerViewHolder.bogoTag.visibility = View.VISIBLE
            ViewUtils.setRoundedBackground(recyclerViewHolder.bogoTag, ResourceHelper.getColor(R.color.z_color_blue), 0f)
        } else
            recyclerViewHolder.bogoTag.visibility = View.GONE

        // A recycled holder still holds the previous item's tag images; without clearing, they
        // would pile up.
        recyclerViewHolder.tagsContainer.removeAllViews()
        // One LayoutParams instance is shared by every tag image added below.
        val itemTagParams = LinearLayout.LayoutParams(quantityIconMaxDimen, quantityIconMaxDimen)
        itemTagParams.gravity = Gravity.CENTER_VERTICAL
        if (!iCartRvItem.getTagImagesList().isNullOrEmpty()) {
            for (imageTag in iCartRvItem.getTagImagesList()!!) {
                val itemImageView = ImageView(recyclerViewHolder.itemView.context)
                itemImageView.layoutParams = itemTagParams
                itemImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ZImageLoader.loadImageSimple(itemImageView, imageTag)
                recyclerViewHolder.tagsContainer.addView(itemImageView)
            }
        }

        if (TextUtils.isEmpty(iCartRvItem.getSubDescription())) {
            recyclerViewHolder.subDescView.visibility = View.GONE
        }
        else {
            recyclerViewHolder.subDescView.visibility = View.VISIBLE
            recyclerViewHolder.subDescView.text =iCartRvItem.getSubDescription()
        }

        // When out of stock, the tag replaces the stepper and no stepper settings are touched.
        if(iCartRvItem.isOutOfStock()) {
            recyclerViewHolder.stepper.visibility = View.GONE
            recyclerViewHolder.outOfStockTag.visibility = View.VISIBLE
            recyclerViewHolder.outOfStockTag.setTagText(iCartRvItem.getOutOfStockText())
        } else {
            recyclerViewHolder.stepper.visibility = View.VISIBLE
            recyclerViewHolder.outOfStockTag.visibility = View.GONE
            if(iCartRvItem.canAddToCart()) {
                // Stepper state and minimum: buy-subscription items get 2 and 0, other
                // subscription items get 2 and 1, and all remaining items get 1 and 1.
                var stepperState = 2
                var minCount = 1
                if (iCartRvItem.isBuySubscriptionItem()) {
                    minCount = 0
                } else if (!iCartRvItem.isSubscriptionItem()) {
                    stepperState = 1
                }
                recyclerViewHolder.stepper.setCountWithType(
                    iCartRvItem.getQuantity(),
                    stepperState,
                    minCount,
                    recyclerViewHolder.stepper.animateCount
                )
            }
            else {
                recyclerViewHolder.stepper.setInactive()
            }
            // Max count and the listener are set whether or not the item can be added. The
            // listener is rebuilt on each bind, so callbacks see the item now shown.
            recyclerViewHolder.stepper.maxCount = iCartRvItem.getMaxQuantity()
            recyclerViewHolder.stepper.setStepperInterface(CartStepperListener(recyclerViewHolder,iCartRvItem))
        }

        if (TextUtils.isEmpty(iCartRvItem.getFooterText())) {
            recyclerViewHolder.treatsBottomText.visibility = View.GONE
        } else {
            recyclerViewHolder.treatsBottomText.visibility = View.VISIBLE
            recyclerViewHolder.treatsBottomText.typeface =
                FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            recyclerViewHolder.treatsBottomText.text = iCartRvItem.getFooterText()
            val footerView = recyclerViewHolder.treatsBottomText
            // Captured on the first bind of this view, before any item color is applied, so the
            // cached colors stay the original ones.
            val defaultColors = defaultFooterColors.getOrPut(footerView) { footerView.textColors }
            // Without a color, the text returns to the view's original color. Color.parseColor
            // throws on a malformed string.
            if (!TextUtils.isEmpty(iCartRvItem.getFooterTextColor())) {
                recyclerViewHolder.treatsBottomText.setTextColor(
                    Color.parseColor(iCartRvItem.getFooterTextColor()))
            } else {
                footerView.setTextColor(defaultColors)
            }
        }
    }
}
