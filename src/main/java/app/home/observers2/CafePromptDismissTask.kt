/*
 * Runs when the cafe change prompt is dismissed: it closes the fragment's sticky view, if any, and
 * marks the view model's initial load as done.
 */
package app.home.observers2

import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.home.models.CafeChangePromptData
import kotlin.jvm.internal.Ref

class CafePromptDismissTask(
    private val fragment: FWHomeFragment,
    isNfcScanned: Boolean,
    openedCafe: Ref.IntRef,
    cafeData: CafeChangePromptData
) : Runnable {
    override fun run() {
        fragment.stickyHelper?.dismiss()
        fragment.viewModel.initialLoadDone = true
    }
}
