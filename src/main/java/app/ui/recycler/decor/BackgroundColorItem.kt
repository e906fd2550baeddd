/*
 * Contract for items that carry a mutable, nullable background ColorData.
 */
package app.ui.recycler.decor

import com.zomato.ui.lib.data.ColorData

interface BackgroundColorItem {
    var bgColor: ColorData?
}
