/*
 * Fills a FlexboxLayout with tag views built from TagData. It caps how many tags are shown and
 * adds a "+n" count tag for the rest. addTags clears the layout and calls createTagView for each
 * tag, and createCountTag reuses createTagView for the summary tag. setTagMargins sets the end
 * margin used by both inflation paths. inflateTag is a separate path that returns a view without
 * adding it to the layout.
 */
package app.ui.recycler.decor

import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setPaddingFromResourcesDefault

object FlexTagRenderer {

    fun addTags(
        tagsLayout: FlexboxLayout,
        tags: List<TagData>,
        displayLimit: Int,
        tagLayoutRes: Int = R.layout.healthy_meal_tag,
        withMargin: Boolean = true
    ) {
        // Clearing first means repeated calls replace the tags instead of adding to them.
        tagsLayout.removeAllViews()

        val inflater = LayoutInflater.from(tagsLayout.context)

        // displayLimit 2 shows up to 2 tags, displayLimit 1 up to 4; the rest are summed up in a "+n" tag
        for ((index, tag) in tags.withIndex()) {
            tagsLayout.addView(
                createTagView(tag, tagsLayout, inflater, tagLayoutRes, withMargin)
            )

            // Any displayLimit other than 1 or 2 never breaks, so all tags are shown and no count
            // tag is added.
            if ((index == 1) && displayLimit == 2 || (index == 3) && displayLimit == 1) {
                break
            }
        }

        // For example, 5 tags with displayLimit 2 give two tag views followed by "+3".
        if (tags.size > 2 && displayLimit == 2) {
            tagsLayout.addView(
                createCountTag(
                    tagsLayout,
                    inflater,
                    tags.size - 2,
                    tagLayoutRes
                )
            )
        }

        // For example, 5 tags with displayLimit 1 give four tag views followed by "+1".
        if (tags.size > 4 && displayLimit == 1) {
            tagsLayout.addView(
                createCountTag(
                    tagsLayout,
                    inflater,
                    tags.size - 4,
                    tagLayoutRes
                )
            )
        }
    }

    /**
     * Inflates without attaching to tagsLayout, so the caller must add the returned view. It
     * returns null when the layout's root is not a ZTag, because the safe cast then skips
     * bindTagData.
     */
    fun inflateTag(
        tag: TagData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayoutRes: Int = R.layout.healthy_meal_tag,
        withMargin: Boolean = true,
        zeroStartPadding: Boolean = false,
        zeroEndPadding: Boolean = false
    ): View? {

        val tagItemView = inflater.inflate(tagLayoutRes, tagsLayout, false)
        val zTagItemView = tagItemView as? ZTag
        zTagItemView?.bindTagData(tag)
        // findViewById also matches the root itself if the root carries this id. A null result
        // skips the margin and padding steps.
        val zTag = zTagItemView?.findViewById<ZTag>(R.id.tagView)
        setTagMargins(zTag, withMargin)
        val paddingStart =
            if (zeroStartPadding) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        val paddingEnd =
            if (zeroEndPadding) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro
        if (zTag != null) {
            zTag.setPaddingFromResourcesDefault(
                start = paddingStart,
                end = paddingEnd
            )
        }

        return zTagItemView
    }

    /**
     * Only the end margin is set: sushi_spacing_micro with a margin, zero without. A null tag is
     * ignored.
     */
    fun setTagMargins(tag: ZTag?, withMargin: Boolean) {
        if (withMargin) {
            if (tag != null) {
                tag.setMarginsFromResourcesDefault(end = R.dimen.sushi_spacing_micro)
            }
        } else {
            if (tag != null) {
                tag.setMarginsFromResourcesDefault(end = R.dimen.dimen_0)
            }
        }
    }

    /**
     * The count tag has no color data, so createTagView gives it zero padding. It always gets the
     * end margin.
     */
    fun createCountTag(
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        count: Int,
        tagLayoutRes: Int
    ): View {
        return createTagView(
            TagData(
                TextData(
                    "+$count"
                ),
                null
            ), tagsLayout, inflater,
            tagLayoutRes, true
        )
    }

    /**
     * Unlike inflateTag, the cast to ZTag is unchecked, so a layout whose root is not a ZTag
     * throws ClassCastException.
     */
    fun createTagView(
        tag: TagData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayoutRes: Int,
        withMargin: Boolean
    ): View {

        val zTagData = ZTagData.fromTagData(tag, R.color.sushi_red_400)
        val tagItemView = inflater.inflate(tagLayoutRes, tagsLayout, false)

        (tagItemView as ZTag).setZTagData(zTagData)
        val zTag = tagItemView.findViewById<ZTag>(R.id.tagView)
        setTagMargins(zTag, withMargin)
        var paddingStart = 0
        var paddingEnd = 0
        var paddingVertical = 0
        // Tags with color data of any type other than white get micro horizontal and nano vertical
        // padding. Uncolored or white tags get no padding.
        if (tag.tagColorData != null && tag.tagColorData?.type != "white") {
            paddingStart = tagItemView.context.getPixelOffset(R.dimen.sushi_spacing_micro)
            paddingVertical = tagItemView.context.getPixelOffset(R.dimen.sushi_spacing_nano)
            paddingEnd = tagItemView.context.getPixelOffset(R.dimen.sushi_spacing_micro)
            val paddingBottom = tagItemView.context.getPixelOffset(R.dimen.sushi_spacing_nano)
            tagItemView.setPadding(
                paddingStart,
                paddingVertical,
                paddingEnd,
                paddingBottom
            )
        } else {
            tagItemView.setPadding(0, 0, 0, 0)
        }

        return tagItemView
    }
}
