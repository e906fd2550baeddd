/*
 * Card data contract for an optional second subtitle given as TextData.
 */
package app.rescard.data

import com.zomato.ui.lib.data.text.TextData

interface HasSubtitle2 {

    val subtitle2: TextData?

}
