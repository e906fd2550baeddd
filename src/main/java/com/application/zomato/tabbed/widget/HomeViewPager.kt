package com.application.zomato.tabbed.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * The pager that holds the home tabs (and a restaurant's pages). Its listeners name this pager
 * type: an adapter-change listener is told with the HomeViewPager itself.
 */
open class HomeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface OnPageChangeListener : ViewPager.OnPageChangeListener

    interface PageTransformer : ViewPager.PageTransformer

    interface OnAdapterChangedListener {
        fun onAdapterChanged(viewPager: HomeViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?)
    }

    fun addOnAdapterChangeListener(listener: OnAdapterChangedListener) {
        addOnAdapterChangeListener { _, oldAdapter, newAdapter ->
            listener.onAdapterChanged(this, oldAdapter, newAdapter)
        }
    }
}
