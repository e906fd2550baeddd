/*
 * Renders TextTagItemData rows from an inflated layout with a tag, a title, an icon and a rating
 * view. bindView passes each item to TextTagViewHolder.setData, which stores it as currentItem and
 * shows or hides the tag, icon and rating depending on which fields the item has. Every holder
 * shares the renderer's TextTagClickListener, and TextTagClickHandler reads currentItem at click
 * time, so a recycled row reports the item last bound to it.
 */
package app.ui.rv.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCircularTextView
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.RatingSnippetItem
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextTagSnippetRenderer(
    private val clickListener: TextTagClickListener
) : BaseScaleRenderer<TextTagItemData, RecyclerView.ViewHolder>(TextTagItemData::class.java) {

    interface TextTagClickListener {
        fun onTagClicked(item: TextTagItemData)
    }

    /**
     * The safe cast makes this a no-op for a null holder or one of another type.
     */
    override fun bindView(item: TextTagItemData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as? TextTagViewHolder)?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TextTagViewHolder(parent, clickListener)

    class TextTagViewHolder(
        parent: ViewGroup,
        val clickListener: TextTagClickListener
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_text_tag_item, parent, false)
    ), DataReceiver<TextTagItemData?> {

        private val tagView = itemView.findViewById<ZCircularTextView>(R.id.tag)
        private val titleView = itemView.findViewById<ZTextView>(R.id.title)
        private val iconView = itemView.findViewById<ZIconFontTextView>(R.id.icon)
        private val ratingView = itemView.findViewById<RatingSnippetItem>(R.id.user_rating_view)
        // Written by setData, possibly to null, and read by TextTagClickHandler on each click.
        var currentItem: TextTagItemData? = null

        init {
            // The handler holds this holder rather than an item, so one listener stays valid
            // across rebinds.
            itemView.setOnClickListener(TextTagClickHandler(this))

            // All eight corner entries, an x and y radius for each of four corners, use this one
            // radius; the stroke is transparent.
            val radius = itemView.context.getPixelOffset(R.dimen.size_100).toFloat()

            iconView?.setRoundedStrokeBackground(
                    bgColor = ContextCompat.getColor(iconView.context, R.color.sushi_grey_100),
                    cornerRadii =
                            floatArrayOf(
                                    radius,
                                    radius,
                                    radius,
                                    radius,
                                    radius,
                                    radius,
                                    radius,
                                    radius
                            ),
                    strokeColor =
                            ContextCompat.getColor(
                                    iconView.context,
                                    R.color.color_transparent
                            ),
                    strokeWidth = iconView.resources.getDimensionPixelOffset(R.dimen.dimen_0)
            )
        }

        override fun setData(item: TextTagItemData?) {
            currentItem = item
            val tag = item?.tag
            if (tag != null) {
                ZTagData.fromTagData(tag).run {
                    tagView?.solidColor = tagColor.getColor(tagView.context)
                    tagView?.text = zTextData.text
                    // The !! throws if the tag's text color resolves to null.
                    tagView?.setTextColor(zTextData.getTextColor(tagView.context)!!)
                    tagView?.visibility = View.VISIBLE
                }
            } else {
                tagView?.visibility = View.GONE
            }

            // Always called, even for a null item, which sets a null title.
            titleView.setZTextDataDefault(
                ZTextData.create(
                    24,
                    item?.title,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )

            iconView?.text = item?.iconData?.code
            // Visibility follows iconData rather than its code, so an icon whose code is null
            // stays visible with no text.
            iconView?.visibility = if (item?.iconData == null) View.GONE else View.VISIBLE

            // Rating data is bound as a one-element list with the item's ratingSize; without it
            // the view is hidden.
            item?.ratingSnippetData?.let {
                ratingView?.visibility = View.VISIBLE
                ratingView?.bindRatingData(listOf(it), item?.ratingSize)
            } ?: kotlin.run { ratingView?.visibility = View.GONE  }
        }
    }
}
