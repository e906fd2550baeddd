/*
 * Holds a button and a popup type string, both read by Gson from JSON.
 */
package edition.footer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionButtonData

/**
 * Both properties are nullable, so a missing JSON key leaves that property null.
 */
data class ButtonFAQModel(
    @SerializedName("button") @Expose val buttonData: EditionButtonData?,

    @SerializedName("popup_type") @Expose val itemType: String?
)
