/*
 * Optional separator color; the property name matches HasSeparatorColor, so one value satisfies
 * both.
 */
package app.rescard.data

import com.zomato.ui.lib.data.ColorData

interface HasFooterSeparatorColor {

    val separatorColor: ColorData?

}
