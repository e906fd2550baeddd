package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The design kit's tab strip: a Material TabLayout, styled by the given theme attribute.
 * TabLayout takes no style resource, so defStyleRes is accepted for the kit's constructor shape only.
 */
open class SushiTabLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
    defStyleRes: Int = 0
) : TabLayout(ctx, attrs, defStyleAttr)
