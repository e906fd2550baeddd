/*
 * Shows an image-text snippet with a title, three subtitles, and either a looping Lottie animation
 * or a static image. The outer view inflates its layout and passes all view lookups and binding to
 * ViewBinder. setData forwards only non-null data to the binder. setInteraction stores the
 * listener that the binder's click handler calls with the most recently bound data.
 */
package app.ui.snippet.imagetext.type12

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieDrawable
import com.zomato.ui.lib.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import f.j.b.f.h.a.um

class ImageTextType12View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataReceiver<ImageTextSnippetDataType12?> {

    /**
     * Holds the child views and the current data. It is created right after inflation because its
     * findViewById lookups need the inflated layout.
     */
    private val binder: ViewBinder

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_12, this)
        binder = ViewBinder(this)
    }

    interface ImageTextType12Listener {
        fun onSnippetClicked(data: ImageTextSnippetDataType12)
    }

    fun setInteraction(snippet: ImageTextType12Listener?) {
        binder.clickListener = snippet
    }

    override fun setData(type: ImageTextSnippetDataType12?) {
        // Null input is ignored, so the content and click data from the last bind stay in place.
        if (type == null) return

        binder.setData(type)
    }

    /**
     * Looks up nullable references to the inflated children once and keeps the last bound data for
     * clicks. It applies new data to the text, image and animation views.
     */
    class ViewBinder(view: View) : DataReceiver<ImageTextSnippetDataType12?> {
        private val titleView: ZTextView? = view.findViewById(R.id.title)
        private val subtitleView: ZTextView? = view.findViewById(R.id.subTitle1)
        private val subtitle2View: ZTextView? = view.findViewById(R.id.subTitle2)
        private val subtitle3View: ZTextView? = view.findViewById(R.id.subTitle3)
        private val imageView: ZRoundedImageView? = view.findViewById(R.id.image)
        private val animationView: ZLottieAnimationView? = view.findViewById(R.id.animation_view)

        private var data: ImageTextSnippetDataType12? = null
        var clickListener: ImageTextType12Listener? = null
        /**
         * Reads data at click time. A tap before any setData does nothing, and later taps report
         * the most recently bound data.
         */
        private val clickHandler = View.OnClickListener {
            data?.let {
                clickListener?.onSnippetClicked(it)
            }
        }
        /**
         * Screen width is captured at construction. The animation's width is a fraction of it.
         */
        private val screenWidth: Int = view.context.getScreenWidth()

        init {
            view.setOnClickListener(clickHandler)
        }

        /**
         * Each text view gets its data wrapped with a white background. Then an animation URL
         * takes priority over an image URL. If neither is present, the visibility of the image and
         * animation views is not touched.
         */
        override fun setData(newData: ImageTextSnippetDataType12?) {
            data = newData
            setZTextDataDefault(
                titleView,
                ZTextData.create(
                    27, data?.titleData, bgColor = R.color.sushi_white, visibility = View.GONE
                )
            )
            setZTextDataDefault(
                subtitleView,
                ZTextData.create(
                    23, data?.subtitleData, bgColor = R.color.sushi_white, visibility = View.GONE
                )
            )
            setZTextDataDefault(
                subtitle2View,
                ZTextData.create(
                    3, data?.subtitle2Data,
                    bgColor = R.color.sushi_white,
                    visibility = View.GONE
                )
            )
            setZTextDataDefault(
                subtitle3View,
                ZTextData.create(
                    12, data?.subtitle3Data,
                    markdownText = data?.markdownSubtitle3Text,
                    bgColor = R.color.sushi_white,
                    visibility = View.GONE
                )
            )

            val image = newData?.image
            val isCrystal = newData?.isDataForCrystal
            val sdkInt = Build.VERSION.SDK_INT

            if (image != null && image.animationData?.url.isNullOrEmpty().not()) {
                // currentState lives on the data object, so the URL is loaded only the first time
                // this object is bound. Binding the same object again skips the load and only
                // resizes and plays.
                if (image.animationData?.currentState == 0) {
                    image.animationData?.currentState = 1
                    animationView?.setAnimationFromUrl(um.J2(image.animationData?.url))
                }
                imageView?.visibility = View.GONE
                animationView?.visibility = View.VISIBLE
                animationView?.scaleType = ImageView.ScaleType.CENTER_CROP
                // Width is screenWidth times the width fraction, and height is width divided by
                // heightRatio. Example: 1080 * 0.5 = 540 wide, and 540 / 1.5 = 360 high. Missing
                // values fall back to 1, giving full screen width and a square.
                val newWidth = (screenWidth * (image.animationData?.width?.toFloat() ?: 1f)).toInt()
                val newHeight = (newWidth / (image.animationData?.heightRatio ?: 1f)).toInt()
                val atomLayoutParams = animationView?.layoutParams as ConstraintLayout.LayoutParams
                atomLayoutParams.width = newWidth
                atomLayoutParams.height = newHeight
                animationView?.layoutParams = atomLayoutParams
                animationView?.playAnimation()
                animationView?.repeatMode = LottieDrawable.RESTART
                animationView?.repeatCount = LottieDrawable.INFINITE
            } else if (image != null && image.url.isNullOrEmpty().not()) {

                setImageDataDefault(imageView, image)
                imageView!!.visibility = View.VISIBLE
                animationView?.visibility = View.GONE
                // The foreground overlay is only set on API 23 (M) and above. With no title the
                // overlay is cleared. Crystal data gets gradient_bottom, and everything else gets
                // gradient_bottom_rounded.
                when {
                    data?.titleData == null -> {
                        if (sdkInt >= Build.VERSION_CODES.M) {
                            imageView.foreground = null
                        }
                    }
                    sdkInt >= Build.VERSION_CODES.M && isCrystal == true -> imageView.foreground =
                        ContextCompat.getDrawable(imageView.context, R.drawable.gradient_bottom)
                    sdkInt >= Build.VERSION_CODES.M -> imageView.foreground =
                        ContextCompat.getDrawable(
                            imageView.context, R.drawable.gradient_bottom_rounded
                        )
                }
            }
        }
    }
}
