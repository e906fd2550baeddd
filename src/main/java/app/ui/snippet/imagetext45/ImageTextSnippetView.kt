/*
 * Shows a type-45 image-text snippet as a centred, full-width LinearLayout. setData stores the
 * item and fills a title, two subtitles and an optional icon in child views found by id. A click
 * reads that stored item back through ImageTextClickListener and passes it to the interaction, if
 * one was given.
 */
package app.ui.snippet.imagetext45

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.utils.setZTextDataDefault

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: ImageTextInteraction? = null
) : LinearLayout(ctx, attrs, defStyle), DataReceiver<ImageTextSnippetDataType45?> {

    /**
     * Each getter looks the view up again on every access, so it depends on the inflation in init
     * having run first.
     */
    private val title: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.title)
    private val subtitle1: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle1)
    private val subtitle2: com.zomato.ui.lib.atom.ZTextView get() = findViewById(R.id.subtitle2)
    private val right_icon: com.zomato.ui.lib.atom.ZIconFontTextView get() = findViewById(R.id.right_icon)

    /**
     * A plain Java field that the click listener reads at click time, so a click always sees the
     * item from the latest setData, including null.
     */
    @JvmField
    var data: ImageTextSnippetDataType45? = null

    init {
        View.inflate(context, R.layout.layout_image_text_snippet_type_45, this)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
        setOnClickListener(ImageTextClickListener(this))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
    }

    override fun setData(data: ImageTextSnippetDataType45?) {
        this.data = data
        // With null data only the field is cleared; the child views keep whatever they showed
        // before.
        if (data != null) {
            val titleTextData = ZTextData.create(24, data.titleData, textColor = R.color.sushi_black)

            title.setZTextDataDefault(titleTextData)

            val subTitleData1 = ZTextData.create(22, data.subtitleData, textColor = R.color.sushi_grey_500)

            subtitle1.setZTextDataDefault(subTitleData1)

            val subTitleData2 = ZTextData.create(22, data.secondarySubtitleData, textColor = R.color.sushi_grey_500)

            subtitle2.setZTextDataDefault(subTitleData2)

            // The icon is shown only when its code is non-null; otherwise it is GONE and takes no
            // space.
            val icon = data.iconData?.code
            if(icon!=null){
                right_icon.visibility = View.VISIBLE
                right_icon.setText(data.iconData?.code)
            }
            else{
                right_icon.visibility= View.GONE
            }
        }
    }

    interface ImageTextInteraction {
        fun onSnippetClick(data: ImageTextSnippetDataType45?)
    }
}
