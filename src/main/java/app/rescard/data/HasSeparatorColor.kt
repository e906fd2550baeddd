/*
 * Optional separator color; a class also implementing HasFooterSeparatorColor shares this one
 * property.
 */
package app.rescard.data

import com.zomato.ui.lib.data.ColorData

interface HasSeparatorColor {

    val separatorColor: ColorData?

}
