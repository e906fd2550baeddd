/*
 * Builds a vertical, centred stack of an icon font view, an image and a title in code. setData
 * fills all three, plus the alpha and the background, from one type 7 item. A null item hides the
 * whole button, and its views are still set from nulls first. An item with no alpha shows fully
 * opaque.
 */
package app.design.ui.kit.atoms.views.buttons.icontext

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.setIconFontViewData
import com.zomato.ui.lib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.utils.setZImageDataOrHideDefault
import com.zomato.ui.lib.utils.setZTextData

/**
 * One button of an action strip: an icon (or image) over its title, on a background of the item's
 * colour with corners of [cornerRadius], rounded only when the item asks for it.
 */
class ZTextIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @DimenRes private val cornerRadius: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val icon = ZIconFontTextView(context)
    private val image = ImageView(context)
    private val title = ZTextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(image)
        addView(title)
    }

    fun setData(data: ZV2ImageTextSnippetDataType7?) {
        icon.setIconFontViewData(data?.iconData)
        image.setZImageDataOrHideDefault(data?.imageData)
        setZTextData(title, data?.titleData)
        alpha = data?.alpha ?: 1f
        // Corners are rounded only when bgRounded is true or null and a corner radius resource was
        // given. For example, bgRounded false or cornerRadius 0 gives a radius of 0, which means
        // square corners. All eight values (x and y for each of four corners) get the same radius.
        val radius = if (data?.bgRounded != false && cornerRadius != 0) resources.getDimension(cornerRadius) else 0f
        val color = data?.bgColor?.getColor(context, Color.TRANSPARENT) ?: Color.TRANSPARENT
        setRoundedStrokeBackground(color, FloatArray(8) { radius }, Color.TRANSPARENT, 0)
        visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
