/*
 * Wraps the JSON items array as a list of image-text snippets for Gson to parse.
 */
package edition.footer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3

/**
 * A missing items key leaves this list null, not empty.
 */
data class EditionBenefitHorizontalList(
    @SerializedName("items") @Expose val listBenefitHorizontal: List<ImageTextSnippetDataType3>?
)
