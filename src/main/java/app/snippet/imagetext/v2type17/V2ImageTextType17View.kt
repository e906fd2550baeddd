/*
 * Hosts one ProgressiveImageView inflated from a layout and binds its image and loading status
 * from V2ImageTextSnippetDataType17. Taps on the image are forwarded to the optional listener with
 * the last bound data.
 */
package app.snippet.imagetext.v2type17

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.setImageDataOrHide
import app.ui.animation.DataReceiver

class V2ImageTextType17View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val listener: V2ItemClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<V2ImageTextSnippetDataType17> {

    @JvmField
    var data: V2ImageTextSnippetDataType17? = null

    interface V2ItemClickListener {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_17, this)

        // The view gives itself wrap_content LinearLayout params in both directions at
        // construction.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Only the image is clickable, not the whole frame. Data is read at tap time, so it is
        // null before the first setData.
        pImageView.setOnClickListener {
            listener?.onV2ImageTextSnippetType17ItemClicked(data)
        }
    }

    override fun setData(data: V2ImageTextSnippetDataType17) {
        this.data = data
        if (data != null) {
            // pImageView runs findViewById on every access.
            pImageView.setImageDataOrHide(data.imageData)
            val loadingState = data.loadingState
            // A missing loadingState resets the status to UNCLICKED, so a rebind never keeps the
            // previous item's status.
            if (loadingState != null) {
                pImageView.setStatus(loadingState)
            } else {
                pImageView.setStatus(ProgressiveImageView.Status.UNCLICKED)
            }
        }
    }

}

// Views of layout_v2_image_text_snippet_type_17, looked up by id.
private val View.pImageView: ProgressiveImageView get() = findViewById(R.id.pImageView)
