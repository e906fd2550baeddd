/*
 * Runnable posted by ButtonEnabledObserver that notifies the action-button view model again so its
 * new enabled flag is redrawn.
 */
package app.fw.capture

import com.library.tonguestun.faworderingsdk.personalinfo.view.BaseCaptureInfoFragment

class ButtonRefreshRunnable(private val owner: ButtonEnabledObserver<*>) : Runnable {
    override fun run() {
        owner.fragment.actionButtonVM.notifyChange()
    }
}
