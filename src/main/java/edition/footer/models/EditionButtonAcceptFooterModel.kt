/*
 * Gson model pairing an optional ribbon with an optional button, read from the ribbon and button
 * JSON keys.
 */
package edition.footer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionRibbonModel
import com.zomato.ui.lib.data.button.ButtonData

data class EditionButtonAcceptFooterModel(
    @SerializedName("ribbon") @Expose val ribbonModel: EditionRibbonModel?,

    @SerializedName("button") @Expose val buttonData: ButtonData?
)
