/*
 * A login holder variant whose only stored binding is the inherited divider, taken from the blur
 * divider view.
 */
package app.login2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import eightbitlab.com.blurview.BlurView

open class TopBlurViewHolder(rootView: View) : LoginViews(rootView) {
    init {
        divider = rootView.findViewById(R.id.blur_view_divider)
        rootView.findViewById<BlurView>(R.id.blur_view)
        rootView.findViewById<ConstraintLayout>(R.id.main_root)
    }
}
