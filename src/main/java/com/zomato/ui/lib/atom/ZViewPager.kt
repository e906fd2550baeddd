/*
 * ViewPager whose touch interception and touch handling catch any IllegalArgumentException thrown
 * by the base class, print its stack trace and return false, so the event counts as neither
 * intercepted nor consumed.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ZViewPager : ViewPager {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    try {
      return super.onInterceptTouchEvent(ev)
    } catch (ex: IllegalArgumentException) {
      ex.printStackTrace()
    }
    return false
  }

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    var bool = false
    try {
      bool = super.onTouchEvent(ev)
    } catch (ex: IllegalArgumentException) {
      ex.printStackTrace()
    }
    return bool
  }
}
