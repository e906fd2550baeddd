/*
 * Lets a Container that sits inside a RecyclerView follow that parent's scroll state. On attach it
 * registers one shared scroll listener with the parent, if the parent is a RecyclerView. On detach
 * it removes that same listener instance, so the parent keeps no listener for a detached
 * container.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.video.toro.ToroUtil

class NestedContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Container(context, attrs, defStyle) {

    // Passes the parent's scroll state on only while this container is mostly visible inside it.
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(parent: RecyclerView, state: Int) {
            super.onScrollStateChanged(parent, state)
            // State changes are dropped while this container's visibleAreaOffset within its parent
            // is below 0.85.
            if (ToroUtil.visibleAreaOffset(this@NestedContainer, this@NestedContainer.parent) >= 0.85) {
                this@NestedContainer.onScrollStateChanged(state)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? RecyclerView)?.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (parent as? RecyclerView)?.removeOnScrollListener(scrollListener)
    }}
