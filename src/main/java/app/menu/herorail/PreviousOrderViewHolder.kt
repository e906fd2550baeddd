/*
 * Renders one previous-order card in a RecyclerView. bindItems rebuilds itemContainer with one row
 * per OrderItem from createItemView, cut off at maxLimit by a clickable "+N more" row. bind sets
 * the optional stepper's count, active state, visibility and callbacks. Neither method calls the
 * other or sets previousOrderData, yet the stepper callbacks take their item list from that field,
 * so it must be assigned before add or remove taps can reach PreviousOrderListener.
 */
package app.menu.herorail

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.makeramen.roundedimageview.RoundedImageView
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.atom.ZTruncatedTextView
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class PreviousOrderViewHolder(itemView: View,
                              val listener: PreviousOrderListener) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val DEFAULT_COUNT = 0
    }

    val headerContainer: LinearLayout = itemView.findViewById(R.id.header)

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    /**
     * Nullable because the layout may lack the stepper; every use is a safe call, so such a card
     * just has no action button.
     */
    val actionButton: ZStepper? = itemView.findViewById(R.id.action_button)
    val itemContainer: LinearLayout = itemView.findViewById(R.id.item_container)
    val dishOriginalPriceView: ZTextView? = itemView.findViewById(R.id.dish_original_price)

    /**
     * Supplies the items sent to the listener on stepper taps; while it is null those taps are
     * dropped.
     */
    var previousOrderData: PreviousOrderRailRVData? = null

    init {
        actionButton?.setCountType(0)
    }

    /**
     * Builds a detached row for one order item; isLast only changes padding, and bindItems adds
     * the result to the container.
     */
    fun createItemView(context: Context, data: OrderItem, isLast: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_prev_orders_item, null)

        view.findViewById<ZTextView>(R.id.titleTextView).apply {
            text = "${data.quantity} x ${data.item_name}"
        }

        val imageView = view.findViewById<RoundedImageView>(R.id.image)
        // With an image, the dietary icon goes on the image's own icon view and the main one is
        // hidden; without one, the main icon carries it, so at most one of the two shows.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            imageView.setImageDataDefault(ImageData(data.imageUrl, aspectRatio = 1.33f))
            imageView.visibility = View.VISIBLE
            //Add veg-nonveg icon
            view.findViewById<ZImageView>(R.id.veg_non_veg_icon).setImageDataOrHideDefault(ImageData(data.resultantDietaryTagImageUrl ?: ""))
            view.findViewById<ZImageView>(R.id.veg_non_veg_icon_main).apply {
                visibility = View.GONE
            }
        } else {
            imageView.visibility = View.GONE
            view.findViewById<ZImageView>(R.id.veg_non_veg_icon_main).setImageDataOrHideDefault(ImageData(data.resultantDietaryTagImageUrl ?: ""))
            view.findViewById<ZImageView>(R.id.veg_non_veg_icon).apply {
                visibility = View.GONE
            }
        }
        val customisationTextView = view.findViewById<ZTruncatedTextView>(R.id.dish_customisation)

        if (!TextUtils.isEmpty(data.choice_text)) {
            view.findViewById<ZTruncatedTextView>(R.id.dish_customisation).apply {
                text = data.choice_text
                visibility = View.VISIBLE
            }
        } else {
            customisationTextView.visibility = View.GONE
        }

        // The last row gets a nano bottom padding; an imageless last row also moves its title down
        // by nano, taking the title's left, right and bottom padding from the row itself.
        if (isLast) {

            // add padding to the view if it is the last item
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            )

            if (TextUtils.isEmpty(data.imageUrl)) {
                view.findViewById<ZTextView>(R.id.titleTextView).setPadding(
                    view.paddingLeft,
                    ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }
        return view
    }

    fun bindItems(data: PreviousOrderRailRVData) {
        // Cleared first because a recycled holder still holds the rows of its previous card.
        itemContainer.removeAllViews()
        // With maxLimit > 0, indices below it get rows, the index equal to it gets the "more" row
        // and later items are skipped; e.g. 5 items and maxLimit 3 give three rows plus "+2 more
        // items". Since isLast tests the real last index, a cut list has no row with last-item
        // padding. With maxLimit 0 or less, every item gets a row.
        data.porItems.forEachIndexed { index, item ->
                if (data.maxLimit > 0) {
                    if (index < data.maxLimit) {
                        itemContainer.addView(createItemView(itemView.context, item, index == data.porItems.size - 1), index)
                    } else if (index == data.maxLimit) {
                        // Counts every item not shown as a row; a count of 1 picks the singular
                        // item string.
                        val remainingItems = data.porItems.size - data.maxLimit
                        val moreItemsView = LayoutInflater.from(itemView.context).inflate(R.layout.item_res_text_generic, null)
                        moreItemsView.findViewById<ZTextView>(R.id.title).setZTextDataDefault(
                            ZTextData.create(
                                23,
                                text = ResourceHelper.getStringWithArgs(
                                    R.string.plus_n_more_items,
                                    remainingItems,
                                    ResourceHelper.getString(if (remainingItems == 1) R.string.item else R.string.items)
                                ),
                                colorRes = R.color.sushi_red_500
                            )
                        )
                        // hide the subtitle
                        moreItemsView.findViewById<ZTextView>(R.id.subtitle).apply {
                            visibility = View.GONE
                        }

                        // add padding to the view
                        moreItemsView.setPadding(
                            0,
                            ResourceHelper.getDimensionPixelSize(R.dimen.padding_medium),
                            ResourceHelper.getDimensionPixelSize(R.dimen.padding_medium),
                            ResourceHelper.getDimensionPixelSize(R.dimen.padding_small)
                        )
                        // Only the "more" row is made clickable here, through a
                        // RailItemClickListener built from this holder and the rail data.
                        moreItemsView.setOnClickListener(RailItemClickListener(this@PreviousOrderViewHolder, data))
                        itemContainer.addView(moreItemsView, index)
                    }
                } else {
                    itemContainer.addView(createItemView(itemView.context, item, index == data.porItems.size - 1), index)
                }

        }
    }

    /**
     * A fresh StepperInterface is set on each call, so the callbacks test the disabled flag of the
     * data from the latest bind.
     */
    fun bind(data: PreviousOrderRailRVData) {
        actionButton?.apply {
            count = if (data.itemsAdded) { 1 } else { 0 }
        }
        // Only an isActionDisabled of exactly 1 makes the button inactive; any other value, or no
        // buttonData, leaves it active.
        if(data.buttonData != null && data.buttonData?.isActionDisabled == 1) {
            actionButton?.setInactive()
        }
        else {
            actionButton?.setActive()
        }
        actionButton?.apply {
            stepperInterface = object : ZStepper.StepperInterface {
                override fun onRemoveClicked() {
                    // Forwarded only when previousOrderData is set and the bound data is not
                    // disabled, carrying the whole porItems list.
                    previousOrderData?.takeIf {
                        (data.buttonData == null || data.buttonData?.isActionDisabled != 1)
                    }?.let { it ->
                        listener.onPreviousOrderRemoveClicked(it.porItems)
                    }
                }

                override fun onAddClicked() {
                    previousOrderData?.takeIf {
                        (data.buttonData == null || data.buttonData?.isActionDisabled != 1)
                    }?.let { it ->
                        listener.onPreviousOrderAddClicked(it.porItems)
                    }
                }

                override fun onMaxCountReached() {
                    // Nothing to implement
                }
            }
        }
        // Without buttonData the stepper is hidden, whatever active state was set above.
        if(data.buttonData == null) actionButton?.visibility = View.GONE
        else actionButton?.visibility = View.VISIBLE
    }

    /**
     * Each add or remove tap delivers the previous order's full item list, never a single item.
     */
    interface PreviousOrderListener {
        fun onPreviousOrderAddClicked(items: List<OrderItem>)
        fun onPreviousOrderRemoveClicked(items: List<OrderItem>)
    }
}
