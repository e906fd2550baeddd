package app.menucart.categoryswitcher

import android.view.View

/**
 * A screen that holds the menu's category switcher sheet: the container that slides in and out.
 */
interface CategorySwitcherHost {
    fun getCategorySwitcherContainer(): View?
}
