/*
 * Binds ImageTextSnippetDataType3 into a card with a circular image, a title, a subtitle with an
 * optional prefix image, an optional text and a tag placed over the image. The layout is inflated
 * once in init, and each child view is found and kept in a nullable field. setData also fills a
 * second set of invisible copies of the image and texts with the same content, so they hold space
 * in the layout, with minimum line counts taken from the data. Clicks go to the interaction
 * listener with the data bound most recently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.imagetext.type3.ImageTextSnippetType3Listener
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.snippets.ZFontExtraMarginTagView
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.parseColorOrDefault
import com.zomato.ui.lib.utils.setMarginsFromResourcesDefault
import com.zomato.ui.lib.utils.setOvalBackgroundWithStroke
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZImageDataWithPlaceholder
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.zomato.zimageloader.ZImageLoader

/**
 * interaction is a public var, so it can be set after construction; it is read only when a click
 * happens.
 */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    var interaction: ImageTextSnippetType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<ImageTextSnippetDataType3?> {

    /**
     * Pixel size of dimen_10, resolved on first use; init and the background-colour branch of
     * setData both use it, so every padded image gets the same inset.
     */
    private val imagePadding: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.dimen_10)
    }

    /**
     * Assigned only at the end of setData; the click listener reads it when the click happens, so
     * it passes the data bound last, not the data from the call that installed the listener.
     */
    private var snippetData: ImageTextSnippetDataType3? = null

    private var imageWrapper: FrameLayout? = null

    private var image: ZCircularImageView? = null

    private var subtitleImage: ZCircularImageView? = null

    private var titleText: ZTextView? = null

    private var subtitleText: ZTextView? = null

    private var optionalText: ZTextView? = null

    private var bottomTag: ZFontExtraMarginTagView? = null

    // Dummy views, laid out invisibly
    private var imageDummyWrapper: FrameLayout? = null

    private var imageDummy: ZCircularImageView? = null

    private var titleDummy: ZTextView? = null

    private var subtitleDummy: ZTextView? = null

    private var optionalDummy: ZTextView? = null

    private var subtitleImageDummy: ZCircularImageView? = null

    init {
        // Inflates the layout with this view as parent, so every findViewById below finds its
        // children; the lookups must come after this call.
        inflate(getContext(), R.layout.layout_image_text_snippet_type_3, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        imageWrapper = findViewById(R.id.imageWrapper)
        image = findViewById(R.id.image)
        subtitleImage = findViewById(R.id.subtitle_image)
        titleText = findViewById(R.id.title)
        subtitleText = findViewById(R.id.subtitle)
        optionalText = findViewById(R.id.optional)
        bottomTag = findViewById(R.id.bottomTag)
        image?.let {
            // gravity here is this LinearLayout's own gravity, since it is the image; the image
            // setup matches the background-colour branch of setData.
            gravity = Gravity.CENTER_HORIZONTAL
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.aspectRatio = 1f
            it.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
        imageDummyWrapper = findViewById(R.id.imageDummyWrapper)
        imageDummy = findViewById(R.id.imageDummy)
        titleDummy = findViewById(R.id.titleDummy)
        subtitleDummy = findViewById(R.id.subtitleDummy)
        optionalDummy = findViewById(R.id.optionalDummy)
        subtitleImageDummy = findViewById(R.id.subtitle_image_dummy)
        // Same setup for the dummy image, so it is measured the same way as the visible image.
        imageDummy?.let {
            gravity = Gravity.CENTER_HORIZONTAL
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.aspectRatio = 1f
            it.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
        }
    }

    override fun setData(data: ImageTextSnippetDataType3?) {
        // Null data returns without touching any view, so the previous binding stays on screen.
        if (data == null) {
            return
        }
        // SET DEFAULT BACKGROUND AND SCALE TYPE
        image.setZImageDataWithPlaceholder(ZImageData.fromImageData(data.imageData), true)

        // Views keep their state between bindings, so each branch resets what the other sets: with
        // a colour the image is inset and centred and the wrapper gets an oval in that colour with
        // a grey stroke; without one the image fills FIT_XY with no padding and the wrapper
        // background is removed.
        if (data.imageData?.backgroundColorHex != null) {
            image?.scaleType = ImageView.ScaleType.FIT_CENTER
            image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            // A hex string that cannot be parsed falls back to transparent.
            val backgroundColorInt: Int = parseColorOrDefault(data.imageData?.backgroundColorHex,
                ContextCompat.getColor(context, R.color.color_transparent))
            image?.setBackgroundColor(backgroundColorInt)
            imageWrapper?.let {
                it.setOvalBackgroundWithStroke(color = backgroundColorInt,
                    strokeColor = image?.context?.let { imageContext -> ContextCompat.getColor(imageContext, R.color.sushi_grey_200) },
                    strokeWidth = image?.context?.getPixelOffset(R.dimen.sushi_spacing_pico))
            }
        } else {
            image?.scaleType = ImageView.ScaleType.FIT_XY
            image?.setPadding(0,0,0,0)
            image?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent))
            imageWrapper?.background = null
        }

        // GONE when the title text is null or empty, so it takes no space; the subtitle and
        // optional text follow the same rule.
        if (!data.titleData?.text.isNullOrEmpty()) {
            titleText?.visibility = View.VISIBLE
            titleText.setZTextDataDefault(ZTextData.create(23, data.titleData, textColorAttr = android.R.attr.textColorPrimary))
        } else titleText?.visibility = View.GONE

        if (!data.subtitleData?.text.isNullOrEmpty()) {
            subtitleText?.visibility = View.VISIBLE
            subtitleText.setZTextDataDefault(
                ZTextData.create(12, data.subtitleData, textColorAttr = android.R.attr.textColorSecondary)
            )

        } else subtitleText?.visibility = View.GONE

        // Prefix for subtitle
        subtitleImage?.setZImageDataOrHideDefault(ZImageData.fromImageData(data.subtitleData?.prefixImage))

        if (!data.optionalTextData?.text.isNullOrEmpty()) {
            optionalText?.visibility = View.VISIBLE
            optionalText.setZTextDataDefault(ZTextData.create(13, data.optionalTextData, textColorAttr = android.R.attr.textColorPrimary))
        } else optionalText?.visibility = View.GONE

        // Posted so it runs after layout, when bottomTag and image have real heights; run at once
        // on the first bind, both heights would read as 0.
        bottomTag?.post {
            val tagHeight = bottomTag?.height ?: 0
            // The corner radius is written onto the data's own gradient object before the drawable
            // is built; missing tag or gradient data leaves the tag with no background.
            bottomTag?.background = data.tagData?.gradientColorData?.apply {
                this.cornerRadius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
            }?.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
            // Top margin is image height minus half the tag height: image 200px and tag 40px give
            // 180; integer division makes a 41px tag also give 180. No image gives 0.
            val tagMargin = (image?.let { it.height - tagHeight / 2 } ?: 0)
            (bottomTag?.layoutParams as? MarginLayoutParams)?.apply {
                setMargins(this.marginStart, tagMargin, this.marginEnd, this.bottomMargin)
                bottomTag?.layoutParams = this
            }
        }

        bottomTag?.apply {
            // Text size comes from the tag text's font data, with 23 when that is absent.
            textViewType = (data.tagData?.tagText?.font?.getTextSizeFromData()
                ?: 23)
            bindTagData(data.tagData, 0)
        }

        bottomTag?.apply {
            // A transparency of 0.25 gives alpha 0.75; no transparency leaves the tag fully
            // opaque.
            alpha = 1 - (data.tagData?.transparency?.toFloat() ?: 0f)
        }

        // SETTING UP DUMMY VIEWS
        ZImageLoader.loadImageWithPlaceholder(imageDummy, null, data.imageData?.url, 5)
        // INVISIBLE rather than GONE, so the dummy keeps its space in the layout while not being
        // drawn.
        imageDummy?.visibility = View.INVISIBLE
        imageDummyWrapper?.visibility = View.INVISIBLE

        if (!data.titleData?.text.isNullOrEmpty()) {
            titleDummy?.visibility = View.INVISIBLE
            // Int.MIN_VALUE means no minimum was given and minLines is left as it was; other
            // values are capped at 2, so 3 becomes 2 and 1 stays 1.
            if (data.titleMinLines != Int.MIN_VALUE) {
                if (data.titleMinLines < 2) {
                    titleDummy?.minLines = data.titleMinLines
                } else {
                    titleDummy?.minLines = 2
                }
            }
            titleDummy.setZTextDataDefault(ZTextData.create(23, data.titleData, textColorAttr = android.R.attr.textColorPrimary))
        } else titleDummy?.visibility = View.GONE

        // Unlike the title, the subtitle dummy also stays in the layout when its text is empty but
        // a minimum line count is given, so it reserves those lines; this value is not capped.
        if (!data.subtitleData?.text.isNullOrEmpty() || data.subtitleMinLines != Int.MIN_VALUE) {
            subtitleDummy?.visibility = View.INVISIBLE
            if (data.subtitleMinLines != Int.MIN_VALUE) {
                subtitleDummy?.minLines = data.subtitleMinLines
            }
            subtitleDummy.setZTextDataDefault(
                ZTextData.create(12, data.subtitleData, textColorAttr = android.R.attr.textColorSecondary)
            )

        } else subtitleDummy?.visibility = View.GONE

        // Prefix for subtitle
        subtitleImageDummy?.setZImageDataOrHideDefault(ZImageData.fromImageData(data.subtitleData?.prefixImage))

        if (!data.optionalTextData?.text.isNullOrEmpty()) {
            optionalDummy?.visibility = View.INVISIBLE
            optionalDummy.setZTextDataDefault(ZTextData.create(13, data.optionalTextData, textColorAttr = android.R.attr.textColorPrimary))
        } else optionalDummy?.visibility = View.GONE


        // SETTING UP CLICK
        if (data.clickAction != null) {
            // setOnClickListener also makes the view clickable again after an earlier binding
            // turned it off.
            setOnClickListener {
                interaction?.onImageTextType3Click(snippetData)
            }
        }
        else {
            // With clickability off, taps do not reach a listener set by an earlier binding.
            isClickable = false
        }
        this.snippetData = data

        // Margins are dimen resource ids from layoutConfig, dimen_0 when absent; this reads
        // snippetData, so it must stay after the assignment above.
        findViewById<FrameLayout>(R.id.root).setMarginsFromResourcesDefault(snippetData?.layoutConfig?.marginStart ?: R.dimen.dimen_0,
            end = snippetData?.layoutConfig?.marginEnd ?: R.dimen.dimen_0)
    }

}
