/*
 * Observable contract: header, body and button text, optional footer, three click handlers, plus
 * activated and visible flags.
 */
package app.red.unlock

import androidx.databinding.Observable

interface SecondaryItemVM : Observable {

    fun getHeaderText(): String
    fun getBodyText(): String
    fun getButtonText(): String
    fun onRenewClicked()
    fun onCloseClicked()
    fun onLinkClicked()
    fun getFooterText(): String?
    fun isActivated(): Boolean
    fun isVisible(): Boolean

}
