package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig

/**
 * A menu header row that carries the menu's section header colours (background, title, separator);
 * null keeps the default colours.
 */
interface MenuHeaderColorProvider {
    val sectionHeaderColorConfig: SectionHeaderColorConfig?
}
