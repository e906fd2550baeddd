package app.fw.capture

import com.library.tonguestun.faworderingsdk.personalinfo.view.ChangeEmailFragment

class VisibilityRunnable(private val owner: ChangeEmailFragment.VisibilityObserver,
                         private val visibility: Int) : Runnable {
    override fun run() {
        // Applied through a post, so the change lands after the current frame's work.
        owner.fragment.binding?.twoTextLayout?.root?.visibility = visibility
    }
}
