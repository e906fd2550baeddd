/*
 * Shows up to two tags from a MultiTagData in an inflated layout, with an optional icon between
 * them. The constructor inflates the layout and reads the size type and vertical spacing from XML
 * attributes. setMultiTagData then picks paddings, RelativeLayout rules and outlines from three
 * things: orientation, tag count and whether an icon is present. It binds the first two list
 * entries and, once the views are attached, gives both tags the same height.
 * setMultiTagDataWithVisibility wraps it and also switches this view's own visibility. tagSizeType
 * is read at bind time, so set it before binding.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.snippet.types.ImageBindingAdapter
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.postWhenAttached
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setMarginsInPxDefault
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setRoundOutline
import kotlin.math.max

class ZMultiTagView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0, val defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val multiTagView: View
    private val iconFontView: ZIconFontTextView
    private val tag1View: ZFontExtraMarginTagView
    private val tag2View: ZFontExtraMarginTagView
    /**
     * SIZE_MACRO (1) selects the larger macro/nano paddings; any other value selects the smaller
     * micro/femto/mini set.
     */
    var tagSizeType = 1
    /**
     * Top margin given to the second tag only in vertical orientation.
     */
    var tagsVerticalSpacing: Int? = null

    init {
        multiTagView = LayoutInflater.from(context).inflate(R.layout.multi_tag_view, this)
        iconFontView = multiTagView.findViewById(R.id.icon_font)
        tag1View = multiTagView.findViewById(R.id.tag1)
        tag2View = multiTagView.findViewById(R.id.tag2)
        // tag_size_type must be read before tagsVerticalSpacing, because the spacing's default
        // depends on it. With SIZE_MACRO the default is sushi_spacing_micro; otherwise it is
        // sushi_spacing_nano.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZMultiTagView)
        try {
            tagSizeType = typedArray.getInt(
                R.styleable.ZMultiTagView_tag_size_type,
                SIZE_MACRO
            )
            tagsVerticalSpacing = typedArray.getDimensionPixelOffset(
                R.styleable.ZMultiTagView_tagsVerticalSpacing, resources.getDimensionPixelOffset(
                    if (tagSizeType == SIZE_MACRO) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_nano
                )
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Shows the icon only when three things hold: iconData is present, there are at least two
     * tags, and the orientation is not vertical. For example, two horizontal tags with an icon
     * show it, while a single tag or a vertical list hides it.
     */
    private fun setDelimeter(multiTagData: MultiTagData) {
        if (multiTagData.iconData != null && (multiTagData.tagDataList?.size ?: 0) > 1 && Orientation.vertical.name != multiTagData.orientation) {
            iconFontView.visibility = View.VISIBLE
            iconFontView.setIconViewData(multiTagData.iconData)
            val bg = R.color.sushi_white
            // Fill and stroke use the same white, so the oval's border does not differ from its
            // fill.
            iconFontView.setOvalBackgroundWithStroke(resources.getColor(bg), resources.getColor(bg), resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small))
        } else {
            iconFontView.visibility = View.GONE
        }

    }

    /**
     * Symmetric padding, used for a lone tag or for each tag in a vertical list.
     */
    private fun setSingleItemSpacing(tagView : View) {
        if(tagSizeType == SIZE_MACRO) {
            tagView.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
        } else {
            tagView.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }
    }

    /**
     * Hides the container when the data is null or its tag list is null or empty. Otherwise it
     * lays out and binds the tags, and this can be called again on the same view with new data.
     */
    fun setMultiTagData(multiTagData: MultiTagData?) {
        multiTagData?.takeIf { !it.tagDataList.isNullOrEmpty() }?.let {
            multiTagView.visibility = View.VISIBLE
            val (widthTag1, widthTag2) = tag1View to tag2View
            // The takeIf above already rules out a null or empty list, so this is at least 1 and
            // the fallback is never reached.
            val tag1Size = it.tagDataList?.size ?: 1
            val isThereMoreThanOneTag = tag1Size >= 2
            val isThereVerticalMultiTagRail = (Orientation.vertical.name == it.orientation)
            val isThereIconText = (it.iconData != null)

            // A vertical list, or a single tag, gets symmetric padding. A horizontal pair gets a
            // wider end padding on tag1.
            if (isThereVerticalMultiTagRail || !isThereMoreThanOneTag) {
                setSingleItemSpacing(widthTag1)
            } else {
                if(tagSizeType == SIZE_MACRO) {
                    // The end padding grows to sushi_spacing_base when iconData is present, and
                    // stays at sushi_spacing_macro otherwise.
                    widthTag1.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                        if (isThereIconText)
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        else
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                    )
                } else {
                    widthTag1.setPadding(
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                        resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            }

            // Same list size as tag1Size, so tag2 is padded only when there are two or more tags.
            val tag2Size = it.tagDataList?.size ?: 1
            val isThereVerticalMultiTagRail2 = (Orientation.vertical.name == it.orientation)
            val isThereIconText2 = (it.iconData != null)
            // With a single tag, tag2 keeps whatever padding and margins an earlier call gave it;
            // it is hidden further down.
            if (tag2Size > 1) {
                if (isThereVerticalMultiTagRail2) {
                    widthTag2.setMarginsInPxDefault(null, tagsVerticalSpacing, null, null)
                    setSingleItemSpacing(widthTag2)
                } else {
                    if(tagSizeType == SIZE_MACRO) {
                        // Mirrors tag1: here the start padding widens to sushi_spacing_base when
                        // an icon is present.
                        widthTag2.setPadding(
                            if (isThereIconText2)
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            else
                                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        )
                    } else {
                        widthTag2.setPadding(
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }

            // Vertical orientation edits tag2's existing params. It strips the side-by-side rules
            // a previous horizontal bind may have added, then places tag2 below tag1 and rounds
            // each tag on its own.
            if (it.orientation == Orientation.vertical.name) {
                val layoutParams2 = tag2View.layoutParams as? RelativeLayout.LayoutParams
                layoutParams2?.removeRule(RelativeLayout.RIGHT_OF)
                layoutParams2?.removeRule(RelativeLayout.ALIGN_TOP)
                layoutParams2?.removeRule(RelativeLayout.ALIGN_BOTTOM)
                layoutParams2?.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams2?.addRule(RelativeLayout.BELOW, R.id.tag1)
                layoutParams2?.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                tag2View.layoutParams = layoutParams2
                tag1View.setRoundOutline(context.getPixelOffset(R.dimen.sushi_spacing_nano))
                tag2View.setRoundOutline(context.getPixelOffset(R.dimen.sushi_spacing_nano))
            } else {
                // Horizontal orientation builds fresh params on every call. This drops any BELOW
                // rule and margins from a previous vertical bind; the container is rounded as a
                // whole.
                val layoutParams2 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.tag1)
                layoutParams2.addRule(RelativeLayout.ALIGN_TOP, R.id.tag1)
                layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tag1)
                layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                tag2View.layoutParams = layoutParams2
                multiTagView.setRoundOutline(context.getPixelOffset(R.dimen.sushi_spacing_nano))
            }

            // A horizontal pair without an icon gets a sushi_spacing_micro margin on tag2, and
            // rounded corners on both tags.
            if (Orientation.vertical.name != it.orientation && it.iconData == null) {
                tag2View.setMarginsFromResourcesDefault(
                    R.dimen.sushi_spacing_micro
                )
                ImageBindingAdapter.setCornerRadius(
                    tag2View,
                    context.getPixelOffset(R.dimen.sushi_spacing_nano)
                )
                tag1View.setRoundOutline(context.getPixelOffset(R.dimen.sushi_spacing_nano))
            }

            // Both heights live in locals captured by the two post callbacks below. A value of 0
            // means "not yet recorded".
            var tag2Height = 0
            // Gives both tags the height of the taller one
            fun syncTagHeights(element1: Int, element2: Int) {
                // Compares layout-param heights, not measured sizes. For example, 40 and 48 make
                // both tags 48.
                val common = max(element1, element2)
                tag1View.layoutParams.height = common
                tag2View.layoutParams.height = common
            }
            var tag1Height = 0

            // Called after the padding and layout choices; it uses the same icon, count and
            // orientation checks.
            setDelimeter(it)
            it.tagDataList?.getOrNull(0)?.let { tagData ->
                tag1View.bindTagData(
                    tagData,
                    tagSizeType
                )
            }
            // Entries beyond the second are ignored. With one entry, tag2 is hidden, but its
            // earlier bound data is not cleared.
            if ((it.tagDataList?.size ?: 0) > 1) {
                it.tagDataList?.getOrNull(1)?.let { tagData ->
                    tag2View.bindTagData(
                        tagData,
                        tagSizeType
                    )
                }
                tag2View.visibility = View.VISIBLE
            } else
                tag2View.visibility = View.GONE


            // Whichever callback runs second sees the other's non-zero height and syncs both. If
            // either height is 0, no sync happens.
            tag1View.postWhenAttached {
                tag1Height = tag1View.layoutParams.height
                tag2Height.takeIf { it != 0 }?.let {
                    syncTagHeights(tag1Height, tag2Height)
                }
            }

            tag2View.postWhenAttached {
                tag2Height = tag2View.layoutParams.height
                tag1Height.takeIf { it != 0 }?.let {
                    syncTagHeights(tag1Height, tag2Height)
                }
            }
        }
            ?: run {
                // Only the inflated content is hidden; this view's own visibility is left as it
                // was.
                multiTagView.visibility = View.GONE
            }
    }

    /**
     * Applies the same empty-list check as setMultiTagData, but switches this whole view to
     * VISIBLE or GONE. This way, an empty view takes up no layout space.
     */
    fun setMultiTagDataWithVisibility(multiTagData: MultiTagData?) {
        (multiTagData?.takeIf { !it.tagDataList.isNullOrEmpty() })?.let {
            this.visibility = View.VISIBLE
            setMultiTagData(multiTagData)
        } ?: run {
            this.visibility = View.GONE
        }
    }

    private companion object {
        const val SIZE_MACRO = 1
    }
}
