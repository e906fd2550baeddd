/*
 * Lays out a type-32 item horizontally as an image, a title, two subtitles, an icon and a button.
 * Clicks go to a listener that is fixed at construction. A button click notifies the listener,
 * flags the item as showing progress and shows the spinner. setData clears that flag and hides the
 * spinner, so rebinding any item, even the same one, removes the progress state.
 */
package snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZProgressBar
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.utils.setIconFontViewDataDefault
import com.zomato.ui.lib.utils.setImageAspectLayout
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setMarkdownTextData

class V2ImageTextSnippetView : LinearLayout, DataReceiver<V2ImageTextSnippetDataType32> {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, interaction: V2ImageTextSnippetListener? = null) : super(context, attrs, defStyle) {
        // interaction is a val, so this constructor is its only chance to be assigned.
        this.interaction = interaction
        inflate(context, R.layout.layout_v2_image_text_snippet_type_32, this)

        orientation = HORIZONTAL
        // Clicks before the first setData are ignored.
        setOnClickListener {
            data?.let {
                interaction?.onImageTextSnippetDataType32Clicked(it)
            }
        }

        findViewById<ZButton>(R.id.button).setOnClickListener {
            data?.let {
                interaction?.onImageTextSnippetDataType32ActionButtonClicked(it)
                // The flag is stored on the data object itself, so it outlives this view's binding
                // of the item.
                it.isShowingActionProgressBar = true
                setProgressVisible(true)
            }
        }
    }

    val interaction: V2ImageTextSnippetListener?

    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ZProgressBar>(R.id.progress).visibility = VISIBLE
        } else {
            findViewById<ZProgressBar>(R.id.progress).visibility = GONE
        }
    }

    private var data: V2ImageTextSnippetDataType32? = null

    override fun setData(item: V2ImageTextSnippetDataType32) {
        // The parameter type is non-null, so this only guards against a null passed from Java.
        if (item == null) return
        data = item

        item?.isShowingActionProgressBar = false

        (findViewById<ZRoundedImageView>(R.id.image)).setImageDataOrHideDefault(item.imageData)

        (findViewById<ZTextView>(R.id.title)).setMarkdownTextData(ZTextData.Companion.create(35,
                textData = item.titleData, colorRes = R.color.sushi_black))

        (findViewById<ZTextView>(R.id.subtile1)).setMarkdownTextData(ZTextData.Companion.create(13,
                textData = item.subtitleData, colorRes = R.color.sushi_grey_900))

        (findViewById<ZTextView>(R.id.subtile2)).setMarkdownTextData(ZTextData.Companion.create(26,
                textData = item.subtitle2Data, colorRes = R.color.sushi_black))

        (findViewById<ZIconFontTextView>(R.id.icon)).setIconFontViewDataDefault(
                ZIconData.Companion.create(item.icon)
        )

        // The container is hidden only when both the second subtitle and the icon are null.
        if (item.subtitle2Data == null && item.icon == null) {
            (findViewById<LinearLayout>(R.id.subtitle2_container)).visibility = GONE
        } else {
            (findViewById<LinearLayout>(R.id.subtitle2_container)).visibility = VISIBLE
        }

        // A null button or empty text counts as no button. For example, with no button text the
        // image gets aspect 1f and size_90, and the button container is hidden. With button text
        // the image uses size_110 and the container is shown.
        if (item.button?.text.isNullOrEmpty()) {
            findViewById<ZRoundedImageView>(R.id.image).setImageAspectLayout(item.imageData, 1f, R.dimen.size_90)
            findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
        } else {
            findViewById<ZRoundedImageView>(R.id.image).setImageAspectLayout(item.imageData, 1f, R.dimen.size_110)
            findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
        }

        // The progress bar is hidden on every bind, matching the reset flag above.
        setProgressVisible(false)
        (findViewById<ZButton>(R.id.button)).setDataWithVisibility(item.button)
    }
}
