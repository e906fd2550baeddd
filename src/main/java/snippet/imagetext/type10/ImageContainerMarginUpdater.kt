/*
 * Runnable that sets the start margin of the snippet's image container from a shared Ref.IntRef.
 * The ref is read only inside run, so a caller may change it after construction, and the newer
 * value is the one applied.
 */
package snippet.imagetext.type10

import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import kotlin.jvm.internal.Ref

class ImageContainerMarginUpdater(
    private val snippetView: ZImageTextSnippetType10,
    private val startMarginRef: Ref.IntRef
) : Runnable {
    // Applies the captured start margin to the image container, keeping the other margins.
    override fun run() {
        // When the snippet holds no view with this id, the null chain skips all work.
        val imageContainer = snippetView.findViewById<FrameLayout>(R.id.imageContainer) as FrameLayout?
        imageContainer?.layoutParams?.let { layoutParams ->
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(
                    startMarginRef.element,
                    layoutParams.topMargin,
                    layoutParams.marginEnd,
                    layoutParams.bottomMargin
                )
                (snippetView.findViewById<FrameLayout>(R.id.imageContainer) as FrameLayout?)?.layoutParams = layoutParams
            }
        }
    }
}
