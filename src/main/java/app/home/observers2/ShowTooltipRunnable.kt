package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.home.models.CafeChangePromptData
import kotlin.jvm.internal.Ref

/**
 * Shows the cafe change prompt once its anchor row is laid out, and marks the prompt as shown and
 * waiting for the user's taps, so no other prompt covers it until they are done.
 */
class ShowTooltipRunnable(
    private val fragment: FWHomeFragment,
    isOffScreenAreaUp: Boolean,
    actionRef: Ref.IntRef,
    promptData: CafeChangePromptData
) : Runnable {
    override fun run() {
        // The fragment may have lost its view during the delay; nothing is shown then.
        if (fragment.view == null) return
        fragment.stickyHelper?.show()
        fragment.viewModel.cafeChangePromptShown = true
        fragment.viewModel.actionInProgress = true
    }
}
