/*
 * Turns the UI kit's data objects (colours, corner radii, gradients, images, text, icons and
 * layout configs) into view state: backgrounds, loaded images, styled text, margins and padding,
 * outlines and alpha. Colour data goes through getColorFromData, which builds a colour with
 * TintedColorBuilder from a type and a tint; text, icon, container and subtitle helpers fall back
 * to theme or resource colours when it returns null. The text-measuring helpers share one
 * Paint-based greedy line breaker (splitTextIntoLines with addWordToLine), which getLineCount,
 * getMaxLineCount and getTruncatedText build on. Most helpers come in two forms, an extension on
 * the view and a static form with the view as first argument, told apart for Java by distinct
 * JvmName values, and many have "Default" wrappers that forward with default arguments. No state
 * is kept between calls; each helper replaces the background, layout params, text or visibility of
 * the views it is handed.
 */
@file:JvmName("ViewUtilsKt")

package com.zomato.ui.lib.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeAttributeUtils
import base.commons.theme.color.tint.TintedColorBuilder
import app.core.state.AppBridgeHolder
import app.ui.snippet.data.CardStyle
import app.ui.snippet.image.ImageFilter
import app.ui.snippet.listener.ViewportSize
import app.snippet.types.FontWeightResolver
import app.snippet.types.DashedUnderlineConfig as SpanClickListener
import app.snippet.types.SpannableTextFormatter
import ui.rv.snap.AnimationIdleNotifier
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ColorWithAlphaData
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.SimpleImageDimension
import com.zomato.ui.lib.data.button.UnderlineButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.stepper.StepperState
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.TextSizeData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.molecules.ZTextInputField
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.zimageloader.ZImageLoader
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Builds a rectangle with per-corner radii, a fill and a solid stroke, and sets it as the
 * background. cornerRadii holds eight values, an x and a y radius per corner, as getCornerRadii
 * returns them. A null view gets nothing, though the drawable is still built.
 */
fun setRoundedStrokeBackground(
    view: View?,
    bgColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    strokeWidth: Int,
) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)

    shape.cornerRadii = cornerRadii
    shape.setStroke(strokeWidth, strokeColor)
    if (view != null) {
        view.background = shape
    }
}

/**
 * The rounded, stroked shape of [setRoundedStrokeBackground] under a ripple of rippleColor that
 * shows on touch.
 */
fun setRoundedRippleBackground(
    view: View?,
    bgColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int,
) {
    view ?: return
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    shape.cornerRadii = cornerRadii
    shape.setStroke(strokeWidth, strokeColor)
    // The ripple mask only limits where the ripple draws, so its colour does not matter; giving it
    // the same radii keeps the ripple inside the rounded corners of the shape.
    val mask = GradientDrawable()
    mask.cornerRadii = cornerRadii
    mask.setColor(Color.WHITE)
    view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), shape, mask)
}

/**
 * Same rectangle as setRoundedStrokeBackground but without a stroke; a null view is left
 * untouched.
 */
fun setCornerRadiiBackground(
    view: View?,
    bgColor: Int,
    cornerRadii: FloatArray,
) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    shape.cornerRadii = cornerRadii
    if (view != null) {
        view.background = shape
    }
}

/**
 * The radius is read from a dimension resource and applied only to the corners that
 * cornerRadiusData selects. Example: an 8px radius with only isTopLeft and isTopRight set gives
 * [8,8,8,8,0,0,0,0]. With null data every corner is 0, so the shape is square.
 */
fun setCornerRadiusBackground(
    view: View?,
    bgColor: Int,
    cornerRadiusData: CornerRadiusData?,
    radiusRes: Int,
) {
    view ?: return
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    shape.cornerRadii = getCornerRadii(cornerRadiusData, view.context.resources.getDimensionPixelSize(radiusRes).toFloat())
    view.background = shape
}

/**
 * The shape is set as the background before the radius is applied; this works because the same
 * drawable instance is changed in place. A radius of 0 or less leaves the corners square. The
 * drawable is returned so that getPlaceholderDrawable and setBackgroundColorWithGradient can reuse
 * it.
 */
fun setRoundedBackground(
    view: View,
    bgColor: Int,
    cornerRadius: Float,
): GradientDrawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    view.background = shape
    if (cornerRadius > 0) {
        shape.cornerRadius = cornerRadius
    }
    return shape
}

/**
 * A rounded fill of the colour; callers name the radius cornerRadius or radius (0: square).
 */
fun View.setRoundedBackground(
    color: Int,
    cornerRadius: Number? = null,
    radius: Number? = null,
) {
    // cornerRadius takes precedence over radius. Example: cornerRadius null and radius 12 give
    // 12f; neither given gives 0f, a square fill.
    setRoundedBackground(this, color, (cornerRadius ?: radius ?: 0).toFloat())
}

/**
 * The gradient (or, for one colour, the fill) that the data describes, rounded by its own corner
 * radius or else by defaultCornerRadiusResId; no colours leave the background as it is.
 */
fun View.setGradientBackground(
    gradientColorData: GradientColorData?,
    defaultCornerRadiusResId: Int? = null,
) {
    // getLinearGradientColorDrawable returning null ends the call with the background unchanged.
    val drawable = gradientColorData?.getLinearGradientColorDrawable(context) ?: return
    // The data's own radius is kept when it is positive. Only a radius of 0 or less, together with
    // a default resource, is replaced. Example: cornerRadius 0 with a 16px default resource gives
    // 16f.
    if (gradientColorData.cornerRadius <= 0f && defaultCornerRadiusResId != null) {
        drawable.cornerRadius = resources.getDimension(defaultCornerRadiusResId)
    }
    background = drawable
}

/**
 * The gradient that the data describes on the view, or the colour resource [defaultColorResId] when
 * the data holds no colours.
 */
fun setGradientBackground(
    view: View,
    gradientColorData: GradientColorData?,
    defaultColorResId: Int,
) {
    // The drawable is built here only to test that the data yields one. The extension builds it
    // again and sets it, with no default radius.
    if (gradientColorData?.getLinearGradientColorDrawable(view.context) != null) {
        view.setGradientBackground(gradientColorData)
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, defaultColorResId))
    }
}

/**
 * setRoundedBackground has already assigned the drawable as background; this assignment sets the
 * same instance again.
 */
fun setRoundedBackgroundDrawable(
    view: View,
    bgColor: Int,
    cornerRadius: Float,
) {
    view.background = setRoundedBackground(view, bgColor, cornerRadius)
}

fun setStrokedBackground(
    view: View,
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float? = null,
    dashLength: Float? = null,
) {
    // Same as setShapeBackground, except that the radius is applied only when positive and the
    // stroke can be dashed.
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    if (cornerRadius > 0) {
        shape.cornerRadius = cornerRadius
    }

    // Dashes need both values; either one alone gives a solid stroke. GradientDrawable.setStroke
    // takes the dash length before the gap, hence the argument order.
    if (dashGap != null && dashLength != null) {
        shape.setStroke(strokeWidth, strokeColor, dashLength, dashGap)
    } else {
        shape.setStroke(strokeWidth, strokeColor)
    }

    view.background = shape
}

/**
 * The radius is set even when it is 0. The drawable is a parameter, so callers can restyle an
 * existing GradientDrawable; because it is changed in place, every view that shares that instance
 * also changes.
 */
fun setShapeBackground(
    view: View,
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    shape: GradientDrawable = GradientDrawable(),
) {
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    shape.cornerRadius = cornerRadius
    shape.setStroke(strokeWidth, strokeColor)
    view.background = shape
}

/**
 * GradientDrawable honours cornerRadius only for RECTANGLE shapes, so on this oval it has no
 * effect. The oval fills the view's bounds and is a circle only when the width equals the height.
 */
fun setOvalBackground(
    view: View,
    bgColor: Int,
    cornerRadius: Float,
    strokeWidth: Int,
    strokeColor: Int,
) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.OVAL
    shape.cornerRadius = cornerRadius
    shape.setStroke(strokeWidth, strokeColor)
    shape.setColor(bgColor)
    view.background = shape
}

/**
 * The stroke is drawn only when both its colour and its width are given; otherwise the oval is a
 * plain fill. A null view gets nothing.
 */
fun setOvalBackgroundWithStroke(
    view: View?,
    color: Int,
    strokeColor: Int?,
    strokeWidth: Int?,
) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.OVAL
    shape.setColor(color)
    if (strokeColor != null && strokeWidth != null) {
        shape.setStroke(strokeWidth, strokeColor)
    }
    if (view != null) {
        view.background = shape
    }
}

/**
 * The mask is a RoundRectShape with a null inset, so its inner radii are ignored and the mask is
 * the full rounded rectangle. This keeps the ripple within the same corners as the shape.
 */
fun setRippleBackground(
    view: View,
    bgColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    rippleColor: Int,
    strokeWidth: Int,
) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(bgColor)
    shape.cornerRadii = cornerRadii
    shape.setStroke(strokeWidth, strokeColor)
    val rippleColorStateList = ColorStateList.valueOf(rippleColor)
    val ripple =
        RippleDrawable(
            rippleColorStateList,
            shape,
            ShapeDrawable(
                RoundRectShape(cornerRadii, null, cornerRadii),
            ),
        )
    view.background = ripple
}

/**
 * The oval is filled with the ZColorData colour, resolved against this view's context; as with
 * setOvalBackground, cornerRadius has no effect on an oval.
 */
fun View.getCircleGradientDrawable(
    color: ZColorData,
    cornerRadius: Float,
    strokeWidth: Int,
    strokeColor: Int,
): Drawable {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.OVAL
    shape.cornerRadius = cornerRadius
    shape.setStroke(strokeWidth, strokeColor)
    shape.setColor(color.getColor(context))
    return shape
}

/**
 * setSize gives the drawable an intrinsic size, which matters where a view sizes itself to its
 * drawable. The stroke needs both its colour and its width; the fill and the radius are applied
 * only when given.
 */
fun createGradientDrawable(
    shape: Int = GradientDrawable.OVAL,
    width: Int,
    height: Int,
    strokeColor: Int? = null,
    strokeWidth: Int? = null,
    bgColor: Int? = null,
    cornerRadius: Float? = null,
): GradientDrawable =
    GradientDrawable().apply {
        this.shape = shape
        setSize(width, height)
        if (strokeWidth != null && strokeColor != null) {
            this.setStroke(strokeWidth, strokeColor)
        }
        if (bgColor != null) {
            setColor(bgColor)
        }
        if (cornerRadius != null) {
            this.cornerRadius = cornerRadius
        }
    }

fun getCornerRadii(
    data: CornerRadiusData?,
    radius: Float,
): FloatArray {
    // isRounded overrides the per-corner flags and rounds all four corners. With null data every
    // flag check fails, so every radius is 0.
    if (data?.isRounded == true) {
        return floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }
    // Each corner takes two values (x and y radius) in the order top-left, top-right, bottom-right, bottom-left
    return floatArrayOf(
        if (data?.isTopLeft == true) radius else 0f,
        if (data?.isTopLeft == true) radius else 0f,
        if (data?.isTopRight == true) radius else 0f,
        if (data?.isTopRight == true) radius else 0f,
        if (data?.isBottomRight == true) radius else 0f,
        if (data?.isBottomRight == true) radius else 0f,
        if (data?.isBottomLeft == true) radius else 0f,
        if (data?.isBottomLeft == true) radius else 0f,
    )
}

/**
 * Entries are colour resource ids, resolved with resources.getColor. A single entry gives a flat
 * colour, and the shape, type and orientation are not used. An empty array leaves the background
 * unchanged.
 */
fun View.setBackgroundColorWithGradient(
    colorArr: IntArray,
    shape: Int = GradientDrawable.RECTANGLE,
    gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.BOTTOM_TOP,
) {
    if (colorArr.isNotEmpty()) {
        if (colorArr.size == 1) {
            this.setBackgroundColor(resources.getColor(colorArr[0]))
        } else {
            this.background =
                GradientDrawable().apply {
                    this.shape = shape
                    this.gradientType = gradientType
                    this.orientation = orientation
                    this.colors = colorArr.map { resources.getColor(it) }.toIntArray()
                }
        }
    }
}

fun View.setBackgroundColorWithGradient(
    data: GradientColorData?,
    backupBgColor: Int = R.color.sushi_blue_500,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    defaultRadius: Int = R.dimen.sushi_tag_rounded_corner_radius,
) {
    // Null data leaves the background as it is.
    data ?: return

    // With fewer than two colours there is no gradient. The first colour is used when it resolves,
    // otherwise backupBgColor, drawn as a fill rounded by defaultRadius.
    if ((data.colors?.size ?: 0) < 2) {
        var bgColor = ContextCompat.getColor(context, backupBgColor)
        if (data.colors?.getOrNull(0) != null) {
            bgColor = context.getColorFromData(data.colors?.getOrNull(0))
                ?: ContextCompat.getColor(context, backupBgColor)
        }
        background = setRoundedBackground(this, bgColor, context.getDimensionPixelOffset(defaultRadius).toFloat())
    } else {
        // Two or more colours build a linear gradient in the given orientation; defaultRadius is
        // not applied on this path.
        background = data.getLinearGradientColorDrawable(context, orientation = orientation)
    }
}

/**
 * In a ColorMatrix, saturation 0 gives greyscale and 1 leaves the colours unchanged. The new
 * filter replaces any colour filter already on the view.
 */
fun ImageView.setImageWithSaturation(saturation: Float) {
    val ma = ColorMatrix()
    ma.setSaturation(saturation)
    val colorFilter = ColorMatrixColorFilter(ma)
    this.colorFilter = colorFilter
}

fun postWhenAttached(
    view: View?,
    lambda: () -> Unit,
) {
    view?.apply {
        // OneShotPreDrawListener runs the lambda once, just before the view's next draw, when its
        // size is known, and then removes itself. A null view means the lambda never runs.
        OneShotPreDrawListener.add(view) {
            lambda()
        }
    }
}

/**
 * paint.getTextBounds gives the tightest box around the glyphs, measured from the baseline origin,
 * so top is usually negative. Use width() and height() rather than the raw coordinates.
 */
fun getTextBounds(
    text: String,
    textSize: Float,
    typeface: Typeface? = null,
): Rect =
    TextPaint().also { paint ->
        paint.isAntiAlias = true
        paint.textSize = textSize
        typeface?.let {
            paint.typeface = it
        }
    }.let { paint ->
        Rect().apply { paint.getTextBounds(text, 0, text.length, this) }
    }

fun getPlaceholderDrawable(
    placeholderColor: ColorData?,
    view: ImageView?,
    adaptiveCorner: Boolean? = false,
): Drawable? {
    view ?: return null
    // The colour comes from the data, or sushi_grey_100 when the data has none or it does not
    // resolve.
    val color: Int = view.context.getColorFromData(placeholderColor) ?: ContextCompat.getColor(view.context, R.color.sushi_grey_100)
    val cornerRadius =
        if (adaptiveCorner == true) {
            view.context.getDimensionPixelOffset(R.dimen.size_100).toFloat()
        } else {
            0f
        }
    // Besides returning the drawable, setRoundedBackground also sets it as the view's background.
    // The image helpers below replace that background afterwards.
    return setRoundedBackground(view, color, cornerRadius)
}

/**
 * When AppBridgeHolder.bridge is null the result is null, and the loader is given no URL.
 */
fun getImageUrlWithDimension(data: ImageData?): String? =
    AppBridgeHolder.bridge?.formatWithSource(data?.url, data?.imageDimensionInterface)

fun setImageData(
    view: ImageView?,
    data: ImageData?,
    aspectRatio: Float? = null,
    callback: ZImageLoader.ImageLoadCallback? = null,
) {
    view ?: return
    // The data's aspect ratio takes precedence over the argument. It is applied only to a
    // ZRoundedImageView, and only when it differs from the current one.
    val enforcedAspectRatio = data?.aspectRatio ?: aspectRatio

    if (view is ZRoundedImageView && enforcedAspectRatio != null && view.aspectRatio != enforcedAspectRatio) {
        view.aspectRatio = enforcedAspectRatio
    }

    // The filter is applied before loading: grayscale sets saturation 0, and a null filter clears
    // any earlier one, so views that are reused do not keep a stale filter.
    view.applyImageFilter(data?.imageFilter)
    ZImageLoader.loadImageInternal(
        view,
        null,
        getImageUrlWithDimension(data),
        0,
        callback,
        -2147483647,
        -2147483647,
        getPlaceholderDrawable(data?.placeHolderColor, view),
    )
    // The background is set after getPlaceholderDrawable has made the placeholder the background,
    // and it replaces it. A hex string that fails to parse falls back to transparent, as does
    // missing data.
    if (data?.backgroundColorHex != null) {
        view.setBackgroundColor(parseColorOrDefault(data.backgroundColorHex, ContextCompat.getColor(view.context, R.color.color_transparent)))
    } else {
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.color_transparent))
    }

    view.contentDescription = data?.contentDescription
}

/**
 * Differs from setImageData in four ways: the loader option comes from the data, no callback is
 * passed, the placeholder may be rounded (adaptiveCorner) and the background comes from
 * data.getBgColor.
 */
fun setZImageDataWithPlaceholder(
    view: ImageView?,
    data: ZImageData?,
    adaptiveCorner: Boolean? = false,
    aspectRatio: Float? = null,
) {
    view ?: return
    val imageUrl = AppBridgeHolder.bridge?.formatWithSource(data?.url, data?.imageDimensionInterface)
    val enforcedAspectRatio = data?.aspectRatio ?: aspectRatio

    if (view is ZRoundedImageView && enforcedAspectRatio != null && view.aspectRatio != enforcedAspectRatio) {
        view.aspectRatio = enforcedAspectRatio
    }

    view.applyImageFilter(data?.imageFilter)
    ZImageLoader.loadImageInternal(
        view,
        null,
        imageUrl,
        data?.option ?: 0,
        null,
        -2147483647,
        -2147483647,
        getPlaceholderDrawable(data?.placeHolderColor, view, adaptiveCorner),
    )
    // Null data gives a transparent background, replacing the placeholder that was set as
    // background earlier.
    view.setBackgroundColor(
        if (data != null) data.getBgColor(view.context) else ContextCompat.getColor(view.context, R.color.color_transparent),
    )
    view.contentDescription = data?.contentDescription
}

/** The receiver form of [setImageDataWithGlide]. */
@JvmName("setImageDataWithGlideOnView")
fun ImageView?.setImageDataWithGlide(
    data: ImageData?,
    aspectRatio: Float? = null,
    callback: ZImageLoader.ImageLoadCallback? = null,
) = setImageDataWithGlide(this, data, aspectRatio, callback)

fun setImageDataWithGlide(
    view: ImageView?,
    data: ImageData?,
    aspectRatio: Float? = null,
    callback: ZImageLoader.ImageLoadCallback? = null,
) {
    // Uses Glide instead of ZImageLoader and shows no placeholder.
    view ?: return
    var visibility = View.VISIBLE
    // A null or blank URL only hides the view; the image, filter and description from an earlier
    // bind stay as they are.
    if (data?.url.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        val enforcedAspectRatio = data?.aspectRatio ?: aspectRatio

        if (view is ZRoundedImageView && enforcedAspectRatio != null && view.aspectRatio != enforcedAspectRatio) {
            view.aspectRatio = enforcedAspectRatio
        }

        view.applyImageFilter(data?.imageFilter)
        val imageUrl = getImageUrlWithDimension(data)
        Glide.with(view.context).load(imageUrl).into(view)
        view.contentDescription = data?.contentDescription
    }
    view.visibility = visibility
}

fun setImageDataOrHide(
    view: ImageView?,
    data: ImageData?,
    aspectRatio: Float? = null,
) {
    // A null or blank URL hides the view. Otherwise the image is loaded through setImageData, with
    // no callback, and the view is made visible.
    view ?: return
    if (data?.url.isNullOrBlank()) {
        view.visibility = View.GONE
    } else {
        setImageData(view, data, aspectRatio)
        view.visibility = View.VISIBLE
    }
}

fun setZImageDataOrHide(
    view: ImageView?,
    data: ZImageData?,
    aspectRatio: Float? = null,
) {
    // The same rule as setImageDataOrHide, for ZImageData, loaded through
    // setZImageDataWithPlaceholder without adaptive corners.
    view ?: return
    if (data?.url.isNullOrBlank()) {
        view.visibility = View.GONE
    } else {
        setZImageDataWithPlaceholder(view, data, aspectRatio = aspectRatio)
        view.visibility = View.VISIBLE
    }
}

fun setImageAspectLayout(
    imageView: ZRoundedImageView?,
    imageData: ImageData?,
    aspectRatio: Float,
    height: Int,
) {
    imageView ?: return
    // A missing URL leaves the layout params untouched.
    if (imageData?.url.isNullOrEmpty()) return

    // height is a dimension resource id. It is read as an offset for the height and as a size for
    // the width, so the two can differ by rounding.
    val imgHeight = imageView.context.getDimensionPixelOffset(height)
    var enforcedAspectRatio = aspectRatio

    imageData?.aspectRatio?.let { enforcedAspectRatio = it }

    // Example: a 100px height resource and an aspect ratio of 1.5 give width 150 and height 100.
    // An aspect ratio in the data replaces the argument.
    val imgWidth = (enforcedAspectRatio * imageView.context.resources.getDimensionPixelSize(height)).toInt()
    imageView.layoutParams =
        imageView.layoutParams.apply {
            width = imgWidth
            this.height = imgHeight
        }
    imageView.requestLayout()
}

fun ImageView.applyImageFilter(imageFilter: ImageFilter?) {
    // Only the "grayscale" type changes anything. Other types leave the current filter in place,
    // and a null filter clears any filter already set.
    imageFilter
        ?.also { imgFilter ->
            when (imgFilter.type) {
                "grayscale" -> {
                    setImageWithSaturation(0F)
                }
            }
        }
        ?: run {
            colorFilter?.let { clearColorFilter() }
        }
}

fun View.getExpectedHeight(
    context: Context,
    offset: Int,
): Int {
    // The width is capped (AT_MOST) at the screen width less the offset, and the height is
    // unbounded. The view is measured but not laid out; the context is used only for the screen
    // width.
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(context.getScreenWidth() - offset, View.MeasureSpec.AT_MOST)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthMeasureSpec, heightMeasureSpec)
    return this.measuredHeight
}

fun Context?.getFloatFromResource(id: Int): Float {
    // The resource is read with references resolved. With a null context the TypedValue stays
    // empty and its float reads as 0.
    val outValue = TypedValue()
    this?.resources?.getValue(
        id,
        outValue,
        true,
    )
    return outValue.float
}

fun Context.getDimensionPixelOffset(id: Int): Int = resources.getDimensionPixelOffset(id)

fun setLayoutGravity(
    view: View,
    gravity: Int,
) {
    val layoutParams = view.layoutParams
    // Only LinearLayout and FrameLayout params carry a gravity; other params are assigned back
    // unchanged. Assigning the params asks for a new layout.
    when (layoutParams) {
        is LinearLayout.LayoutParams -> layoutParams.gravity = gravity
        is FrameLayout.LayoutParams -> layoutParams.gravity = gravity
    }
    view.layoutParams = layoutParams
}

fun setInputTypeFromString(
    textInputField: ZTextInputField?,
    textInputType: String?,
) {
    if (textInputField == null || textInputType == null) return
    // Strings not listed here, and a null string, leave the field's input type as it is.
    // "word_caps" sets the capitalisation flag with no class bits.
    when (textInputType) {
        "numeric" -> textInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
        "alphanumeric" -> textInputField.setInputType(InputType.TYPE_CLASS_TEXT)
        "capitals" -> textInputField.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        "date" -> textInputField.setInputType(InputType.TYPE_CLASS_PHONE)
        "text" -> textInputField.setInputType(InputType.TYPE_CLASS_TEXT)
        "phone" -> textInputField.setInputType(InputType.TYPE_CLASS_NUMBER)
        "word_caps" -> textInputField.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        "decimal" -> textInputField.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }
}

fun getGravityFromAlignment(alignment: String?): Int =
    when (alignment) {
        TextData.ALIGNMENT.left.name -> Gravity.START
        TextData.ALIGNMENT.right.name -> Gravity.END
        TextData.ALIGNMENT.center.name -> Gravity.CENTER
        else -> Gravity.START
    }

@JvmName("getGravityOfAlignment")
fun String?.getGravityFromAlignment(): Int = getGravityFromAlignment(this)

fun smoothScrollToPositionWithOffset(
    recyclerView: RecyclerView?,
    targetPosition: Int,
) {
    // runCatching swallows any exception, so a scroll that fails is dropped silently.
    runCatching {
        recyclerView?.layoutManager?.also { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                // With no visible item this is RecyclerView.NO_POSITION (-1), and the distance is
                // measured from there.
                val currentFirstVisible = layoutManager.findFirstVisibleItemPosition()
                // Jump close to the target first so that the smooth scroll covers at most this many items
                val limitScroll = 10
                val smoothToPosition =
                    when {
                        // Example: first visible 50 and target 10 differ by 40, more than 10, so
                        // the list jumps to 20 and then smooth-scrolls the last 10 items. First
                        // visible 12 and target 10 are within the limit, so there is no jump.
                        currentFirstVisible - targetPosition > limitScroll -> targetPosition + 10
                        currentFirstVisible - targetPosition < -limitScroll -> targetPosition - 10
                        else -> currentFirstVisible
                    }
                if (smoothToPosition != currentFirstVisible) {
                    layoutManager.scrollToPosition(smoothToPosition)
                }
                // Posted so that the smooth scroll starts after the jump has been laid out. It is
                // skipped if the layout manager has been detached meanwhile.
                recyclerView.post {
                    if (layoutManager.isAttachedToWindow) {
                        recyclerView.smoothScrollToPosition(targetPosition)
                    }
                }
            } else {
                // Layout managers other than LinearLayoutManager get a plain smooth scroll,
                // however far the target is.
                recyclerView.smoothScrollToPosition(targetPosition)
            }
        }
    }
}

fun RecyclerView.executeAfterAllRvAnimationsAreFinished(callback: (RecyclerView) -> Unit) {
    // A new notifier is created on each call. Its idle callback hands this RecyclerView to the
    // caller's callback, and scheduleCheck starts the check for the idle state.
    val notifier = AnimationIdleNotifier(this)
    notifier.idleCallback =
        object : AnimationIdleNotifier.IdleCallback {
            override fun onIdle() {
                callback(this@executeAfterAllRvAnimationsAreFinished)
            }
        }
    notifier.scheduleCheck()
}

/**
 * Returns the width of a view when [widthPerView] views share the screen width, leaving [margin] for each of them.
 */
fun Context.getCalculatedViewWidth(
    layoutType: Int,
    widthPerView: Float,
    margin: Int = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
): Int =
    if (layoutType == 1) {
        // Layout type 1 means full width, and the other arguments are ignored. Otherwise the
        // margin count is widthPerView truncated. Example: screen 1080, widthPerView 2.5 and
        // margin 32 give (1080 − 2×32) / 2.5 = 406.4, so 406.
        ViewGroup.LayoutParams.MATCH_PARENT
    } else {
        ((getScreenWidth() - widthPerView.toInt() * margin) / widthPerView).toInt()
    }

fun Context.getDimensionInterface(
    numberOfItems: Int,
    widthPerViewRes: Int,
    aspectRatio: Float,
): ViewportSize =
    if (numberOfItems == 1) {
        val measuredWidth = getScreenWidth()
        SimpleImageDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
    } else {
        val viewWidth = getCalculatedViewWidth(numberOfItems, getFloatFromResource(widthPerViewRes))
        SimpleImageDimension(viewWidth, (viewWidth / aspectRatio).toInt())
    }

fun View.applyParamsForNumberOfItems(
    widthPerViewRes: Int,
    layoutType: Int,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) = applyParamsForNumberOfItems(
    context.getFloatFromResource(widthPerViewRes),
    layoutType,
    marginLeft,
    marginTop,
    marginRight,
    marginBottom,
    height,
)

fun View.applyParamsForNumberOfItems(
    widthPerView: Float,
    layoutType: Int,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) {
    val calculatedWidth = context.getCalculatedViewWidth(layoutType, widthPerView)

    // A new MarginLayoutParams replaces the view's params, so parent-specific fields such as
    // weight or gravity are not carried over.
    val layoutParams = ViewGroup.MarginLayoutParams(calculatedWidth, height)
    layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
    this.layoutParams = layoutParams
}

fun ZTextView.setMaxLinesAndEllipsize(
    maxLines: Int?,
    overridingEllipsize: TextUtils.TruncateAt?,
) {
    // Only positive maxLines count as given. Otherwise the styled attribute is used, and with
    // neither the line count is unlimited.
    val maxLinesValue = maxLines?.takeIf { it > 0 }
    val maxLinesFinal = maxLinesValue ?: this.maxLinesFromStyledAttrs
    this.maxLines = maxLinesFinal ?: Int.MAX_VALUE
    var ellipsizeFinal: TextUtils.TruncateAt? = null
    // Unlimited lines never ellipsize. An explicit maxLines defaults to END. An overriding or
    // styled ellipsize replaces that default. Example: maxLines 2 and no override give END.
    if (this.maxLines != Int.MAX_VALUE) {
        if (maxLinesValue != null) {
            ellipsizeFinal = TextUtils.TruncateAt.END
        }
        val ellipsizeValue = overridingEllipsize ?: this.ellipsizeFromStyledAttrs
        if (ellipsizeValue != null) {
            ellipsizeFinal = ellipsizeValue
        }
    }
    this.ellipsize = ellipsizeFinal
}

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun ZTextView.getLayoutChangeListenerAndAddSuffixText(
    maxLines: Int,
    suffix: String,
    extraWidth: Int,
): View.OnLayoutChangeListener {
    // The listener reads the text and width at layout time, when the width is known. It removes
    // itself only after truncating; when the text fits, it appends the suffix and stays attached,
    // so it runs again on later layout changes.
    val layoutChange =
        object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                p0: View?,
                p1: Int,
                p2: Int,
                p3: Int,
                p4: Int,
                p5: Int,
                p6: Int,
                p7: Int,
                p8: Int,
            ) {
                var currentText = this@getLayoutChangeListenerAndAddSuffixText.text.toString()
                val viewWidth = this@getLayoutChangeListenerAndAddSuffixText.width
                val textSize = this@getLayoutChangeListenerAndAddSuffixText.textSize
                if (!isTextOverflowing(currentText, viewWidth, textSize, maxLines, extraWidth)) {
                    this@getLayoutChangeListenerAndAddSuffixText.text = StringBuilder(currentText).append(suffix).toString()
                    return
                }
                // Characters are removed one at a time from the end, trimming whitespace, until
                // the text fits the width of maxLines lines.
                while (isTextOverflowing(currentText, viewWidth, textSize, maxLines, extraWidth)) {
                    currentText = currentText.substring(0, currentText.length - 1).trim()
                }
                // Leaves room for the ellipsis and the suffix
                val truncationFactor = 10
                // Example: 60 characters fit and the suffix has 5, so 60 − 5 − 10 = 45 characters
                // are kept, followed by "..." and the suffix. When the result is 0 or less, the
                // text is left as trimmed, with no suffix.
                val truncatedLength = currentText.length - suffix.length - truncationFactor
                if (truncatedLength > 0) {
                    val truncatedText = currentText.substring(0, truncatedLength).trim()
                    currentText = "$truncatedText...$suffix"
                }
                this@getLayoutChangeListenerAndAddSuffixText.text = currentText
                this@getLayoutChangeListenerAndAddSuffixText.removeOnLayoutChangeListener(this)
            }
        }
    this.addOnLayoutChangeListener(layoutChange)
    return layoutChange
}

fun isTextOverflowing(
    text: String,
    viewWidth: Int,
    textSize: Float,
    maxLines: Int,
    extraWidth: Int,
): Boolean {
    // The lines are treated as one strip: the text fits while its width plus extraWidth is at most
    // viewWidth × maxLines. Example: a 300px view with 2 lines allows 600px, so 550px of text plus
    // 60px of extra width overflows. A new Paint uses the default typeface, not the view's.
    val paint = Paint()
    paint.textSize = textSize
    return paint.measureText(text).toInt() + extraWidth > viewWidth * maxLines
}

fun Context.getMaxLineCount(
    inputList: List<String>,
    widthFraction: Float,
    horizontalPadding: Float,
    typeface: Typeface,
    textSize: Float,
    maxWidth: Float? = null,
): Int {
    // An empty list gives 0 lines.
    if (inputList.isEmpty()) {
        return 0
    }
    // A given maxWidth takes precedence and widthFraction is then unused. Example without it:
    // screen 1080, fraction 0.5 and padding 40 give floor(540 − 40) = 500px.
    val availableWidth =
        maxWidth?.let { it - horizontalPadding }
            ?: Math.floor((getScreenWidth() * widthFraction - horizontalPadding).toDouble()).toFloat()
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    paint.typeface = typeface
    paint.textSize = textSize
    var maxLineCount = 0
    for (i in 0 until inputList.size) {
        val lineCount = getLineCount(inputList[i], availableWidth, paint)
        if (lineCount > maxLineCount) {
            maxLineCount = lineCount
        }
    }
    return maxLineCount
}

/**
 * The most lines any of the texts takes at maxWidthLimit less horizontalSpaceToSubtract, in the
 * typeface and size given, but never less than startFrom.
 */
fun getMaxLineCount(
    context: Context,
    textList: List<String>,
    startFrom: Int,
    horizontalSpaceToSubtract: Float,
    typeFace: Typeface,
    textSize: Float,
    maxWidthLimit: Float,
): Int = maxOf(
    startFrom,
    context.getMaxLineCount(textList, 1f, horizontalSpaceToSubtract, typeFace, textSize, maxWidthLimit),
)

fun getMaxLineCountForTextData(
    context: Context,
    horizontalPadding: Float,
    maxWidthOffset: Float,
    typeface: Typeface,
    textList: List<TextData> = emptyList(),
    titleData: TextData? = null,
    subtitleData: TextData? = null,
): Int {
    // The texts are joined into one string with single spaces, so the result is the line count of
    // that combined string, not the largest line count of any one text.
    val allTexts = textList.toMutableList()
    if (titleData != null) {
        allTexts.add(titleData)
    }
    if (subtitleData != null) {
        allTexts.add(subtitleData)
    }
    // maxWidth is always given here, so the widthFraction argument is never read. The available
    // width is the screen width less maxWidthOffset less the padding, at the sushi_textsize_200
    // size.
    return context.getMaxLineCount(
        listOf(buildSubtitleSpannable(context, allTexts, spaceDecoration = " ").toString()),
        Int.MIN_VALUE.toFloat(),
        horizontalPadding,
        typeface,
        context.resources.getDimension(R.dimen.sushi_textsize_200),
        context.getScreenWidth() - maxWidthOffset,
    )
}

/**
 * The number of lines that splitTextIntoLines produces, so an empty source gives 0.
 */
fun getLineCount(
    source: String,
    maxWidth: Float,
    paint: Paint,
): Int = splitTextIntoLines(source, maxWidth, paint).size

/**
 * Splits [source] into lines that fit in [maxWidth]; words wider than a line are broken into chunks.
 */
fun splitTextIntoLines(
    source: String,
    maxWidth: Float,
    paint: Paint,
): ArrayList<String> {
    val lines = ArrayList<String>()
    val currentLine = ArrayList<String>()
    if (TextUtils.isEmpty(source)) {
        return lines
    }
    // Splits on each single whitespace character, with no limit, and drops only the trailing empty
    // strings. A run of spaces inside the text still yields empty words.
    val words = Regex("\\s").split(source, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
    for (word in words) {
        // Words narrower than the line go straight to the greedy filler. Words at least as wide as
        // the line are broken into chunks first, or passed whole when exactly as wide as the line.
        if (paint.measureText(word) < maxWidth) {
            addWordToLine(maxWidth, paint, lines, currentLine, word)
        } else {
            val parts: List<String> =
                if (!TextUtils.isEmpty(word) && paint.measureText(word) > maxWidth) {
                    val chunks = ArrayList<String>()
                    var start = 0
                    // Grows a substring until it reaches maxWidth, then cuts before the last
                    // character. Example: maxWidth 100 with 30px characters splits "abcdefg" into
                    // "abc", "def" and "g".
                    for (end in 1..word.length) {
                        if (paint.measureText(word.substring(start, end)) >= maxWidth) {
                            chunks.add(word.substring(start, end - 1))
                            start = end - 1
                        }
                        if (end == word.length) {
                            chunks.add(word.substring(start, end))
                        }
                    }
                    chunks
                } else {
                    listOf(word)
                }
            for (part in parts) {
                addWordToLine(maxWidth, paint, lines, currentLine, part)
            }
        }
    }
    // The last line is still open after the loop and is added here.
    if (currentLine.isNotEmpty()) {
        lines.add(TextUtils.join(" ", currentLine))
    }
    return lines
}

fun addWordToLine(
    maxWidth: Float,
    paint: Paint,
    lines: ArrayList<String>,
    currentLine: ArrayList<String>,
    word: String,
) {
    // Greedy filling: the word is added, and the joined line is measured with single spaces
    // between the words.
    currentLine.add(word)
    if (paint.measureText(TextUtils.join(" ", currentLine)) >= maxWidth) {
        // The word does not fit, so the line is closed without it and the word starts the next one
        currentLine.removeAt(currentLine.size - 1)
        lines.add(TextUtils.join(" ", currentLine))
        currentLine.clear()
        currentLine.add(word)
    }
}

fun Context.getTruncatedText(
    text: String,
    maxWidth: Float,
    maxLines: Int,
    textSize: Int,
    dropCount: Int,
): String {
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    // Measures in the okra_medium font resource at the given pixel size, so the result depends on
    // that font.
    paint.typeface = ResourcesCompat.getFont(this, R.font.okra_medium)
    paint.textSize = textSize.toFloat()
    val strings = splitTextIntoLines(text, maxWidth, paint)
    // Keeps the first maxLines lines and joins them with single spaces.
    val truncatedText = strings.subList(0, Math.min(maxLines, strings.size)).joinToString(" ")
    // When the first line is shorter than the second plus dropCount, dropCount characters are
    // removed from the end. Example: lines "ab cd" (5) and "efghijk" (7) with dropCount 3 give 5 <
    // 10, so the last 3 characters are dropped.
    return if (strings.size > 1 && strings[0].length < strings[1].length + dropCount) {
        truncatedText.dropLast(dropCount)
    } else {
        truncatedText
    }
}

fun getTextSizeFromDataNameless() = Unit

fun Context.getPrimaryTextColor() = getColorFromAttr(android.R.attr.textColorPrimary)

fun Context.getSecondaryTextColor() = getColorFromAttr(android.R.attr.textColorSecondary)

fun Context.getAccentColor() = getColorFromAttr(android.R.attr.colorAccent)

fun Context.getWindowBackgroundColor() = getColorFromAttr(android.R.attr.windowBackground)

// Icons on a window-coloured bar take the theme's primary text colour.
fun Context.getDefaultIconColor() = getColorFromAttr(android.R.attr.textColorPrimary)

/**
 * All the theme colour getters resolve their attribute through ThemeAttributeUtils against this
 * context's theme.
 */
fun Context.getColorFromAttr(attrColor: Int): Int = ThemeAttributeUtils.getThemeAttrColor(this, attrColor)

/**
 * The colour text takes when its data names none: the theme's primary text colour.
 */
fun Context.getDefaultColor(): Int = getPrimaryTextColor()

@JvmName("getDefaultColorOf")
fun getDefaultColor(context: Context): Int = context.getDefaultColor()

@JvmName("getAccentColorOf")
fun getAccentColor(context: Context): Int = context.getAccentColor()

@JvmName("getColorFromAttrOf")
fun getColorFromAttr(context: Context, attrColor: Int): Int = context.getColorFromAttr(attrColor)

/** The static form, for callers inside a window's apply block. */
@JvmName("setFullScreenWindowFlagsOf")
fun setFullScreenWindowFlags(window: Window) = window.setFullScreenWindowFlags()

fun Window.setFullScreenWindowFlags() {
    // Dims the content behind the window and lets it extend past the screen decorations.
    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    val decorView = decorView
    // Lays the content out under the status and navigation bars and hides both. With sticky
    // immersive mode they reappear briefly on a swipe and hide again.
    decorView?.systemUiVisibility =
        (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
}

fun appendVerticalSubtitles(
    stringBuilder: SpannableStringBuilder,
    context: Context,
    it: List<VerticalSubtitleListingData>,
    defaultTextSize: Float? = null,
    defaultTextColor: Int? = null,
    spaceDecoration: String = "  ",
) {
    // Each group with horizontal subtitles becomes one spannable line, separated by newlines. A
    // group without subtitles adds nothing, but the newline check still uses its index.
    it.forEachIndexed { index: Int, verticalSubtitleListingData: VerticalSubtitleListingData ->
        verticalSubtitleListingData.horizontalSubtitles?.let { subtitles ->
            stringBuilder.append(buildSubtitleSpannable(context, subtitles, defaultTextSize, defaultTextColor, spaceDecoration))
            if (index != it.size - 1) {
                stringBuilder.append("\n")
            }
        }
    }
}

// margins in px
fun View?.setMarginInInt(
    startMargin: Int? = null,
    topMargin: Int? = null,
    endMargin: Int? = null,
    bottomMargin: Int? = null,
) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // A null argument means "keep the current margin", so it counts as equal.
        val equals = { v: Int?, current: Int -> v == null || v == current }
        // setMargins is called only when some requested margin differs. Example: start 16 when
        // marginStart is already 16, with the others null, changes nothing.
        if (!equals(startMargin, it.marginStart) ||
            !equals(topMargin, it.topMargin) ||
            !equals(bottomMargin, it.bottomMargin) ||
            !equals(endMargin, it.marginEnd)
        ) {
            it.setMargins(
                startMargin ?: it.marginStart,
                topMargin ?: it.topMargin,
                endMargin ?: it.marginEnd,
                bottomMargin ?: it.bottomMargin,
            )
        }
    }
}

// margins in px
fun View?.setMarginsInPx(
    startMargin: Int? = null,
    topMargin: Int? = null,
    endMargin: Int? = null,
    bottomMargin: Int? = null,
) {
    (this?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Unlike setMarginInInt, the margins are always written; null arguments keep the current
        // values.
        it.setMargins(
            startMargin ?: it.marginStart,
            topMargin ?: it.topMargin,
            endMargin ?: it.marginEnd,
            bottomMargin ?: it.bottomMargin,
        )
    }
}

fun View?.setMarginsFromLayoutConfig(data: LayoutConfigData?) {
    data?.let {
        // The config fields are dimension resource ids, turned into pixels by
        // setMarginsFromResources.
        setMarginsFromResources(data.marginStart, data.marginTop, data.marginEnd, data.marginBottom)
    }
}

// margins as dimension resources
fun View?.setMarginsFromResources(
    startMargin: Int? = null,
    topMargin: Int? = null,
    endMargin: Int? = null,
    bottomMargin: Int? = null,
) {
    // A null id, or a null view, gives a null pixel value, which setMarginsInPx treats as "keep".
    val marginStartPx = startMargin?.let { this?.resources?.getDimensionPixelOffset(it) }
    val topMarginPx = topMargin?.let { this?.resources?.getDimensionPixelOffset(it) }
    val endMarginPx = endMargin?.let { this?.resources?.getDimensionPixelOffset(it) }
    val bottomMarginPx = bottomMargin?.let { this?.resources?.getDimensionPixelOffset(it) }
    setMarginsInPx(marginStartPx, topMarginPx, endMarginPx, bottomMarginPx)
}

/** The same margin on all four sides, from a dimension resource. */
fun View?.setOffsetsAll(dimenRes: Int) = setMarginsFromResources(dimenRes, dimenRes, dimenRes, dimenRes)

fun View?.setMarginsFromSpacing(spacing: SpacingConfiguration?) {
    spacing?.let {
        // The spacing values are used as pixels, without resource lookup.
        setMarginsInPx(spacing.leftSpacing, spacing.topSpacing, spacing.rightSpacing, spacing.bottomSpacing)
    }
}

fun View?.setLayoutWeight(weight: Float?) {
    (this?.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
        weight?.let {
            // Only LinearLayout params have a weight; other params and a null weight are left
            // alone.
            params.weight = it
        }
    }
}

// paddings as dimension resources
fun View?.setPaddingFromResources(
    startPadding: Int? = null,
    topPadding: Int? = null,
    endPadding: Int? = null,
    bottomPadding: Int? = null,
) {
    this ?: return
    // Each side given as a resource id is resolved to pixels; sides that are not given keep the
    // view's current padding.
    val paddingStartPx =
        startPadding?.let {
            resources?.getDimensionPixelOffset(it)
        } ?: paddingStart
    val paddingTopPx =
        topPadding?.let {
            resources?.getDimensionPixelOffset(it)
        } ?: paddingTop
    val paddingEndPx =
        endPadding?.let {
            resources?.getDimensionPixelOffset(it)
        } ?: paddingEnd
    val paddingBottomPx =
        bottomPadding?.let {
            resources?.getDimensionPixelOffset(it)
        } ?: paddingBottom

    setPadding(
        paddingStartPx,
        paddingTopPx,
        paddingEndPx,
        paddingBottomPx,
    )
}

fun View.setPaddingRelativeFromLayoutConfig(data: LayoutConfigData?) {
    data?.let {
        // Every config field is read as a dimension resource, and all four paddings are replaced;
        // null data leaves the padding unchanged.
        setPaddingRelative(
            context.getDimensionPixelOffset(data.paddingStart),
            context.getDimensionPixelOffset(data.paddingTop),
            context.getDimensionPixelOffset(data.paddingEnd),
            context.getDimensionPixelOffset(data.paddingBottom),
        )
    }
}

fun View?.setPaddingFromLayoutConfig(data: LayoutConfigData?) {
    data?.let {
        setPaddingFromResources(data.paddingStart, data.paddingTop, data.paddingEnd, data.paddingBottom)
    }
}

fun getActivity(context: Context?): Activity? {
    // Unwraps ContextWrapper layers until an Activity is found. A wrapper without a base context,
    // or a context that is neither, gives null.
    when (context) {
        is Activity -> return context
        is ContextWrapper -> {
            val baseContext = context.baseContext ?: return null
            return getActivity(baseContext)
        }
        else -> return null
    }
}

fun Context.getColorFromDataWithTransparency(data: ColorData?): Int? {
    val color = getColorFromData(data)
    // A transparency of 0 counts as unset and gives full opacity. Example: transparency 0.3 gives
    // alpha 0.7, which becomes 0.7 × 255 = 178.
    var alpha: Double =
        if ((data?.transparency ?: 0.0) != 0.0) {
            1 - (data?.transparency ?: 0.0)
        } else {
            1.0
        }
    // An explicit alpha takes precedence over the transparency
    if ((data?.alpha ?: 0.0) != 0.0) {
        alpha = data?.alpha ?: 0.0
    }
    // When the colour does not resolve the result is null and no alpha is applied.
    return color?.let {
        ColorUtils.setAlphaComponent(it, (alpha * 255.0f).toInt())
    }
}

fun Context.getColorFromData(data: ColorData?): Int? {
    if (data != null) {
        // Data with neither a tint nor a type resolves to null, so callers fall back to their
        // defaults.
        if (data.tint.isNullOrEmpty() && data.type.isNullOrEmpty()) return null
        val builder = TintedColorBuilder(this)
        builder.setType(data.type.orEmpty())

        // A tint that is not numeric is skipped, and the colour is built from the type alone.
        try {
            data.tint?.let { tint ->
                builder.tint = tint.toInt()
            }
        } catch (ignore: NumberFormatException) {
        }
        return builder.build()
    }
    return null
}

fun Context.getColorFromData(data: ColorWithAlphaData?): Int? {
    if (data != null) {
        // Same rules as the ColorData version: null when tint and type are both empty, and a
        // non-numeric tint is skipped.
        if (data.tint.isNullOrEmpty() && data.type.isNullOrEmpty()) return null
        val builder = TintedColorBuilder(this)
        builder.setType(data.type.orEmpty())

        try {
            data.tint?.let { tint ->
                builder.tint = tint.toInt()
            }
        } catch (ignore: NumberFormatException) {
        }
        return builder.build()
    }
    return null
}

@JvmName("parseColorOrDefaultOf")
fun String?.parseColorOrDefault(defaultColor: Int): Int = parseColorOrDefault(this, defaultColor)

fun parseColorOrDefault(
    colorHex: String?,
    defaultColor: Int,
): Int {
    if (colorHex != null) {
        return try {
            // A missing "#" is added. Example: "ff0000" is parsed as "#ff0000". Any parse failure
            // returns defaultColor, as does a null string.
            Color.parseColor(if (!colorHex.contains("#")) "#$colorHex" else colorHex)
        } catch (e: Exception) {
            defaultColor
        }
    }
    return defaultColor
}

fun getRatingColorData(rating: Int): ColorData =
    when (rating) {
        // Ratings outside 1 to 5 get the same colour as a rating of 1.
        1 -> ColorData("red", "500", null, null, null, null)
        2 -> ColorData("red", "400", null, null, null, null)
        3 -> ColorData("yellow", "600", null, null, null, null)
        4 -> ColorData("green", "600", null, null, null, null)
        5 -> ColorData("green", "800", null, null, null, null)
        else -> ColorData("red", "500", null, null, null, null)
    }

fun BigDecimal?.formatOrEmpty(decimalFormat: DecimalFormat): String {
    if (this != null) {
        // BigDecimal.equals also compares the scale, so both 0 (scale 0) and 0.0 (scale 1) are
        // checked; a zero with any other scale, such as 0.00, is formatted.
        if (this == BigDecimal.ZERO) {
            return ""
        }
        if (this == BigDecimal.valueOf(0.0)) {
            return ""
        }
        return decimalFormat.format(this)
    }
    return ""
}

fun getFormattedTime(millis: Long): String {
    // Example: 3,723,000 ms gives "01:02:03", and 65,000 ms gives "01:05". Hours appear only when
    // there is at least one and are not capped at 24.
    val seconds = millis / 1000 % 60
    val minutes = millis / 60000 % 60
    val hours = millis / 3600000
    val b = StringBuilder()
    if (hours > 0L) {
        b.append(if (hours < 10) "0$hours" else hours.toString())
        b.append(":")
    }
    b.append(
        if (minutes == 0L) {
            "00"
        } else if (minutes < 10) {
            "0$minutes"
        } else {
            minutes.toString()
        },
    ).append(":")
        .append(
            if (seconds != 0L) {
                if (seconds < 10) "0$seconds" else seconds.toString()
            } else {
                "00"
            },
        )
    return b.toString()
}

/**
 * Uses the system display density rather than a context's, and truncates. Example: 1.5f at density
 * 2.75 gives 4.125, so 4.
 */
fun Float.dpToPixels() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Int.intDpToPixels() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Scales by the horizontal pixel density over the 160 dpi baseline and rounds. Example: xdpi 320
 * and 10 give 20.
 */
fun dpiToPixels(
    context: Context,
    dpi: Int,
) = Math.round((context.resources.displayMetrics.xdpi / 160) * dpi)

fun ZIconFontTextView?.setIconFontViewData(
    iconData: ZIconData?,
    visibilityIfHidden: Int = View.GONE,
) {
    this ?: return
    // An icon is shown only when it has a non-empty glyph; otherwise the view takes
    // visibilityIfHidden and keeps its old text.
    if (iconData != null && !iconData.icon.isNullOrEmpty()) {
        text = iconData.icon
        setTextColor(iconData.getColor(context))
        visibility = View.VISIBLE
        return
    }
    visibility = visibilityIfHidden
}

fun ZIconFontTextView?.setIconViewData(
    iconData: IconData?,
    visibilityIfHidden: Int = View.GONE,
    defaultColor: Int? = null,
) {
    this?.let {
        if (iconData == null) {
            it.visibility = visibilityIfHidden
            return@let
        }
        it.text = iconData.code
        // The colour from the data wins, then defaultColor. With neither, the text colour is left
        // as it is.
        val color = it.context.getColorFromData(iconData.color)
        if (color != null) {
            it.setTextColor(color)
        } else if (defaultColor != null) {
            it.setTextColor(defaultColor)
        }

        // fontSize goes through FontWeightResolver to a text-type index and then to a dimension
        // resource. A size that is not numeric is reported through the bridge, and the resolver
        // keeps its defaults.
        if (iconData.fontSize != null) {
            val fontWeightResolver = FontWeightResolver()
            try {
                iconData.fontSize?.toInt()?.let { fontSize ->
                    fontWeightResolver.weightValue = fontSize
                }
            } catch (nfe: NumberFormatException) {
                AppBridgeHolder.bridge?.reportError(nfe)
            }
            val textSize = ZTextView.getTextSizeResource(fontWeightResolver.getFontIndex())
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.context.resources.getDimensionPixelOffset(textSize).toFloat())
        }
        it.visibility = View.VISIBLE
    }
}

fun ZButton.setUpContinuousIconView(
    text: String,
    textSizeId: Int,
    suffix: String?,
    prefix: String?,
    textSize: Float?,
    isAddPaddingBetweenTextAndIcons: Boolean = true,
) {
    // The "$" placeholders are filled in order, so the prefix must be added to monoFontArgs before
    // the suffix.
    val context = context
    val copyText = StringBuilder()
    val monoFontArgs = ArrayList<String>()
    // Every "$" is a placeholder that the formatter replaces with the matching icon
    if (!prefix.isNullOrEmpty()) {
        copyText.append("$")
        if (isAddPaddingBetweenTextAndIcons) {
            copyText.append(" ")
        }
        monoFontArgs.add(prefix)
    }
    copyText.append(text)
    if (!suffix.isNullOrEmpty()) {
        if (isAddPaddingBetweenTextAndIcons) {
            copyText.append(" ")
        }
        copyText.append("$")
        monoFontArgs.add(suffix)
    }

    // Without a textSize the sushi_textsize_300 dimension is used; textSizeId is passed as the
    // formatter's last argument.
    this.text =
        SpannableTextFormatter.formatSpannedText(
            context,
            copyText,
            monoFontArgs.toTypedArray(),
            null,
            null,
            false,
            textSize ?: context.getDimensionPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
            textSizeId,
        )
}

fun buildIconTextSpan(
    context: Context?,
    addFrontPadding: Boolean,
    icon: String,
    text: String,
    textSize: Float,
    bgColor: Int,
    addSpace: Boolean = true,
    iconColor: Int? = null,
): CharSequence {
    // Without a context the plain text is returned, with no icon.
    context ?: return text
    val copyText = StringBuilder()
    val monoFontArgs = ArrayList<String>()
    // Without iconColor no icon colours are passed to the formatter; bgColor is passed as its last
    // argument.
    val iconColors = iconColor?.let { intArrayOf(it) }
    // "$" marks where the icon is placed, before or after the text
    if (addFrontPadding) {
        copyText.append("$")
        if (addSpace) {
            copyText.append(" ")
        }
        copyText.append(text)
    } else {
        copyText.append(text)
        if (addSpace) {
            copyText.append(" ")
        }
        copyText.append("$")
    }
    monoFontArgs.add(icon)
    return SpannableTextFormatter.formatSpannedText(
        context,
        copyText,
        monoFontArgs.toTypedArray(),
        iconColors,
        null,
        false,
        textSize,
        bgColor,
    )
}

fun ZButton.getTextSizeForButtonDimension(dimension: Int): Float {
    // Dimensions 0, 1 and 2 also set the padding between the text and the compound drawables as a
    // side effect; any other value returns sushi_textsize_300 and leaves that padding unchanged.
    return when (dimension) {
        0 -> {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            resources.getDimension(R.dimen.sushi_textsize_500)
        }

        1 -> {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            resources.getDimension(R.dimen.sushi_textsize_300)
        }

        2 -> {
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            resources.getDimension(R.dimen.sushi_textsize_200)
        }

        else -> {
            resources.getDimension(R.dimen.sushi_textsize_300)
        }
    }
}

fun String?.sizeNameToValue(): Int {
    // The values match the dimension cases of getTextSizeForButtonDimension. Unknown names and
    // null map to 2, like "small".
    return when (this) {
        "large" -> 0
        "medium" -> 1
        "small" -> 2
        else -> 2
    }
}

/**
 * The sets are tried in order, so a type found in more than one set takes the first match; unknown
 * types and null map to 2.
 */
fun String?.getButtonSizeType(): Int =
    when (this) {
        in ZButton.UNDERLINE_TYPES -> 2
        in ZButton.OUTLINE_TYPES -> 0
        in ZButton.SOLID_TYPES -> 1
        else -> 2
    }

fun Context.getUnderlineDashGap(data: UnderlineButtonData?): Float {
    // Only the "dashed" type gets a gap; any other type gives 0, which callers can use to mean a
    // solid line.
    var dashGap = 0f
    if (data?.type == "dashed") {
        dashGap = resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
    }
    return dashGap
}

fun View.animateBackgroundColorChange(
    colorData: ZColorData?,
    animationDuration: Long,
) {
    // Only a ColorDrawable background has a known start colour. Any other background gets the new
    // colour at once, without animation.
    val drawable = background as? ColorDrawable
    val currentBgColor = drawable?.color

    // A null colour, or one that does not resolve, leaves the background unchanged.
    colorData?.getColor(this.context)?.let { newBgColor ->
        currentBgColor ?: run {
            this.setBackgroundColor(newBgColor)
            return@let
        }
        // Create a ValueAnimator to animate the color change
        val colorAnimator = ValueAnimator.ofArgb(currentBgColor, newBgColor)
        colorAnimator.addUpdateListener { animator ->
            this.setBackgroundColor(animator.animatedValue as Int)
        }
        colorAnimator.duration = animationDuration
        // Start the animation
        colorAnimator.start()
    }
}

/**
 * Sets the text, text appearance and visibility of a ZTextView.
 *
 * @param zTextView - the text view which should be styled
 * @param textData - the data to be used for styling
 * @param emptyVisibility - the visibility that should be set if textData is null or its text is blank
 * @param text - text shown instead of the text of textData when it is not blank
 */
fun setZTextData(
    zTextView: ZTextView?,
    textData: ZTextData?,
    emptyVisibility: Int = View.GONE,
    text: CharSequence? = null,
) {
    zTextView?.apply {
        // Data with null or blank text leaves currentData unchanged, blanks the text and takes
        // emptyVisibility.
        if (textData != null && !textData.text.isNullOrBlank()) {
            currentData = textData
            visibility = textData.visibility
            if (text.isNullOrBlank()) {
                val trimLength = textData.trimLength
                // A trimLength of 0 or null shows the full text, without the prefix and suffix.
                if (trimLength != null && trimLength != 0) {
                    val txt = textData.text.toString()
                    val prefixTxt = textData.prefixText.toString()
                    val suffixTxt = textData.suffixText.toString()
                    this@apply.text =
                        when {
                            // Example: "Hello world" has 11 characters. trimLength 20 shows
                            // prefix, full text and suffix. trimLength 5 keeps the first 4
                            // characters: prefix + "Hell..." + suffix. A trimLength equal to the
                            // length also trims.
                            trimLength > txt.length -> {
                                prefixTxt + txt + suffixTxt
                            }

                            else ->
                                StringBuilder(prefixTxt)
                                    .append(txt.subSequence(0, trimLength - 1))
                                    .append("...")
                                    .append(suffixTxt)
                                    .toString()
                        }
                } else {
                    this@apply.text = textData.text
                }
            } else {
                // A non-blank text argument replaces the data's text, skipping trimming; the
                // colour, type and icons still come from the data.
                this@apply.text = text
            }
            setTextColor(textData.getTextColor(context))
            textData.type?.toInt()?.let(::setTextViewType)

            setTextDrawableStart(textData.getIconStart())
            setTextDrawableEnd(textData.getIconEnd())
            setCompoundDrawableColor(textData.getIconColor(context))
            // The data's letter spacing is divided by 10 to give ems. Example: 1 gives 0.1em, and
            // no value gives 0.
            letterSpacing = textData.letterSpacing?.let { it / 10 } ?: 0f
            setMaxLinesAndEllipsize(textData.maxLines, textData.ellipsize)
        } else {
            visibility = emptyVisibility
            this@apply.text = ""
        }
    }
}

/**
 * Same as [setZTextData], but markdown text is parsed first.
 */
fun setZTextDataWithMarkdown(
    zTextView: ZTextView?,
    textData: ZTextData?,
    emptyVisibility: Int = View.GONE,
    isMarkdownTextParsingAllowed: Boolean = false,
    markdownVersion: Int? = 1,
    spanClickListener: SpanClickListener? = null,
) {
    zTextView ?: return
    // Only isMarkdownText == 1 routes through the bridge's styled text. Non-null empty text hides
    // the view regardless of emptyVisibility.
    if (textData != null && textData.isMarkdownText == 1) {
        val text = textData.text
        if (text != null && text.isEmpty()) {
            zTextView.visibility = View.GONE
        } else {
            val styledText =
                AppBridgeHolder.bridge?.buildStyledText(
                    text.toString(),
                    isMarkdownTextParsingAllowed,
                    zTextView.context,
                    markdownVersion,
                    spanClickListener,
                )
            // When the bridge is null the styled text is null, and setZTextData then applies
            // emptyVisibility.
            setZTextData(zTextView, ZTextData.createWithText(styledText, textData), emptyVisibility)
        }
    } else {
        setZTextData(zTextView, textData, emptyVisibility)
    }
}

fun TextSizeData.getTextSizeFromData(): Int {
    // The weight is set first and the numeric size after it; a size that is not numeric is
    // reported through the bridge and skipped, leaving the weight alone to decide the index.
    val fontWeightResolver = FontWeightResolver()
    weight?.let {
        fontWeightResolver.weight = it
    }
    try {
        size?.toInt()?.let {
            fontWeightResolver.weightValue = it
        }
    } catch (e: NumberFormatException) {
        AppBridgeHolder.bridge?.reportError(e)
    }
    return fontWeightResolver.getFontIndex()
}

/**
 * Sets the text and text appearance of a ZTextView.
 *
 * @param textData - the data to be used for styling
 * @param backupColorPosDefault - color attribute used when textData has no color, ignored if Int.MIN_VALUE
 * @param backupColorNegDefault - color resource used when textData has no color, ignored if Int.MIN_VALUE
 */
fun ZTextView?.setTextData(
    textData: TextData?,
    backupColorPosDefault: Int? = Int.MIN_VALUE,
    backupColorNegDefault: Int? = Int.MIN_VALUE,
) {
    this ?: return
    if (textData != null) {
        visibility = View.VISIBLE
        text = textData.text
        // Colour order: the data's colour, then backupColorNegDefault as a colour resource, then
        // backupColorPosDefault as a theme attribute. Int.MIN_VALUE or null skips a fallback, and
        // with none the current colour stays.
        var textColor = textData.color?.let { context.getColorFromData(it) }
        if (textColor == null) {
            textColor =
                backupColorNegDefault.takeIf { it != Int.MIN_VALUE }?.let {
                    ContextCompat.getColor(context, it)
                }
        }
        if (textColor == null) {
            textColor = backupColorPosDefault.takeIf { it != Int.MIN_VALUE }?.let { context.getColorFromAttr(it) }
        }

        textColor?.let { setTextColor(it) }

        textData.font?.let {
            setTextViewType(it.getTextSizeFromData())
        }
        // Only the data's maxLines is passed; the ellipsize comes from the styled attributes when
        // lines are limited.
        setMaxLinesAndEllipsize(textData.maxLines, null)
    } else {
        visibility = View.GONE
    }
}

fun ZTextInputField?.setZTextInputData(
    textData: ZTextData?,
    emptyVisibility: Int,
) {
    this ?: return
    // Null data or blank text leaves the field's text as it is and only sets emptyVisibility.
    if (textData != null && !textData.text.isNullOrBlank()) {
        visibility = textData.visibility
        editText.setText(textData.text.toString())
        editText.setTextColor(textData.getTextColor(context))
        textData.type?.toInt()?.let(::setZTextViewType)
    } else {
        visibility = emptyVisibility
    }
}

fun ViewGroup?.setAlphaExcludingViews(
    alpha: Float,
    textContainer: ViewGroup?,
    vararg alphaNotToBeChangedViews: View,
) {
    this?.apply {
        // With no exclusions every leaf view in the tree is set, including views inside
        // textContainer.
        if (alphaNotToBeChangedViews.isEmpty()) {
            setAlphaRecursive(this, alpha)
            return
        }

        val containerViewCount = childCount
        for (i in 0 until containerViewCount) {
            val childView = this.getChildAt(i)
            // textContainer is skipped entirely: it is a ViewGroup, so it is neither visited nor
            // set. Alpha is set only on leaf views, never on the groups that contain them.
            if (childView is ViewGroup && childView != textContainer) {
                childView.setAlphaExcludingViews(
                    alpha,
                    textContainer,
                    *alphaNotToBeChangedViews,
                )
            } else if (childView !is ViewGroup && !alphaNotToBeChangedViews.contains(childView)) {
                // Views already at the target alpha are not touched.
                if (childView.alpha != alpha) {
                    childView.alpha = alpha
                }
            }
        }
    }
}

/**
 * Sets the alpha on every leaf view in the tree; the ViewGroups themselves keep their own alpha.
 */
fun setAlphaRecursive(
    viewGroup: ViewGroup,
    alpha: Float,
) {
    val viewCount = viewGroup.childCount

    for (i in 0 until viewCount) {
        val childView = viewGroup.getChildAt(i)
        if (childView is ViewGroup) {
            setAlphaRecursive(childView, alpha)
        } else {
            childView.alpha = alpha
        }
    }
}

/**
 * Acts on the direct children only, setting the alpha on groups themselves instead of descending
 * into them.
 */
fun ViewGroup?.setChildrenAlphaExcept(
    alpha: Float,
    exceptionalView: View?,
) {
    this ?: return

    val containerViewCount = childCount

    for (i in 0 until containerViewCount) {
        val childView = this.getChildAt(i)
        if (exceptionalView == null || childView != exceptionalView) { // process only if the view is not an exceptional view if provided.
            if (childView.alpha != alpha) {
                childView.alpha = alpha
            }
        }
    }
}

fun parseHexCharacter(input: String?): String =
    input
        ?.takeIf { it.isNotEmpty() && !it.startsWith("&#x") }
        ?.let {
            try {
                Integer.parseInt(it, 16).toChar().toString()
            } catch (e: NumberFormatException) {
                ""
            }
        }.orEmpty()

fun setTextOrHide(
    textView: TextView?,
    text: CharSequence?,
    visibilityIfHidden: Int = View.GONE,
) {
    // Null or blank text hides the view but still assigns the text, so an empty string is written
    // too.
    textView?.visibility = if (text.isNullOrBlank()) visibilityIfHidden else View.VISIBLE
    textView?.text = text
}

fun buildSubtitleSpannable(
    context: Context,
    subtitles: List<TextData?>,
    defaultTextSize: Float? = null,
    defaultTextColor: Int? = null,
    spaceDecoration: String,
): CharSequence =
    SpannableStringBuilder("").apply {
        subtitles.forEachIndexed { index, item ->
            val textData = item?.takeIf { !it.text.isNullOrEmpty() } ?: return@forEachIndexed
            // A font in the data gives the text-type index as the size; otherwise defaultTextSize
            // is used.
            val textSize = textData.font?.let { it.getTextSizeFromData().toFloat() } ?: defaultTextSize
            val textColor = context.getColorFromData(textData.color) ?: defaultTextColor
            val defaultIconColor = context.getColorFromData(textData.prefixIcon?.color) ?: defaultTextColor
            val buildText =
                if (!textData.prefixIcon?.code.isNullOrEmpty() && textSize != null && textColor != null) {
                    SpannableStringBuilder(
                        buildIconTextSpan(
                            context,
                            true,
                            textData.prefixIcon?.code.orEmpty(),
                            textData.text.orEmpty(),
                            textSize,
                            textColor,
                            true,
                            defaultIconColor,
                        ),
                    )
                } else {
                    val styledText: CharSequence? =
                        if (textData.isMarkdown != 1) {
                            textData.text
                        } else {
                            AppBridgeHolder.bridge?.buildStyledText(
                                textData.text,
                                false,
                                context,
                                textData.markDownVersion ?: 1,
                                null,
                            )
                        }
                    // A colour in the data that does not resolve falls back to the theme's
                    // secondary text colour. With no colour in the data the text keeps the spans
                    // it already has.
                    SpannableStringBuilder(styledText).also { spannable ->
                        textData.color?.let { color ->
                            val spanColor = context.getColorFromData(color) ?: context.getSecondaryTextColor()
                            spannable.setSpan(ForegroundColorSpan(spanColor), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            append(buildText)
            // The check uses the index in the input list, so when the last items are skipped, the
            // last text shown keeps a trailing separator.
            if (index != subtitles.lastIndex) {
                append(spaceDecoration)
            }
        }
    }

fun addHorizontalSubtitles(
    context: Context,
    horizontalSubtitles: List<TextData>?,
    horizontalLinearLayout: LinearLayout,
    textSizeId: Int,
    textColor: Int,
) {
    // The layout is cleared first, so calling this again rebuilds the row instead of appending to
    // it.
    horizontalLinearLayout.removeAllViews()
    horizontalSubtitles?.forEach { item ->
        if (item.prefixImage != null) {
            ImageView(context)
                .apply {
                    layoutParams =
                        ViewGroup
                            .LayoutParams(
                                context.resources.getDimensionPixelSize(R.dimen.dimen_10),
                                context.resources.getDimensionPixelSize(R.dimen.dimen_10),
                            )
                    // The prefix image is a fixed dimen_10 square loaded through
                    // setZImageDataWithPlaceholder.
                    setZImageDataWithPlaceholder(this, ZImageData.fromImageData(item.prefixImage))
                }.also {
                    horizontalLinearLayout.addView(it)
                }
        }

        ZTextView(context)
            .apply {
                setZTextData(this, ZTextData.create(typeRes = textSizeId, textData = item, defaultTextColor = textColor))
            }.also { textView ->
                horizontalLinearLayout.addView(textView)
                textView.layoutParams =
                    (textView.layoutParams as? LinearLayout.LayoutParams)
                        ?.apply {
                            if (item.prefixImage != null) {
                                marginStart = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            }
                            marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                        }
            }
    }
}

fun addVerticalSubtitles(
    context: Context,
    it: List<VerticalSubtitleListingData>,
    verticalLinearLayout: LinearLayout,
    textSizeId: Int,
    textColor: Int,
) {
    // Each group becomes its own horizontal row, with a small top padding, stacked in the vertical
    // layout.
    verticalLinearLayout.removeAllViews()
    it.forEachIndexed { _, data ->
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL
        addHorizontalSubtitles(context, data.horizontalSubtitles, layout, textSizeId, textColor)
        layout.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano), 0, 0)
        verticalLinearLayout.addView(layout)
    }
}

fun setButtonStateAnimator(
    view: View,
    scaleXDisabledState: Float,
    scaleYDisabledState: Float,
    translationZDisabledState: Float,
    scaleXEnabledState: Float,
    scaleYEnabledState: Float,
    translationZEnabledState: Float,
    isVibrationEnabled: Boolean = true,
) {
    // The enabled values are applied first, because each animator below captures the view's
    // current values as its start.
    view.scaleX = scaleXEnabledState
    view.scaleY = scaleYEnabledState
    view.translationZ = translationZEnabledState

    val buttonStateListAnimator = StateListAnimator()

    val disabledSet = AnimatorSet()
    val enabledSet = AnimatorSet()
    val scaleDisabledX =
        ObjectAnimator.ofFloat(
            view,
            View.SCALE_X,
            view.scaleX,
            scaleXDisabledState,
        )
    val scaleDisabledY =
        ObjectAnimator.ofFloat(
            view,
            View.SCALE_Y,
            view.scaleY,
            scaleYDisabledState,
        )
    val translateDisabledZ =
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Z,
            view.translationZ,
            translationZDisabledState,
        )
    val scaleEnabledX =
        ObjectAnimator.ofFloat(
            view,
            View.SCALE_X,
            view.scaleX,
            scaleXEnabledState,
        )
    val scaleEnabledY =
        ObjectAnimator.ofFloat(
            view,
            View.SCALE_Y,
            view.scaleY,
            scaleYEnabledState,
        )
    val translateEnabledZ =
        ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Z,
            view.translationZ,
            translationZEnabledState,
        )
    disabledSet.playTogether(scaleDisabledX, scaleDisabledY, translateDisabledZ)
    enabledSet.playTogether(scaleEnabledX, scaleEnabledY, translateEnabledZ)
    // The "disabled" values play while the view is pressed and enabled; the empty state set
    // matches every other state and returns to the enabled values.
    buttonStateListAnimator.addState(
        intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
        disabledSet,
    )
    buttonStateListAnimator.addState(IntArray(0), enabledSet)
    view.stateListAnimator = buttonStateListAnimator

    // jumpToCurrentState snaps to the current state's values without animating; it runs only when
    // isVibrationEnabled is true.
    if (isVibrationEnabled) buttonStateListAnimator.jumpToCurrentState()
}

fun View.setContainerViewData(
    graphicData: CardStyle?,
    defaultBorderWidth: Int = R.dimen.sushi_spacing_pico,
    defaultCornerRadius: Int = R.dimen.corner_radius_base,
    defaultMargin: Int = R.dimen.sushi_spacing_base,
    defaultPadding: Int = R.dimen.dimen_0,
    defaultElevation: Int = R.dimen.elevation_small,
) {
    if (graphicData != null) {
        val shapeDrawable = GradientDrawable()
        context?.run {
            // mutate makes this drawable's state its own, so changing it cannot affect drawables
            // that share the same constant state.
            shapeDrawable.mutate()

            val borderWidth = resources.getDimensionPixelSize(defaultBorderWidth)
            // A stroke colour or background colour that does not resolve becomes transparent; the
            // border width is always the default resource.
            val borderColor =
                getColorFromData(graphicData.strokeColor)
                    ?: ContextCompat.getColor(this, R.color.color_transparent)

            shapeDrawable.setStroke(borderWidth, borderColor)
            // The data's radius resource, or the default radius, is applied only to the corners
            // that cornerRadiusModel selects.
            shapeDrawable.cornerRadii =
                getCornerRadii(
                    graphicData.cornerRadiusModel,
                    resources.getDimensionPixelSize(graphicData.cornerRadius ?: defaultCornerRadius).toFloat(),
                )
            val bgColor =
                getColorFromData(graphicData.bgColor)
                    ?: ContextCompat.getColor(this, R.color.color_transparent)

            shapeDrawable.setColor(bgColor)

            this@setContainerViewData.background = shapeDrawable
            // Set padding based on shouldShowMargin
            if (graphicData.shouldShowMargin == true) {
                this@setContainerViewData.setPadding(
                    resources.getDimensionPixelSize(defaultMargin),
                    resources.getDimensionPixelSize(defaultMargin),
                    resources.getDimensionPixelSize(defaultMargin),
                    resources.getDimensionPixelSize(defaultMargin),
                )
            } else {
                this@setContainerViewData.setPadding(
                    resources.getDimensionPixelSize(defaultPadding),
                    resources.getDimensionPixelSize(defaultPadding),
                    resources.getDimensionPixelSize(defaultPadding),
                    resources.getDimensionPixelSize(defaultPadding),
                )
            }

            // Set elevation based on hasElevation
            this@setContainerViewData.elevation =
                if (graphicData.hasElevation == true) {
                    resources.getDimensionPixelSize(defaultElevation).toFloat()
                } else {
                    resources.getDimensionPixelSize(R.dimen.dimen_0).toFloat()
                }
        }
    } else {
        // No container data, clear background
        background = null
        setPadding(
            context.resources.getDimensionPixelSize(defaultPadding),
            context.resources.getDimensionPixelSize(defaultPadding),
            context.resources.getDimensionPixelSize(defaultPadding),
            context.resources.getDimensionPixelSize(defaultPadding),
        )
        elevation = context.resources.getDimensionPixelSize(R.dimen.dimen_0).toFloat()
    }
}

fun setOverlayIcon(
    overlayView: View,
    overLayIconView: ZIconFontTextView,
    data: IconData?,
) {
    // Check if data or icon in data is null or empty
    if (data?.code.isNullOrEmpty()) {
        // If data is null or icon is empty, hide the overlay view
        overLayIconView.visibility = View.GONE
        overlayView.visibility = View.GONE
    } else {
        // Data and icon are not null or empty, overlay the icon
        overLayIconView.text = data?.code
        overLayIconView.visibility = View.VISIBLE
        overlayView.visibility = View.VISIBLE
    }
}

fun areAllViewsVisible(vararg views: View): Boolean {
    // An empty argument list returns true.
    var allVisible = true
    for (view in views) {
        allVisible = allVisible && view.visibility == View.VISIBLE
    }
    return allVisible
}

fun setRoundOutline(
    view: View,
    cornerRadius: Float,
) {
    view.outlineProvider =
        object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline,
            ) {
                // Starts left of the view so that only the right corners are rounded
                outline.setRoundRect(0 - cornerRadius.toInt(), 0, view.width, view.height, cornerRadius)
            }
        }
    // Clipping makes the children and the content follow the outline, not only the shadow.
    view.clipToOutline = true
}

fun setClipRoundOutline(
    view: View?,
    cornerRadius: Float,
) {
    view ?: return
    view.outlineProvider =
        object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline,
            ) {
                // Extends below the view so that only the top corners are rounded
                outline.setRoundRect(0, 0, view.width, (view.height + cornerRadius).toInt(), cornerRadius)
            }
        }
    view.clipToOutline = true
}

fun setRoundOutlineWithInset(
    view: View?,
    cornerRadius: Float,
    insetPx: Int,
) {
    view ?: return
    view.outlineProvider =
        object : ViewOutlineProvider() {
            override fun getOutline(
                view: View,
                outline: Outline,
            ) {
                // The outline is inset on every side, so the view clips to a smaller rounded
                // rectangle. Example: 200×100 with a 4px inset gives 4,4 to 196,96.
                outline.setRoundRect(insetPx, insetPx, view.width - insetPx, view.height - insetPx, cornerRadius)
            }
        }
    view.clipToOutline = true
}

fun ProgressBar.setGradientColors(
    colors: List<ColorData>?,
    defaultColors: List<Int>,
) {
    // The progress drawable is mutated before editing, so other bars that share the drawable keep
    // their colours.
    val mutatedDrawable = progressDrawable?.mutate()
    val layerDrawable = mutatedDrawable as? LayerDrawable
    val progressLayer = layerDrawable?.findDrawableByLayerId(android.R.id.progress)?.mutate()
    val gradientDrawable: GradientDrawable =
        if (progressLayer is GradientDrawable) {
            progressLayer
        } else {
            // ClipDrawable exposes its inner drawable for reading and setting only from API 23
            // (M); on older APIs, and for other layer types, the colours are left unchanged.
            if (progressLayer !is ClipDrawable || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return
            }
            progressLayer.drawable?.mutate() as? GradientDrawable ?: return
        }
    // Colours that do not resolve are dropped. When none resolve, or none are given, defaultColors
    // are used instead.
    val resolvedColors = colors?.mapNotNull { colorData -> context?.getColorFromData(colorData) }
    val finalColors = (if (resolvedColors.isNullOrEmpty()) defaultColors else resolvedColors).toMutableList()
    // A gradient needs at least two colors
    if (finalColors.size < 2) {
        // Example: a single colour c becomes [c, c], a flat gradient.
        finalColors.add(finalColors[0])
    }
    gradientDrawable.colors = finalColors.toIntArray()
    // The edited layer is put back into the LayerDrawable, and the mutated drawable is reassigned
    // to the bar so it takes the new state.
    if (progressLayer is GradientDrawable) {
        layerDrawable?.setDrawableByLayerId(android.R.id.progress, gradientDrawable)
    } else if (progressLayer is ClipDrawable) {
        progressLayer.drawable = gradientDrawable
        layerDrawable?.setDrawableByLayerId(android.R.id.progress, progressLayer)
    }
    progressDrawable = mutatedDrawable
}

/**
 * Binds a [ZStepperData] to a [ZStepper], showing the stepper and updating its state, or hides it when there is no data.
 */
fun ZStepper?.setStepperData(data: ZStepperData?) {
    this ?: return

    if (data != null) {
        visibility = View.VISIBLE

        val count = data.count
        val activeState = data.activeState
        // StepperState has only these two cases, so the when is exhaustive without an else branch.
        val isEnabled: Boolean =
            when (activeState) {
                is StepperState.DisabledState -> false
                StepperState.EnabledState -> true
            }

        // If the state is disabled, set title (warning). Else, set to null so that this view is hidden
        val disabledStateMessage: ZTextData? =
            (activeState as? StepperState.DisabledState)?.title?.let {
                ZTextData.create(
                    typeRes = data.disabledMessageTextViewType ?: stepperV2.DISABLED_MESSAGE_DEFAULT_TEXT_VIEW_TYPE,
                    textData = it,
                    maxLinesDefault = it.maxLines ?: stepperV2.DISABLED_MESSAGE_DEFAULT_MAX_LINES,
                )
            }

        // The count and count type are set before setActiveState is called.
        this.count = count
        this.countType = data.countType
        stepperV2.setActiveState(isEnabled, disabledStateMessage)
    } else {
        visibility = View.GONE
    }
}

// The callers name these helpers with a "Default" suffix: each one is the helper above with its
// optional arguments left at their defaults unless given.

// The text data shown on the view, which is gone when the data has no text
fun ZTextView?.setTextDataWithVisibility(data: ZTextData?) = setZTextData(this, data)

// As setTextDataWithVisibility, with a markdown text parsed first
fun ZTextView?.setMarkdownDataWithVisibility(data: ZTextData?) =
    setZTextDataWithMarkdown(this, data, isMarkdownTextParsingAllowed = true)

/**
 * Extension form of setZTextData, with GONE for empty data and no text override by default.
 */
fun ZTextView?.setZTextDataDefault(
    data: ZTextData?,
    emptyVisibility: Int = View.GONE,
    text: CharSequence? = null,
) = setZTextData(this, data, emptyVisibility, text)

@JvmName("setZTextDataOnView")
fun ZTextView?.setZTextData(
    data: ZTextData?,
    emptyVisibility: Int = View.GONE,
    text: CharSequence? = null,
) = setZTextData(this, data, emptyVisibility, text)

/**
 * Static form of setZTextData, with no text override.
 */
@JvmName("setZTextDataOfView")
fun setZTextDataDefault(
    zTextView: ZTextView?,
    data: ZTextData?,
    emptyVisibility: Int = View.GONE,
) = setZTextData(zTextView, data, emptyVisibility)

/**
 * Markdown parsing defaults to not allowed here, unlike setMarkdownDataWithVisibility.
 */
fun ZTextView?.setMarkdownTextData(
    markdownTextData: ZTextData?,
    emptyVisibility: Int = View.GONE,
) = setZTextDataWithMarkdown(this, markdownTextData, emptyVisibility)

/**
 * Int.MIN_VALUE for both fallbacks means that text with no resolvable colour keeps its current
 * colour.
 */
fun ZTextView?.setTextDataDefault(
    textData: TextData?,
    backupColorPosDefault: Int? = Int.MIN_VALUE,
    backupColorNegDefault: Int? = Int.MIN_VALUE,
) = setTextData(textData, backupColorPosDefault, backupColorNegDefault)

@JvmName("setTextDataOfView")
fun setTextDataDefault(
    zTextView: ZTextView?,
    textData: TextData?,
) = zTextView.setTextData(textData)

fun TextView?.setTextOrHideDefault(
    text: CharSequence?,
    visibilityIfHidden: Int = View.GONE,
) = setTextOrHide(this, text, visibilityIfHidden)

/** A dimension in pixels; 0, where a layout config names no dimension, is none. */
fun Context.getPixelOffset(id: Int): Int = if (id == 0) 0 else resources.getDimensionPixelOffset(id)

/**
 * Unlike the Context form, an id of 0 is not treated as none here.
 */
fun View.getPixelOffset(id: Int): Int = resources.getDimensionPixelOffset(id)

@JvmName("getPixelOffsetOf")
fun getPixelOffset(
    context: Context,
    id: Int,
): Int = context.resources.getDimensionPixelOffset(id)

/**
 * Forwards to setImageData, with the listener as its load callback.
 */
fun ImageView?.setImageDataDefault(
    data: ImageData?,
    aspectRatio: Float? = null,
    listener: ZImageLoader.ImageLoadCallback? = null,
) = setImageData(this, data, aspectRatio, listener)

@JvmName("setImageDataOfView")
fun setImageDataDefault(
    view: ImageView?,
    data: ImageData?,
    aspectRatio: Float? = null,
) = setImageData(view, data, aspectRatio)

/**
 * Hides the view when the data has no URL.
 */
fun ImageView?.setImageDataOrHideDefault(
    data: ImageData?,
    aspectRatio: Float? = null,
) = setImageDataOrHide(this, data, aspectRatio)

@JvmName("setImageDataOrHideOfView")
fun setImageDataOrHideDefault(
    view: ImageView?,
    data: ImageData?,
    aspectRatio: Float? = null,
) = setImageDataOrHide(view, data, aspectRatio)

fun ImageView?.setZImageDataOrHideDefault(
    data: ZImageData?,
    aspectRatio: Float? = null,
) = setZImageDataOrHide(this, data, aspectRatio)

@JvmName("setZImageDataOrHideOfView")
fun setZImageDataOrHideDefault(
    view: ImageView?,
    data: ZImageData?,
    aspectRatio: Float? = null,
) = setZImageDataOrHide(view, data, aspectRatio)

/**
 * Always builds a square placeholder (adaptiveCorner false) and, like getPlaceholderDrawable, sets
 * it as the view's background.
 */
fun getPlaceholderDrawableDefault(
    placeholderColor: ColorData?,
    view: ImageView?,
): Drawable? = getPlaceholderDrawable(placeholderColor, view)

/**
 * Example: backgroundColor red with bgColor null gives red; radius 8 with cornerRadius null gives
 * 8f; without a width the stroke is 0, so none is drawn.
 */
fun View.setStrokedBackgroundDefault(
    bgColor: Int? = null,
    cornerRadius: Number? = null,
    strokeColor: Int? = null,
    strokeWidth: Int? = null,
    dashGap: Float? = null,
    dashLength: Float? = null,
    backgroundColor: Int? = null,
    fillColor: Int? = null,
    color: Int? = null,
    borderColor: Int? = null,
    borderWidth: Int? = null,
    radius: Number? = null,
) = setStrokedBackground(
    // Callers name the fill, stroke and radius in several ways; unset ones draw nothing.
    this,
    bgColor ?: backgroundColor ?: fillColor ?: color ?: Color.TRANSPARENT,
    (cornerRadius ?: radius ?: 0).toFloat(),
    strokeColor ?: borderColor ?: Color.TRANSPARENT,
    strokeWidth ?: borderWidth ?: 0,
    dashGap,
    dashLength,
)

@JvmName("setStrokedBackgroundOfView")
fun setStrokedBackgroundDefault(
    view: View,
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
) = setStrokedBackground(view, bgColor, cornerRadius, strokeColor, strokeWidth)

/**
 * Lays the view out as one of numberOfItems per screen, the count read from the resource
 * (a dimension holding how many items fit the screen width).
 */
fun View.applyParamsForNumberOfItemsFromResources(
    numberOfItemsRes: Int,
    layoutType: Int,
    marginLeft: Int = 0,
    marginTop: Int = 0,
    marginRight: Int = 0,
    marginBottom: Int = 0,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
) = applyParamsForNumberOfItems(numberOfItemsRes, layoutType, marginLeft, marginTop, marginRight, marginBottom, height)

/**
 * Each argument is a dimension resource id; null keeps the current margin.
 */
fun View?.setMarginsFromResourcesDefault(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) = setMarginsFromResources(start, top, end, bottom)

/**
 * Pixel values; null keeps the current margin, and the margins are always written.
 */
fun View?.setMarginsInPxDefault(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) = setMarginsInPx(start, top, end, bottom)

/**
 * Pixel values, written only when one of them differs from the current margin.
 */
fun View?.setMarginsIfChangedDefault(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) = setMarginInInt(start, top, end, bottom)

/**
 * Resource ids; null keeps the current padding on that side.
 */
fun View?.setPaddingFromResourcesDefault(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) = setPaddingFromResources(start, top, end, bottom)

fun ZIconFontTextView?.setIconFontViewDataDefault(
    iconData: ZIconData?,
    visibilityIfHidden: Int = View.GONE,
) = setIconFontViewData(iconData, visibilityIfHidden)

@JvmName("setIconFontViewDataOfView")
fun setIconFontViewDataDefault(
    view: ZIconFontTextView?,
    iconData: ZIconData?,
) = view.setIconFontViewData(iconData)

/**
 * Same as executeAfterAllRvAnimationsAreFinished, which creates a new notifier for each call.
 */
fun RecyclerView.executeAfterRvAnimations(callback: (RecyclerView) -> Unit) = executeAfterAllRvAnimationsAreFinished(callback)

fun View?.setMarginsIfChanged(
    startMargin: Int? = null,
    topMargin: Int? = null,
    endMargin: Int? = null,
    bottomMargin: Int? = null,
) = setMarginInInt(startMargin, topMargin, endMargin, bottomMargin)

/**
 * Forwards to areAllViewsVisible, so no views give true.
 */
fun areAllVisible(vararg views: View): Boolean = areAllViewsVisible(*views)

fun View.applyParamsForNumberOfItemsDefault(
    widthPerView: Float,
    layoutType: Int,
) = applyParamsForNumberOfItems(widthPerView, layoutType)

fun String.getTextBoundsDefault(textSize: Float): Rect = getTextBounds(this, textSize)

@JvmName("getTextBoundsDefaultOf")
fun getTextBoundsDefault(
    text: String,
    textSize: Float,
): Rect = getTextBounds(text, textSize)

/**
 * widthUnit is the item count, so 1 gives a full screen-width dimension.
 */
fun Context.getImageDimension(
    widthUnit: Int,
    resIdForScreenWidthSize: Int,
    aspectRatio: Float,
): ViewportSize = getDimensionInterface(widthUnit, resIdForScreenWidthSize, aspectRatio)

// Callers use these helpers both on a view (extension form) and with the view as first argument.

@JvmName("setRoundedStrokeBackgroundOnView")
fun View?.setRoundedStrokeBackground(
    bgColor: Int,
    cornerRadii: FloatArray,
    strokeColor: Int,
    strokeWidth: Int,
) = setRoundedStrokeBackground(this, bgColor, cornerRadii, strokeColor, strokeWidth)

@JvmName("setOvalBackgroundWithStrokeOnView")
fun View?.setOvalBackgroundWithStroke(
    color: Int,
    strokeColor: Int?,
    strokeWidth: Int?,
) = setOvalBackgroundWithStroke(this, color, strokeColor, strokeWidth)

@JvmName("setStrokedBackgroundOnView")
fun View.setStrokedBackground(
    bgColor: Int,
    cornerRadius: Float,
    strokeColor: Int,
    strokeWidth: Int,
    dashGap: Float? = null,
    dashLength: Float? = null,
) = setStrokedBackground(this, bgColor, cornerRadius, strokeColor, strokeWidth, dashGap, dashLength)

@JvmName("setImageDataOrHideOnView")
fun ImageView?.setImageDataOrHide(
    data: ImageData?,
    aspectRatio: Float? = null,
) = setImageDataOrHide(this, data, aspectRatio)

@JvmName("setZImageDataWithPlaceholderOnView")
fun ImageView?.setZImageDataWithPlaceholder(
    data: ZImageData?,
    adaptiveCorner: Boolean? = false,
    aspectRatio: Float? = null,
) = setZImageDataWithPlaceholder(this, data, adaptiveCorner, aspectRatio)

@JvmName("setImageAspectLayoutOnView")
fun ZRoundedImageView?.setImageAspectLayout(
    imageData: ImageData?,
    aspectRatio: Float,
    height: Int,
) = setImageAspectLayout(this, imageData, aspectRatio, height)

@JvmName("getColorFromDataOf")
fun getColorFromData(
    context: Context,
    colorData: ColorData?,
): Int? = context.getColorFromData(colorData)

@JvmName("getColorFromDataWithTransparencyOf")
fun getColorFromDataWithTransparency(
    context: Context,
    colorData: ColorData?,
): Int? = context.getColorFromDataWithTransparency(colorData)

@JvmName("getButtonSizeTypeOf")
fun getButtonSizeType(type: String?): Int = type.getButtonSizeType()

@JvmName("sizeNameToValueOf")
fun sizeNameToValue(size: String?): Int = size.sizeNameToValue()

@JvmName("getScreenWidthOf")
fun getScreenWidth(context: Context): Int = context.getScreenWidth()

@JvmName("getFloatFromResourceOf")
fun getFloatFromResource(
    context: Context?,
    id: Int,
): Float = context.getFloatFromResource(id)

@JvmName("setPaddingFromLayoutConfigOf")
fun setPaddingFromLayoutConfig(
    view: View?,
    data: LayoutConfigData?,
) = view.setPaddingFromLayoutConfig(data)

@JvmName("setMarginsFromLayoutConfigOf")
fun setMarginsFromLayoutConfig(
    view: View?,
    data: LayoutConfigData?,
) = view.setMarginsFromLayoutConfig(data)

@JvmName("setGradientColorsOf")
fun setGradientColors(
    progressBar: ProgressBar,
    colors: List<ColorData>?,
    defaultColors: List<Int>,
) = progressBar.setGradientColors(colors, defaultColors)

/** The background with rounded corners, a border and a touch ripple, set on this view. */
@JvmName("setRippleBackgroundOnView")
fun View.setRippleBackground(
    backgroundColor: Int,
    cornerRadii: FloatArray,
    borderColor: Int,
    rippleColor: Int,
    borderWidth: Int,
) = setRippleBackground(this, backgroundColor, cornerRadii, borderColor, rippleColor, borderWidth)

/** Appends each group of vertical subtitles to this builder, one group a line. */
fun SpannableStringBuilder.appendVerticalSubtitlesDefault(
    context: Context,
    subtitles: List<VerticalSubtitleListingData>,
    textSize: Float? = null,
    color: Int? = null,
) = appendVerticalSubtitles(this, context, subtitles, textSize, color)

@JvmName("appendVerticalSubtitlesDefaultTo")
fun appendVerticalSubtitlesDefault(
    builder: SpannableStringBuilder,
    context: Context,
    verticalSubtitles: List<VerticalSubtitleListingData>,
) = appendVerticalSubtitles(builder, context, verticalSubtitles)

fun buildSubtitleSpannableDefault(
    context: Context,
    subtitles: List<TextData?>,
    separator: String = "  ",
): CharSequence = buildSubtitleSpannable(context, subtitles, null, null, separator)

/** The button's label in the given colour, with the optional suffix and prefix icons beside it. */
fun ZButton.setContinuousIconTextDefault(
    text: String?,
    submitTextColor: Int,
    actionSubmitTitleDefault: String? = null,
    actionCancelTitleDefault: String? = null,
    iconSizeDefault: Float? = null,
) {
    setTextColor(submitTextColor)
    setUpContinuousIconView(text ?: "", R.dimen.sushi_textsize_300, actionSubmitTitleDefault, actionCancelTitleDefault, iconSizeDefault)
}

/**
 * The Int radius is converted to pixels as a Float; only the right corners are rounded.
 */
@JvmName("setRoundOutlineOnView")
fun View.setRoundOutline(cornerRadius: Int) = setRoundOutline(this, cornerRadius.toFloat())

@JvmName("postWhenAttachedOnView")
fun View?.postWhenAttached(lambda: () -> Unit) = postWhenAttached(this, lambda)

@JvmName("setRoundOutlineOnViewPx")
fun View.setRoundOutline(cornerRadius: Float) = setRoundOutline(this, cornerRadius)

/**
 * The height that the view takes when laid out across the screen's width less [horizontalOffset]
 * pixels (its own margins and paddings around it), with no height limit; 0 without a context.
 */
fun measureExpectedHeight(view: View, context: Context?, horizontalOffset: Int): Int {
    context ?: return 0
    // The width is clamped at 0, so an offset wider than the screen cannot give a negative measure
    // spec.
    val width = (context.getScreenWidth() - horizontalOffset).coerceAtLeast(0)
    // EXACTLY forces the width, unlike getExpectedHeight, which only caps it, so wrap-content
    // views are measured at the full width.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return view.measuredHeight
}

@JvmName("measureExpectedHeightOfView")
fun View.measureExpectedHeight(context: Context?, horizontalOffset: Int): Int =
    measureExpectedHeight(this, context, horizontalOffset)

/** The colour of a link whose data names no colour (the kit's blue). */
fun getDefaultLinkColor(context: Context): Int =
    androidx.core.content.ContextCompat.getColor(context, R.color.sushi_blue_500)

/** Colours the whole text with the data's colour; without a colour the text keeps its own. */
fun SpannableStringBuilder.setTextColor(context: Context, colorData: ColorData?) {
    // A colour that does not resolve leaves the text without a colour span.
    val color = getColorFromData(context, colorData) ?: return
    setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Gives the whole text the size of the font's text type, as [ZTextView.setTextViewType] does, and
 * bold for the semibold and heavier weights; without a font the text keeps its own.
 */
fun SpannableStringBuilder.setFont(context: Context, font: TextSizeData?) {
    font ?: return
    // The text-type index is turned into a dimension through ZTextView's table and applied as an
    // absolute size in pixels.
    val type = font.getTextSizeFromData()
    val size = context.resources.getDimensionPixelOffset(ZTextView.getTextSizeResource(type))
    setSpan(android.text.style.AbsoluteSizeSpan(size), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Example: type 25 gives 2×100+300 = 500, so no bold; type 30 gives 600, so bold. For
    // non-negative types, bold applies from 30 up.
    if ((type / 10) * 100 + 300 >= 600) {
        setSpan(android.text.style.StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Only the top corners are rounded, and the radius is converted from Int to pixels as a Float.
 */
@JvmName("setClipRoundOutlineOnView")
fun View?.setClipRoundOutline(cornerRadius: Int) = setClipRoundOutline(this, cornerRadius.toFloat())

/** [setCornerRadiusBackground] on this view. */
fun View.setRoundedBackgroundFromData(bgColor: Int, cornerRadiusData: CornerRadiusData?, radiusRes: Int) =
    setCornerRadiusBackground(this, bgColor, cornerRadiusData, radiusRes)
