/*
 * Chooses, on each setData, between its two children, the lottie view and the plain image view,
 * showing one and hiding the other. The animation wins whenever the data carries an image name or
 * a non-blank url. When both are present, the name is used and the url is ignored.
 */
package app.ui.imagetext

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.utils.setZImageDataOrHide

/**
 * Shows an image's animation when its data has one (a lottie file by name or url), else the image
 * itself; with neither, both views are gone.
 */
class ImageLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ZImageData?> {

    val lottieAnimationView = ZLottieAnimationView(context)
    val imageView = ImageView(context)

    init {
        addView(lottieAnimationView)
        addView(imageView)
    }

    override fun setData(data: ZImageData?) {
        val animationData = data?.animationData
        val imageName = animationData?.imageName
        val url = animationData?.url
        // With no animation source, any animation bound earlier is cancelled before its view is
        // hidden, and the image then shows or hides according to its own data.
        if (imageName == null && url.isNullOrBlank()) {
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.visibility = View.GONE
            setZImageDataOrHide(imageView, data)
            return
        }
        imageView.visibility = View.GONE
        lottieAnimationView.visibility = View.VISIBLE
        if (imageName != null) lottieAnimationView.setAnimation(imageName) else lottieAnimationView.setAnimationFromUrl(url!!)
        // When repeat is on with no count, the animation loops forever (INFINITE); when repeat is
        // off, it plays once. For example, repeat = true with repeatCount = 2 plays three times in
        // all.
        lottieAnimationView.repeatCount = when {
            animationData?.repeat == true -> animationData?.repeatCount ?: ValueAnimator.INFINITE
            else -> 0
        }
        // Animate counts as on unless it is exactly false, so null plays too. When it is off,
        // progress 1 leaves the last frame showing as a still image.
        if (animationData?.animate != false) {
            lottieAnimationView.playAnimation()
        } else {
            lottieAnimationView.progress = 1f
        }
    }
}
