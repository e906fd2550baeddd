/*
 * Lays out one vertically centred row: an image inside its own frame, followed by a title. setData
 * fills both from one ItemDataProvider. A null provider hands null image and title data to the
 * helpers, which decide how the empty views look.
 */
package app.ui.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.data.ItemDataProvider
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextData

/**
 * A small image followed by a title in one row, bound from an [ItemDataProvider].
 */
class ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Holds the image; callers size and place [LottieImageView.imageView]. */
    val lottieImageView = LottieImageView(context)
    val titleView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(lottieImageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: ItemDataProvider?) {
        // The image data goes to the inner ZRoundedImageView, not to its frame, so the frame stays
        // in the row whatever the helper does with the image.
        lottieImageView.imageView.setZImageDataOrHideDefault(data?.zImageData)
        titleView.setZTextData(data?.zTitleData)
    }

    /** The frame around the row's image. */
    class LottieImageView(context: Context) : FrameLayout(context) {
        /**
         * The frame holds only this image view, added at wrap-content size, so the frame takes on
         * whatever size the caller gives the image.
         */
        val imageView = ZRoundedImageView(context)

        init {
            addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
