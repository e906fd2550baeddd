/*
 * Shows a centred, default-sized ProgressBar inside a FrameLayout. The bound data sets only the
 * frame's height, through ListUtils.setHeight, so the spinner stays centred within whatever height
 * the data asks for.
 */
package app.dine.loader

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.shared.utils.common.helpers.extensions.ListUtils
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData

class LoaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), DataReceiver<ZDineLoaderData> {

    init {
        val loader = ProgressBar(context)
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its own size in the middle of the
        // frame.
        val param = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        param.gravity = Gravity.CENTER
        loader.layoutParams = param
        addView(loader)
    }

    override fun setData(data: ZDineLoaderData) {
        data?.let { ListUtils.setHeight(this, it.height) }
    }
}
