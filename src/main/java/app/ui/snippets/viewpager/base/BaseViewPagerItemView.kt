/*
 * Base for pager page views: a FrameLayout that takes nullable item data, so the adapter can bind
 * null when a position has no item.
 */
package app.ui.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerItemData

abstract class BaseViewPagerItemView<DATA : BaseViewPagerItemData>(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), DataReceiver<DATA?>
