/*
 * A RecyclerView subclass that, whichever constructor builds it, adds an EmptyAreaTouchListener
 * wrapping itself as an item touch listener.
 */
package com.zomato.ui.lib.utils.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ui.rv.snap.EmptyAreaTouchListener

open class SushiRecyclerView @JvmOverloads constructor(
    val ctx: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : RecyclerView(ctx, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(EmptyAreaTouchListener(this))
    }
}
