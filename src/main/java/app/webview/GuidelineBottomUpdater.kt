/*
 * Runnable that checks the fragment's root container for negative bottom padding and, if found,
 * pulls the bottom guideline in by that amount. For example, padding -48 sets guideEnd to 48.
 * Otherwise, or with no container, nothing changes.
 */
package app.webview

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.library.zomato.ordering.R
import com.library.zomato.ordering.webview.WebViewFragment

class GuidelineBottomUpdater(val fragment: WebViewFragment): Runnable {
    override fun run() {
        fragment.rootContainer?.let {
            if (it.paddingBottom < 0) {
                val guideline = it.findViewById<Guideline>(R.id.guideline_bottom)
                val params = guideline.layoutParams as ConstraintLayout.LayoutParams
                params.guideEnd = it.paddingBottom * -1
                guideline.layoutParams = params
            }
        }
    }
}
