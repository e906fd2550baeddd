/*
 * Holds the views of one type-1 pager item and builds its title, optionally prefixed by an inline
 * bitmap icon. The bitmap is set from outside: the image-load callback stores it only when the url
 * still matches the bound item, then calls buildTitleText again to refresh the title view.
 */
package ui.viewpager.type1

import android.graphics.Bitmap
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.utils.ListUtils
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1ItemData
import com.zomato.ui.lib.utils.getScreenWidth

class Type1ViewHolder(itemView: View, val clickListener: ItemClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    interface ItemClickListener {
        fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?)
    }

    val imageAspectRatio = 0.8f
    var item: ViewPagerSnippetType1ItemData? = null
    var bitmap: Bitmap? = null
    val titleView: ZTextView? = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView? = itemView.findViewById(R.id.subtitle)
    val imageView: ImageView? = itemView.findViewById(R.id.image)
    val bgImageView: ImageView? = itemView.findViewById(R.id.bg_image)
    val bottomSpace: Space? = itemView.findViewById(R.id.bottom_space)

    init {
        // The click passes the action of whichever item was bound last, or null before any bind.
        itemView.setOnClickListener { clickListener?.onZViewPagerSnippetType1ItemClicked(item?.clickAction) }
        bgImageView?.apply {
            layoutParams = layoutParams?.apply {
                // The background image spans the full screen width and 0.8 of it in height; for
                // example, 1080 px wide gives 864 px tall. The sizes are applied only when the
                // view already has layout params.
                height = (context.getScreenWidth() * imageAspectRatio).toInt()
                width = context.getScreenWidth()
            }
        }
    }

    fun buildTitleText(): CharSequence {
        if (bitmap != null) {
            val imageSpan = ImageSpan(itemView.context, bitmap!!)
            val iconText = SpannableString(" ")
            iconText.setSpan(imageSpan, 0, iconText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val richTextBuilder = SpannableStringBuilder(iconText)
            // The span draws the icon in place of the single space character, and two plain spaces
            // then separate it from the title text.
            richTextBuilder.append("  ")
            richTextBuilder.append(ListUtils.getNonNullString(item?.title?.text))
            return richTextBuilder
        } else {
            return ListUtils.getNonNullString(item?.title?.text)
        }
    }
}
