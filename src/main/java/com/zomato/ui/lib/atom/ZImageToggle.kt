/*
 * A switch-like FrameLayout whose thumb image and track color follow the isChecked flag of a
 * ZImageToggleData. A click flips that flag on the held data object and renders it again through
 * setData. It then reports the new state to the listener. Until data is set, clicks do nothing.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.setRoundedBackground
import android.widget.ImageView

class ZImageToggle @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataReceiver<ZImageToggle.ZImageToggleData?> {

    private var interaction: ZImageToggleInteraction? = null
    private var data: ZImageToggleData? = null
    val toggleData: ZImageToggleData? get() = data

    /**
     * The view is looked up on every access. The !! throws if the inflated layout lacks the thumb
     * or track id.
     */
    private val thumb: ImageView get() = findViewById<ImageView>(R.id.thumb)!!
    private val track: View get() = findViewById<View>(R.id.track)!!

    init {
        // The layout is inflated here, before any setData, so thumb and track exist when data
        // arrives.
        View.inflate(context, R.layout.layout_image_toggle, this)
        setOnClickListener {
            data?.apply {
                // isChecked is flipped on the same object the caller passed in, so the caller's
                // copy changes too. The listener then receives the new value.
                data?.isChecked = !isChecked
                this@ZImageToggle.setData(data)
                interaction?.onToggled(isChecked)
            }
        }
    }

    fun setZImageToggleInteraction(inter: ZImageToggleInteraction?) {
        interaction = inter
    }

    /**
     * Null is stored and leaves the current visuals as they are.
     */
    override fun setData(data: ZImageToggleData?) {
        this.data = data
        data?.apply {
            thumb.setImageDrawable(if (isChecked) enabledThumb else disabledThumb)
            track.setRoundedBackground(
                color = if (isChecked) enabledTrackColor else disabledTrackColor,
                cornerRadius = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            )
            // When checked, the thumb sits at the end and vertically centered. When unchecked, it
            // sits at the start.
            thumb.layoutParams = (thumb.layoutParams as LayoutParams).apply {
                gravity = if (isChecked) Gravity.END or Gravity.CENTER_VERTICAL
                else Gravity.START or Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * isChecked is a var because the click handler changes it in place.
     */
    data class ZImageToggleData(
        val enabledThumb: Drawable,
        val disabledThumb: Drawable,
        val enabledTrackColor: Int,
        val disabledTrackColor: Int,
        var isChecked: Boolean
    )

    interface ZImageToggleInteraction {
        fun onToggled(isChecked: Boolean)
    }
}
