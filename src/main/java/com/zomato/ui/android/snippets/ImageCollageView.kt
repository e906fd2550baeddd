/*
 * Shows up to four review photos in a horizontal row and can force its size to a fixed aspect
 * ratio. Setting images hands the list to a photo collage view model bound into the inflated
 * layout. It then loads the first four photo urls into the four image views. Clicks arrive through
 * the model and are forwarded to whatever listener is set at that moment, and the aspect ratio,
 * from XML or the setter, reshapes measuring.
 */
package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.snippet.review.PhotoCollageViewModel
import app.ui.binding2.ReviewItemBinding
import com.zomato.ui.android.R
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zimageloader.ZImageLoader

class ImageCollageView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    var images: List<ZPhotoDetails>? = null
        set(images) {
            field = images
            model.photos = images
            // Refreshes the bound views before the images are loaded directly below.
            model.notifyChange()

            // A null url from the model skips that slot without clearing or loading its view.
            var imageUrl = model.getPhotoUrl(0)
            if (imageUrl != null)
                ZImageLoader.loadImageWithSize(
                    binding.imageOne,
                    null,
                    imageUrl,
                    R.drawable.icon_ads_place_holder,
                    R.drawable.icon_ads_place_holder
                )
            imageUrl = model.getPhotoUrl(1)
            if (imageUrl != null)
                ZImageLoader.loadImageWithSize(
                    binding.imageTwo,
                    null,
                    imageUrl,
                    R.drawable.icon_ads_place_holder,
                    R.drawable.icon_ads_place_holder
                )
            imageUrl = model.getPhotoUrl(2)
            if (imageUrl != null)
                ZImageLoader.loadImageWithSize(
                    binding.imageThree,
                    null,
                    imageUrl,
                    R.drawable.icon_ads_place_holder,
                    R.drawable.icon_ads_place_holder
                )
            imageUrl = model.getPhotoUrl(3)
            if (imageUrl != null)
                ZImageLoader.loadImageWithSize(
                    binding.imageFour,
                    null,
                    imageUrl,
                    R.drawable.icon_ads_place_holder,
                    R.drawable.icon_ads_place_holder
                )
        }
    private val binding: ReviewItemBinding
    private val model: PhotoCollageViewModel
    var listener: Listener? = null
    /**
     * Height to width ratio; -1 turns the reshaping in onMeasure off, and each set requests a new
     * layout pass.
     */
    var aspectRatio: Float = -1f
        set(aspectRatio) {
            field = aspectRatio
            requestLayout()
        }

    init {
        orientation = LinearLayout.HORIZONTAL

        // Reads the XML attribute honoring the default style attribute; the typed array is
        // recycled right after the single read.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ImageCollageView,
            defStyleAttr,
            0
        )

        aspectRatio = typedArray.getFloat(R.styleable.ImageCollageView_aspectRatio, -1f)
        typedArray.recycle()

        // The forwarding listener reads the listener field on each click, so it can be set or
        // swapped after construction.
        model = PhotoCollageViewModel(object : Listener {
            override fun onCollageClick() {
                listener?.onCollageClick()
            }

            override fun onImageClick(photo: ZPhotoDetails?) {
                listener?.onImageClick(photo)
            }
        })
        // Inflated and attached to this view, then given the model so layout bindings can read
        // photos and send clicks.
        binding = ReviewItemBinding.inflate(LayoutInflater.from(context), this, true)
        binding.viewModel = model
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Without a ratio the normal measurement stands.
        if (aspectRatio == -1f) return

        var width = measuredWidth
        var height = measuredHeight

        // Nothing to scale from when both sides measured zero.
        if (width == 0 && height == 0) return

        // Width wins when known: width 400 at ratio 0.5 gives height 200; otherwise height 300 at
        // ratio 0.5 gives width 600.
        if (width > 0) {
            height = (width.toFloat() * aspectRatio).toInt()
        } else {
            width = (height.toFloat() / aspectRatio).toInt()
        }

        // Measures again with both sizes fixed exactly so children lay out against the final box.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
    }

    interface Listener {
        fun onCollageClick()

        fun onImageClick(photo: ZPhotoDetails?)
    }
}
