package com.zomato.library.edition.onboarding.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection
import edition.onboarding.renderer.EditionCashbackSliderRenderer
import com.zomato.library.edition.onboarding.models.EditionOnboardingSection.EditionEarningsValueModel

/**
 * Recomputes the earnings total from every slider in the adapter and writes it into the first
 * cashback slider's top-section earnings label.
 */
class EditionOnboardingFragmentUpdateEarningsValueClosure(
    private val fragment: EditionOnboardingFragment
) : Function1<RecyclerView, Unit> {
    /**
     * Each slider adds value * weight, truncated by toInt per slider; value 500 with weight 0.1f
     * adds 50, and a missing value or weight adds 0.
     */
    override fun invoke(it: RecyclerView) {
        // First, calculate the total base earning
        val totalBaseEarning = fragment.adapter.items.filterIsInstance<EditionCashbackSliderModel>().sumOf { sliderModel ->
            sliderModel.bottomSection?.sectionItems?.sumOf { sectionItem ->
                (sectionItem.data as? EditionOnboardingSection.EditionSliderData)?.let { sliderData ->
                    val earningsModel = sliderData.editionSliderModel
                    // Each slider contributes (value * weight)
                    ((earningsModel?.sliderProperties?.value ?: 0) * (earningsModel?.sliderWeight ?: 0f)).toInt()
                } ?: 0
            } ?: 0
        }

        // Now, update the 'EarningsValueModel' that displays this total
        val itemPosition = fragment.adapter.items.indexOfFirst { it is EditionCashbackSliderModel }
        // If no slider model exists, indexOfFirst gives -1, which has no item: the update ends.
        val sliderModel = fragment.adapter.getItemOrNull(itemPosition) as? EditionCashbackSliderModel

        // A missing percentageWeight counts as 1, so the label shows the raw total; weight 0.5 on
        // a total of 50 shows 25.
        sliderModel?.topSection?.sectionItems?.forEachIndexed { index, sectionItem ->
            (sectionItem.data as? EditionOnboardingSection.EditionEarningsValueModel)?.let { earningsModel ->
                // The total base earning is scaled by the percentage weight
                val calculatedEarningValue = ((earningsModel.sliderValue?.percentageWeight ?: 1f) * totalBaseEarning).toInt()

                // Update the value and notify the change
                earningsModel.sliderValue?.titleData?.text = calculatedEarningValue.toString()
                // The payload carries the section item index, so only that top-section entry is
                // rebound.
                earningsModel.sliderValue?.let {
                    fragment.adapter.notifyItemChanged(
                        itemPosition,
                        EditionCashbackSliderRenderer.SectionChangePayload.TopSectionChange(it, index)
                    )
                    // Only the first earnings item that has a sliderValue is updated; the return
                    // ends the whole invoke.
                    return
                }
            }
        }
    }
}
