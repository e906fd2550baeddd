/*
 * Binds the views of an assisted-buying floating pill and builds the animators that move it
 * between collapsed and expanded states. The constructor derives every size from dimension
 * resources and the screen width. It then sizes the views as squares and installs a radial shadow
 * and a transparent item background. The create methods return unstarted ObjectAnimators. Listener
 * classes holding this object update expanded, assistedBuyingData, visibility and clickability
 * while those animators run.
 */
package app.pro.assistedbuying

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import app.eventbus.UploadActionHelper
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.utils.setRoundedBackground
import com.zomato.ui.lib.utils.setShapeBackground

class AssistedBuyingPillHolder(public val itemView: View) {
    public val pillView1: ZIconFontTextView
    public val pillView1Bg: View
    public val pillView2: LinearLayout
    public val titleView: ZTextView
    public val subtitleView: ZTextView

    public val pillColor: Int
    public val pillMargin: Int
    public val pillView1Size: Int
    public val pillView1BgSize: Int
    public val pillBgSize: Int
    public val pillView2Gap: Int
    public val pillStrokeWidth: Int
    public val pillInnerPadding: Int
    public val pillCornerRatio: Float
    public val pillOuterInset: Int
    public val pillEdgeOffset: Int
    public val pillView2Width: Int
    public val pillView2Offset: Int
    public val outlineProvider: PillOutlineProvider

    /**
     * Only the animator listeners set this; the holder just initializes it to false.
     */
    public var expanded: Boolean = false
    public var assistedBuyingData: AssistedBuyingData? = null
    public var animatorSet: AnimatorSet? = null

    init {
        pillView1 = itemView.findViewById(R.id.pillView1)
        pillView1Bg = itemView.findViewById(R.id.pillView1Background)
        pillView2 = itemView.findViewById(R.id.pillView2)
        titleView = itemView.findViewById(R.id.title)
        subtitleView = itemView.findViewById(R.id.subtitle1)

        pillColor = ResourceHelper.getColor(R.color.sushi_white)
        pillMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.thickness)
        pillView1Size = ResourceHelper.getDimensionPixelOffset(R.dimen.size_60)
        pillView1BgSize = ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
        // The shadow square exceeds the circle by pillView1BgSize: a 60 px circle with 20 px extra
        // gives 80 px.
        pillBgSize = pillView1BgSize + pillView1Size
        pillView2Gap = ResourceHelper.getDimensionPixelOffset(R.dimen.size_6)
        pillStrokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        pillInnerPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.size20)
        // Half the circle's side, so rounded corners become full semicircles: 60 px gives 30f.
        pillCornerRatio = pillView1Size / 2.0f
        pillOuterInset = ResourceHelper.getDimensionPixelOffset(R.dimen.size35)
        pillEdgeOffset = ResourceHelper.getDimensionPixelOffset(R.dimen.size12)
        // The expanded width is the screen less pillOuterInset on each side: 1080 - 2 * 35 = 1010
        // px.
        pillView2Width = (ViewUtils.getScreenWidth() - 2 * pillOuterInset)
        // Half the leftover width minus pillEdgeOffset: (1080 - 1010) / 2 - 12 = 23 px.
        pillView2Offset = (ViewUtils.getScreenWidth() - pillView2Width) / 2 - pillEdgeOffset
        outlineProvider = PillOutlineProvider()

        setSquareSize(pillView1, pillView1Size)
        pillView1.setOnClickListener(PillClickListener(this))
        // setOnClickListener makes a view clickable, so this call must follow it; the listeners
        // re-enable clicks later.
        pillView1.setClickable(false)

        setSquareSize(pillView1Bg, pillBgSize)
        pillView1Bg.setOutlineProvider(outlineProvider)
        pillView1Bg.setClickable(false)

        val bgRadius = (pillBgSize / 2).toFloat()
        val colors = intArrayOf(
            ResourceHelper.getColor(R.color.color_black_alpha_twenty_five),
            ResourceHelper.getColor(R.color.color_transparent)
        )
        // Radial gradient from the first color at the center to transparent at half the shadow's
        // side.
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setShape(GradientDrawable.RECTANGLE)
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
        gradientDrawable.setGradientRadius(bgRadius)
        gradientDrawable.setColors(colors)
        pillView1Bg.setBackground(gradientDrawable)

        setSquareSize(pillView2, pillView1Size)
        // post runs PaddingRunnable on the UI thread after this constructor returns.
        pillView2.post(PaddingRunnable(pillView2, this))
        pillView2.setOnClickListener(PillClickListener(this))
        pillView2.setClickable(false)

        itemView.setBackgroundResource(R.drawable.gradient_bottom_long)
        // Starts transparent; createFadeAnimator raises it to 255 and PillResetListener sets it
        // back to 0.
        itemView.getBackground().setAlpha(0)
    }

    public fun createFadeAnimator(): ObjectAnimator {
        return ObjectAnimator.ofPropertyValuesHolder(
            itemView.getBackground(),
            PropertyValuesHolder.ofInt("alpha", 0, 255)
        )
    }

    /**
     * Shifts the circle left by half the expanded width less half its side: -1010 / 2 + 60 / 2 =
     * -475. pillView1Size / 2 is integer division.
     */
    public fun createPillView1SlideAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            pillView1,
            "translationX",
            -pillView2Width.toFloat() / 2 + pillView1Size / 2
        )
    }

    public fun createPillBgSlideAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            pillView1Bg,
            "translationX",
            -pillView2Width.toFloat() / 2 + pillView1Size / 2
        )
    }

    /**
     * Negative translationY moves up: the circle rises by its full side, while
     * createPillBgDropAnimator lifts the shadow only half of pillView1BgSize.
     */
    public fun createPillView1DropAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            pillView1,
            "translationY",
            -pillView1Size.toFloat()
        )
    }

    public fun createPillBgDropAnimator(): ObjectAnimator {
        return ObjectAnimator.ofFloat(
            pillView1Bg,
            "translationY",
            -(pillView1BgSize / 2).toFloat()
        )
    }

    /**
     * Needs existing layout params; setLayoutParams re-applies them and requests a new layout.
     */
    public fun setSquareSize(view: View?, size: Int) {
        if (view == null) return
        val lp = view.getLayoutParams()
        lp.height = size
        lp.width = size
        view.setLayoutParams(lp)
    }

    /**
     * The fill is strokeColor, or pillColor when that is null. With colorData, its color (resolved
     * against the app context) and pillMargin are added; without it, a plain rounded background is
     * set.
     */
    public fun applyPillColor(colorData: ColorData?, targetView: View?, strokeColor: Int?) {
        if (targetView == null) return

        if (colorData != null) {
            val backgroundColor = strokeColor ?: pillColor
            setShapeBackground(
                targetView,
                backgroundColor,
                pillCornerRatio,
                ZColorData.Companion.create(colorData).getColor(UploadActionHelper.appContext),
                pillMargin
            )
        } else {
            setRoundedBackground(targetView, strokeColor ?: pillColor, pillCornerRatio)
        }
    }

    /**
     * Reads the view's current size on each call, so width changes keep fully rounded ends; it
     * also turns on clipping.
     */
    class PillOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null) return
            val cornerRadius = (view.getHeight() / 2).toFloat()
            outline?.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius)
            view.setClipToOutline(true)
        }
    }

    public companion object {
        @JvmField
        public val DEFAULT_INDEX: Int = 0
    }
}
