package com.zomato.ui.android.buttons

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.utils.ResourceHelper
import app.delayclick.DelayedClickListener
import com.zomato.ui.android.R
import com.zomato.ui.android.iconFonts.IconFont

/**
 * A Button element to be used to indicate the state of a filter whether it is currently been applied or not.
 */
class FilterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        IconFont(context, attrs, defStyleAttr) {

    /**
     * Set it to TRUE if you want to indicate the filter is currently applied, FALSE otherwise
     */
    var filterApplied: Boolean = false
        set(value) {
            // The colour follows the stored flag: red 500 when applied, grey 800 otherwise.
            field = value
            if (value) {
                setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
            } else {
                setTextColor(ResourceHelper.getColor(R.color.sushi_grey_800))
            }
        }

    init {
        this.text = ResourceHelper.getString(R.string.icon_filters)
        // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
        // second time as sp.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionPixelOffset(R.dimen.iconfont_size_big).toFloat())
        // A property initializer writes the backing field without calling the setter, so this
        // assignment is what applies the default grey colour.
        filterApplied = false
        setBackgroundResource(R.drawable.rounded_grey_drawable)
        // The same value is used for all four sides, so the padding is square despite the name.
        val verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_10)
        setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }

    /**
     * Every listener, including null, is wrapped, so clicks always pass through
     * DelayedClickListener first.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(DelayedClickListener(ClickListenerWrapper(listener)))
    }
}
