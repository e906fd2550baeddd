/*
 * Shows a ticker row with a title, an optional bottom button, and either one fixed-size image or
 * several images that fade in and out in turn. setData stores the data, resets the cycle and lays
 * out the views. When there is more than one image, it posts imageHandlerRunnable on a main-looper
 * Handler. Each onAction step sizes the current image, plays a fade-in and then a delayed
 * fade-out, advances imageIndex and posts the runnable again. Pause, secondary action and setData
 * remove the pending post, and resume and primary action restart it.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import android.animation.AnimatorSet
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.setLayoutGravity
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver
import app.ui.animation.ViewAnimations
import app.ui.rv.snippets.SnippetActionCallbacks
import app.snippet.types.ActionListener
import app.snippet.types.LifecycleCallbacks
import app.snippet.types.LifecycleSource
import app.ui.kit.base.snippet.SnippetLifecycleHelper
import app.snippet.types.WeakViewRunnable
import ticker.listener.TickerSnippetListener
import java.lang.ref.WeakReference

class ZTickerSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    lifecycleSource: LifecycleSource? = null,
    private val clickListener: TickerSnippetListener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ZTickerSnippetType2Data?>, SnippetActionCallbacks, ActionListener, LifecycleCallbacks {
    // The views of the inflated layout, looked up by id.
    private val button: com.zomato.ui.lib.atom.ZButton get() = findViewById(R.id.button)
    private val image: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.image)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)


    private var imageIndex = 0
    private var snippetData: ZTickerSnippetType2Data? = null
    private val imageHandler by lazy { Handler(Looper.getMainLooper()) }
    val viewWeakRef: WeakReference<ZTickerSnippetType2> = WeakReference(this)
    /**
     * Built lazily and then reused, so removeCallbacks matches the same instance that was posted.
     */
    val imageHandlerRunnable by lazy { WeakViewRunnable(viewWeakRef) }
    private val lifecycleObserver = SnippetLifecycleHelper()

    init {
        inflate(context, R.layout.layout_image_ticker_type_2, this)
        // Lifecycle events arrive only when a source is given.
        lifecycleSource?.addObserver(this)
        // Reads snippetData at click time, so the listener gets null before setData is called.
        button.setOnClickListener { clickListener?.onZTickerSnippetType2Click(snippetData) }
    }

    /**
     * A one-image list gets the size_24 slot and no animation. Two or more images start the cycle.
     * A null list hides the image, and an empty list matches neither branch, so visibility is left
     * unchanged.
     */
    private fun setImageAndImageContainerHeight(imageData: List<ZImageData>?) {
        imageData?.let {
            if (it.size == 1) {
                sizeImageView(it.getOrNull(0), R.dimen.size_24)
            } else if (hasMultipleImages()) {
                scheduleImageCycle()
            }
        } ?: run {
            image.visibility = View.GONE
        }
    }

    fun hasMultipleImages(): Boolean = (snippetData?.tickerImages?.size ?: 0) > 1

    // Fades the current ticker image in and out, advances the index and schedules the next cycle.
    override fun onAction() {
        val fadeInAnimator = ViewAnimations.fadeIn(image, ANIMATION_DURATION)
        val fadeOutAnimator = ViewAnimations.fadeOut(image, ANIMATION_DURATION)

        // Animated images use the larger size_48 resource instead of the single-image one.
        sizeImageView(snippetData?.tickerImages?.getOrNull(imageIndex), R.dimen.size_48)

        // The delay keeps the image fully visible between the fade-in and the fade-out.
        fadeOutAnimator.startDelay = ANIMATION_DELAY

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(fadeInAnimator, fadeOutAnimator)
        animatorSet.start()
        // Wraps the index, so with 3 images it runs 0, 1, 2, 0. It falls back to 1 when there is
        // no list.
        imageIndex = (imageIndex + 1) % (snippetData?.tickerImages?.size ?: 1)
        // The repost comes 3000 ms after the animation starts, which is when fade-in (1000), hold
        // (1000) and fade-out (1000) finish.
        imageHandler.postDelayed(imageHandlerRunnable, AUTOPLAY_DELAY)
    }

    fun scheduleImageCycle(initialDelay: Long = 0) {
        // Removing first leaves at most one pending post, so repeated resumes can't run parallel
        // cycles.
        imageHandler.removeCallbacks(imageHandlerRunnable)
        imageHandler.postDelayed(imageHandlerRunnable, initialDelay)
    }

    override fun onPrimaryAction() {
        onResume()
    }

    override fun onSecondaryAction() {
        onPause()
    }

    fun sizeImageView(imageData: ZImageData?, @DimenRes rightImageWidth: Int) {
        val maxWidth = context.getPixelOffset(rightImageWidth)
        // Width becomes the size times the aspect ratio and height becomes the size itself. For
        // example, 48 px with ratio 2 gives 96 × 48.
        val maxHeight = maxWidth * (imageData?.aspectRatio ?: 1f)
        image.layoutParams.width = maxHeight.toInt()
        image.layoutParams.height = maxWidth
        image.requestLayout()
        image.setZImageDataOrHideDefault(imageData)
    }

    override fun onDestroy() {
        lifecycleObserver.onDestroy()
    }

    override fun onPause() {
        // Only stops future steps; an animation that has already started runs to its end.
        imageHandler.removeCallbacks(imageHandlerRunnable)
    }

    override fun onResume() {
        // Restarts from the current imageIndex, not from the first image.
        if (hasMultipleImages()) {
            scheduleImageCycle()
        }
    }

    override fun onStart() {
        lifecycleObserver.onStart()
    }

    override fun onStop() {
        lifecycleObserver.onStop()
    }

    override fun setData(data: ZTickerSnippetType2Data?) {
        this.snippetData = data
        // Resetting before drawing stops a pending step from the old data from using a stale index
        // on the new list.
        imageIndex = 0
        imageHandler.removeCallbacks(imageHandlerRunnable)

        title.setZTextDataDefault(data?.zTitleData)
        button.setDataWithVisibility(data?.bottomButton)

        setLayoutGravity(title, Gravity.CENTER_VERTICAL)

        setImageAndImageContainerHeight(data?.tickerImages)
    }

    companion object {
        private const val ANIMATION_DURATION = 1000L
        private const val ANIMATION_DELAY = 1000L
        private const val AUTOPLAY_DELAY = 3000L
    }
}
