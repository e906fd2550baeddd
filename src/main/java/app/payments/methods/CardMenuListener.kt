/*
 * Handles the three actions of a saved card's popup menu, and each action sends a tracking event.
 * Rename serialises the card's id, last four digits and name to JSON and opens the rename screen
 * for a result. Delete sets the cards state to loading and posts the card id to the remove
 * endpoint, and CardListApiCallback writes the reply to that same cards state. Disabling single
 * click stores the card id on the activity and shows a consent bottom sheet built from the card's
 * disabling info.
 */
package app.payments.methods

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import x9.a.h.e.cardops.CardDeleteRequest
import x9.a.h.e.gson.GsonProvider
import app.card.model.CardEditModel as RenameCardRequest
import app.util3.PaymentsSdkState
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import com.google.gson.JsonParseException
import lib.base.metrics.helpers.PaymentsSDKEventTracker
import okhttp3.FormBody
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetFragmentType1
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetType1Data
import payments.zomato.molecules.consentbottomsheettype1.InformationMessage
import payments.zomato.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import com.library.zomato.zcardkit.views.activities.ZomatoRenameCardActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.visasingleclick.models.VSCDisableInfoMessage
import payments.zomato.paymentkit.visasingleclick.models.VSCDisablingData

class CardMenuListener(
    val activity: PaymentOptionsActivity,
    val card: ZCard,
    val option: PaymentOptionItem
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.renamedaction_rename_card) {
            // rename the card
            val renameRequest = RenameCardRequest(card.cardId, card.lastFourDigits, card.cardName)
            // Stays null if serialisation throws, and then the rename screen receives a null
            // edit_card_request extra.
            var renameCard: String? = null
            try {
                renameCard = GsonProvider.gson.toJson(renameRequest, RenameCardRequest::class.java)
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
            val intent = Intent(activity, ZomatoRenameCardActivity::class.java)
            intent.putExtra("edit_card_request", renameCard)
            // the rename screen's card calls go under the payments' service type
            intent.putExtra("service_type", PaymentsSdkState.globalServiceType)
            // Request code 6 keeps this result apart from the wallet screens, which use 4 and 5.
            activity.startActivityForResult(intent, 6)
            PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRenameCardTapped", option.id.toString())
        } else if (item.itemId == R.id.renamedaction_delete_card) {
            // remove the card
            val viewModel = activity.viewModel
            val id = option.id
            val repository = viewModel.repository
            // The option id is narrowed to Int for the delete request and is then written back as
            // a string form field named card_id.
            val deleteRequest = CardDeleteRequest(id.toInt())
            val builder = FormBody.Builder()
            builder.add("card_id", deleteRequest.cardID.toString())
            val body = builder.build()
            // Loading is set before the call is enqueued, so observers see it ahead of the
            // callback's success or error, which replaces it.
            repository._cardsData.value = Resource.loading()
            PaymentsSdkState.globalService.removeCard(body).enqueue(CardListApiCallback(repository))
            PaymentsSDKEventTracker.trackEvent("SDKPaymentOptionsRemoveCardTapped", option.id.toString())
        } else if(item.itemId == R.id.payments_action_disble_single_click) {
            // Stored on the activity before the sheet is shown, and the tracked event reads it
            // back from there.
            activity.vscCardId = card.cardId
            PaymentsSDKEventTracker.trackEvent("SDKVSCDisableClicked", activity.vscCardId.toString())
            val informationMessagesList: ArrayList<InformationMessage> = ArrayList(0)
            var informationMessages: InformationMessage
            var vscDisablingData: VSCDisablingData?


            var disclaimer: String? = null
            var positiveButtonText: String? = null
            var negativeButtonText: String? = null
            // With no vscInfo or no disabling data, the message list stays empty.
            if(card.vscInfo != null){
                vscDisablingData = card.vscInfo?.vscDisablingData
               if(vscDisablingData != null) {
                   val decalimerList: List<VSCDisableInfoMessage?>? = vscDisablingData.disablingInfoMessages
                   var disclaimerImageUrl: String?
                   var disableMessage : String?
                   if(decalimerList != null) {
                       // Null entries are skipped but still use up their index, so ids can have
                       // gaps: for [a, null, b] the messages get ids 0 and 2.
                       for(i in 0..decalimerList.size-1) {
                           if(decalimerList[i] != null) {
                               disclaimerImageUrl = decalimerList[i]!!.imageUrl
                               disableMessage = decalimerList[i]!!.message
                               informationMessages = InformationMessage(i.toLong(), disclaimerImageUrl, disableMessage)
                               informationMessagesList.add(informationMessages)
                           }
                       }
                   }
               }
            }

            // Read again with safe calls so the texts are set whether or not the block above ran.
            // Each text is null when vscInfo or its disabling data is missing.
            vscDisablingData = card.vscInfo?.vscDisablingData
            disclaimer = vscDisablingData?.disablingText
            positiveButtonText = vscDisablingData?.positiveButtonText
            negativeButtonText = vscDisablingData?.negativeButtonText

            val consentBottomSheetType1Data = ConsentBottomSheetType1Data(disclaimer, informationMessagesList, positiveButtonText, negativeButtonText)
            val consentBottomSheetFragmentType1 = ConsentBottomSheetFragmentType1()
            val bundle = Bundle()
            // The data reaches the fragment as a serialisable argument under this key, so
            // ConsentBottomSheetType1Data has to remain serialisable.
            bundle.putSerializable("consent_bottom_sheet_type1_data", consentBottomSheetType1Data)
            consentBottomSheetFragmentType1.arguments = bundle
            consentBottomSheetFragmentType1.show(activity.supportFragmentManager, "consent_bottom_sheet_fragment_type1")

        }

        // Returns false on every branch, including items it does not recognise.
        return false
    }
}
