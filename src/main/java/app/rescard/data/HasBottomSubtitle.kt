/*
 * Card data contract for an optional bottom subtitle given as TextData.
 */
package app.rescard.data

import com.zomato.ui.lib.data.text.TextData

interface HasBottomSubtitle {

    val bottomSubtitle: TextData?

}
