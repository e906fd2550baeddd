/*
 * Card data contract whose rightInfoTitle is non-null, unlike the other contracts here.
 */
package app.rescard.data

import com.zomato.ui.lib.data.text.TextData

interface HasRightInfoTitle {

    val rightInfoTitle: TextData

}
