/*
 * Host callbacks through which edition pages hand off phone verification, location requests and
 * action items. The interface extends LocationSourceListener, so the same host also receives
 * location source events.
 */
package edition.callbacks

import app.edition.callbacks.LocationSourceListener
import com.zomato.library.edition.misc.helpers.EditionVerificationType
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import com.zomato.library.edition.options.EditionRequestLocationModel

interface EditionLocationHandler : LocationSourceListener {

    fun showPhoneVerification(verificationType: EditionVerificationType, phoneVerificationModel: EditionPhoneVerificationModel, isKYCEnabled : Boolean)

    fun requestLocation(model: EditionRequestLocationModel)

    fun showActionItem(item: EditionActionItemData)

    /** Keeps the page's back action, which the host runs when the user leaves the page. */
    fun handleBackAction(backAction: EditionActionItemData?)

}
