/*
 * Header view that lays out a title and two separator views plus a subtitle, choosing their sizes
 * from how wide the title text would render. setData measures the title with its resolved text
 * size and the okra_medium font. If the title is narrow, it wraps its content and the separators
 * split the leftover space equally. If it is wide, each separator is fixed at a fifth of the
 * screen width and the title takes the rest.
 */
package app.snippet.header

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.animation.DataReceiver
import com.zomato.ui.lib.R
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getScreenWidth
import com.zomato.ui.lib.utils.getTextBounds
import com.zomato.ui.lib.utils.getTextSizeFromData
import com.zomato.ui.lib.utils.setZTextDataDefault

class SnippetHeaderType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataReceiver<SnippetHeaderType3> {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.snippet_header_type_3, this)
    }

    override fun setData(data: SnippetHeaderType3) {
        data ?: return

        // Only an empty title text hides the view. A null title or null text keeps it visible, is
        // measured as an empty string and so takes the narrow-title branch.
        if (data.title?.text?.length == 0) {
            visibility = View.GONE
            return
        }

        // Undoes a GONE left by an earlier setData call on this same view.
        visibility = View.VISIBLE

        // Screen width minus two 20% shares, which is 60% of it. On a 1080 px screen that is 1080
        // - 432 = 648 px.
        val totalWidth: Double = (context.getScreenWidth() - context.getScreenWidth() * .20 * 2)
        // When the title carries no font size data, 25 is used, the same value passed later to
        // ZTextData.create for the title.
        val textSize = context.getPixelOffset(ZTextView.getTextSizeResource(data.title?.font?.getTextSizeFromData() ?: 25))
        val width = getTextBounds(data.title?.text ?: "", textSize.toFloat(),
            ResourcesCompat.getFont(context, R.font.okra_medium)
        ).width()

        // Example at 1080 px: a title measuring 700 px exceeds 648, so each separator gets 216 px
        // and the zero-width, weighted title fills what remains. A 300 px title instead wraps its
        // content, and both zero-width separators share the leftover space equally by weight.
        if (width > totalWidth) {
            var layoutParams0 = LayoutParams(0,LayoutParams.WRAP_CONTENT)
            layoutParams0.weight = 1f
            layoutParams0.gravity = Gravity.CENTER
            var title = findViewById<ZTextView>(R.id.title)
            title.layoutParams = layoutParams0

            var layoutParams1 = LayoutParams(
                (0.20 * context.getScreenWidth()).toInt(),
                context.getPixelOffset(R.dimen.sushi_spacing_pico)
            )
            layoutParams1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val sep1 = findViewById<View>(R.id.sep1)
            sep1.layoutParams = layoutParams1

            var layoutParams2 = LayoutParams(
                (0.20 * context.getScreenWidth()).toInt(),
                context.getPixelOffset(R.dimen.sushi_spacing_pico)
            )
            layoutParams2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val sep2 = findViewById<View>(R.id.sep2)
            sep2.layoutParams = layoutParams2
        } else {
            var layoutParams0 = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
            layoutParams0.gravity = Gravity.CENTER
            val title = findViewById<ZTextView>(R.id.title)
            title.layoutParams = layoutParams0

            var layoutParams1 = LayoutParams(
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_pico)
            )
            layoutParams1.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams1.weight = 1f
            val sep1 = findViewById<View>(R.id.sep1)
            sep1.layoutParams = layoutParams1

            var layoutParams2 = LayoutParams(
                0,
                context.getPixelOffset(R.dimen.sushi_spacing_pico)
            )
            layoutParams2.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams2.weight = 1f
            val sep2 = findViewById<View>(R.id.sep2)
            sep2.layoutParams = layoutParams2
        }

        findViewById<ZTextView>(R.id.title).setZTextDataDefault(ZTextData.create(25, data.title))
        findViewById<ZTextView>(R.id.subtile).setZTextDataDefault(ZTextData.create(12, data.subtitle))
    }
}
