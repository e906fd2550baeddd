package app.items

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.galvotro.snippets.CartStepperListener
import app.items.cart.CartViewHolder
import app.items.cart.ReadMoreListener
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.zomato.ui.android.R
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.android.utils.fonts.FontWrapper
import com.zomato.zimageloader.ZImageLoader

class CartRvItemAdapter(private val listener: CartItemListener) :
    BaseScaleRenderer<ICartRvItem, RecyclerView.ViewHolder>(ICartRvItem::class.java) {

    /**
     * Inflates with the parent but does not attach, so RecyclerView can add the view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent!!.context).inflate(R.layout.item_cart, parent, false)
        return CartViewHolder(viewHolder, listener)
    }

    override fun bindView(
        iCartRvItem: ICartRvItem,
        recyclerViewHolder: RecyclerView.ViewHolder?) {

        super.bindView(iCartRvItem, recyclerViewHolder)

        // A null holder skips binding, but only after the base class has already bound the item.
        if (recyclerViewHolder == null)
            return
        recyclerViewHolder as CartViewHolder

        recyclerViewHolder.itemView.setBackgroundColor(ResourceHelper.getColor(iCartRvItem.getItemBackgroundColor()))
        // Horizontal padding is fixed by the side padding dimension; only vertical padding comes
        // from the item.
        recyclerViewHolder.itemView.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            iCartRvItem.getItemTopPadding(),
            ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding),
            iCartRvItem.getItemBottomPadding())

        recyclerViewHolder.title.text = iCartRvItem.getTitle()

        if(TextUtils.isEmpty(iCartRvItem.getSubtitle()))
            recyclerViewHolder.subText.visibility = View.GONE
        else{
            recyclerViewHolder.subText.visibility = View.VISIBLE
            recyclerViewHolder.subText.text = iCartRvItem.getSubtitle()
        }

        val costVerbose=iCartRvItem.getCostVerbose()
        // Text is set even when hidden, so a recycled row never shows a stale cost.
        recyclerViewHolder.totalPriceText.visibility = if(TextUtils.isEmpty(costVerbose)) View.GONE else View.VISIBLE
        recyclerViewHolder.totalPriceText.text = costVerbose

        if (TextUtils.isEmpty(iCartRvItem.getDescription())) {
            recyclerViewHolder.desc.visibility = View.GONE
        } else {
            recyclerViewHolder.desc.visibility = View.VISIBLE
            // A non-expandable description is cut at 80 characters, with a read-more link that
            // ReadMoreListener handles; an expandable one is shown in full.
            if (!iCartRvItem.isDescriptionExpandable()) {
                recyclerViewHolder.desc.setClickableLinkWithColor(
                    iCartRvItem.getDescription(),
                    ResourceHelper.getString(R.string.small_read_more),
                    80,
                    ResourceHelper.getString(R.string.triple_dotted),
                    ReadMoreListener(recyclerViewHolder, iCartRvItem),
                    NitroTextView.getColorForType(0)
                )
            }
            else {
                recyclerViewHolder.desc.text = iCartRvItem.getDescription()
            }
        }

        // With no previous price, the old price view is hidden and only the current price is
        // shown.
        if (TextUtils.isEmpty(iCartRvItem.getPreviousPrice())) {
            recyclerViewHolder.price.text = iCartRvItem.getCurrentPrice()
            recyclerViewHolder.oldItemPrice.visibility = View.GONE
        } else {
            recyclerViewHolder.oldItemPrice.visibility = View.VISIBLE
            recyclerViewHolder.oldItemPrice.text = iCartRvItem.getPreviousPrice()
            // Strike-through is OR-ed into the flags and never cleared, so it stays on this view
            // even when it is hidden.
            recyclerViewHolder.oldItemPrice.paintFlags =
                recyclerViewHolder.oldItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            recyclerViewHolder.price.text = iCartRvItem.getCurrentPrice()
        }

        if (iCartRvItem.isCustomizationAvailable()) {
            recyclerViewHolder.customization.visibility = View.VISIBLE
            recyclerViewHolder.customization.isAllCaps = false
            recyclerViewHolder.customization.setTextColor(
                ResourceHelper.getColor(
                    R.color.customization_available
                )
            )
        }
        else
            recyclerViewHolder.customization.visibility = View.GONE

        // Tag icons are square, each side one twenty-fifth of screen width, for example 43px on a
        // 1080px screen.
        val quantityIconMaxDimen = (ViewUtils.getScreenWidth() / 25)

        if (!TextUtils.isEmpty(iCartRvItem.getTagImageUrl())) {
            ZImageLoader.loadImage(recyclerViewHolder.vegNonVegIcon, null, iCartRvItem.getTagImageUrl())
            recyclerViewHolder.vegNonVegIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows without a tag stay
            // aligned.
            recyclerViewHolder.vegNonVegIcon.visibility = View.INVISIBLE
        }

        if (iCartRvItem.isBogoActive()) {
            recyclerViewHolder.bogotv.visibility = View.VISIBLE
            ViewUtils.setRoundedBackground(recyclerViewHolder.bogotv, ResourceHelper.getColor(R.color.z_color_blue), 0f)
        } else
            recyclerViewHolder.bogotv.visibility = View.GONE

        // Clears the tag icons from the previous bind before adding new ones, because holders are
        // recycled.
        recyclerViewHolder.itemTags.removeAllViews()
        val itemTagParams = LinearLayout.LayoutParams(quantityIconMaxDimen, quantityIconMaxDimen)
        itemTagParams.gravity = Gravity.CENTER_VERTICAL
        if (!iCartRvItem.getTagImagesList().isNullOrEmpty()) {
            for (imageTag in iCartRvItem.getTagImagesList()!!) {
                val itemImageView = ImageView(recyclerViewHolder.itemView.context)
                itemImageView.layoutParams = itemTagParams
                itemImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                ZImageLoader.loadImageSimple(itemImageView, imageTag)
                recyclerViewHolder.itemTags.addView(itemImageView)
            }
        }

        if (TextUtils.isEmpty(iCartRvItem.getSubDescription())) {
            recyclerViewHolder.subDesciption.visibility = View.GONE
        }
        else {
            recyclerViewHolder.subDesciption.visibility = View.VISIBLE
            recyclerViewHolder.subDesciption.text =iCartRvItem.getSubDescription()
        }

        // Out-of-stock items swap the stepper for an out-of-stock tag, so no quantity controls are
        // shown.
        if(iCartRvItem.isOutOfStock()) {
            recyclerViewHolder.stepper.visibility = View.GONE
            recyclerViewHolder.outOfStock.visibility = View.VISIBLE
            recyclerViewHolder.outOfStock.setTagText(iCartRvItem.getOutOfStockText())
        } else {
            recyclerViewHolder.stepper.visibility = View.VISIBLE
            recyclerViewHolder.outOfStock.visibility = View.GONE
            if(iCartRvItem.canAddToCart()) {
                // Stepper state defaults to 2 with a minimum of 1. A buy-subscription item keeps
                // state 2 but can go to 0. A non-subscription item uses state 1.
                var stepperState = 2
                var minCount = 1
                if (iCartRvItem.isBuySubscriptionItem()) {
                    minCount = 0
                } else if (!iCartRvItem.isSubscriptionItem()) {
                    stepperState = 1
                }
                recyclerViewHolder.stepper.updateCountState(
                    iCartRvItem.getQuantity(),
                    stepperState,
                    minCount,
                    recyclerViewHolder.stepper.animateCount
                )
            }
            else {
                recyclerViewHolder.stepper.setInactive()
            }
            // The max count and listener are set even when the stepper is inactive.
            recyclerViewHolder.stepper.maxCount = iCartRvItem.getMaxQuantity()
            recyclerViewHolder.stepper.setStepperInterface(CartStepperListener(recyclerViewHolder,iCartRvItem))
        }

        if (TextUtils.isEmpty(iCartRvItem.getFooterText())) {
            recyclerViewHolder.treatsItemBottomText.visibility = View.GONE
        } else {
            recyclerViewHolder.treatsItemBottomText.visibility = View.VISIBLE
            recyclerViewHolder.treatsItemBottomText.typeface =
                FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            recyclerViewHolder.treatsItemBottomText.text = iCartRvItem.getFooterText()
            // Without a color, the text keeps whatever color the view last had. Color.parseColor
            // throws on a malformed string.
            if (!TextUtils.isEmpty(iCartRvItem.getFooterTextColor())) {
                recyclerViewHolder.treatsItemBottomText.setTextColor(
                    Color.parseColor(iCartRvItem.getFooterTextColor()))
            }
        }
    }
}
