/*
 * Extends ProgressBar with setters that take ColorData, resolve it through getColorFromData, and
 * then either set tint lists or recolor layers of the progress drawable. The layer setters mutate
 * the current progress drawable and find the background or progress layer by its android id. They
 * apply an SRC color filter and assign the mutated drawable back to the bar. The gradient setter
 * hands the resolved colors to setGradientColors and, below API 23, also recolors the progress
 * layer. A ColorData that resolves to null is skipped rather than applied.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setGradientColors

class ZProgressBar : ProgressBar {

    @JvmOverloads
    constructor(ctx: Context, set: AttributeSet?=null, defStyleAttr: Int=0) : super(ctx, set, defStyleAttr)

    /**
     * Turns a null list into an empty one and drops null entries, so callers can pass absent or
     * partly filled data.
     */
    fun <T : Any> filterNonNull(list: List<T?>?): List<T> {
        return list?.filterNotNull() ?: listOf()
    }

    fun setBackGroundColor(data: ColorData?) {
        // mutate() gives this bar its own drawable state, so the color filter does not spread to
        // other views that share the same drawable resource.
        val progressDrawableMutated: Drawable? = progressDrawable?.mutate()
        val progressbgLayerDrawable: LayerDrawable? = progressDrawableMutated as? LayerDrawable
        val bgDrawable = progressbgLayerDrawable?.findDrawableByLayerId(android.R.id.background)?.mutate()
        // Nothing changes unless the ColorData resolves to a color; SRC mode replaces the layer's
        // pixels with that flat color.
        data?.let { getColorFromData(context, it) }?.let {
            bgDrawable?.setColorFilter(it, PorterDuff.Mode.SRC)
            progressbgLayerDrawable?.setDrawableByLayerId(android.R.id.background, bgDrawable)
            // Reassigning hands the recolored, mutated copy back to the bar.
            progressDrawable = progressDrawableMutated
        }
    }

    fun setGradientColor(list: List<ColorData?>?) {
        val nonNullList = filterNonNull(list)
        val colorList = nonNullList?.map { colorData ->
            getColorFromData(context, colorData)
        }?.let { filterNonNull(it) }

        // Both lists are passed on only when at least one ColorData is left and at least one of
        // them resolved; the two lists differ in length when some entries fail to resolve.
        if ((nonNullList?.isNotEmpty() == true) && colorList?.isNotEmpty() == true) {
            setGradientColors(this, nonNullList, colorList)
        }

        // set progress tint (fallback)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the progress layer is also recolored with the first entry, even when
            // the gradient step above was skipped.
            nonNullList?.let {
                setProgressListColor(it)
            }
        }
    }

    fun setProgressBackgroundTint(color: ColorData) {
        getColorFromData(context, color)?.apply {
            // valueOf builds a single-color list, so every state shows the same tint.
            progressBackgroundTintList = ColorStateList.valueOf(this)
        }
    }

    fun setProgressColor(color: ColorData) {
        getColorFromData(context, color)?.apply {
            progressTintList = ColorStateList.valueOf(this)
        }
    }


    /**
     * To set Progress color in layer Drawable
     * */
    fun setProgressListColor(colorlist: List<ColorData>) {
        val progressDrawableMutated: Drawable? = progressDrawable?.mutate()
        val progressLayerDrawable: LayerDrawable? = progressDrawableMutated as? LayerDrawable
        val progressDrawable = progressLayerDrawable?.findDrawableByLayerId(android.R.id.progress)?.mutate()
        // Only the first entry is used; an empty list or an unresolved color leaves the drawable
        // as it was.
        colorlist.getOrNull(0)?.let { getColorFromData(context, it) }?.let {
            progressDrawable?.setColorFilter(it, PorterDuff.Mode.SRC)
            progressLayerDrawable?.setDrawableByLayerId(android.R.id.progress, progressDrawable)
            this.progressDrawable = progressDrawableMutated
        }
    }
}
