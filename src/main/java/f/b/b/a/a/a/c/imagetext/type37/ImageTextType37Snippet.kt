/*
 * Binds type 37 snippet data into an inflated horizontal layout and forwards taps to an optional
 * interaction. The click listeners are attached once in init and read the data field only when
 * tapped. So each setData call changes what a tap reports without rewiring, and setInteraction can
 * swap the receiver at any time.
 */
package f.b.b.a.a.a.c.imagetext.type37

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.snippets.ZMenuRating
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

/**
 * Image text snippet type 37: an image beside a title, two subtitles, a rating and up to two
 * buttons. A tap on the snippet reports its click action, a button tap the button's action.
 */
class ImageTextType37Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private var interaction: Type37Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataReceiver<ImageTextSnippetDataType37?> {

    /**
     * Both action buttons report through onRightButtonClick; the button is told apart only by
     * which click action arrives, along with the whole bound data.
     */
    interface Type37Interaction {
        fun onRightButtonClick(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?)
        fun onItemClick(itemData: ActionItemData?)
    }

    /**
     * Null until the first non-null setData; a tap before that reports null actions.
     */
    private var data: ImageTextSnippetDataType37? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_37, this)
        orientation = HORIZONTAL
        // Called even when the bound data has no click action, in which case the interaction
        // receives null.
        setOnClickListener { interaction?.onItemClick(data?.clickAction) }
        findViewById<ZButton>(R.id.action_button_1).setOnClickListener {
            interaction?.onRightButtonClick(data?.rightButton?.clickAction, data)
        }
        findViewById<ZButton>(R.id.action_button_2).setOnClickListener {
            interaction?.onRightButtonClick(data?.rightButton2?.clickAction, data)
        }
    }

    fun setInteraction(interaction: Type37Interaction?) {
        this.interaction = interaction
    }

    override fun setData(data: ImageTextSnippetDataType37?) {
        // A null argument returns here, before the field or any view changes, so the previous
        // binding stays on screen.
        this.data = data ?: return
        findViewById<ZRoundedImageView>(R.id.image).setImageDataOrHideDefault(data.imageData)
        findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(24, data.titleData))
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(ZTextData.create(13, data.subtitleData))
        findViewById<ZTextView>(R.id.subtitle2).setZTextDataDefault(ZTextData.create(12, data.subtitle2Data))
        findViewById<ZMenuRating>(R.id.rating).apply {
            // The rating view is shown exactly when rating data exists; setRatingData still runs
            // when it is null.
            visibility = if (data.ratingData == null) View.GONE else View.VISIBLE
            setRatingData(data.ratingData)
        }
        findViewById<ZButton>(R.id.action_button_1).setDataWithVisibility(data.rightButton)
        findViewById<ZButton>(R.id.action_button_2).setDataWithVisibility(data.rightButton2)
    }
}
