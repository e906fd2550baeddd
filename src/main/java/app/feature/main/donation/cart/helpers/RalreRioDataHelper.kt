package app.feature.main.donation.cart.helpers

import app.ui.snippet.listener.PostKeyHolder
import com.application.zomato.ralrerio.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.ralrerio.cartPage.view.ZDonationOptionsData
import com.zomato.ui.lib.data.inputtext.ZInputTypeData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import org.json.JSONObject

/**
 * Builds the donation_data the donation cart sends: every entry goes under its post key.
 */
object RalreRioDataHelper {

    /**
     * The text typed into each input row, under the input's post key (else its id); rows without
     * a key are left out.
     */
    fun getInputFieldValues(items: List<UniversalRvData>): HashMap<String, String> {
        val values = HashMap<String, String>()
        items.filterIsInstance<ZInputTypeData>().forEach {
            val key = (it.inputTextData as? PostKeyHolder)?.postKey ?: it.inputTextData?.id
            if (!key.isNullOrEmpty()) {
                values[key] = it.text.orEmpty()
            }
        }
        return values
    }

    /**
     * One JSON object: the chosen donation option's post key with true, the citizenship
     * checkbox's post key with its checked state, and the input values.
     */
    fun getDonationData(
        donationOption: ZDonationOptionsData?,
        citizenShipCheckbox: CitizenShipCheckbox?,
        inputFieldValues: Map<String, String>
    ): String {
        val data = JSONObject()
        donationOption?.postKey?.let { data.put(it, true) }
        citizenShipCheckbox?.postKey?.let { data.put(it, citizenShipCheckbox.isSelected == true) }
        inputFieldValues.forEach { (key, value) -> data.put(key, value) }
        return data.toString()
    }
}
