/*
 * Binds restaurant header data into a RestaurantBasicInfoViewHolder, and builds that holder with
 * one of two rating layouts. createViewHolder inflates the basic-info layout and fills the rating
 * ViewStub according to ratingLayoutType. It then hands the listener and viewHolderMode to the
 * holder. bindView reads the holder's own viewHolderMode (1, 2 or 3) to choose title styles, click
 * codes, paddings and which rows appear. The timings, cost, call and link rows are set visible or
 * gone on every bind, so a recycled holder does not keep an earlier item's state. The timing label
 * is assembled from spans, the rating block update is posted to run later, and the core-feature
 * tiles are rebuilt from the grids list.
 */
package app.restaurant.corefeatures

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.RatingData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setImageDataOrHide
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader
import java.util.Locale
import restaurant.corefeatures.InfoClickListener
import restaurant.corefeatures.TimingsClickableSpan
import restaurant.corefeatures.TrailingBlocksUpdater
import unnamed.HolderClickListener

class BasicInfoSnippetRenderer @JvmOverloads constructor(
    private val listener: RestaurantBasicInfoViewHolder.Listener? = null,
    private val ratingLayoutType: Int = 1,
    private val viewHolderMode: Int = 1
) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RestaurantBasicInfoRendererData::class.java) {

    /**
     * The data must be a RestaurantBasicInfoRendererData, or the cast throws. Each step below
     * either sets a view or explicitly hides it.
     */
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val rendererData = data as RestaurantBasicInfoRendererData
        val holder = viewHolder as RestaurantBasicInfoViewHolder?

        super.bindView(rendererData, holder)
        // super.bindView runs even with a null holder, and nothing else is bound in that case.
        if (holder == null) return
        holder.rendererData = rendererData
        val basicInfo = rendererData.restaurantBasicInfoData

        // The safe cast gives null when headerData.data has another type. Everything read from
        // headerExtraData then falls back to hidden or empty text.
        val headerExtraData = basicInfo?.headerData?.data as? RestaurantHeaderExtraData
        val ratingSnippetItem = headerExtraData?.ratingSnippet
        val textData = ZTextData.Companion

        // Mode 1 hides the rating snippet even when snippet data exists. The other modes show it
        // only when data is present.
        if (holder.viewHolderMode == 1) {
            holder.ratingSnippetView?.visibility = View.GONE
        } else if (ratingSnippetItem != null) {
            holder.ratingSnippetView?.visibility = View.VISIBLE
            // This mutates the item's own TagData, so the tiny size stays on the data after this
            // bind.
            if (ratingSnippetItem.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name && ratingSnippetItem.ratingData is TagData) {
                (ratingSnippetItem.ratingData as? TagData)?.let {
                    it.tagSize = "tiny"
                }
            }
            (ratingSnippetItem.ratingData as? RatingData)?.let {
                it.shouldUnderline = true
            }
            holder.ratingSnippetView?.setRatingSnippetItem(ratingSnippetItem)
        } else {
            holder.ratingSnippetView?.visibility = View.GONE
        }

        // Mode 2 uses style 26 with the theme's primary text colour, click codes 2 and 3, and the
        // mini bottom padding. Modes 1 and 3 use style 28 in black, codes 0 and 1, and the extra
        // bottom padding. Any other mode leaves the title, click handlers and padding as they
        // were.
        when (holder.viewHolderMode) {
            2 -> {
                setZTextDataDefault(
                    holder.titleView,
                    textData.create(
                        26,
                        basicInfo?.headerData?.title,
                        colorAttr = android.R.attr.textColorPrimary
                    )
                )

                // The trailing block root and its background image get separate codes, so the
                // listener can tell the two taps apart.
                holder.ratingTrailingBlock?.findViewById<FrameLayout>(com.zomato.ui.lib.R.id.trailing_block_root)?.setOnClickListener(
                    HolderClickListener(2, holder)
                )
                holder.ratingTrailingBlock?.findViewById<ZRoundedImageView>(com.zomato.ui.lib.R.id.bg_image)?.setOnClickListener(
                    HolderClickListener(3, holder)
                )

                holder.itemView.findViewById<ConstraintLayout>(R.id.resBasicInfoParent).setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                )
            }
            1, 3 -> {
                setZTextDataDefault(
                    holder.titleView,
                    textData.create(
                        28,
                        basicInfo?.headerData?.title,
                        colorId = R.color.sushi_black
                    )
                )

                holder.ratingTrailingBlock?.findViewById<FrameLayout>(com.zomato.ui.lib.R.id.trailing_block_root)?.setOnClickListener(
                    HolderClickListener(0, holder)
                )
                holder.ratingTrailingBlock?.findViewById<ZRoundedImageView>(com.zomato.ui.lib.R.id.bg_image)?.setOnClickListener(
                    HolderClickListener(1, holder)
                )

                holder.itemView.findViewById<ConstraintLayout>(R.id.resBasicInfoParent).setPadding(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    0,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                )
            }
            else -> {
            }
        }
        // A fresh Handler is stored on each bind. The TrailingBlocksUpdater is posted to the
        // view's queue, so it runs after bindView returns rather than during it.
        if (rendererData.shouldHideRating.not()) {
            holder.ratingTrailingBlock?.visibility = View.VISIBLE
            holder.ratingHandler = Handler(Looper.getMainLooper())
            holder.ratingTrailingBlock?.post(
                TrailingBlocksUpdater(holder, rendererData)
            )
        } else {
            holder.ratingTrailingBlock?.visibility = View.GONE
        }

        val typeData = basicInfo?.headerData?.subtitle
        // Only mode 2 clamps the subtitle to one line. The other modes pass whatever maxLines the
        // view already has into the text data.
        if (holder.viewHolderMode == 2) {
            holder.typeView.maxLines = 1
        }
        setZTextDataDefault(
            holder.typeView,
            textData.create(
                13,
                typeData,
                colorId = R.color.sushi_grey_800,
                maxLines = holder.typeView.maxLines
            )
        )

        val headerImage = basicInfo?.headerData?.image
        holder.itemView.findViewById<ImageView>(R.id.headerImage)?.setImageDataOrHide(headerImage)

        // builderOpen and builderTimings are built separately and then joined into builderLabel.
        val builderLabel = SpannableStringBuilder("")
        val builderOpen = SpannableStringBuilder("")
        val builderTimings = SpannableStringBuilder("")
        if (headerExtraData != null) {
            // The whole open-status text, including the separator, is tinted with openNow.color,
            // falling back to grey 700. For example, "Open now" becomes "Open now – " in that
            // colour.
            headerExtraData.openNow?.let { openNow ->
                builderOpen.append(openNow.text ?: "")

                // The separator is added only after non-empty text. With empty text the builder
                // stays at length 0, and the span covers the empty range 0 to 0.
                if (openNow.text.isNullOrEmpty().not()) {
                    builderOpen.append(" – ")
                }

                val textColor = ZColorData.create(openNow.color, defaultColorId = R.color.sushi_grey_700)
                    .getColor(holder.itemView.context)

                val span = ForegroundColorSpan(textColor)

                builderOpen.setSpan(span, 0, builderOpen.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (headerExtraData != null && headerExtraData.timingDesc != null) {
            val ttd = headerExtraData.timingDesc
            builderTimings.append(ttd?.text ?: "")
            if (ttd?.text.isNullOrEmpty().not()) {
                // placeholder that is replaced by the down-triangle icon below
                builderTimings.append("\$")
            }

            // The clickable span covers the full timing text, including the placeholder, so a tap
            // anywhere on it is handled. It also receives builderTimings itself.
            val tcs = TimingsClickableSpan(ttd?.color, holder, headerExtraData, builderTimings)
            builderTimings.setSpan(tcs, 0, builderTimings.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The open status always comes before the timings. For example, "Open now – " plus "11am
        // to 11pm" gives "Open now – 11am to 11pm" followed by the placeholder.
        builderLabel.append(builderOpen)
        builderLabel.append(builderTimings)

        // When both parts are empty, the timings row is hidden instead of showing blank text.
        if (TextUtils.isEmpty(builderLabel)) {
            holder.timingsView.visibility = View.GONE
        } else {
            // The movement method is what lets TimingsClickableSpan receive taps.
            holder.timingsView.movementMethod = LinkMovementMethod.getInstance()
            holder.timingsView.setIconText(
                builderLabel,
                arrayOf(holder.timingsView.context.getString(R.string.icon_font_down_triangle_small)),
                null,
                null
            )
            holder.timingsView.visibility = View.VISIBLE
        }

        // basicInfo.timingData is not used for the cost row. Mode 2 shows it in the location row.
        val costData = basicInfo?.timingData
        when {
            // The cost row appears only in modes 1 and 3, as a single line from costForDetails.
            holder.viewHolderMode == 1 || holder.viewHolderMode == 3 -> {
                holder.costView.visibility = View.VISIBLE
                setZTextDataDefault(
                    holder.costView,
                    textData.create(
                        13,
                        headerExtraData?.costForDetails,
                        colorId = R.color.sushi_grey_700,
                        maxLines = 1
                    )
                )
            }
            else -> {
                holder.costView.visibility = View.GONE
            }
        }
        // ratingLayout is set to gone on every bind, whatever the mode.
        holder.ratingLayout.visibility = View.GONE

        // The call button appears only in mode 1 with call data. Its text colour comes from
        // callData.bgColor, or red 400 when that gives no colour.
        if (holder.viewHolderMode == 1 && headerExtraData?.callData != null) {
            holder.callButton.visibility = View.VISIBLE
            holder.callButton?.let { view ->
                view.setTextColor(
                    getColorFromData(
                        view.context,
                        headerExtraData.callData?.bgColor
                    ) ?: ContextCompat.getColor(holder.callButton.context, R.color.sushi_red_400)
                )
            }
            holder.callButton.text = headerExtraData.callData?.suffixIcon?.code
        } else {
            holder.callButton.visibility = View.GONE
        }


        // The location row shows the location in mode 1 and timingData in mode 2. Only the other
        // modes set it gone, and modes 1 and 2 do not set it visible here.
        when (holder.viewHolderMode) {
            1 -> {
                setZTextDataDefault(
                    holder.locationView,
                    textData.create(
                        13,
                        headerExtraData?.location,
                        colorId = R.color.sushi_grey_800
                    )
                )
            }
            2 -> {
                setZTextDataDefault(
                    holder.locationView,
                    textData.create(
                        23,
                        costData,
                        colorId = R.color.sushi_grey_500
                    )
                )
            }
            else -> {
                holder.locationView.visibility = View.GONE
            }
        }

        val linkButtonData = headerExtraData?.linkButtonData
        // With no link data, the link button is hidden, so a recycled holder does not keep showing
        // an earlier link.
        if (linkButtonData != null) {
            // A link button needs non-null, non-empty text. Its link colour and underline both use
            // linkButtonData.color.
            if (linkButtonData.text?.isNotEmpty() == true && linkButtonData.text!!.length > 0) {
                val colorData = ZColorData.create(linkButtonData.color)
                val textColor = colorData.getColor(holder.linkButton.context)
                holder.linkButton.setLinkColor(textColor)
                holder.linkButton.setLinkUnderlineColor(textColor)
                holder.linkButton.setLinkText(linkButtonData.text ?: "")
                holder.linkButton.visibility = View.VISIBLE
            } else {
                holder.linkButton.visibility = View.GONE
            }
        } else {
            holder.linkButton.visibility = View.GONE
        }

        // The old tiles are cleared first so a rebind does not stack new tiles onto old ones. One
        // tile is added per grid entry, in list order, and an entry is skipped if the inflater
        // service cannot be obtained.
        holder.coreFeaturesLayout.removeAllViews()
        basicInfo?.grids?.forEach { coreFeature ->
            (holder.itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.inflate(
                R.layout.item_res_features_menu,
                holder.coreFeaturesLayout,
                false
            )?.let { view ->
                val imageView = view.findViewById<ZCircularImageView>(R.id.image)
                val textView = view.findViewById<ZTextView>(R.id.title)

                // The title is lowercased with the default locale and then its first letter is
                // capitalised. For example, "HOME DELIVERY" becomes "Home delivery".
                textView.text = coreFeature.title?.toLowerCase(Locale.getDefault())?.capitalize()
                ZImageLoader.loadImageSimple(imageView, coreFeature.imageUri?.url)

                // Each tile's listener gets the holder, that tile's feature entry and the tile
                // view.
                view.setOnClickListener(
                    InfoClickListener(holder, coreFeature, view)
                )

                holder.coreFeaturesLayout.addView(view)
            }
        }

        // With no usable bgColor the background is reset to transparent, so an earlier item's
        // colour is cleared.
        val bgColor =
            getColorFromData(holder.itemView.context, basicInfo?.bgColor)
                ?: ResourceHelper.getColor(R.color.color_transparent)
        holder.itemView.setBackgroundColor(
            bgColor
        )

        // ddtTitleView is always bound to o2DdtObject, even when it is null. If only the runner
        // object exists, it is shown in ddtTitleView instead, and runnerTitleView is not bound on
        // that path.
        basicInfo?.run {
            holder.bindTextData(holder.ddtTitleView, basicInfo.o2DdtObject)
            if (basicInfo.o2DdtObject == null && basicInfo.o2Runnerobject != null) {
                holder.bindTextData(holder.ddtTitleView, basicInfo.o2Runnerobject)
            } else {
                holder.bindTextData(holder.runnerTitleView, basicInfo.o2Runnerobject)
            }
        }
    }

    /**
     * The rating layout choice is fixed when the holder is created. bindView later reads the mode
     * the holder was given here.
     */
    override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val parentView = inflater.inflate(R.layout.res_section_basic_info, group, false)

        val ratingLayoutRes =
            if (ratingLayoutType == 0) R.layout.snippet_rating_type_horizontal else R.layout.res_section_rating_snippet
        // The stub's layout must be set before inflate(). inflate() replaces the stub and returns
        // the inflated rating view, which is passed to the holder.
        parentView.findViewById<ViewStub>(R.id.ratingLayout).setLayoutResource(ratingLayoutRes)
        val ratingView = parentView.findViewById<ViewStub>(R.id.ratingLayout).inflate()

        return RestaurantBasicInfoViewHolder(parentView, listener, ratingView, viewHolderMode)
    }

    companion object
}
