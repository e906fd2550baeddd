/*
 * Puts SushiTabLayout under this library's name and defaults the style attribute to the library's
 * tabStyle, so that theme styling applies.
 */
package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.organisms.navigation.SushiTabLayout
import com.zomato.ui.lib.R

class ZTabsLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    defStyleRes: Int = 0
) : SushiTabLayout(ctx, attrs, defStyleAttr, defStyleRes)
