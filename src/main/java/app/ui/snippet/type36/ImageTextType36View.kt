/*
 * Shows a horizontally paged carousel of dish cards, one page per entry of the bound item's list,
 * with a dot indicator when there is more than one page. setData builds a fresh ItemPagerAdapter
 * for each non-empty bind. The adapter inflates and fills each card only when the ViewPager asks
 * for that page. Each card is split into a top part and a bottom part. The top part is rendered by
 * ZResCardBaseHelper and drives the card tap, while the bottom part holds the dish image, texts,
 * rating, veg icon and add stepper. All taps go to the optional Type36ItemListener given at
 * construction.
 */
package app.ui.snippet.type36

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.state.AppBridgeHolder
import f.j.b.f.h.a.X3 as trackClick
import app.ui.animation.DataReceiver
import app.ui.callbacks.RestaurantClickListener
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.dpiToPixels
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setAlphaExcludingViews
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.zimageloader.ZImageLoader

/**
 * Receives data through setData; the listener is fixed at construction and shared by every adapter
 * built later.
 */
class ImageTextType36View : ConstraintLayout,
                            DataReceiver<ImageTextSnippetDataType36Item?> {
    private val dotsIndicator: OverflowPagerIndicator
    private val viewPager: ViewPager
    /**
     * May be null; every use goes through a safe call, so with no listener the card and add taps
     * reach nobody, though a card tap still reports tracking.
     */
    val interaction: Type36ItemListener?
    @JvmOverloads
    constructor(
        ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
        interaction: Type36ItemListener? = null,
    ) : super(ctx, attrs, defStyleAttr) {
        this.interaction = interaction
        // Inflating into this must come before the findViewById calls below, since both the
        // indicator and the pager are children of this layout.
        View.inflate(context, R.layout.layout_image_text_snippet_type_36, this)
        dotsIndicator = findViewById(R.id.dotsIndicator)
        viewPager = findViewById(R.id.viewPager)
    }

    override fun setData(data: ImageTextSnippetDataType36Item?) {
        val items = data?.data
        // Null data, a null list and an empty list all return here, leaving any adapter and
        // indicator from an earlier bind in place.
        if (items.isNullOrEmpty()) {
            return
        }
        // A new adapter per bind replaces every page, so no card built for the previous list is
        // reused.
        viewPager.adapter = ItemPagerAdapter(items, interaction, context)
        viewPager.pageMargin = dpiToPixels(context, resources.getDimension(R.dimen.sushi_spacing_mini).toInt())
        // The indicator is attached and made visible only for two or more pages; with one page it
        // keeps whatever visibility it already has.
        if (items.size > 1) {
            dotsIndicator.attachToViewPager(viewPager)
            dotsIndicator.visibility = VISIBLE
        }
    }

    /**
     * Keys each page by its own card View: instantiateItem adds the card to the container and
     * returns it, isViewFromObject compares by equality, and destroyItem removes that same view
     * when the pager drops the page.
     */
    class ItemPagerAdapter(
        var items: List<ImageTextSnippetDataType36>,
        private val interaction: Type36ItemListener?,
        val context: Context,
    ) :
        PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as? View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun getCount(): Int {
            return items.size
        }

        /**
         * Builds one card for position; the top and bottom containers read here are captured by
         * the click handlers set up below.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(container.context)
            val card = inflater.inflate(R.layout.layout_image_text_snippet_type_36_item, container, false)
            val topData =
                items[position].topContainer
            val bottomData =
                items[position].bottomContainer
            val snippetCard: View = card.findViewById(R.id.snippet_card)
            val helper = ZResCardBaseHelper(snippetCard)
            helper.bindData(topData)
            val root: View = card.findViewById(R.id.root)
            // A tap anywhere on the root sends the top container and its click action to the
            // listener, then passes this page's item to the tracking handler if a bridge is set.
            root.setOnClickListener {
                interaction?.onRestaurantClick(topData, topData.clickAction)
                AppBridgeHolder.bridge?.trackingHandler?.trackClick(items[position])
            }
            val bgImageView: ZRoundedImageView? = card.findViewById(R.id.bg_image)
            bgImageView.setImageDataDefault(topData.imageData)
            val dishImageView: ZRoundedImageView? = card.findViewById<ZRoundedImageView?>(R.id.image_view)
            val vegNonVegIconView: ImageView = card.findViewById(R.id.veg_non_veg_icon)
            val vegNonVegIconLayoutParams: FrameLayout.LayoutParams =
                (vegNonVegIconView.layoutParams as FrameLayout.LayoutParams)
            // With a dish image the veg icon gets a right margin of sushi_spacing_between, keeping
            // it apart from the image; without one the image is gone and the margin drops to 0.
            if (bottomData.imageData != null) {
                dishImageView.setImageDataDefault(bottomData.imageData)
                dishImageView?.visibility = View.VISIBLE
                vegNonVegIconLayoutParams.rightMargin =
                    context.getPixelOffset(R.dimen.sushi_spacing_between)
            } else {
                dishImageView?.visibility = View.GONE
                vegNonVegIconLayoutParams.rightMargin = 0
            }
            // Reassigning the params applies the changed margin to the icon.
            vegNonVegIconView.layoutParams = vegNonVegIconLayoutParams
            val titleTextView: ZTextView? = card.findViewById(R.id.dish_title)
            titleTextView.setTextDataDefault(bottomData.titleData)
            val priceView: ZTextView? = card.findViewById(R.id.subtitle2)
            priceView.setTextDataDefault(bottomData.subtitle2Data)
            val discountPriceView: ZTextView? = card.findViewById(R.id.subtitle1)

            // A struck-through price is shown only for non-blank subtitle text, and the span
            // covers the whole string, e.g. text "250" gets a span from 0 to 3; blank or missing
            // text leaves subtitle1 as the layout defines it.
            bottomData.subtitleData?.text?.takeIf { it.isNotBlank() }?.let {
                val priceCleaned = bottomData.subtitleData?.text
                val priceSpannableString =
                    SpannableString(priceCleaned)
                priceSpannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                discountPriceView?.setTextColor(
                    ContextCompat.getColor(
                        discountPriceView.context,
                        R.color.sushi_grey_500,
                    ),
                )

                discountPriceView?.setTextViewType(21)
                discountPriceView?.text = priceSpannableString
                discountPriceView?.visibility = View.VISIBLE
            }
            val dishDesc1: ZTextView? = card.findViewById(R.id.subtitle3)
            // subtitle3 and subtitle4 are applied only when present, so missing data keeps the
            // layout defaults; subtitle4 goes into the dish_desc view, which is then made visible.
            bottomData.subtitle3Data?.let {
                dishDesc1.setTextDataDefault(it)
            }
            val dishDesc2: ZTextView? = card.findViewById(R.id.subtitle4)
            val dishDesc3: ZTextView? = card.findViewById(R.id.dish_desc)
            bottomData.subtitle4Data?.let {
                dishDesc3?.setTextDataDefault(it)
                dishDesc3?.visibility = View.VISIBLE
            }
            val avgRatingView: ZMenuRating = card.findViewById(R.id.dish_rating_average)
            // The rating view starts hidden and is shown only when rating data exists; in that
            // case the rating's tag text also fills the subtitle4 view.
            avgRatingView.visibility = View.GONE
            val ratingSnippetData: RatingSnippetItemData? = bottomData.ratingData
            if (ratingSnippetData != null) {
                val ratingData = ratingSnippetData.ratingData as RatingData
                avgRatingView.setRating(ratingData.value!!)
                dishDesc2.setTextDataDefault(ratingData.tagText)
                avgRatingView.visibility = View.VISIBLE
            }
            val customisationView: ZTextView = card.findViewById(R.id.dish_customisation)
            customisationView.setTextDataDefault(bottomData.subtitle5Data)

            // When a left image exists its URL is loaded into the veg/non-veg icon; otherwise the
            // icon is hidden.
            if (bottomData.leftImage != null) {
                ZImageLoader.loadImage(vegNonVegIconView, null, bottomData.leftImage?.url)
                vegNonVegIconView.visibility = View.VISIBLE
            } else {
                vegNonVegIconView.visibility = View.GONE
            }
            // The card is added to the container before being returned, as the PagerAdapter
            // contract requires.
            container.addView(card)
            val customStepper: ZStepper = card.findViewById(R.id.dish_stepper)
            // Clears the background of the stepper's add button, if that child exists.
            customStepper.findViewById<View>(R.id.button_add)?.setBackgroundResource(0)

            // when isInActive is true the item is dimmed and the stepper disabled, otherwise add clicks are handled
            val rootView: ViewGroup = card.findViewById(R.id.root_view)
            // Only an explicit true dims the card; null and false both take the active branch.
            if (bottomData.isInActive == true) {
                // Dims the whole card to 30% opacity, with no views excluded.
                rootView.setAlphaExcludingViews(
                    0.3f,
                    null,
                )
                customStepper.setInactive()
                customStepper.setOnClickListener(null)
            } else {
                customStepper.setActive()
                // Only adding is wired: onAddClicked hands this page's bottom container to the
                // listener, while remove and max-count events do nothing.
                customStepper.setStepperInterface(
                    object : ZStepper.StepperInterface{
                        override fun onAddClicked() {
                            interaction?.onType36ItemClicked(items[position].bottomContainer)
                        }
                        override fun onRemoveClicked() {}
                        override fun onMaxCountReached() {}

                    },
                )
            }
            return card
        }
    }
    /**
     * Extends RestaurantClickListener, so one listener receives card taps through
     * onRestaurantClick and add taps through onType36ItemClicked.
     */
    interface Type36ItemListener : RestaurantClickListener {
        fun onType36ItemClicked(item: ImageTextSnippetDataType38)
    }
}
