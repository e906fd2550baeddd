/*
 * A FrameLayout that inflates layout_trailing_block into itself once, then fills it from
 * ZTrailingBlockData whenever setData is called. setData styles the root with a partly rounded,
 * stroked background, then sets the title, title suffix icon, subtitle and a darkened background
 * image, all in white by default. Child views are found through a per-instance cache, and
 * dimensions come from AppBridgeHolder.bridge, falling back to 0 when that bridge is null.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.getColorFromData
import com.zomato.ui.lib.utils.setIconViewData
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.core.state.AppBridgeHolder
import app.ui.animation.DataReceiver

class ZTrailingBlock @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ZTrailingBlockData?> {
    @JvmField
    var data: ZTrailingBlockData? = null
    /**
     * Read once at construction; if the bridge is null, the stroke width is 0.
     */
    private val strokeWidth: Int = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.dimen_point_five) ?: 0
    private var viewCache: HashMap<Int, View?>? = null

    init {
        View.inflate(getContext(), R.layout.layout_trailing_block, this)
    }

    /**
     * The received data is kept in the public data field before any view is touched, so the
     * styling steps below read it back from there.
     */
    override fun setData(newData: ZTrailingBlockData?) {
        data = newData

        val root = findCachedViewById(R.id.trailing_block_root) as FrameLayout?
        val radius = AppBridgeHolder.bridge?.getDimensionPx(R.dimen.sushi_spacing_macro)?.toFloat() ?: 0f

        // With no usable bgColor, the background falls back to the transparent color.
        val bgColor: Int = getColorFromData(context, data?.bgColor) ?: ContextCompat.getColor(context, R.color.color_transparent)

        // Only the first two and the last two entries of the radius array carry the radius; the
        // middle four are 0. The border falls back to the fill color, so without borderColor the
        // stroke matches the fill.
        root?.setRoundedStrokeBackground(bgColor, floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius),
            getColorFromData(context, data?.borderColor) ?: bgColor, strokeWidth)

        root?.findViewById<ZTextView>(R.id.title)?.setZTextDataDefault(ZTextData.create(
            plainText = data?.title,
            attrOverrideDefault = 33,
            color = R.color.sushi_white
        ))

        // This writes white into the caller's titleSuffixIcon object itself, and only when it has
        // no color. It is skipped if the root view was not found.
        if (root != null) {
            data?.titleSuffixIcon?.apply {
                if (color == null) {
                    color = ColorData("white", null)
                }
            }
        }

        root?.findViewById<ZIconFontTextView>(R.id.title_suffix)?.setIconViewData(data?.titleSuffixIcon)

        root?.findViewById<ZTextView>(R.id.subTitle1)?.apply {
            setZTextDataDefault(ZTextData.create(
                plainText = data?.subtitle1,
                attrOverrideDefault = 20,
                color = R.color.sushi_white
            ))
            // A subtitle without its own letterSpacing gets 0.05 em.
            letterSpacing = data?.subtitle1?.letterSpacing ?: 0.05f
        }

        root?.findViewById<ZRoundedImageView>(R.id.bg_image)?.apply {
            setImageDataOrHideDefault(data?.bgImage)
            // The dark filter is set even when setImageDataOrHideDefault hides the image.
            setColorFilter(ContextCompat.getColor(context, R.color.color_black_alpha_forty_four))
        }
    }

    /**
     * Misses are stored as null and searched again on the next call. findViewById here searches
     * this layout's descendants.
     */
    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }

        return viewCache.run {
            var view = this?.get(id)

            if (view == null) {
                view = findViewById(id)
                this?.put(id, view)
            }

            view
        }
    }

    companion object {}
}
