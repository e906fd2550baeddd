/*
 * Header view that inflates its own layout and shows a title, subtitle, right button and optional
 * framed image from SectionHeaderType4Data. It reports right-button taps to an optional
 * HeaderType4Listener. The click handler is wired once in init and reads sectionData at tap time,
 * so it reports whatever setData stored last.
 */
package app.snippet.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.setImageDataOrHideDefault
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault
import com.zomato.ui.lib.utils.setZTextDataDefault

class SectionHeaderType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: HeaderType4Listener?
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<SectionHeaderType4Data> {
    /**
     * Null until the first setData call, so a tap before then passes null to the listener.
     */
    var sectionData: SectionHeaderType4Data? = null
    
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.snippet_header_type_4, this)
        // With a null interaction, taps on the button are ignored.
        findViewById<ZButton>(R.id.button)?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                interaction?.onHeaderType4RightButtonClicked(sectionData)
            }
        })
    }

    override fun setData(data: SectionHeaderType4Data) {
        sectionData = data
        data ?: return
        val imageContainerHolder = findViewById<FrameLayout>(R.id.imageContainer)
        val bgColor = ContextCompat.getColor(context, R.color.sushi_white)
        // Restyles the image container with a stroked background on every bind, built from a white
        // fill, a grey stroke colour and two dimension resources, even when the container is about
        // to be hidden.
        setStrokedBackgroundDefault(
            imageContainerHolder, bgColor, context.resources.getDimension(R.dimen.sushi_spacing_macro),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimension(R.dimen.dimen_point_five).toInt()
        )

        findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(22, data.title, colorRes = R.color.sushi_grey_600))
        findViewById<ZTextView>(R.id.subtitle).setZTextDataDefault(ZTextData.create(36, data.subtitle1, colorRes = R.color.sushi_grey_900))
        findViewById<ZButton>(R.id.button).setDataWithVisibility(data.rightButton)

        // A null image or an empty URL hides the container. An image whose URL is null still
        // counts as present, because null != true, so the container is shown for it.
        if (data.image != null && data.image?.url?.isEmpty() != true) {
            findViewById<FrameLayout>(R.id.imageContainer).visibility = VISIBLE
            findViewById<ZRoundedImageView>(R.id.image).setImageDataOrHideDefault(data.image)
        } else {
            findViewById<FrameLayout>(R.id.imageContainer).visibility = GONE
            // With the image container gone, the title and subtitle padding is cleared.
            findViewById<ZTextView>(R.id.title).setPaddingRelative(0, 0, 0, 0)
            findViewById<ZTextView>(R.id.subtitle).setPaddingRelative(0, 0, 0, 0)
        }
    }
}
