package app.home.observers2

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.library.tonguestun.faworderingsdk.home.FWHomeFragment
import com.library.tonguestun.faworderingsdk.home.models.CafeChangePromptData
import kotlin.jvm.internal.Ref

/**
 * The cafe change prompt's secondary button: the user keeps the current cafe. The button keeps its
 * colour and stroke, the prompt goes away and the page takes actions again.
 */
class ClickListener(
    @ColorInt private val buttonColor: Int,
    @DrawableRes private val buttonStroke: Int,
    private val fragment: FWHomeFragment,
    isOffScreenAreaUp: Boolean,
    actionRef: Ref.IntRef,
    promptData: CafeChangePromptData
) : View.OnClickListener {
    override fun onClick(view: View) {
        (view as? TextView)?.setTextColor(buttonColor)
        view.setBackgroundResource(buttonStroke)
        fragment.stickyHelper?.dismiss()
        fragment.viewModel.actionInProgress = false
    }
}
