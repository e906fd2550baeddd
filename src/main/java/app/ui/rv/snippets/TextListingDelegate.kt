/*
 * Renders TextListingData rows for a RecyclerView. createViewHolder inflates layout_icon_text_item
 * into a TextListingViewHolder. bindView runs the base binding and then calls setData on the
 * holder. setData stores the item in the holder's data field, and the TextListingClickListener
 * attached at construction reads that field on each click to call onTextListingClicked. setData
 * also shows or hides the tag and icon and restyles the title on every bind.
 */
package app.ui.rv.snippets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault

class TextListingDelegate(
    private val interaction: TextListingInteraction?
) : BaseScaleRenderer<TextListingData, RecyclerView.ViewHolder>(TextListingData::class.java) {

    /**
     * The base binding runs first. A null holder is skipped, while a non-null holder of another
     * class makes the cast throw ClassCastException.
     */
    public override fun bindView(item: TextListingData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as TextListingViewHolder?)?.setData(item)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TextListingViewHolder(parent, interaction)
    }

    interface TextListingInteraction {
        fun onTextListingClicked(data: TextListingData)
    }

    /**
     * The row is inflated with attachToRoot false, so the RecyclerView adds it to the parent
     * itself.
     */
    class TextListingViewHolder(
        parent: ViewGroup,
        val interaction: TextListingInteraction?
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_icon_text_item, parent, false)
    ), DataReceiver<TextListingData?> {

        /**
         * Exposed as a plain field so TextListingClickListener can read the current item at click
         * time.
         */
        @JvmField
        var data: TextListingData? = null
        private val title: ZTextView? = itemView.findViewById(R.id.title)
        private val icon: ZIconFontTextView? = itemView.findViewById(R.id.icon)
        private val tag: ZTag? = itemView.findViewById(R.id.tag)

        init {
            // One listener per holder, attached once. It reads data at click time, so a recycled
            // holder reports whatever item it was last bound to.
            itemView.setOnClickListener(TextListingClickListener(this))
            val cornerRadius = itemView.context.getPixelOffset(R.dimen.size_100).toFloat()

            // The icon gets a grey_100 fill, all eight radius values set to the size_100 offset,
            // and a transparent stroke of the dimen_0 width. This is done once, not per bind.
            icon?.setRoundedStrokeBackground(
                ContextCompat.getColor(icon.context, R.color.sushi_grey_100),
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
                ContextCompat.getColor(icon.context, R.color.color_transparent),
                icon.resources.getDimensionPixelOffset(R.dimen.dimen_0)
            )
        }

        override fun setData(data: TextListingData?) {
            val tagData = data?.tag

            // The tag is hidden both for a null item and for an item without tag data.
            if (data == null || tagData == null) {
                tag?.visibility = View.GONE
            } else {
                val ctx: Context? = tag?.context
                // If the tag view is absent, its visibility is left as the previous binding set
                // it.
                if (tag != null && ctx != null) {
                    val tagFromTagData = ZTagData.fromTagData(tagData)
                    val tagColor = tagFromTagData.tagColor.getColor(ctx)
                    tag.setBackgroundColor(tagColor)
                    tag.text = tagFromTagData.zTextData.text
                    tag.setTextColor(tagFromTagData.zTextData.getTextColor(ctx))
                    tag.visibility = View.VISIBLE

                    val cornerRadiusSize100 = itemView.context.getPixelOffset(R.dimen.size_100).toFloat()
                    // The rounded background reuses the tag colour just computed, with the same
                    // radius, transparent stroke and dimen_0 width as the icon.
                    tag.setRoundedStrokeBackground(
                        tagColor,
                        floatArrayOf(
                            cornerRadiusSize100,
                            cornerRadiusSize100,
                            cornerRadiusSize100,
                            cornerRadiusSize100,
                            cornerRadiusSize100,
                            cornerRadiusSize100,
                            cornerRadiusSize100,
                            cornerRadiusSize100
                        ),
                        ContextCompat.getColor(tag.context, R.color.color_transparent),
                        tag.resources.getDimensionPixelOffset(R.dimen.dimen_0)
                    )
                }
            }

            // A null item or icon sets the text to null; visibility is settled at the end of the
            // method.
            icon?.text = data?.icon?.code
            // The item is stored before the title is set, so clicks see the newest item even if
            // later styling fails.
            this.data = data

            // The title is rebuilt on each bind with size type 24 and sushi_grey_900, and the
            // item's title data is passed through even when it is null.
            title.setZTextDataDefault(
                ZTextData.create(
                    sizeType = 24,
                    textData = data?.title,
                    colorId = R.color.sushi_grey_900
                )
            )
            icon?.visibility = if (data?.icon != null) View.VISIBLE else View.GONE
        }
    }
}
