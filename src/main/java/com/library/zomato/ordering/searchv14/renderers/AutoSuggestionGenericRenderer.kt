/*
 * Binds an auto-suggest generic card onto a GenericCardViewHolder, choosing between a LITE layout
 * and a default layout from the optional extra info's version. In the LITE layout with a query,
 * the longest leading part of the query found in the title is shown bold and coloured. Both layout
 * branches set visibility, text, image size, corner radius and padding, so a recycled holder does
 * not keep values from its previous item. The right tag, bottom margins and the click listener are
 * then set the same way for both layouts. createViewHolder passes the optional actionListener into
 * each holder, and tracking uses the wrapped card itself.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.data.Version
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.getPlaceholderDrawable
import com.zomato.ui.lib.utils.setMarginsIfChanged
import com.zomato.ui.lib.utils.setOverlayIcon
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.zimageloader.ZImageLoader

import app.search.autosuggest.ui.GenericCardClickListener
import app.search.fragment.listeners.SearchItemListener
import app.search.autosuggest.ui.GenericCardViewHolder
import app.rv.holders.BaseScaleRenderer
import f.b.b.a.tracking.TrackingHolder
import app.utils.ResourceHelper

class AutoSuggestionGenericRenderer(val actionListener: SearchItemListener? = null) : BaseScaleRenderer<AutoSuggestionGenericRenderer.Data, RecyclerView.ViewHolder>(AutoSuggestionGenericRenderer.Data::class.java){

    /**
     * Wraps one card with optional extra info; when aditionalInfo is null or not LITE, the card
     * gets the default layout and no highlight.
     */
    data class Data(val data: AutoSuggestData.GenericCard, val aditionalInfo: ASAditionalInfo? = null): UniversalRvData

    /**
     * super.bindView runs first. A null holder skips all binding, and a holder of any type other
     * than GenericCardViewHolder makes the cast throw.
     */
    override fun bindView(item: Data, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)

        (holder as GenericCardViewHolder?)?.let { viewHolder->
            item.apply {
                // Stays null unless a match is found, and a null value makes the title fall back
                // to plain ZTextData.
                var textToHighlight: SpannableString? = null

                // Highlighting needs the LITE version, and ignoreHighlight must be anything but
                // true, so null counts as allowed.
                aditionalInfo?.takeIf { it.version == Version.LITE }?.let {
                    if(data.ignoreHighlight != true){
                        val text: String? = data.name?.text
                        val filter: String? = aditionalInfo?.query

                        val searchHighlightColor = ResourceHelper.getColor(R.color.sushi_black)

                        // Both the title and the query must be non-null and non-empty, otherwise
                        // nothing is highlighted.
                        if (text != null && filter != null && !text.isEmpty() && !filter.isEmpty()) {
                            var startIndex = -1
                            // check from start of string
                            var tempText: String = filter
                            // Drops one character from the end of the query until a
                            // case-insensitive match appears anywhere in the title. For example,
                            // title "Pizza Hut" with query "pizzas" fails, then "pizza" matches at
                            // 0, giving a bold range of 0 to 5. With query "xyz", the loop empties
                            // tempText and startIndex stays -1.
                            while (!tempText.isEmpty()) {
                                // Only the first occurrence is used, and both strings are
                                // lowercased again on each pass.
                                startIndex = text.toLowerCase().indexOf(tempText.toLowerCase())
                                if (startIndex == -1) {
                                    // check with the character removed at the end
                                    tempText = tempText.substring(0, tempText.length - 1)
                                } else {
                                    // match found
                                    break
                                }
                            }
                            // The span end is startIndex plus the matched length and is exclusive,
                            // so it covers exactly the matched characters.
                            if (startIndex != -1) {
                                // save the highlighted text to set on the title later
                                textToHighlight = SpannableString(text)
                                // A bold span and a sushi_black colour span are applied over the
                                // same range.
                                textToHighlight?.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    startIndex,
                                    startIndex + tempText.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                textToHighlight?.setSpan(
                                    ForegroundColorSpan(searchHighlightColor),
                                    startIndex,
                                    startIndex + tempText.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }
                }

                // The spannable path bypasses setZTextData, so the size 24 styling applies only to
                // the unhighlighted title.
                if (textToHighlight != null) {
                    viewHolder.titleView.setText(textToHighlight, TextView.BufferType.SPANNABLE)
                } else {
                    viewHolder.titleView.setZTextData(ZTextData.create(
                        size = 24,
                        textData = data.name
                    ))
                }

                // The overlay icon and iconView image data are set for both layouts, even though
                // iconView is hidden in the default one.
                setOverlayIcon(viewHolder.overlayImageView, viewHolder.overlayIconView, data.image?.overlayIcon)

                setImageDataDefault(viewHolder.iconView, data.image)

                // The LITE branch shows iconView and hides the circular icon, and the default
                // branch does the reverse. containerView is made visible in both.
                if (aditionalInfo?.version == Version.LITE) {
                    viewHolder.itemView.findViewById<ZCircularImageView>(R.id.circularIcon).visibility = View.GONE
                    viewHolder.iconView.visibility = View.VISIBLE
                    viewHolder.itemView.findViewById<View>(R.id.containerView).visibility = View.VISIBLE
                    // LITE uses size 22 for the subtext and info text, while the default layout
                    // uses 13.
                    viewHolder.subtextView.setZTextData(ZTextData.create(
                        size = 22,
                        textData = data.subText,
                        textColor = android.R.attr.textColorSecondary
                    ))

                    viewHolder.infoTextView.setZTextData(ZTextData.create(
                        size = 22,
                        textData = data.infoText,
                        textColor = android.R.attr.textColorSecondary
                    ))

                    val imageData = data.image
                    // With no image data, the corner radius is not changed here.
                    if (imageData != null) {
                        // corner radius chosen by the position of the image type
                        val adjustedCornerRadius = when (imageData.type?.ordinal) {
                            0 -> viewHolder.rootLayout.resources.getDimension(R.dimen.size_50)
                            1 -> viewHolder.rootLayout.resources.getDimension(R.dimen.dimen_0)
                            2 -> viewHolder.rootLayout.resources.getDimension(R.dimen.sushi_spacing_macro)
                            else -> viewHolder.rootLayout.resources.getDimension(R.dimen.size_50)
                        }
                        viewHolder.iconView.cornerRadius = adjustedCornerRadius
                    }

                    // Update Size as per new layout conditions
                    val imageSize = ResourceHelper.getDimensionPixelOffset(R.dimen.auto_suggest_search_image_item_size_lite)
                    // Only the width is changed here.
                    viewHolder.iconView.layoutParams.width = imageSize

                    // padding around : left, top, right, bottom
                    viewHolder.rootLayout.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro))

                    // Add padding when background color of the undelying view is specified
                    if (!data.image?.backgroundColorHex.isNullOrEmpty()) {
                        // A non-empty background colour gives the image micro padding, while a
                        // null or empty one gives femto padding.
                        viewHolder.iconView.setPadding(
                            viewHolder.microSpacing,
                            viewHolder.microSpacing,
                            viewHolder.microSpacing,
                            viewHolder.microSpacing
                        )
                    } else {
                        viewHolder.iconView.setPadding(
                            viewHolder.femtoSpacing,
                            viewHolder.femtoSpacing,
                            viewHolder.femtoSpacing,
                            viewHolder.femtoSpacing
                        )
                    }

                    // This reads iconView.cornerRadius, so it must run after the radius is set
                    // above, which keeps the border curve matching the image.
                    viewHolder.itemView.findViewById<View>(R.id.containerView).setStrokedBackgroundDefault(
                        bgColor = ResourceHelper.getColor(R.color.color_transparent),
                        cornerRadius = viewHolder.iconView.cornerRadius,
                        strokeColor = ResourceHelper.getColor(R.color.sushi_grey_300),
                        strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_point_five)
                    )

                    // LITE cards load the URL straight into iconView.
                    ZImageLoader.loadImageSimple(viewHolder.iconView, data.image?.url)

                } else {
                    // In the default layout, the image width and corner radius are fixed values
                    // and do not depend on the image type.
                    viewHolder.itemView.findViewById<ZCircularImageView>(R.id.circularIcon).visibility = View.VISIBLE
                    viewHolder.iconView.visibility = View.GONE
                    viewHolder.itemView.findViewById<View>(R.id.containerView).visibility = View.VISIBLE
                    viewHolder.subtextView.setZTextData(ZTextData.create(
                        size = 13,
                        textData = data.subText,
                        textColor = android.R.attr.textColorSecondary
                    ))

                    viewHolder.infoTextView.setZTextData(ZTextData.create(
                        size = 13,
                        textData = data.infoText,
                        textColor = android.R.attr.textColorSecondary
                    ))

                    val imageSize = ResourceHelper.getDimensionPixelOffset(R.dimen.auto_suggest_search_image_size)
                    viewHolder.iconView.layoutParams.width = imageSize
                    viewHolder.iconView.cornerRadius = ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)

                    // padding around : left, top, right, bottom
                    viewHolder.rootLayout.setPadding(
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))

                    // Non-LITE cards load into the circular icon, not viewHolder.iconView, which is
                    // hidden in this branch; the placeholder is still sized from viewHolder.iconView.
                    ZImageLoader.loadImageWithDrawable(
                        viewHolder.itemView.findViewById<ZCircularImageView>(R.id.circularIcon),
                        null,
                        data.image?.url,
                        0,
                        getPlaceholderDrawable(
                            placeholderColor = data.image?.placeHolderColor,
                            view = viewHolder.iconView)
                    )
                }


                // The tag view is shown whenever a rightTag exists, even if its tagText is null.
                if (data?.rightTag != null) {
                    viewHolder.rightTopTagView.visibility = View.VISIBLE
                    if (data.rightTag != null) {
                        // A missing tagSize is written back into the card's tag as "tiny", so the
                        // change stays on the data object after this bind.
                        data?.rightTag?.tagSize = data.rightTag?.tagSize?:"tiny"
                    }
                    viewHolder.rightTopTagView.setTagData(data.rightTag, R.color.sushi_grey_100, R.color.sushi_grey_400)

                    val microPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                    // Horizontal padding is micro spacing and vertical padding is zero.
                    viewHolder.rightTopTagView.setPadding(microPadding, 0, microPadding, 0)

                } else {

                    viewHolder.rightTopTagView.visibility = View.GONE
                }


                val clickAction = data.clickAction
                // A new listener is attached on every bind, carrying this holder, the card's click
                // action and the whole item.
                viewHolder.itemView.setOnClickListener(GenericCardClickListener(viewHolder, clickAction, item))

                // Margins depend on tagText rather than on the tag itself: a tag with text gives
                // the title, subtext and info text a macro bottom margin, and otherwise all three
                // get 0.
                if (data.rightTag?.tagText == null) {
                    viewHolder.titleView.setMarginsIfChanged(bottomMargin = 0)
                    viewHolder.subtextView.setMarginsIfChanged(bottomMargin = 0)
                    viewHolder.infoTextView.setMarginsIfChanged(bottomMargin = 0)
                } else {
                    val bottomMacroPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    viewHolder.titleView.setMarginsIfChanged(bottomMargin = bottomMacroPadding)
                    viewHolder.subtextView.setMarginsIfChanged(bottomMargin = bottomMacroPadding)
                    viewHolder.infoTextView.setMarginsIfChanged(bottomMargin = bottomMacroPadding)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GenericCardViewHolder(parent, actionListener)
    }

    /**
     * The wrapped card is returned as the TrackingHolder, so tracking reads the card itself.
     */
    override fun getTrackingDataProvider(item: Data): TrackingHolder? {
        return item.data
    }

}
