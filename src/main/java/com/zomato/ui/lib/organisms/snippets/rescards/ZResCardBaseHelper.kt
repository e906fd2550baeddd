/*
 * Binds a restaurant-card data object onto one card view whose layout may contain any subset of
 * the known child views. A nested holder looks up those views once, and the outer helper's setData
 * fills them in a fixed order. setData resets the shared span builder, applies the inactive or
 * active look, stores the data as currentData and fills texts, images and tags. It detects
 * optional features with safe casts to the Has* interfaces, then runs the holder's action-button,
 * click, toggle and tag binders and finally forwards the data to a lazily chosen bottom container.
 * The click listener set through setRestaurantListener lives on the holder, and updateToggle reads
 * currentData, so both depend on an earlier setData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherResBottomContainerVHImpl
import com.zomato.ui.lib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.snippets.ZMultiTagView
import com.zomato.ui.lib.utils.addVerticalSubtitles
import com.zomato.ui.lib.utils.appendVerticalSubtitles
import com.zomato.ui.lib.utils.buildIconTextSpan
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getButtonSizeType
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getPlaceholderDrawableDefault
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.getTextBounds
import com.zomato.ui.lib.utils.getTextBoundsDefault
import com.zomato.ui.lib.utils.getTextSizeForButtonDimension
import com.zomato.ui.lib.utils.parseColorOrDefault
import com.zomato.ui.lib.utils.setAlphaExcludingViews
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setMarkdownTextData
import com.zomato.ui.lib.utils.setRoundOutline
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setTextDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.ui.lib.utils.sizeNameToValue
import com.zomato.ui.lib.utils.setImageAspectLayout
import com.zomato.zimageloader.ZImageLoader
import app.rescard.data.ActionItem1ClickListener
import app.rescard.data.ActionItem2ClickListener
import app.rescard.data.HasActionButtons
import app.rescard.data.HasBottomSubtitle
import app.rescard.data.HasBottomTags
import app.rescard.data.HasHorizontalSubtitles
import app.rescard.data.HasImageBottomRightTag
import app.rescard.data.HasImageTopLeftTag
import app.rescard.data.HasImageTopTagText
import app.rescard.data.HasMultiTagData
import app.rescard.data.HasSeparatorColor
import app.rescard.data.HasRightInfoTitle
import app.rescard.data.HasFooterSeparatorColor
import app.rescard.data.HasSubtitle2
import app.rescard.data.HasTextStripData
import app.rescard.data.HasTopTags
import app.rescard.data.HasVerticalSubtitles
import app.ui.lib.kit.snippets.rescard.data.bottom.BottomContainerVH
import app.rescard.data.switcher.WalletViewModel
import app.restaurant.cart.switcher.BottomContainerPresenter
import app.ui.recycler.decor.ButtonBinder as ToggleButtonBinder
import app.ui.callbacks.BaseListener
import app.ui.callbacks.RestaurantClickListener
import app.ui.callbacks.ToggleListener
import app.ui.snippet.toggle.TogglePayload
import app.toast.RatingSizeProvider
import kotlin.math.round

/**
 * Wraps one inflated card view; the holder and the bottom container are created per instance and
 * reused by every setData call on it.
 */
open class ZResCardBaseHelper(view: View) {
    /**
     * Every lookup is nullable because card layouts differ in which ids they contain; each binding
     * step skips a view its layout lacks.
     */
    open class BaseViewHolder(val view: View) {
        val infoTitle: ZTextView? = view.findViewById(R.id.info_title)
        val container: ConstraintLayout? = view.findViewById(R.id.container)
        val featureIconBottom: ZCircularImageView? = view.findViewById(R.id.featureIconBottom)
        val title: ZTextView? = view.findViewById(R.id.title)
        val subtitle: ZTextView? = view.findViewById(R.id.subtitle)
        val subtitle2: ZTextView? = view.findViewById(R.id.subtitle2)
        val horizontalSubtitles: ZTextView? = view.findViewById(R.id.horizontal_subtitles)
        val verticalSubtitlesLL: LinearLayout? = view.findViewById(R.id.verticalSubtitlesLL)
        val verticalSubtitle: ZTextView? = view.findViewById(R.id.vertical_subtitle)
        val bottomSubtitle: ZTextView? = view.findViewById(R.id.bottom_subtitle)
        val rightInfoTitle: ZTextView? = view.findViewById(R.id.right_info_title)
        val image: ImageView? = view.findViewById(R.id.image)
        val imageContainer : FrameLayout? = view.findViewById(R.id.imageContainer)
        val imageTagText: ZTextView? = view.findViewById(R.id.image_tag_text)
        val imageTag: View? = view.findViewById(R.id.image_tag)
        val actionButton1: ZButton? = view.findViewById(R.id.action_button_1)
        val actionButton2: ZButton? = view.findViewById(R.id.action_button_2)
        val adTag: ZTag? = view.findViewById(R.id.adTag)
        val rightAction: ZButton? = view.findViewById(R.id.rightAction)
        val ratingSnippet: RatingSnippetItem? = view.findViewById(R.id.ratingSnippet)
        val topRightTag: ZTag? = view.findViewById(R.id.top_right_tag)
        val topLeftTag: ZTag? = view.findViewById(R.id.top_left_tag)
        val bottomRightTag: ZImageTagView? = view.findViewById(R.id.bottom_right_tag)
        val bottomTagsView: FlexboxLayout? = view.findViewById(R.id.bottom_tags_view)
        val topTagsView: FlexboxLayout? = view.findViewById(R.id.top_tags_view)
        val multiTagView: ZMultiTagView? = view.findViewById(R.id.multitag_view)
        val separator2: View? = view.findViewById(R.id.separator2)
        val separator1: View? = view.findViewById(R.id.separator1)
        val textStripLayout: View? = view.findViewById(R.id.textStripLayout)
        val textStrip: ZTextView? = view.findViewById(R.id.textStrip)
        val topTag1: ZTag? = view.findViewById(R.id.top_tag1)
        val topTag2: ZTag? = view.findViewById(R.id.top_tag2)
        /**
         * Reused span buffer for the single vertical-subtitle text view; setData clears it first,
         * so each bind starts from empty rather than appending to the previous card's text.
         */
        val items = SpannableStringBuilder()


        /**
         * Assigned by setData before any sub-binder runs, and read later by the click lambda, the
         * top-tag width estimate in setTags and updateToggle.
         */
        var currentData: ZResCardBaseData? = null
        var restaurantListener: BaseListener? = null


        /**
         * Installs a listener only when restaurantListener is a RestaurantClickListener. The
         * lambda reads currentData when the click happens, so a later setData changes what is
         * reported without reinstalling. The view is clickable only with both a listener and a
         * clickAction on the current data.
         */
        fun setClickListener(actionItemData: ActionItemData?) {
            if (restaurantListener !is RestaurantClickListener) {
                return
            }
            view.setOnClickListener { (restaurantListener as RestaurantClickListener).onRestaurantClick(currentData, actionItemData) }
            view.isClickable = restaurantListener != null && currentData?.clickAction != null
        }



        /**
         * The size name becomes one dimension used both for the button and for the icon span's
         * text size. A prefix icon wins and sits on the left. Otherwise the suffix icon code is
         * used on the right, falling back to the left-triangle icon resource when neither icon is
         * set. A null text leaves the button's existing text, but colour, visibility, type and
         * dimension are always applied.
         */
        fun setButtonData(button: ZButton, data: ButtonData, text: String?, @ColorInt color: Int, type: String?, size: String?) {
            val dimension = sizeNameToValue(size)
            val isLeft = data.prefixIcon != null
            val iconCode = (if (isLeft) data.prefixIcon?.code else data.suffixIcon?.code)
                ?: button.resources.getString(R.string.icon_font_left_triangle_small)
            text?.let {
                button.text = buildIconTextSpan(
                    button.context,
                    isLeft,
                    iconCode,
                    text,
                    button.getTextSizeForButtonDimension(dimension),
                    color,
                    true
                )
            }
            button.setButtonColor(color)
            button.visibility = View.VISIBLE
            button.buttonType = getButtonSizeType(type)
            button.setButtonDimension(dimension)
        }

        /**
         * Binds up to two buttons from the first two entries of HasActionButtons; a missing or
         * empty list hides both.
         */
        fun setActionButtons(data: ZResCardBaseData) {
            if (actionButton1 == null && actionButton2 == null) {
                // There is no action button in the snippet
                return
            }
            // takeIf turns an empty list into null, so an empty list takes the same hiding path as
            // a card without HasActionButtons.
            val actionButtonsData = (data as? HasActionButtons)?.actionButtons?.takeIf { it.isNotEmpty() }
            if (actionButtonsData != null) {
                // Update action button 1
                val bgColor1 = actionButton1?.context?.getColorFromData(
                    actionButtonsData[0].bgColor
                ) ?: ContextCompat.getColor(actionButton1?.context!!, R.color.sushi_red_400)

                // Button 1 always gets entry 0. Its click handler receives the entry, the button,
                // this holder, the whole list and the resolved colour, falling back to
                // sushi_red_400 when bgColor does not resolve.
                actionButton1?.let { b1 ->
                    actionButtonsData.getOrNull(0)?.let {
                        setButtonData(b1, it, it.text, bgColor1, it.type, it.size)
                        b1.setOnClickListener(ActionItem1ClickListener(it, b1, this, actionButtonsData, bgColor1))
                    }
                }
                // Button 2 is bound only when the list has at least two entries; with one entry it
                // is set GONE so a recycled view does not keep stale data.
                if (actionButtonsData.size > 1) {
                    // Update action button 2
                    val bgColor2 = actionButton1?.context?.getColorFromData(
                        actionButtonsData[1].bgColor
                    ) ?: ContextCompat.getColor(view.context, R.color.sushi_red_400)

                    actionButton2?.let { b2 ->
                        actionButtonsData.getOrNull(1)?.let {
                            setButtonData(b2, it, it.text, bgColor2, it.type, it.size)
                            b2.setOnClickListener(ActionItem2ClickListener(it, b2, this, actionButtonsData, bgColor2))
                        }
                    }
                } else {
                    actionButton2?.visibility = View.GONE
                }
                // separator2 is visible whenever at least one button is shown; the no-button path
                // below uses INVISIBLE, which keeps its space in the layout.
                separator2?.visibility = View.VISIBLE
                return
            }

            actionButton1?.visibility = View.GONE
            actionButton2?.visibility = View.GONE
            separator2?.visibility = View.INVISIBLE
        }

        /**
         * Rebuilds the bottom and top tag rows, positions topTag1 and binds the multi-tag view. It
         * must run after the top-left tag is bound, because its margin choice reads that tag's
         * visibility.
         */
        fun setTags(data: ZResCardBaseData) {
            // Bottom tags are drawn only with a non-empty list and a bottom_tags_view in the
            // layout; otherwise the row is set GONE.
            val bottomTagsData = (data as? HasBottomTags)?.bottomTags?.takeIf { it.isNotEmpty() && bottomTagsView != null }

            bottomTagsData?.let { bottomTag ->
                bottomTagsView?.visibility = View.VISIBLE
                bottomTagsView?.removeAllViews()
                val inflater = LayoutInflater.from(bottomTagsView?.context)
                // Up to 3 width-budget passes pick which tags fit; see fitTags for how the passes
                // consume the list.
                val filteredBottomTags = bottomTag.fitTags(limit = 3)
                // For a V2RestaurantCardDataType3 only the first tag (index 0) gets the solid
                // filled style; the rest are stroked.
                filteredBottomTags.forEachIndexed { index: Int, it: TagData ->

                    val tagView = createTagView(
                        tag = it,
                        tagsLayout = bottomTagsView!!,
                        inflater = inflater,
                        marginRes = R.dimen.sushi_spacing_macro,
                        paddingRes = R.dimen.sushi_spacing_micro,
                        isVRCData3 = (data is V2RestaurantCardDataType3) && index == 0
                    )
                    // Layout params are adjusted after addView because the view carries none until
                    // the FlexboxLayout supplies its defaults on add. flexShrink 0 stops tags from
                    // being squeezed narrower than their text.
                    bottomTagsView.addView(tagView)
                    (tagView.layoutParams as? FlexboxLayout.LayoutParams)?.apply { marginEnd = bottomTagsView?.context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0 }
                    (tagView.layoutParams as? FlexboxLayout.LayoutParams)?.apply { topMargin = bottomTagsView?.context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0 }
                    (tagView.layoutParams as? FlexboxLayout.LayoutParams)?.apply { flexShrink = 0f }

                }
            } ?: run {
                // Hidden rather than emptied; the old children stay until the next non-empty bind
                // calls removeAllViews.
                bottomTagsView?.visibility = View.GONE
            }

            // setting the top tag
            val topTags = (data as? HasTopTags)?.topTags?.takeIf { it.isNotEmpty() }

            // Top tags fill both the flex row and the two fixed tags topTag1/topTag2 from the same
            // list.
            if (topTags != null) {
                topTagsView?.apply {
                    // The reserved width is the image top tag's text width at the tiny tag text
                    // size, plus two nano paddings and one nano gap. fitTags subtracts it from the
                    // budget once per tag, not once per row.
                    visibility = View.VISIBLE
                    removeAllViews()
                    val inflater = LayoutInflater.from(context)
                    //Dynamically scaling Max tags to be shown
                    // as well as truncating
                    val imageTagWidth = getTextBoundsDefault(
                        (currentData as? HasImageTopTagText)?.imageTopTagText?.tagText?.text ?: "",
                        container?.context?.getPixelOffset(R.dimen.sushi_tag_tiny_textsize)?.toFloat() ?: 0f
                    ).width() + 2 * (container?.context?.getPixelOffset(R.dimen.sushi_spacing_nano) ?: 0) +
                            (container?.context?.getPixelOffset(R.dimen.sushi_spacing_nano) ?: 0)

                    // Two width passes. For example, with a budget of 900, tag costs of 300 each
                    // and a reserved width of 100, each pass keeps two tags (500, then 100 left)
                    // and breaks on the third (-300).
                    topTags.fitTags(limit = 2, reservedWidth = imageTagWidth).forEachIndexed { _, it ->

                        val tagView = createTagView(
                            tag = it,
                            tagsLayout = this,
                            inflater = inflater,
                            marginRes = R.dimen.sushi_spacing_micro,
                            paddingRes = R.dimen.sushi_spacing_micro,
                            isVRCData3 = false
                        )
                        addView(tagView)
                        (tagView.layoutParams as? FlexboxLayout.LayoutParams)?.apply { marginEnd = context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0 }
                        (tagView.layoutParams as? FlexboxLayout.LayoutParams)?.apply { topMargin = context?.getPixelOffset(R.dimen.sushi_spacing_mini) ?: 0 }
                        (tagView.layoutParams as? FlexboxLayout.LayoutParams)?.apply { flexShrink = 0f }

                    }
                }

                // The fixed tags take entries 0 and 1 of the full list, independent of how many
                // tags fitTags kept; with a single tag, topTag2 receives null.
                topTag1?.bindTagData(topTags.getOrNull(0))
                topTag2?.bindTagData(topTags.getOrNull(1))
            } else {
                // All three top-tag views are hidden when the card has no top tags.
                topTagsView?.visibility = View.GONE
                topTag1?.visibility = View.GONE
                topTag2?.visibility = View.GONE
            }

            // When the layout has a top-left tag that is GONE, topTag1 takes the larger page-side
            // top margin, otherwise the micro margin. The top-left tag's visibility was already
            // set for this data earlier in setData.
            if (topLeftTag != null && topLeftTag.visibility == View.GONE)
                topTag1?.setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_page_side)
            else
                topTag1?.setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_micro)

            // setting multiTagView

            multiTagView?.setMultiTagDataWithVisibility((data as? HasMultiTagData)?.multiTagData)
        }

        /**
         * Creates a new single-line tag text view with middle ellipsis. marginRes is applied as
         * horizontal padding and paddingRes as vertical padding. The colour comes from
         * tagColorData and falls back to sushi_red_400.
         */
        fun createTagView(
            tag: TagData,
            tagsLayout: FlexboxLayout,
            inflater: LayoutInflater,
            @DimenRes marginRes: Int,
            @DimenRes paddingRes: Int,
            isVRCData3: Boolean = false
        ): View {
            val tagView =
                ZTextView(tagsLayout.context, null).apply {
                    setTextViewType(21)
                    setTextColor(ContextCompat.getColor(tagsLayout.context, R.color.sushi_white))
                    setTextDataDefault(tag.tagText)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.MIDDLE
                    setPadding(tagsLayout.context.getPixelOffset(marginRes), tagsLayout.context.getPixelOffset(paddingRes), tagsLayout.context.getPixelOffset(marginRes), tagsLayout.context.getPixelOffset(paddingRes))

                }

            // Filled style: the colour becomes a solid background clipped to a rounded outline
            // with the nano radius.
            if(isVRCData3) {
                tagView.setBackgroundColor((tagsLayout.context.getColorFromData(tag.tagColorData)) ?: ContextCompat.getColor(tagsLayout.context, R.color.sushi_red_400))
                tagView.setRoundOutline(tagsLayout.context.getPixelOffset(R.dimen.sushi_spacing_nano).toFloat())
            } else {
                // Stroked style: the same resolved colour is passed as both fill and stroke
                // colour, with the nano corner radius.
                setStrokedBackgroundDefault(
                    tagView,
                    (tagsLayout.context.getColorFromData(tag.tagColorData)) ?: ContextCompat.getColor(tagsLayout.context, R.color.sushi_red_400),
                    tagsLayout.context.getPixelOffset(R.dimen.sushi_spacing_nano).toFloat(),
                    (tagsLayout.context.getColorFromData(tag.tagColorData)) ?: ContextCompat.getColor(tagsLayout.context, R.color.sushi_red_400),
                    0
                )
            }

            return tagView
        }

        /**
         * Greedy fit by measured width. Each of the limit passes starts a fresh budget of screen
         * width minus three page-side spacings and one macro spacing. It takes tags in order while
         * the budget stays positive. The index is shared across passes, so limit caps the passes,
         * not the tag count. A tag that does not fit ends the current pass without advancing, and
         * the next pass retries it.
         */
        fun List<TagData>.fitTags(limit: Int, reservedWidth: Int = 0): List<TagData> {
            val list = ArrayList<TagData>()
            var index = 0
            repeat(limit) {
                var remainingWidth =
                    bottomContextWidth() - (3 * (container?.context?.getPixelOffset(R.dimen.sushi_spacing_page_side) ?: 0)) - (container?.context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0) // padding set for container
                // A tag whose cost alone exceeds a full budget never fits, so every remaining pass
                // breaks on it and all later tags are dropped.
                while (remainingWidth > 0 && index < this.size) {
                    val text = this[index].tagText?.text ?: ""
                    val fontSize = container?.context?.getPixelOffset(R.dimen.sushi_textsize_100)?.toFloat() ?: 0f
                    val font = ResourcesCompat.getFont(view.context, R.font.okra_medium)
                    // The font size and font are re-read for each tag and are the same every time:
                    // sushi_textsize_100 in okra_medium. Without a container the size is 0 and the
                    // budget is 0, so the result is empty.
                    val tagWidth = (getTextBounds(text, fontSize, font).width())
                    val horizontalPadding = 2 * (container?.context?.getPixelOffset(R.dimen.sushi_spacing_micro) ?: 0) // padding set for textView
                    val spacing = container?.context?.getPixelOffset(R.dimen.sushi_spacing_macro) ?: 0 // spacing set for text view
                    // Example: budget 1000 and costs 400, 400, 400, 400 with limit 2. Pass one
                    // keeps tags 1 and 2 (600, 200) and breaks on the third (-200). Pass two
                    // restarts at 1000 and keeps tags 3 and 4, so all four are returned.
                    remainingWidth -= tagWidth + horizontalPadding + spacing + reservedWidth
                    if (remainingWidth > 0) {
                        list.add(this[index])
                        index += 1
                    } else break
                }
            }
            return list
        }

        /**
         * Uses the container's context for the screen width; with no container view it returns 0,
         * which empties every fitTags result.
         */
        private fun bottomContextWidth() = container?.context?.let {  it.getScreenWidth() } ?: 0

        /**
         * Only the "bookmark" type changes the icon, choosing the fill or line glyph from
         * isBookmarked; any other type leaves the button unchanged.
         */
        fun updateBookmarkIcon(isBookmarked: Boolean, type: String) {
            rightAction?.apply {
                when (type) {
                    "bookmark" -> {
                        if (isBookmarked)
                            setIconFont(
                                this,
                                context.getString(R.string.icon_font_bookmark_fill)
                            )
                        else
                            setIconFont(
                                this,
                                context.getString(R.string.icon_font_bookmark_line)
                            )
                    }
                }
            }
        }
    }

    /**
     * Built once from the same view that is passed to the helper, so repeated setData calls reuse
     * the same view references.
     */
    val holder = BaseViewHolder(view)

    /**
     * A layout with circular_views_switcher uses the circular switcher's presenter, and any other
     * layout uses the view-switcher version. It is made lazily on the first setData.
     */
    val viewSwitcherVH: BottomContainerVH<ResBottomContainer, ZResCardBaseData> by lazy {
        if(view.findViewById<View>(R.id.circular_views_switcher) != null) BottomContainerPresenter(view)
        else ViewSwitcherResBottomContainerVHImpl(view)
    }

    /**
     * Writes the new state into currentData's toggle model so a later rebind from the same data
     * shows it. It then swaps the icon. With no current data the type is empty, so the icon is
     * left unchanged.
     */
    fun updateToggle(payload: TogglePayload) {
        holder.apply {
            currentData?.rightToggleButton?.isSelected = payload.state
            updateBookmarkIcon(payload.state,currentData?.rightToggleButton?.toggleType ?: "")
        }
    }

    /**
     * Same as setData; the third argument becomes the action data reported by the card click.
     */
    fun bindData(t: ZResCardBaseData?, updateMarginForAttachedActionbuttons: Boolean = true, secondaryClickAction: ActionItemData? = null) = setData(t, updateMarginForAttachedActionbuttons, secondaryClickAction)

    /**
     * Binds t onto the card. A null t skips every view update but still forwards null to the
     * bottom container.
     */
    fun setData(t: ZResCardBaseData?, updateMarginForAttachedActionbuttons: Boolean = true, data : ActionItemData? = null) {
        holder.items.clear()
        // The inactive look is a zero-saturation (grey) filter on the image plus 0.7 alpha through
        // setAlphaExcludingViews, with the non-null infoTitle, image and verticalSubtitle passed
        // as the excluded views.
        val isInactive = t?.isInActive == true
        if (isInactive) {
            holder.image?.let {
                it.colorFilter = ColorMatrix().apply {
                    setSaturation(0f)
                }.let(::ColorMatrixColorFilter)
            }
            (holder.view as? ViewGroup).setAlphaExcludingViews(0.7f, null, *listOfNotNull(holder.infoTitle, holder.image, holder.verticalSubtitle).toTypedArray())
        }
        else {
            // The active branch explicitly restores saturation 1 and alpha 1; without it a reused
            // view bound inactive earlier would stay grey and faded.
            holder.image?.let {
                it.colorFilter = ColorMatrix().apply {
                    setSaturation(1f)
                }.let(::ColorMatrixColorFilter)
            }
            (holder.view as? ViewGroup).setAlphaExcludingViews(1f, null, *listOfNotNull(holder.infoTitle, holder.image, holder.verticalSubtitle).toTypedArray())
        }
        // Stored before the sub-binders below, which read it through the holder.
        holder.currentData = t
        if (t != null) {
            holder.infoTitle?.setZTextDataDefault(ZTextData.create(textSnippetType = 21,
                textData = t.infoTitle
            ))

            holder.title?.setZTextDataDefault(ZTextData.create(textSnippetType = 25,
                textData = t.title,
                maxLines = 1
            ))

            // The subtitle counts as missing when its text is null or empty, and the view is then
            // GONE.
            val subtitle = t.subtitle?.takeIf { !it.text.isNullOrEmpty() }
            if (subtitle != null) {
                holder.subtitle?.visibility = View.VISIBLE
                holder.subtitle?.setZTextDataDefault(
                    ZTextData.create(textSnippetType = 22,
                    textData = subtitle,
                    colorRes = R.color.sushi_grey_700,
                    maxLines = 2
                ))
            } else
                holder.subtitle?.visibility = View.GONE

            // Feature icon at the bottom right
            if (t.rightBottomFeatureImage != null) {
                // The bottom-right feature icon is loaded with a placeholder built from its
                // placeholderColor, and hidden when there is no feature image.
                holder.featureIconBottom?.visibility = View.VISIBLE
                ZImageLoader.loadImageWithDrawable(
                    holder.featureIconBottom,
                    null,
                    t.rightBottomFeatureImage?.url,
                    0,
                    getPlaceholderDrawableDefault(t.rightBottomFeatureImage?.placeHolderColor, holder.featureIconBottom)
                )
            }
            else
                holder.featureIconBottom?.visibility = View.GONE

            //subtitle 2 logic
            val subtitle2 = (t as? HasSubtitle2)?.subtitle2?.takeIf { !it.text.isNullOrEmpty() }
            if (subtitle2 != null) {
                holder.subtitle2?.visibility = View.VISIBLE
                holder.subtitle2?.setZTextDataDefault(ZTextData.create(
                    textSnippetType = 23,
                    textData = subtitle2,
                    colorRes = R.color.sushi_grey_600
                ))
            } else
                holder.subtitle2?.visibility = View.GONE

            holder.apply {
                //horizontal subtitles
                (t as? HasHorizontalSubtitles)?.horizontalSubtitles.takeIf { !it.isNullOrEmpty() }?.let {
                    // Items are joined with " | " after each one is converted by the shared
                    // transform; a null or empty list hides the view.
                    this.horizontalSubtitles?.visibility = View.VISIBLE
                    this.horizontalSubtitles?.text = (t as HasHorizontalSubtitles).horizontalSubtitles?.joinToString(separator = " | ", transform = ZResCardBaseHelperBaseViewHolderSetDataClosure10x1)
                } ?: run {
                    this.horizontalSubtitles?.visibility = View.GONE
                }

                //vertical subtitles
                // This content replace the layout created according to the data.
                this.verticalSubtitlesLL?.removeAllViews()
                // Vertical subtitles have two render paths. If any item holds a horizontal
                // subtitle with a prefixImage, the whole list is rebuilt as child views of
                // verticalSubtitlesLL. Otherwise everything is appended as spans into the single
                // verticalSubtitle text view.
                val verticalSubtitles = (t as? HasVerticalSubtitles)?.verticalSubtitles
                // First subtitle that carries a prefix image
                val vSLLProvider = verticalSubtitles
                    ?.firstOrNull { item -> item.horizontalSubtitles?.firstOrNull { it.prefixImage != null } != null }
                    ?.horizontalSubtitles?.firstOrNull { it.prefixImage != null }
                // vSLLProvider only decides the path. For example, [A with no images, B with one
                // prefix image] takes the layout path for both A and B.
                if (vSLLProvider != null && this.verticalSubtitlesLL?.context != null) {
                    this.verticalSubtitlesLL.visibility = View.VISIBLE
                    this.verticalSubtitle?.visibility = View.GONE
                    addVerticalSubtitles(this.verticalSubtitlesLL.context, verticalSubtitles,
                        this.verticalSubtitlesLL, 22, R.color.sushi_grey_500)
                } else {
                    this.verticalSubtitlesLL?.visibility = View.GONE
                    // This content is already present in the layout with null check.
                    (t as? HasVerticalSubtitles)?.verticalSubtitles?.takeIf { it.isNotEmpty() }?.let { vertList ->
                        this.verticalSubtitle?.let { subtitleView ->
                            subtitleView.context?.let { context ->
                                subtitleView.visibility = View.VISIBLE
                                // Appends onto the holder's items buffer, which was cleared at the
                                // start of setData, then sets that buffer as the text.
                                appendVerticalSubtitles(items, context, vertList)
                                subtitleView.text = items
                            }
                        }
                    } ?: run {
                        this.verticalSubtitle?.visibility = View.GONE
                    }
                }

                //bottom subtitle
                val bottomSubtitle = (t as? HasBottomSubtitle)?.bottomSubtitle?.takeIf { !it.text.isNullOrEmpty() }
                // The bottom subtitle is shown only when its text is non-empty.
                if (bottomSubtitle != null) {
                    this.bottomSubtitle?.visibility = View.VISIBLE
                    this.bottomSubtitle?.setZTextDataDefault(ZTextData.create(
                    textSnippetType = 22, textData = bottomSubtitle))
                } else
                    this.bottomSubtitle?.visibility = View.GONE
            }

            // image
            holder.image.setImageBackground(t.imageData)
            // setImageBackground has already chosen the scale type and background from imageData
            // before this load; the placeholder is built from the image's placeholderColor.
            ZImageLoader.loadImageWithDrawable(
                holder.image,
                null,
                t.imageData?.url,
                0,
                getPlaceholderDrawableDefault(t.imageData?.placeHolderColor, holder.image)
            )

            // With the flag set (the default), the image container gets a transparent fill, a base
            // corner radius and a pico-width grey_200 border. With false nothing here resets a
            // border drawn earlier on the same view.
            if (updateMarginForAttachedActionbuttons) {
                holder.imageContainer?.let {
                    setStrokedBackgroundDefault(
                        it,
                        ContextCompat.getColor(it.context, R.color.color_transparent),
                        it.context.getPixelOffset(R.dimen.corner_radius_base).toFloat(),
                        ContextCompat.getColor(it.context, R.color.sushi_grey_200),
                        it.context.getPixelOffset(R.dimen.sushi_spacing_pico)
                    )
                }
            }

            //rating Snippet logic
            val ratingData = t.ratingSnippetItemData?.takeIf { it.isNotEmpty() }
            // The rating snippet is shown only for a non-null, non-empty rating list, sized by
            // ratingSize when the data implements RatingSizeProvider.
            if (ratingData != null) {
                holder.ratingSnippet?.visibility = View.VISIBLE
                holder.ratingSnippet?.bindRatingData(ratingData, (t as? RatingSizeProvider)?.ratingSize)
                (t as? V2RestaurantCardDataType3)?.let {
                    // Only V2RestaurantCardDataType3 changes the top margin: dimen_15 when the
                    // first rating's type equals the tag enum's name, else sushi_spacing_base.
                    if(it.ratingSnippetItemData?.getOrNull(0)?.ratingType == RATING_SNIPPET_ITEM_TYPE.tag.name) {

                        holder.ratingSnippet.setMarginsFromResourcesDefault(top = R.dimen.dimen_15)
                    }
                    else holder.ratingSnippet.setMarginsFromResourcesDefault(top = R.dimen.sushi_spacing_base)
                }
            } else {
                holder.ratingSnippet?.visibility = View.GONE
            }


            //rightInfoTitle Snippet
            (t as? HasRightInfoTitle)?.rightInfoTitle?.let {
                    holder.rightInfoTitle?.visibility = View.VISIBLE
                    holder.rightInfoTitle?.setMarkdownTextData(ZTextData.create(textSnippetType = 12,
                        textData = it))
            } ?: run {
                holder.rightInfoTitle?.visibility = View.GONE
            }


            // The image top tag counts as present only with non-empty tag text; image_tag and
            // top_right_tag are then both shown from it.
            val imageTopTagData = (t as? HasImageTopTagText)?.imageTopTagText.takeIf { !it?.tagText?.text.isNullOrEmpty() }
            // Scratch buffer reused below to hold the toggle button's unique id.
            val sb = StringBuilder()
            imageTopTagData?.let {
                holder.imageTag?.visibility = View.VISIBLE
                holder.imageTagText?.text = it.tagText?.text ?: ""
                holder.topRightTag?.visibility = View.VISIBLE
                // Alpha is 1 minus transparency; for example transparency 0.3 gives alpha 0.7, and
                // a missing value gives 1.
                holder.topRightTag?.alpha = (1f - (it.transparency?.toFloat() ?: 0f))
                holder.topRightTag?.setZTagData(
                    ZTagData.fromTagData(
                    it, R.color.sushi_black))
            } ?: run {
                holder.imageTag?.visibility = View.GONE
                holder.topRightTag?.visibility = View.GONE
            }

           // setting ZTag for top left images
            val topLeftTag = (t as? HasImageTopLeftTag)?.imageTopLeftTag
            // The top-left tag uses the same 1 − transparency alpha rule and gets micro horizontal
            // padding with no vertical padding.
            holder.topLeftTag?.setZTagDataWithVisibility(ZTagData.fromTagData(topLeftTag, R.color.sushi_black))
            holder.topLeftTag?.alpha = (1f - (topLeftTag?.transparency?.toFloat() ?: 0f))
            val dim = holder.topLeftTag?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            holder.topLeftTag?.setPadding(dim ?: 0, 0, dim ?: 0, 0)

            // setting the imagebottomRight Tag
            val tagData = (t as? HasImageBottomRightTag)?.imageBottomRightTag?.apply {
                // Defaults are written into the tag data object itself: white-500 background,
                // grey-900 text and border equal to the background colour. They therefore persist
                // in the card data after this bind.
                tagColorData = tagColorData ?: ColorData("white", "500")
                tagText?.apply {
                    color = color ?: ColorData("grey", "900")
                }
                borderColor = borderColor ?: tagColorData
            }

            // To adjust the aspect ratio of the tag
            val aspectRatio = 1f
            holder.bottomRightTag?.apply {
                this.setImageTagDataWithPadding(tagData)
                image?.setImageAspectLayout(
                    imageData = tagData?.image,
                    aspectRatio = aspectRatio,
                    height = R.dimen.dimen_12
                )
                this.alpha = (1f - (tagData?.transparency?.toFloat() ?: 0f))
            }

            // Card background: bg colour with a white fallback, border colour with a grey_300
            // fallback, the card corner radius, and a stroke width rounded from the half-point
            // dimension.
            holder.container?.let {
                val context = it.context ?: return@let
                setStrokedBackgroundDefault(
                    it,
                    context.getColorFromData(t.bgColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_white),
                    context.getPixelOffset(R.dimen.res_card_corner_radius)
                        .toFloat(),
                    context.getColorFromData(t.borderColor)
                            ?: ContextCompat.getColor(context, R.color.sushi_grey_300),
                    round(context.resources.getDimension(R.dimen.dimen_point_five)).toInt()
                )
                //separator
                holder.separator1?.setBackgroundColor(context.getColorFromData((t as? HasFooterSeparatorColor)?.separatorColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
                )
            }

            //adTag
            holder.adTag?.visibility = if(t.isAd == true) View.VISIBLE else View.GONE

            // Order matters here: action buttons, then the click listener with this bind's action
            // data, then the toggle, then tags. setTags needs the top-left tag already bound
            // above.
            holder.setActionButtons(t)

            holder.setClickListener(data)

            // Right Action Button
            val buttonData = t.rightToggleButton
            val rightAction = holder.rightAction
            val listener = holder.restaurantListener
            // The toggle listener exists only when the stored restaurant listener also implements
            // ToggleListener.
            val toggleListener: ToggleListener? = listener as? ToggleListener

            // sb is reset to the toggle's uniqueId when one exists; otherwise it stays empty and
            // the binder receives an empty string.
            buttonData?.uniqueId?.also {
                sb.apply {
                    setLength(0)
                    append(it)
                }
            }
            ToggleButtonBinder.bindToggleButton(rightAction, buttonData, toggleListener, sb.toString())

            holder.setTags(t)


            //text strip
            ((t as? HasTextStripData)?.let {
                // The text strip is shown only when textStripData is non-null, and its title's
                // maxCharLimit is applied as maxEms.
                holder.apply {
                    textStripLayout?.apply {
                        val stripData = it.textStripData
                        if(stripData != null) {
                            visibility = View.VISIBLE
                            textStrip?.setTextDataDefault(stripData.title)
                            stripData.title?.maxCharLimit?.let { textStrip?.maxEms = it }
                        }
                        else visibility = View.GONE
                    }
                }
            })

            (t as? HasSeparatorColor)?.apply {
                // Applies to both separators only when the colour resolves; otherwise separator1
                // keeps the colour set in the container block and separator2 keeps its previous
                // colour.
                holder.apply {
                    separator1?.context?.let { context ->
                        context.getColorFromData(separatorColor)?.let {
                            separator1?.setBackgroundColor(it)
                        }
                    }

                    separator2?.context?.let { context ->
                        context.getColorFromData(separatorColor)?.let {
                            separator2?.setBackgroundColor(it)
                        }
                    }
                }
            }
        }

        // Runs for every call, including a null t. The first call creates the bottom container
        // through the lazy property.
        viewSwitcherVH.setData(t)
    }

    /**
     * The bottom view switcher as the container that the card's holder drives (window callbacks,
     * animation pauser). Only a layout with view_switcher has one; the cart cards' layouts do.
     */
    fun getSwitcherContainer(): WalletViewModel = viewSwitcherVH as WalletViewModel

    /**
     * Same object as getSwitcherContainer.
     */
    fun getCardProvider(): WalletViewModel = getSwitcherContainer()

    /**
     * Alias of setRestaurantListener.
     */
    fun setInteraction(listener: BaseListener?) = setRestaurantListener(listener)

    /**
     * Any listener that is not a RestaurantClickListener is stored as null, which also removes the
     * toggle listener derived from it. The click listener is then reinstalled with null action
     * data, replacing the action given to setData.
     */
    fun setRestaurantListener(listener: BaseListener?) {
        holder.restaurantListener = (listener as? RestaurantClickListener)
        holder.setClickListener(null)
    }

    companion object {
        /**
         * No-op on a null view. A non-empty hex background gives CENTER_INSIDE over that colour,
         * falling back to transparent if parsing fails; otherwise the image uses CENTER_CROP over
         * a transparent background.
         */
        fun ImageView?.setImageBackground(data: ImageData?) {
            if (this != null) {
                if (!data?.backgroundColorHex.isNullOrEmpty()) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setBackgroundColor(parseColorOrDefault(
                        data?.backgroundColorHex,
                        ContextCompat.getColor(context, R.color.color_transparent)))
                } else {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
                }
            }
        }
    }

}
