/*
 * Gson model for a benefits block: a background color, a stroke color and a list of onboarding
 * section type items.
 */
package edition.footer.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.TypeData
import com.zomato.ui.lib.data.ColorData

/**
 * Any key missing from the JSON, including items, leaves its property null rather than empty.
 */
data class EditionBenefitEditionData(
    @SerializedName("bg_color") @Expose val backgroundColor: ColorData?,
    @SerializedName("stroke_color") @Expose val strokeColor: ColorData?,
    @SerializedName("items") @Expose val items: List<TypeData>?
)
