/*
 * Shows background and top images, a title and four subtitles, and reports taps on the whole view.
 * setData binds each data field to its view and shows the right info container unless the data
 * asks to hide it. The tap callback receives whatever item setData last accepted.
 */
package app.ui.kit.core.snippets.views.imagetext.v2type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextType6V2View @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: ImageTextType6V2Interaction? = null
) : FrameLayout(context, attr, defStyle), DataReceiver<ZV2ImageTextSnippetDataType6?> {

    /**
     * Each getter looks up its view on every access and relies on the layout inflated in init.
     */
    private val bgImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.bgImage)
    private val topImage: com.zomato.ui.lib.atom.ZRoundedImageView get() = findViewById(R.id.topImage)
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
    private val rightInfoContainer: android.widget.LinearLayout get() = findViewById(R.id.rightInfoContainer)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val subtitle3: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle3)
    private val subtitle4: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle4)

    /**
     * Set only by a non-null setData call, so it stays null until one arrives.
     */
    private var currentData: ZV2ImageTextSnippetDataType6? = null

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_6, this)
        // The listener sits on the whole FrameLayout, so a tap anywhere in it reaches the
        // interaction.
        setOnClickListener {
            interaction?.onImageTextType6V2Click(currentData)
        }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType6?) {
        // A null item leaves every view and currentData unchanged, so taps keep reporting the
        // previous item.
        data ?: return
        currentData = data
        bgImage.setZImageDataOrHideDefault(data.bgImageData)
        topImage.setZImageDataOrHideDefault(data.topImageData)
        title.setZTextDataDefault(data.titleData)
        subtitle1.setZTextDataDefault(data.subtitleData)
        subtitle2.setZTextDataDefault(data.subtitle2Data)
        subtitle3.setZTextDataDefault(data.subtitle3Data)
        subtitle4.setZTextDataDefault(data.subtitle4Data)
        rightInfoContainer.isVisible = !data.hideRightContainer
    }
}
