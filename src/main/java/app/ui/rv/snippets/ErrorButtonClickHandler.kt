package app.ui.rv.snippets

import android.view.View
import app.rv.holders.SimpleViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/** The error snippet's button: hands the button's data to the renderer's action listener. */
class ErrorButtonClickHandler(
    private val renderer: ErrorType1Renderer,
    holder: SimpleViewHolder?,
    private val item: ErrorType1Renderer.ErrorType1RVData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        renderer.actionListener?.onErrorButtonClicked(item.errorData.getButton())
    }
}
