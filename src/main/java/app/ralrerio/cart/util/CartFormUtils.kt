/*
 * Turns cart form state into a donation request body. collectFormFieldValues gathers post-key to
 * text pairs from the list items, and buildDonationJson merges that map with the flags for the
 * chosen option and the citizenship checkbox into one JSON string.
 */
package app.ralrerio.cart.util

import app.common.network.parser.BaseGsonParser
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.ralrerio.cartPage.data.model.InputTextDataWithPostKey
import com.google.gson.JsonObject
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.PostKeyHolder

object CartFormUtils {

    @JvmStatic
    fun buildDonationJson(
        postKeyData: PostKeyHolder?,
        citizenshipCheckbox: CitizenShipCheckbox?,
        formFieldValues: Map<String, String>
    ): String {
        val donationDataJsonObject = JsonObject()

        // The key's presence is what matters here, since its value is always true.
        postKeyData?.postKey?.let { postKey ->
            donationDataJsonObject.addProperty(postKey, true)
        }

        citizenshipCheckbox?.postKey?.let { postKey ->
            val isSelected = citizenshipCheckbox.isSelected
            // A checkbox with no selection state counts as selected.
            donationDataJsonObject.addProperty(postKey, isSelected ?: true)
        }

        // Form fields are added last, so a field sharing a key with either flag replaces that
        // flag's value. Example: key donate, checkbox key citizen with null state and fields
        // {name: A} give {"donate":true,"citizen":true,"name":"A"}.
        for (postKey in formFieldValues.keys) {
            donationDataJsonObject.addProperty(postKey, formFieldValues[postKey])
        }

        // A serialization failure is logged and yields an empty string instead of throwing.
        return try {
            BaseGsonParser.getGson().toJson(donationDataJsonObject)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            ""
        }
    }

    @JvmStatic
    fun collectFormFieldValues(dataList: List<UniversalRvData>): Map<String, String> {
        val inputTextValues = mutableMapOf<String, String>()
        // Only input items count. Items without a post key are skipped, null text is stored as
        // empty, and for a repeated post key the later item wins.
        val dataWithText = dataList.filterIsInstance<ZInputTypeData>()

        for (inputTypeData in dataWithText) {
            val text = inputTypeData.text
            val textData = inputTypeData.inputTextData
            if (textData is InputTextDataWithPostKey) {
                val postKey = textData.postKey
                if (postKey != null) {
                    inputTextValues[postKey] = text ?: ""
                }
            }
        }

        return inputTextValues
    }
}
