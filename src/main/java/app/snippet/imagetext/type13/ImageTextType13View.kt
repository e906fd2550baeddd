/*
 * Binds an ImageTextSnippetDataType13 onto an inflated layout holding a title, a subtitle button,
 * a tag and an image. The outer view only inflates the layout and hands each setData and
 * setInteraction call to a nested holder. The holder looks up the child views once and keeps the
 * latest data and listener. Whether an image is present sets the text colour, the text container
 * padding and the image visibility.
 */
package app.snippet.imagetext.type13

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTag
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class ImageTextType13View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    @AttrRes defAttrs: Int = 0
) : ConstraintLayout(ctx, attrs, defAttrs), DataReceiver<ImageTextSnippetDataType13> {

    interface ImageTextType13Listener {
        fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?)
    }

    /**
     * Assigned in init right after inflation, so the holder can find the child views it needs.
     */
    private val holder: ImageTextType13Holder

    @Suppress("MemberVisibilityCanBePrivate")
    fun setInteraction(listener: ImageTextType13Listener?) {
        holder.listener = listener
    }

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_13, this)
        holder = ImageTextType13Holder(this)
    }

    override fun setData(data: ImageTextSnippetDataType13) {
        if (data == null) return
        holder.setData(data)
    }

    /**
     * Works on any view that contains these ids; each lookup may return null, so most uses below
     * go through a safe call.
     */
    class ImageTextType13Holder(view: View) : DataReceiver<ImageTextSnippetDataType13> {

        @JvmField
        var data: ImageTextSnippetDataType13? = null
        var listener: ImageTextType13Listener? = null
        val root: View
        val titleView: ZTextView?
        val imageView: ImageView?
        val subtitleButton: ZButton?
        val tagView: ZTag?
        val textContainer: ViewGroup?

        private val clickListener = View.OnClickListener {
            data?.let { data ->
                listener?.OnImageTextSnippetClicked13(data)
            }
        }

        init {
            this.root = view
            this.titleView = view.findViewById(R.id.title)
            this.subtitleButton = view.findViewById(R.id.subtitle)
            this.imageView = view.findViewById(R.id.image)
            this.tagView = view.findViewById(R.id.tag)
            this.textContainer = view.findViewById(R.id.text_container)
            // setOnClickListener also makes the root clickable; setData turns that off again when
            // there is no click action.
            view.setOnClickListener(clickListener)
        }

        override fun setData(data: ImageTextSnippetDataType13) {
            val sdkInt = Build.VERSION.SDK_INT
            this.data = data

            val hasImage = data?.image != null

            // Only one of the two colour inputs is real at a time: with an image the title gets
            // the white colour resource, without one the theme's textColorPrimary attribute, and
            // the other slot gets Int.MIN_VALUE.
            val textColor = if (hasImage) R.color.sushi_white else Int.MIN_VALUE
            val textColorAttr = if (hasImage) Int.MIN_VALUE else android.R.attr.textColorPrimary

            textContainer?.run {
                // With an image the container gets page-side padding at start, end and bottom and
                // the alone spacing on top; without one all four sides are zero.
                val pageSide = if (hasImage) context.getPixelOffset(R.dimen.sushi_spacing_page_side) else 0
                val pageVert = if (hasImage) context.getPixelOffset(R.dimen.sushi_spacing_alone) else 0
                setPadding(pageSide, pageVert, pageSide, pageSide)
            }

            titleView.setZTextDataDefault(
                ZTextData.create(
                    13,
                    data?.title,
                    colorResId = textColorAttr,
                    fontColorResId = textColor,
                    maxLines = 8
                )
            )

            val subtitleData = data?.subtitle
            subtitleButton?.run {
                if (subtitleData != null) {
                    visibility = View.VISIBLE
                    // Falls back to sushi_red_500 when the data's colour cannot be resolved.
                    var color = context.getColorFromData(subtitleData.color)
                    if (color == null) {
                        color = ContextCompat.getColor(context, R.color.sushi_red_500)
                    }
                    color?.let {
                        setButtonColor(it)
                    }
                    subtitleButton?.run {
                        prefixIcon(subtitleData.prefixIcon?.code)
                        suffixIcon(subtitleData.suffixIcon?.code)
                        text = subtitleData.text
                    }
                } else {
                    visibility = View.GONE
                }
            }

            if (data?.tag != null) {
                tagView?.run {
                    visibility = View.VISIBLE
                    setTagData(data!!.tag)
                }
            } else {
                tagView?.visibility = View.GONE
            }

            // The corner radius is zero only when imagewithRoundedCorners is explicitly false;
            // null or true both give corner_radius_base. It is set even when the image ends up
            // hidden.
            imageView?.run {
                (this as? ZRoundedImageView)?.cornerRadius = context.getPixelOffset(if (data?.imagewithRoundedCorners == false) R.dimen.dimen_0 else R.dimen.corner_radius_base).toFloat()

                if (hasImage) {
                    visibility = View.VISIBLE
                    setImageDataDefault(data?.image)
                    // View.foreground exists only from API 23 (M), so older devices get no
                    // gradient. With a title the bottom gradient is set, and without one it is
                    // cleared so that it does not carry over from an earlier bind.
                    if (data?.title == null) {
                        // For cases where image, but no title is set for the element
                        if (sdkInt >= Build.VERSION_CODES.M)
                            foreground = null
                    } else {
                        if (sdkInt >= Build.VERSION_CODES.M)
                            foreground = ContextCompat.getDrawable(context, R.drawable.gradient_bottom_rounded)
                    }

                } else {
                    visibility = View.GONE
                }
            }

            // Example: the first bind has a clickAction and the root is already clickable from
            // init, so nothing changes. A bind without one clears clickable. A later bind with one
            // finds it false, restores it and re-attaches the same listener.
            val isClickable = data != null && data?.clickAction != null
            if (isClickable) {
                if (!root.isClickable) {
                    root.isClickable = true
                    root.setOnClickListener(clickListener)
                }
            } else {
                root.isClickable = false
            }
        }
    }
}
