/*
 * A RecyclerView that attaches an InterceptTouchListener to itself at construction and scales
 * vertical fling speed by flingVelocityMultiplier before handing the fling to RecyclerView.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.tvswitch.InterceptTouchListener

open class ZTouchInterceptRecyclerView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0) :
    RecyclerView(ctx, attrs, defStyleAttr) {

    /**
     * Starts at 1, which leaves flings unchanged; at 0.5 a velocityY of 4000 becomes 2000.
     */
    var flingVelocityMultiplier: Float

    var provideScrollingCallback: Boolean = false

    init {
        addOnItemTouchListener(InterceptTouchListener(this))
        flingVelocityMultiplier = 1f
    }

    // Only the vertical fling velocity is scaled.
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // toInt truncates toward zero after scaling.
        return super.fling(velocityX, (velocityY * flingVelocityMultiplier).toInt())
    }
}
