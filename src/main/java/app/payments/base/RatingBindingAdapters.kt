/*
 * Static view-binding helpers for the rating UI. They apply text, icon, background, margin and
 * padding data to views, return early on a null view, and run rotation animations. The @JvmStatic
 * methods can be called as plain static methods, and RotationRunnable calls rotate. Null margin
 * and padding fields keep the view's current values.
 */
package app.payments.base

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.snippet.twotext.MarginData
import app.snippet.twotext.PaddingData
import app.ui.view2.ViewBindings
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextData

object RatingBindingAdapters : ViewBindings() {

  @JvmStatic
  fun bindTextView(view: ZTextView?, data: ZTextData?) {
    if (view == null || data == null) return
    // Icon-only data: when the text is blank and either icon is set, only the compound drawables
    // and their color are applied. Otherwise the full text data is bound.
    if (data.text.isNullOrBlank() && (!data.getIconStart().isBlank() || !data.getIconEnd().isBlank())) {
      view.setTextDrawableStart(data.getIconStart())
      view.setTextDrawableEnd(data.getIconEnd())
      view.setCompoundDrawableColor(data.getIconColor(view.context))
    } else {
      view.setZTextData(data)
    }

  }

  @JvmStatic
  fun bindIconFont(view: ZIconFontTextView?, data: IconData?) {
    if (view == null) return
    // A null icon clears the text, and the color is set only when it resolves.
    view.text = data?.code
    getColorFromData(view.context, data?.color)?.let { view.setTextColor(it) }
  }

  @JvmStatic
  fun bindBackground(
    target: View?,
    bgColor: ColorData?,
    borderColor: ColorData?,
    cornerRadiusPx: Float?,
    strokeWidth: Float?
  ) {
    target?.let {
      val bg = it.context?.let { context -> getColorFromData(context, bgColor) }
      // The border falls back to the background color, so a missing border draws the outline in
      // the fill color.
      val borderColor = it.context?.let { context -> getColorFromData(context, borderColor) }
        ?: bg
      val cornerRadius = cornerRadiusPx ?: 0f
      val strokeWidth = strokeWidth ?: 0f
      // Nothing is drawn unless a background color resolves, and the stroke width is truncated, so
      // 1.7f becomes 1.
      if (bg != null && borderColor != null) {
        target.setStrokedBackgroundDefault(bg, cornerRadius, borderColor, strokeWidth.toInt())
      }
    }
  }

  @JvmStatic
  fun bindRatingListener( bar : ZStarRatingBar?, onRatingChangeListener: ZStarRatingBar.RatingChangeListener) {
        bar?:return
    bar.let {
      it.setOnRatingChangeListener(onRatingChangeListener)
    }
  }

  @JvmStatic
  fun applyMargins(view: View?, margins: MarginData?) {
    margins ?: return
        val layoutParams = view?.layoutParams
    // Margins change only when the layout params are MarginLayoutParams, and start and end are
    // written as left and right.
    val margin = layoutParams as? ViewGroup.MarginLayoutParams
    margin?.let { itt ->
      val start = margins.startMargin ?: itt.leftMargin
            val top = margins.topMargin ?: itt.topMargin
            val end = margins.endMargin ?: itt.rightMargin
            val bottom = margins.bottomMargin ?: itt.bottomMargin
      itt.setMargins(start, top, end, bottom)
      view?.requestLayout()
    }
  }

  @JvmStatic
  fun applyPadding(view: View?, paddings: PaddingData?) {
    view ?: return
        // With null paddings the current values are reapplied unchanged.
        val start = paddings?.startPadding ?: view.paddingStart
            val top = paddings?.topPadding ?: view.paddingTop
            val end = paddings?.endPadding ?: view.paddingEnd
            val bottom = paddings?.bottomPadding ?: view.paddingBottom
    view.setPadding(start, top, end, bottom)
  }

  fun rotate(view: View, rotation: Float, duration : Int) {
    // Animates once, at constant speed, from the current angle to the target angle.
    val rotate = ObjectAnimator.ofFloat(view, "rotation", view.rotation, rotation)
    rotate.duration = duration.toLong()
    // The pivot is the measured center, so an unmeasured view (size 0) rotates about its top-left
    // corner.
    view.pivotX = view.measuredWidth / 2f
    view.pivotY = view.measuredHeight / 2f
    rotate.repeatCount = 0
    rotate.interpolator = LinearInterpolator()
    rotate.start()
  }

}
