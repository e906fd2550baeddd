/*
 * Builds the holder for GoldCardItem rows and reports one analytics event from it. create inflates
 * the card binding, makes a GoldCardViewModel, hands it the adapter's interaction as listener when
 * that object implements GoldCardActions, and binds it. onPrimaryAction sends its event at most
 * once per holder instance, guarded by impressionSent.
 */
package app.gold.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.analytics2.AnalyticsEvent
import app.cache2.AppPreferences
import app.list.item.LegacyItem
import app.red.unlock.GoldCardViewModel
import app.ui.binding3.ViewDataBindingBase2 as LayoutGoldCardBinding
import app.alvotia.items.GoldCardItem
import ui.rv.snap.BaseViewHolder
import app.ui.rv.snippets.SnippetActionCallbacks

class GoldCardViewHolder(
    binding: LayoutGoldCardBinding,
    viewModel: GoldCardViewModel
) : BaseViewHolder<GoldCardItem, GoldCardViewModel>(binding, viewModel), SnippetActionCallbacks {
    /**
     * Never reset once true, so a recycled holder showing another card sends no further event.
     */
    var impressionSent = false

    companion object {
        fun create(parent: ViewGroup, interaction: LegacyItem): GoldCardViewHolder {
            return LayoutGoldCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                GoldCardViewModel().let { vm ->
                    (interaction as? GoldCardViewModel.GoldCardActions)?.let {
                        // Reached only when interaction implements GoldCardActions; for any other
                        // object the cast yields null and listener stays null.
                        vm.listener = it
                    }
                    binding.setViewModel(vm)
                    GoldCardViewHolder(binding, vm)
                }
            }
        }
    }

    // Tracks the early renewal box only once per holder.
    override fun onPrimaryAction() {
        if (!impressionSent) {
            // Set before the event is built, so even if sending throws the flag stays true and no
            // retry happens.
            impressionSent = true
            AnalyticsEvent.builder().apply {
                eventName = "GOLD_EARLY_RENEWAL_BOX"
                variable1 = "JLC_GOLD_VISIT_UNLOCKED_PAGE"
                variable2 = AppPreferences.getUid2().toString()
            }.send()
        }
    }

    override fun onSecondaryAction() {

    }

}
