/*
 * Draws a colored bar under the selected tab of the BottomNavigationBar named by the
 * bnbi_targetBottomNavigation attribute, and slides it between tabs. The attributes read in init
 * fix the target id, the color and the inset. On attach, the view finds the target among its
 * parent's children, takes a snapshot of its TabItemView children and registers a selection
 * listener. Each selection collects the tabs again and calls moveIndicatorTo, which either sets
 * indicatorRect at once or animates its four edges through the @Keep setters, each of which
 * requests a redraw. onDraw clips to indicatorRect and paints the full-size drawable.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.Keep

import com.application.zomato.R

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class BottomNavigationBarIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Kept so that a new selection can cancel an animation that is still running.
     */
    private var indicatorAnimator: AnimatorSet? = null

    /**
     * Tab views in child order, so index i means the i-th TabItemView, not the i-th child. It is
     * set to null on detach, after which the ?. calls make collecting and moving do nothing.
     */
    private var tabs: MutableList<BottomNavigationBar.TabItemView>? = mutableListOf()

    private val targetViewId :Int
    /**
     * Pixels trimmed from both sides of the tab's width; it stays 0 unless the attribute resolves
     * to a resource id.
     */
    private var indicatorInset = 0
    private val indicatorDrawable: Drawable

    /**
     * Current indicator bounds on screen; animations start from here, so an interrupted move
     * carries on from where it stopped.
     */
    private var indicatorRect = Rect()
    private var selectedIndex = defaultIndex

    /**
     * Without attributes there is no target id, so onAttachedToWindow returns early and the
     * drawable is transparent.
     */
    init {
        if (attrs == null) {
            targetViewId = View.NO_ID
            indicatorDrawable = ColorDrawable(Color.TRANSPARENT)
        } else {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.BottomNavigationBarIndicator,
            )

            targetViewId = typedArray.getResourceId(R.styleable.BottomNavigationBarIndicator_bnbi_targetBottomNavigation, View.NO_ID)

            // The color is read only when the attribute resolves to a resource id; otherwise the
            // indicator is black.
            indicatorDrawable =  if (typedArray.getResourceId(
                    R.styleable.BottomNavigationBarIndicator_bnbi_indicatorDrawable,
                    View.NO_ID
                ) == View.NO_ID
            ) {
                ColorDrawable(Color.BLACK)
            } else {
                ColorDrawable(typedArray.getColor(R.styleable.BottomNavigationBarIndicator_bnbi_indicatorDrawable, Color.BLACK))
            }

            indicatorInset = if (typedArray.getResourceId(
                    R.styleable.BottomNavigationBarIndicator_bnbi_indicatorInset,
                    View.NO_ID
                ) == View.NO_ID
            ) {
                0
            } else {
                typedArray.getDimensionPixelOffset(R.styleable.BottomNavigationBarIndicator_bnbi_indicatorInset, 0)
            }
            // Recycle only after the last read, because a TypedArray is pooled and must not be
            // used once recycled.
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (targetViewId == View.NO_ID) return
        // Without a parent view or a matching BottomNavigationBar there is nothing to follow
        val targetView = (parent as? View)?.findViewById<View>(targetViewId)
            ?: return

        if (targetView !is BottomNavigationBar) return
        targetView.let {
            collectTabs(it)
            // Copies the bar's elevation so the indicator and the bar sit at the same z-level.
            elevation = it.elevation
        }

        // Create the listener
        val listener: BottomNavigationBar.OnTabSelectedListener =
            object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int, tabId: String?) {
                    // Tabs are collected again on every selection, so tabs added or removed since
                    // attach are picked up before the index is looked up.
                    collectTabs(targetView)
                    moveIndicatorTo(position, true)
                }
            }

        if (!(targetView as BottomNavigationBar).selectedListeners.contains(listener)) {
            (targetView).selectedListeners.add(listener)
        }

        // Move the indicator to the selected item
        post { this.moveIndicatorTo(selectedIndex, false) }
    }

    private fun collectTabs(bnb: BottomNavigationBar) {
        // Clearing first keeps repeated calls from adding the same tabs twice.
        tabs?.clear()
        (0 until bnb.childCount).forEach { i ->
            val child = bnb.getChildAt(i)
            if (child is BottomNavigationBar.TabItemView) {
                tabs?.add(child)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tabs = null
    }

    /**
     * selectedIndex is updated even when the index is out of range or tabs is null; in those cases
     * nothing moves or redraws.
     */
    private fun moveIndicatorTo(index: Int, animate: Boolean) {
        selectedIndex = index
        tabs?.getOrNull(index)?.let { tab ->
            val left = tab.left
            val right = tab.right
            val insetValue = indicatorInset

            // The drawable spans the whole view; the clip in onDraw decides which part shows.
            indicatorDrawable.setBounds(0, 0, width, height)

            // Example: a tab spanning 100..300 with an inset of 16 gives 116..284, running from
            // the top of this view down to the tab's height.
            val rect =
                Rect(left + insetValue, 0, right - insetValue, tab.height)

            if (animate) {
                // Cancel the previous set first so that two animators never write the same edges
                // at once.
                indicatorAnimator?.cancel()

                val newAnimator =
                    AnimatorSet().apply {
                        // The property names are resolved by reflection to setRectLeft and the
                        // other setters below, which is why those setters carry @Keep.
                        playTogether(
                            ObjectAnimator.ofInt(
                                this@BottomNavigationBarIndicator,
                                "rectLeft",
                                indicatorRect.left,
                                rect.left
                            ),
                            ObjectAnimator.ofInt(
                                this@BottomNavigationBarIndicator,
                                "rectRight",
                                indicatorRect.right,
                                rect.right
                            ),
                            ObjectAnimator.ofInt(
                                this@BottomNavigationBarIndicator,
                                "rectTop",
                                indicatorRect.top,
                                rect.top
                            ),
                            ObjectAnimator.ofInt(
                                this@BottomNavigationBarIndicator,
                                "rectBottom",
                                indicatorRect.bottom,
                                rect.bottom
                            )
                        )
                        interpolator = FastOutSlowInInterpolator()
                        duration = this@BottomNavigationBarIndicator.resources.getInteger(
                            android.R.integer.config_shortAnimTime
                        ).toLong()
                        start()
                    }
                indicatorAnimator = newAnimator
            } else {
                indicatorRect = rect
                // postInvalidate schedules onDraw with the new rect and needs no animation.
                postInvalidate()
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clipping limits the full-view drawable to the indicator rect, so moving the rect moves
        // the visible bar without setting the drawable's bounds again.
        canvas.clipRect(indicatorRect)
        indicatorDrawable.draw(canvas)
    }

    /**
     * While animating, all four setters run on each frame, so each frame requests up to four
     * redraws.
     */
    @Keep
    fun setRectLeft(left: Int) {
        indicatorRect.left = left
        postInvalidate()
    }

    @Keep
    fun setRectRight(right: Int) {
        indicatorRect.right = right
        postInvalidate()
    }

    @Keep
    fun setRectTop(top: Int) {
        indicatorRect.top = top
        postInvalidate()
    }

    @Keep
    fun setRectBottom(bottom: Int) {
        indicatorRect.bottom = bottom
        postInvalidate()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
