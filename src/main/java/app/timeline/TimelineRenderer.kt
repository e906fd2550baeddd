/*
 * Binds a Timeline model into an inflated ConstraintLayout row. renderTimeline is the entry point:
 * it fills the container with one child view per item, sizes the icon container, shows either a
 * Lottie animation or a rounded image inside it, and shows or hides the top and bottom connecting
 * links. For each visible link it calls applyConnectingLink, and both links share one tinted
 * drawable. applyConnectorConstraints runs separately to rewire the row's constraints and give the
 * bottom link a fixed height. A later renderTimeline that shows the bottom link resets that height
 * to 0, so call order matters. The object keeps no state of its own; all changes land on the views
 * passed in.
 */
package app.timeline

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.timeline.type1.TimelineType1View
import com.zomato.ui.lib.R
import com.zomato.ui.lib.animation.ZLottieAnimationView
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.ConnectingLink
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.intDpToPixels
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setOvalBackground
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import f.j.b.f.h.a.um

object TimelineRenderer {

    fun applyConnectorConstraints(context: Context, inflated: ConstraintLayout) {
        // The container and icon_container must exist in the layout, since they are used here
        // without null checks.
        val containerLayout = inflated.findViewById<LinearLayout>(R.id.container)
        (containerLayout.layoutParams as? ConstraintLayout.LayoutParams)
            ?.apply {
                // topToTop and bottomToBottom on the container both take the icon container's id, so both anchors
                // point at the same view.
                topToTop = inflated.findViewById<FrameLayout>(R.id.icon_container).id
                bottomToBottom = inflated.findViewById<FrameLayout>(R.id.icon_container).id
            }

        (inflated.findViewById<FrameLayout>(R.id.icon_container)?.layoutParams as? ConstraintLayout.LayoutParams)
            ?.apply {
                // On the icon container, topToTop is cleared to -1 and topToBottom is set to the top connecting
                // link's id.
                topToTop = -1
                topToBottom = inflated.findViewById<View>(R.id.top_connecting_link).id
            }


        val spacingId = R.dimen.sushi_spacing_loose
        (inflated.findViewById<View>(R.id.bottom_connecting_link)?.layoutParams as? ConstraintLayout.LayoutParams)
            ?.apply {
                // This fixed height holds only until applyConnectingLink runs on the bottom link,
                // which sets its height to 0.
                height = context.resources.getDimensionPixelOffset(spacingId)
            }
    }

    fun applyConnectingLink(
        context: Context,
        view: View,
        drawable: Drawable,
        connectingLink: ConnectingLink
    ) {
        view.background = drawable
        // The view's existing layout params are changed in place, not replaced, so the view must
        // already have params, as an inflated child does.
        view.layoutParams.apply {
            // A link width given in dp is converted to pixels; a null width falls back to
            // spacing_mini.
            width = connectingLink.width?.intDpToPixels()
                ?: context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            // In a ConstraintLayout, a height of 0 means match-constraint, so the link stretches
            // between its vertical anchors.
            height = 0
        }
    }

    fun renderTimeline(
        context: Context,
        timeline: Timeline?,
        inflated: ConstraintLayout,
        position: Int,
        isLast: Boolean,
        interaction: TimelineType1View.TimelineInteraction?,
        defaultIconWidth: Int,
        defaultImageSize: Int,
    ) {
        // An empty item list is handled like a null one: the container is hidden in the else
        // branch below.
        val items = timeline?.items?.takeIf { it.isNotEmpty() }
        if (items != null) {
            inflated.findViewById<LinearLayout>(R.id.container).apply {
                visibility = View.VISIBLE
                // Old children are cleared first so that binding the same row again does not stack
                // views from an earlier bind.
                removeAllViews()
                items.forEachIndexed { index, resItem ->
                    when (val item = resItem.item) {
                        is TagData -> {
                            inflated.findViewById<LinearLayout>(R.id.container).apply {
                                val itemView = ZTextView(context).apply {
                                    visibility = View.VISIBLE
                                    // The micro spacing serves both as the tag's corner radius and
                                    // as its top and bottom padding, set below.
                                    val cornerRadius = resources.getDimensionPixelSize(
                                        R.dimen.sushi_spacing_micro,
                                    ).toFloat()
                                    val hPadding = resources.getDimensionPixelSize(
                                        R.dimen.sushi_spacing_macro,
                                    )
                                    // The fill falls back to white, the stroke colour to
                                    // green_500, and the stroke width is spacing_pico.
                                    setStrokedBackgroundDefault(
                                        this,
                                        context.getColorFromData(item.tagColorData) ?: resources.getColor(R.color.sushi_white),
                                        cornerRadius,
                                        context.getColorFromData(item.borderColor) ?: resources.getColor(R.color.sushi_green_500),
                                        resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                                    )
                                    setZTextDataDefault(
                                        ZTextData.create(
                                            type = 35,
                                            textData = item.tagText
                                        ),
                                    )
                                    setPadding(hPadding, cornerRadius.toInt(), hPadding, cornerRadius.toInt())
                                    gravity = Gravity.TOP
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                    ).apply {
                                        marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                                        bottomMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                                    }
                                }
                                addView(itemView)
                            }
                        }

                        is TextData -> {
                            inflated.findViewById<LinearLayout>(R.id.container).apply {
                                val verySmallTextView = ZTextView(context).apply {
                                    val isFirst = index == 0
                                    val isLast = index == items.size - 1
                                    val isConnectorEnabled = timeline?.connectingLink != null
                                    val isCollapsedState = timeline?.isCollapsedState() == true

                                    // Only the last text item gets loose bottom padding, and only
                                    // when it is not also the first, a connector exists and the
                                    // timeline is not collapsed. For example, with three items,
                                    // connectingLink set and the timeline expanded, index 2 gets
                                    // spacing_loose and indexes 0 and 1 get spacing_nano.
                                    if (isLast && !isFirst && isConnectorEnabled && !isCollapsedState) {
                                        setPadding(
                                            0, 0, 0, resources.getDimensionPixelOffset(
                                                R.dimen.sushi_spacing_loose,
                                            ),
                                        )
                                    } else {
                                        setPadding(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                                    }
                                    gravity = Gravity.TOP
                                    // Text is set only when neither prefixIcon nor suffixIcon is
                                    // present; otherwise the view is added with padding but no
                                    // text.
                                    if (item.prefixIcon == null && item.suffixIcon == null) {
                                        setZTextDataDefault(
                                            ZTextData.create(
                                                type = 14,
                                                textData = item,
                                                textColor = R.color.sushi_black,
                                            ),
                                        )
                                    }
                                }

                                addView(verySmallTextView)
                            }
                        }

                        is ButtonData -> {
                            inflated.findViewById<LinearLayout>(R.id.container).apply {
                                val zButton = ZButton(context)
                                // Adding the button first gives it default LinearLayout params,
                                // which are MarginLayoutParams. As a result, layoutParams is
                                // non-null below and the margin cast succeeds.
                                addView(zButton)
                                zButton.layoutParams.apply {
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    (this as? ViewGroup.MarginLayoutParams)?.apply {
                                        topMargin =
                                            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                                        bottomMargin =
                                            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                    }
                                }
                                zButton.updateVisibility(item, R.dimen.dimen_0)
                                // A tap passes this item's ButtonData to interaction's
                                // onTimelineContainerButtonClicked.
                                zButton.setOnClickListener(
                                    TimelineButtonClickListener(interaction, item)
                                )
                            }
                        }
                    }
                }
            }
        } else {
            inflated.findViewById<LinearLayout>(R.id.container).visibility = View.GONE
        }

        (inflated.findViewById<FrameLayout>(R.id.icon_container).layoutParams as? FrameLayout.LayoutParams)
            ?.apply {
                // The width is applied only when the icon container's params are
                // FrameLayout.LayoutParams; otherwise the cast gives null and nothing changes. A
                // timeline width in dp becomes pixels; a null width falls back to
                // defaultIconWidth.
                width = timeline?.width?.intDpToPixels() ?: defaultIconWidth
            }

        // A non-empty animation URL selects the Lottie path. Otherwise a non-empty image URL
        // selects the image path, and if both are empty both views are hidden. A null imageData
        // leaves both views untouched.
        timeline?.imageData?.let {
            val animationView = inflated.findViewById<ZLottieAnimationView>(R.id.animation_view)
            val imageView = inflated.findViewById<ZRoundedImageView>(R.id.rounded_image_view)
            val animationLogic = it.animationData?.url.isNullOrEmpty()
            if (animationLogic) {
                val imageLogic = it.url.isNullOrEmpty()
                if (imageLogic) {
                    imageView?.visibility = View.GONE
                    animationView?.visibility = View.GONE
                } else {
                    imageView?.setImageDataOrHideDefault(it)
                    // The oval's fill and stroke both take the first border colour when one
                    // exists; otherwise the fill is white and the stroke grey_200.
                    imageView?.let { view -> setOvalBackground(view,
                        context.getColorFromData(it.border?.colors?.getOrNull(0)) ?: context.resources.getColor(R.color.sushi_white),
                        context.resources.getDimensionPixelOffset(R.dimen.size_32).toFloat(),
                        context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        context.getColorFromData(it.border?.colors?.getOrNull(0)) ?: context.resources.getColor(R.color.sushi_grey_200)
                    ) }
                    // The border width becomes equal padding on all four sides, which insets the
                    // image inside the oval. For example, a border width of 2.7 truncates to 2 and
                    // then converts from 2 dp to pixels.
                    val borderWidth = it.border?.width?.toInt()?.intDpToPixels() ?: context.resources.getDimensionPixelSize(
                        R.dimen.sushi_spacing_mini,
                    )
                    imageView?.setPadding(
                        borderWidth,
                        borderWidth,
                        borderWidth,
                        borderWidth
                    )
                    (imageView?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        // The image's size falls back to defaultImageSize, while the animation's
                        // size further down falls back to defaultIconWidth.
                        height = it.height?.intDpToPixels() ?: defaultImageSize
                        width = it.width?.intDpToPixels() ?: defaultImageSize
                    }
                    animationView?.visibility = View.GONE
                }
            } else {
                animationView?.setAnimationFromUrl(um.J2(it.animationData?.url))
                animationView?.repeatCount = -1
                // Playback is not started right away; LottiePlayRunnable calls playAnimation 200
                // ms after posting.
                animationView?.postDelayed(LottiePlayRunnable(animationView), 200.toLong())
                imageView?.visibility = View.GONE
                animationView?.visibility = View.VISIBLE
                // Here the fill is always white, and the stroke width comes from the border width
                // in dp, falling back to spacing_pico.
                animationView?.let { view -> setOvalBackground(view,
                    context.resources.getColor(R.color.sushi_white),
                    context.resources.getDimensionPixelOffset(R.dimen.size_40).toFloat(),
                    it.border?.width?.toInt()?.intDpToPixels()
                        ?: context. resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    context.getColorFromData(it.border?.colors?.getOrNull(0))
                        ?: context. resources.getColor(R.color.sushi_grey_200)
                ) }
                (animationView?.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    height = it.height?.intDpToPixels() ?: defaultIconWidth
                    width = it.width?.intDpToPixels() ?: defaultIconWidth
                }
                val padding = context.resources.getDimensionPixelSize(
                    R.dimen.sushi_spacing_macro,
                )
                animationView?.setPadding(padding, padding, padding, padding)
            }
        }

        timeline?.connectingLink?.let {
            // The type must equal "dash" exactly, with case counted, so "Dash" gets the solid
            // rectangle. mutate() keeps the tint from altering the shared resource drawable used
            // elsewhere.
            val drawable =
                if (it.type.equals("dash", ignoreCase = false)) {
                    context.resources.getDrawable(R.drawable.timeline_line_dashed).mutate()
                } else {
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                    }
                }.apply {
                    // The same tinted drawable instance is handed to both the bottom and the top
                    // link below.
                    setTint(ZColorData.create(it.color).getColor(context))
                }
            // The last row never shows a bottom link.
            if (!isLast) {
                inflated.findViewById<View>(R.id.bottom_connecting_link).apply {
                    visibility = View.VISIBLE
                    applyConnectingLink(context, this, drawable, it)
                }
            } else {
                inflated.findViewById<View>(R.id.bottom_connecting_link).visibility = View.GONE
            }
            // The top link appears only for a collapsed or single-item timeline in a row other
            // than position 0. For example, position 3 with one item shows it, while position 0
            // never does. When the condition fails, the top link's visibility is left as it was.
            if ((timeline?.isCollapsedState() == true || timeline?.items?.size == 1) && position != 0) {
                inflated.findViewById<View>(R.id.top_connecting_link).apply {
                    visibility = View.VISIBLE
                    applyConnectingLink(context, this, drawable, it)
                }
            }
        } ?: run {
            // Without a connecting link, both links are hidden, whatever position or isLast say.
            inflated.findViewById<View>(R.id.bottom_connecting_link).visibility = View.GONE
            inflated.findViewById<View>(R.id.top_connecting_link).visibility = View.GONE
        }
    }

}
